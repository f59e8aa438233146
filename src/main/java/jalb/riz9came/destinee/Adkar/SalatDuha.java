package jalb.riz9came.destinee.Adkar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The duha prayer: its time and what is said, listed.
 */
public class SalatDuha extends AppCompatActivity {

    List<Object> adkarList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adkar_nawm);

        TextView tt = findViewById(R.id.tt);
        tt.setText(R.string.menu_duha);

        adkarList.add(new Adkar(getString(R.string.salatduha1), getString(R.string.time1)));
        adkarList.add(new Adkar(getString(R.string.salatduha2), getString(R.string.time1)));
        adkarList.add(new Adkar(getString(R.string.salatduha3), getString(R.string.time1)));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NawmAdapter2(this, adkarList));
    }
}
