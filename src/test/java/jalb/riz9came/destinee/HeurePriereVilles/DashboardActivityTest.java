/*
 * Checks the first-run redirect of DashboardActivity, what it shows for a stored city, where its
 * buttons lead and which fragments it swaps into fragment_container. storeCity writes the city
 * into CityPrefs and clears the first-run flag before the activity is built, since the activity
 * reads both when it is created.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.LinkedHashMap;

import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.Misbaha.TasbihFragment;
import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void storeCity(String name, double lat, double lng, String iso) {
        CityPrefs prefs = new CityPrefs(context);
        prefs.setCityName(name);
        prefs.setCityLat(lat);
        prefs.setCityLng(lng);
        prefs.setCountryIsoCode(iso);
        // commit, unlike apply, writes the flag before returning, so the activity built next reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firsttime_open", false).commit();
    }

    @Test
    public void firstRunGoesToModeLocation() {
        // Only create runs; with the first-run flag unset, the activity finishes at once and
        // starts ModeLocation.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(ModeLocation.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsCityAndTodaysTimesAndOpensEveryScreen() {
        storeCity("الرباط", 34.0209, -6.8416, "MA");
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("isocode", "MA");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();

        // Launching with MA stored fills in the method and the zone Africa/Casablanca.
        assertEquals("وزارة الأوقاف المغربية", new CityPrefs(context).getMethodCalcul());
        assertEquals("Africa/Casablanca", new CityPrefs(context).getTimezoneCalcul());
        assertEquals("الرباط", ((TextView) activity.findViewById(R.id.city_name)).getText().toString());
        LinkedHashMap<String, String> times = PrayTime.getPrayerTimes(context, 0, 0);
        String shown = ((TextView) activity.findViewById(R.id.prayer_times)).getText().toString();
        // The text starts with the Fajr label, two spaces and the computed Fajr time, and ends
        // with the same form for Isha.
        assertTrue(shown, shown.startsWith("الفجر  " + times.get("Fajr")));
        assertTrue(shown, shown.endsWith("العشاء  " + times.get("Isha")));

        // Every tagged button starts the activity its tag names.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.dashboard_main)).getChildAt(0);
        // The buttons are the children of the first child of dashboard_main; an untagged child is
        // skipped and each tagged one is clicked.
        int opened = 0;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button.getTag() == null) continue;
            button.performClick();
            // getNextStartedActivity takes the oldest started intent off the queue, so each click
            // is checked against the intent it started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The tag holds a class name relative to the app package: a tag X must start
            // jalb.riz9came.destinee.X.
            assertEquals("jalb.riz9came.destinee." + button.getTag(), started.getComponent().getClassName());
            if (button.getId() == R.id.quran_read) {
                // The quran_read button is the only one checked for an extra, and its ACTIVITY_ID
                // must be 1.
                assertEquals(1, started.getIntExtra("ACTIVITY_ID", 0));
            }
            opened++;
        }
        // Exactly 20 tagged buttons must exist, so adding or removing one changes this count.
        assertEquals(20, opened);
    }

    @Test
    public void tasbihExtraAndTheTimeAdjustmentsShowTheirFragments() {
        storeCity("باريس", 48.8566, 2.3522, "FR");
        // The TASBIH extra with value tasb opens TasbihFragment and hides the main panel.
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("TASBIH", "tasb");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TasbihFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.dashboard_main).getVisibility());

        activity.onBackPressed();
        // Idling runs the pending fragment pop, after which the container is empty and the panel
        // is visible again.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dashboard_main).getVisibility());

        activity.findViewById(R.id.setting_times).performClick();
        ShadowLooper.idleMainLooper();
        // The times button puts TimeChageActivity, a fragment here, into the same container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TimeChageActivity);
    }
}
