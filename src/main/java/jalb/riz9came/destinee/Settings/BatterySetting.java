/*
 * Shows battery-setting instructions in one of two languages, Arabic or English, picked from a
 * flag stored in GeneralPrefs. onCreate reads the flag and shows one pair of panels while hiding
 * the other. The floating button flips the stored flag, then refreshAct relaunches this activity
 * so onCreate runs again and shows the other pair.
 */
package jalb.riz9came.destinee.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.R;

public class BatterySetting extends AppCompatActivity {
    private boolean txt_status=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_setting_battery);
        final GeneralPrefs generalPrefs = new GeneralPrefs(this);

         LinearLayout battSettArab= (LinearLayout) findViewById(R.id.bat_sett_arab);
         LinearLayout battSettEnglish= (LinearLayout) findViewById(R.id.bat_sett_english);
         LinearLayout lastEornoteArab= (LinearLayout) findViewById(R.id.last_note_arab);
         LinearLayout lastEornoteEnglish= (LinearLayout) findViewById(R.id.last_note_english);
        // When the flag is true the Arabic pair is shown and the English pair is GONE; otherwise
        // it is the reverse, so exactly one language pair is visible at a time.
        if(generalPrefs.isBattSettArEn()){
            battSettEnglish.setVisibility(View.GONE);
            lastEornoteEnglish.setVisibility(View.GONE);
            battSettArab.setVisibility(View.VISIBLE);
            lastEornoteArab.setVisibility(View.VISIBLE);
        }else{
            battSettEnglish.setVisibility(View.VISIBLE);
            lastEornoteEnglish.setVisibility(View.VISIBLE);
            battSettArab.setVisibility(View.GONE);
            lastEornoteArab.setVisibility(View.GONE);
        }

        FloatingActionButton fabSettBattAr=(FloatingActionButton)findViewById(R.id.fab_ar);
        fabSettBattAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Inverts the stored flag, so each tap switches the language for this screen and
                // for later visits.
                if(generalPrefs.isBattSettArEn()){
                    generalPrefs.setBattSettArEn(false);
                }else{
                    generalPrefs.setBattSettArEn(true);

                }
                refreshAct();
            }
        });


    }

    /**
     * Starts a new instance of this same class and then finishes the current one, so the
     * visibility in onCreate is rebuilt from the new flag and only one copy stays on the back
     * stack.
     */
    private void refreshAct() {
        startActivity(new Intent(this, this.getClass()));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
