/*
 * Checks the daily Quran reading reminder chain: QuranAlarmReceiver schedules an alarm and, when
 * fired, queues a job. QuranSchedulingService posts notification 212 whose tap opens the
 * bookmarked hizb, or the reading tabs when there is no bookmark. The ShowQuran action of
 * AlarmReceiverActivity follows the same choice. The second test shows that with the reminder off
 * the receiver schedules nothing, and that QuranBootReceiver arms the alarm again after boot.
 */
package jalb.riz9came.destinee.ReadQuranAlarme;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import jalb.riz9came.destinee.Ahzab.H12;
import jalb.riz9came.destinee.Ahzab.QuranReadTabsActivity;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow alarm manager records alarms instead of firing them, so a test reads the next one
     * and replays its intent by hand.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    private Intent firedAlarm() {
        // Returns the intent stored in the next scheduled alarm's pending intent; it throws if no
        // alarm is scheduled.
        return shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
    }

    /** Runs the job the receiver hands on, with the extras it hands on, and returns its notification. */
    private Notification runService(Intent fired) {
        // The job is not run through JobScheduler: the service is built and onHandleWork is called
        // directly with the two extras the fired alarm carries.
        QuranSchedulingService service = Robolectric.buildService(QuranSchedulingService.class).create().get();
        service.onHandleWork(new Intent(app, QuranSchedulingService.class)
                .putExtra("appname_quran", fired.getStringExtra("appname_quran"))
                .putExtra("textbody_quran", fired.getStringExtra("textbody_quran")));
        // Id 212 is the notification the service posts; getNotification returns null if the
        // service posted nothing.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(212);
    }

    @Test
    public void reminderNotifiesAndOpensTheBookmarkedHizb() {
        // Turns the reminder on first; the second test shows that without it the receiver
        // schedules nothing.
        new AppSetting2(app).setReadQuranAlarmFor(true);
        // The bookmark is stored as the displayed hizb label; the tap target below is expected to
        // be the H12 screen for this value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("surah_namex", "الحزب  12").commit();
        new QuranAlarmReceiver().setAlarm(app);
        Intent fired = firedAlarm();
        assertEquals(QuranAlarmReceiver.class.getName(), fired.getComponent().getClassName());

        new QuranAlarmReceiver().onReceive(app, fired);
        // Receiving the alarm queues exactly one job instead of notifying directly; the
        // notification only appears after runService.
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());
        Notification notification = runService(fired);
        assertEquals(app.getString(R.string.quran_time), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.hizb12), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(H12.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        new AlarmReceiverActivity().onReceive(app, new Intent("ShowQuran"));
        assertEquals(H12.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // No bookmark yet: the tabs open instead.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("surah_namex").commit();
        notification = runService(fired);
        assertEquals(QuranReadTabsActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        new AlarmReceiverActivity().onReceive(app, new Intent("ShowQuran"));
        assertEquals(QuranReadTabsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderSwitchedOffStopsTheChainAndBootArmsItAgain() {
        // This test never switches the reminder on, so receiving the alarm must neither schedule
        // the next alarm nor queue a job.
        new QuranAlarmReceiver().onReceive(app, new Intent(app, QuranAlarmReceiver.class));
        assertNull(alarms.peekNextScheduledAlarm());
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());

        // Boot completion re-arms the chain: a QuranAlarmReceiver alarm is scheduled again.
        new QuranBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(QuranAlarmReceiver.class.getName(), firedAlarm().getComponent().getClassName());
    }
}
