/*
 * Tests of re-arming the adhan alarm by three routes: a time-zone broadcast that runs the unique
 * PrayerUpdater work, the dashboard's first showing through InstantPrayerScheduler, and a direct
 * AdanSalaatAlarmReceiver.setAlarm call. setUp stores a city through AdhanTestSupport, which also
 * changes the JVM's default zone. Because that change is process-wide, tearDown puts back the zone
 * the instance captured. Work runs off the main thread, so awaitUpdater polls WorkManager while
 * idling the main looper. Expected trigger times come from AdhanTestSupport.nextOf, which uses the
 * same PrayTime calculation the app uses.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver_FiveMins;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatBootReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.R;

@RunWith(RobolectricTestRunner.class)
public class ReschedulingTest {
    /**
     * Captured when the test instance is constructed, which happens before setUp changes the
     * default.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;

    @Before
    public void setUp() {
        app = AdhanTestSupport.city(33.5731, -7.5898, "Africa/Casablanca");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** A5: a time-zone change runs the PrayerUpdater worker, which sets the next enabled adhan. */
    @Test
    public void zoneChangeSchedulesNextEnabledAdhanThroughTheWorker() throws Exception {
        awaitUpdater(); // the one the boot broadcast started, so it can't overwrite ours
        // Only Asr and Maghrib are left enabled, so the expected alarm is the nearer of those two.
        AppSetting2 setting = new AppSetting2(app);
        setting.setFajrFor(false);
        setting.setDuhrFor(false);
        setting.setAsrFor(true);
        setting.setMaghribFor(true);
        setting.setAishFor(false);

        // Idling the looper delivers the broadcast. The receiver then queues the work that
        // awaitUpdater waits for.
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("updater ran", awaitUpdater());
        ShadowAlarmManager.ScheduledAlarm alarm = AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver.class);
        assertNotNull("adhan alarm set", alarm);
        // The trigger equals today's Asr or Maghrib if still ahead, otherwise tomorrow's,
        // whichever comes first.
        assertEquals(AdhanTestSupport.nextOf("Asr", "Maghrib"), alarm.getTriggerAtMs());
        // The same run also arms the five-minute reminder and leaves the boot receiver component
        // enabled.
        assertNotNull(AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver_FiveMins.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, AdanSalaatBootReceiver.class)));
    }

    /** S1, A1: the main screen, first shown after a city is chosen, sets the next adhan at the time it shows. */
    @Test
    public void mainScreenSetsTheNextAdhanAtTheShownTime() throws Exception {
        // Stores firsttime_open as false before the dashboard is built with a country extra.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firsttime_open", false).commit();
        Intent intent = new Intent(app, DashboardActivity.class).putExtra("isocode", "MA");
        DashboardActivity main = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        assertTrue("instant scheduler ran", awaitUpdater("InstantPrayerScheduler"));

        long next = AdhanTestSupport.nextOf("Fajr", "Dhuhr", "Asr", "Maghrib", "Isha");
        String shown = ((TextView) main.findViewById(R.id.prayer_times)).getText().toString();
        // SimpleDateFormat H:mm pads neither the hour nor anything else, in the default zone. For
        // example, 5:07 is the text looked for, not 05:07.
        assertTrue(shown, shown.contains(new SimpleDateFormat("H:mm").format(new Date(next))));
        assertEquals(next, AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver.class).getTriggerAtMs());
        // Exactly one WorkInfo exists under the unique name PeriodicPrayerUpdater.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicPrayerUpdater").get().size());
    }

    private boolean awaitUpdater() throws Exception {
        return awaitUpdater("PrayerUpdater");
    }

    /** Waits until the named work has finished; true if some work was queued and all of it succeeded. */
    private boolean awaitUpdater(String name) throws Exception {
        // Up to 200 rounds of 50 ms, about ten seconds, before returning false.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
            boolean done = true;
            // An empty list leaves done true, and the return then gives false through the isEmpty
            // check. A non-empty list returns only once every entry has finished, judging success
            // by the last entry alone.
            for (WorkInfo info : infos) done &= info.getState().isFinished();
            if (done) return !infos.isEmpty() && infos.get(infos.size() - 1).getState() == WorkInfo.State.SUCCEEDED;
            Thread.sleep(50);
        }
        return false;
    }

    /** Isha after midnight (a zone well east of the city): the next alarm is still the nearest one. */
    @Test
    public void ishaAfterMidnightIsTakenInItsTurn() {
        // Etc/GMT-6 is six hours ahead of UTC, since the Etc names invert the sign. At longitude
        // 0, Isha then reads in the small hours, as the regex checks (hour 0, 1 or 2).
        app = AdhanTestSupport.city(0, 0, "Etc/GMT-6");
        assertTrue(PrayTime.getPrayerTimes(app, 0, 0).get("Isha").matches("0?[0-2]:\\d\\d"));
        AppSetting2 setting = new AppSetting2(app);
        setting.setDuhrFor(false);
        setting.setAsrFor(false);
        setting.setMaghribFor(false);

        // Only Fajr and Isha are left untouched by the setting calls above, and the alarm must be
        // the nearer of those two.
        new AdanSalaatAlarmReceiver().setAlarm(app);
        ShadowAlarmManager.ScheduledAlarm alarm = AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver.class);
        assertEquals(AdhanTestSupport.nextOf("Fajr", "Isha"), alarm.getTriggerAtMs());
    }
}
