/*
 * Offers the two first-run paths, and each one finishes this screen so that Back does not return
 * to it. Only the automatic path stores a city mode, "auto", and it does so before SettingLocation
 * opens.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.Settings.SettingLocation;

/**
 * First run: the automatic location (SettingLocation) or a city from the list (GetCityFirstTime).
 */
public class ModeLocation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_location);

        findViewById(R.id.mode_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CityPrefs(ModeLocation.this).setCityMode("auto");
                startActivity(new Intent(ModeLocation.this, SettingLocation.class));
                finish();
            }
        });
        // The manual path leaves the stored city mode unchanged.
        findViewById(R.id.mode_manual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GetCityFirstTime's back and up open this screen again.
                startActivity(new Intent(ModeLocation.this, GetCityFirstTime.class));
                finish();
            }
        });
    }
}
