/*
 * Checks the prayer-time adjustment screen that DashboardActivity puts into fragment_container.
 * openTimeChange stores Algiers, sets its method, clears the first-run flag, opens the dashboard
 * and clicks the times button, then returns the fragment's view. The tests click its plus and
 * minus buttons and compare the stored values in CityPrefs and AppSetting2, and the shown texts,
 * with what PrayTime computes afresh.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeChageActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View openTimeChange() {
        CityPrefs prefs = new CityPrefs(context);
        prefs.setCityName("الجزائر");
        prefs.setCityLat(36.7538);
        prefs.setCityLng(3.0588);
        // Sets the DZ method and zone in CityPrefs before the dashboard is built and reads them.
        CalculationMethod.getMethodCalcul("DZ", context);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firsttime_open", false).commit();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.setting_times).performClick();
        // Idling lets the fragment transaction run, so findFragmentById below finds the fragment.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void minutePerPrayerIsStoredAndMovesTheShownTime() {
        View root = openTimeChange();
        // The screen shows H : MM with spaces around the colon; removing them gives the H:MM form
        // that PrayTime returns.
        assertEquals(PrayTime.getPrayerTimes(context, 0, 0).get("Fajr"), text(root, R.id.new_time_fajr).replace(" : ", ":"));

        // Two plus clicks on Fajr store 2 and one minus click on Isha stores -1, and each shown
        // time follows at once.
        root.findViewById(R.id.add_min_fajr).performClick();
        root.findViewById(R.id.add_min_fajr).performClick();
        root.findViewById(R.id.remove_min_isha).performClick();
        assertEquals(2, new CityPrefs(context).getFajrMin());
        assertEquals(-1, new CityPrefs(context).getIshaMin());
        assertEquals("2", text(root, R.id.min_fajr));
        assertEquals(PrayTime.getPrayerTimes(context, 0, 0).get("Fajr"), text(root, R.id.new_time_fajr).replace(" : ", ":"));
        assertEquals(PrayTime.getPrayerTimes(context, 0, 0).get("Isha"), text(root, R.id.new_time_isha).replace(" : ", ":"));

        // an offset past an hour carries every hour it holds
        new CityPrefs(context).setFajrMin(-121);
        // One minus click moves the offset from -121 to -122, two hours and two minutes before the
        // base Fajr time.
        root.findViewById(R.id.remove_min_fajr).performClick();
        assertEquals(PrayTime.getPrayerTimes(context, 0, 0).get("Fajr"), text(root, R.id.new_time_fajr).replace(" : ", ":"));
    }

    @Test
    public void silentModeSwitchAskForPolicyAccessAndLengthsKeepTheirBounds() {
        View root = openTimeChange();
        AppSetting2 settings = new AppSetting2(context);
        // The silent-mode panel stays hidden until silent mode is switched on.
        assertEquals(View.GONE, root.findViewById(R.id.silent_normal_mode).getVisibility());

        // Switching on stores the flag, shows the panel with a length of 25 and opens a dialog
        // that asks for policy access.
        root.findViewById(R.id.auto_avion).performClick();
        assertTrue(settings.isSilentModePrayer());
        assertEquals(View.VISIBLE, root.findViewById(R.id.silent_normal_mode).getVisibility());
        assertEquals("25", text(root, R.id.min_silent));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining closes the dialog and shows the not-granted toast.
        dialog.findViewById(R.id.buttonNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(context.getString(R.string.permission_not_pol_access_not_granted), ShadowToast.getTextOfLatestToast());

        // One plus click leaves the Friday length at 46.
        root.findViewById(R.id.add_min_silent_friday).performClick();
        assertEquals(46, settings.getFridaySilentModeMin());
        // After the adhan the start may reach 0 but not below; the length never goes under 1.
        root.findViewById(R.id.remove_min_start_silent).performClick();
        root.findViewById(R.id.remove_min_start_silent).performClick();
        assertEquals(0, settings.getSilentModeMinAfterAzan());
        // With the length set to 1, a minus click leaves it at 1.
        settings.setSilentModeMin(1);
        root.findViewById(R.id.remove_min_silent).performClick();
        assertEquals(1, settings.getSilentModeMin());

        // Switching off clears the flag and hides the panel again.
        root.findViewById(R.id.auto_avion).performClick();
        assertFalse(settings.isSilentModePrayer());
        assertEquals(View.GONE, root.findViewById(R.id.silent_normal_mode).getVisibility());
    }
}
