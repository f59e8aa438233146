package jalb.riz9came.destinee.HeurePriereVilles;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jalb.riz9came.destinee.Misbaha.TasbihFragment;

/** Placeholder until issue 3 lands: shows the tasbih for the extra TASBIH="tasb". */
public class DashboardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("tasb".equals(getIntent().getStringExtra("TASBIH"))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TasbihFragment()).commit();
        }
    }
}
