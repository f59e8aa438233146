/*
 * Sends the user to the first-run location screen until setup is done. Otherwise it shows the city
 * and today's times from PrayTime and queues the alarm workers again each time the times are
 * shown. Buttons open either an activity named by the view's tag or a fragment in
 * fragment_container; the list is hidden while a fragment is on the back stack.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import java.util.LinkedHashMap;

import jalb.riz9came.destinee.AlarmNotiJob.WorkCreator;
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.Misbaha.TasbihFragment;
import jalb.riz9came.destinee.R;

/**
 * Main screen: the city, today's prayer times and a button for every screen of the app. Each
 * button's tag names the screen's class under the app's package.
 */
public class DashboardActivity extends AppCompatActivity {

    CityPrefs cityPrefs;
    View dashboardMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The city pickers and the location fix set firsttime_open to false.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("firsttime_open", true)) {
            // finish and return leave the layout unset and cityPrefs null, so none of the
            // dashboard code runs.
            startActivity(new Intent(this, ModeLocation.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_dashboard);
        cityPrefs = new CityPrefs(this);
        dashboardMain = findViewById(R.id.dashboard_main);

        // A city picked from the list: the country's defaults (method, madhab, time zone, format).
        String isocode = getIntent().getStringExtra("isocode");
        // Only on a fresh start, so a recreated activity, which keeps the same intent, does not
        // apply the country defaults a second time.
        if (isocode != null && savedInstanceState == null) {
            CalculationMethod.getMethodCalcul(isocode, this);
        }

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // An empty back stack means the last fragment was popped, so the list comes back
                // and the times are read again from storage.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    dashboardMain.setVisibility(View.VISIBLE);
                    showTimes();
                }
            }
        });

        if (getIntent().getStringExtra("TASBIH") != null) {
            // After recreation the fragment manager restores the fragment by itself; adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                showFragment(new TasbihFragment());
            }
        } else if (getIntent().getStringExtra("setting") != null) {
            // Back from a settings screen: show the settings part of the list.
            dashboardMain.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so the scroll runs after layout; before layout, getTop of
                    // settings_title would still be 0.
                    dashboardMain.scrollTo(0, findViewById(R.id.settings_title).getTop());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cityPrefs is set only after the first-run check, so this skips showTimes when onCreate
        // returned early.
        if (cityPrefs != null) {
            showTimes();
        }
    }

    void showTimes() {
        ((TextView) findViewById(R.id.city_name)).setText(cityPrefs.getCityName());
        LinkedHashMap<String, String> times = PrayTime.getPrayerTimes(this, 0, 0);
        // keys follow the order of prayer_labels, so labels[i] names keys[i]; a key missing from
        // PrayTime's map is skipped, and trim drops the last newline.
        String[] keys = {getString(R.string.fajr), "Sunrise", getString(R.string.dhuhr),
                getString(R.string.asr), getString(R.string.maghrib), getString(R.string.isha)};
        String[] labels = getResources().getStringArray(R.array.prayer_labels);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (times.containsKey(keys[i])) {
                text.append(labels[i]).append("  ").append(times.get(keys[i])).append('\n');
            }
        }
        ((TextView) findViewById(R.id.prayer_times)).setText(text.toString().trim());
        // The instant run uses REPLACE, so each call restarts it, while the periodic request uses
        // KEEP, so repeated calls leave the daily schedule as it was.
        WorkCreator.scheduleInstantPrayerScheduler(this);
        WorkCreator.schedulePeriodicPrayerUpdater(this);
    }

    public void openScreen(View view) {
        Intent intent = new Intent().setClassName(this, getPackageName() + "." + view.getTag());
        if (view.getId() == R.id.quran_read) {
            intent.putExtra("ACTIVITY_ID", 1);
        }
        startActivity(intent);
    }

    public void openTasbih(View view) {
        showFragment(new TasbihFragment());
    }

    public void openTimeChange(View view) {
        showFragment(new TimeChageActivity());
    }

    void showFragment(Fragment fragment) {
        // addToBackStack lets Back pop the fragment, and the back stack listener then makes the
        // list visible again.
        dashboardMain.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
