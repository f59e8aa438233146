/*
 * Robolectric checks the seven adkar reminder chains end to end. For each one, chain switches the
 * reminder on through AppSetting2 and asks the alarm receiver to schedule itself. The boot
 * receiver must be enabled and must re-arm the alarm after the scheduled list is emptied. A
 * delivery on time must enqueue the scheduling JobIntentService and book the next alarm. That
 * service's work must then post a notification, vibrate and open the matching screen. The second
 * test covers a user-chosen time, late or early deliveries that stay silent, and a switched-off
 * reminder that ends its chain.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import androidx.core.app.JobIntentService;

import java.util.Calendar;
import java.util.function.Consumer;

import jalb.riz9came.destinee.Adkar.AdkarIstiykad;
import jalb.riz9came.destinee.Adkar.AdkarMassaa;
import jalb.riz9came.destinee.Adkar.AdkarNawm;
import jalb.riz9came.destinee.Adkar.AdkarSabah;
import jalb.riz9came.destinee.Adkar.KyamLaylActivity;
import jalb.riz9came.destinee.Adkar.SalatDuha;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdkarChainsTest {

    private Application app;
    private AppSetting2 settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = new AppSetting2(app);
        // One-second clips give any audio the services start a fixed, short length under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The alarm the receiver class has pending, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarmOf(Class<?> receiver) {
        // Matches each pending alarm by the receiver class named in its saved intent and returns
        // the first match.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return a;
            }
        }
        return null;
    }

    private boolean jobPending(Class<?> service) {
        // Work enqueued through JobIntentService is looked for among JobScheduler's pending jobs,
        // keyed by the service class.
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * switchOn sets the preference and setAlarm is the receiver's own scheduling method. timeKey
     * is the extra holding the trigger time, and notificationId and screen are what the service
     * must post and open. The receiver's and the service's simple names are used as assertion
     * messages, so a failure shows which chain broke.
     */
    private void chain(Consumer<AppSetting2> switchOn, BroadcastReceiver receiver, Consumer<android.content.Context> setAlarm,
                       BroadcastReceiver boot, String timeKey, Class<? extends JobIntentService> service,
                       int notificationId, Class<?> screen) {
        switchOn.accept(settings);
        setAlarm.accept(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmOf(receiver.getClass());
        assertNotNull(receiver.getClass().getSimpleName(), alarm);
        // Scheduling must also enable the boot receiver component; a disabled one would never get
        // BOOT_COMPLETED.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, boot.getClass())));
        Intent scheduled = shadowOf(alarm.operation).getSavedIntent();
        // The broadcast carries its own trigger time under timeKey, equal to the alarm's
        // triggerAtTime; the second test shifts this extra to make a delivery late.
        assertEquals(alarm.triggerAtTime, scheduled.getLongExtra(timeKey, -1));

        // After a reboot the boot receiver arms the alarm again.
        shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().clear();
        // Emptying the shadow's alarm list mimics a reboot, so a pending alarm afterwards can only
        // come from the boot receiver.
        boot.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(alarmOf(receiver.getClass()));

        // The alarm fires on time: the scheduling service is enqueued and the next day booked.
        Intent fired = new Intent(scheduled).putExtra(timeKey, System.currentTimeMillis());
        // The time extra is set to now, so the receiver sees the delivery as on time.
        receiver.onReceive(app, fired);
        assertTrue(service.getSimpleName(), jobPending(service));
        // The receiver books the following alarm itself, so one is pending again right after
        // delivery.
        assertNotNull(alarmOf(receiver.getClass()));

        // The service posts the notification, plays the reminder and opens the screen.
        JobIntentService svc = Robolectric.buildService(service).create().get();
        // Any vibration left over from an earlier chain is cancelled, so isVibrating below
        // reflects only this service's work.
        app.getSystemService(Vibrator.class).cancel();
        try {
            // onHandleWork is protected, so reflection calls it directly with the fired intent
            // instead of going through the job queue.
            java.lang.reflect.Method work = service.getDeclaredMethod("onHandleWork", Intent.class);
            work.setAccessible(true);
            work.invoke(svc, fired);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(notificationId));
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // getNextStartedActivity removes the intent it returns, so each chain sees only the screen
        // its own service opened.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // The misbaha chain opens the dashboard, which must also carry the TASBIH extra "tasb".
        if (screen == DashboardActivity.class) {
            assertEquals("tasb", opened.getStringExtra("TASBIH"));
        }
        // The next alarm must still be pending after the service is destroyed.
        svc.onDestroy();
        assertNotNull(alarmOf(receiver.getClass()));
    }

    @Test
    public void sevenChainsArmNotifyAndOpenTheirScreen() {
        // All seven chains run in one test, so alarms and notifications from earlier calls remain.
        // The per-class alarm lookup and the distinct notification ids keep each check apart.
        MatinDhikrAlarmReceiver matin = new MatinDhikrAlarmReceiver();
        chain(s -> s.setMatinAlarmFor(true), matin, matin::setAlarm, new MatinDhikrBootReceiver(),
                "time_matin", MatinDikrSchedulingService.class, 20, AdkarSabah.class);
        SoirDhikrAlarmReceiver soir = new SoirDhikrAlarmReceiver();
        chain(s -> s.setSoirAlarmFor(true), soir, soir::setAlarm, new SoirDhikrBootReceiver(),
                SoirPrefs.EXTRA_PRAYER_TIME, SoirDhikrSchedulingService.class, 2, AdkarMassaa.class);
        NawmDhikrAlarmReceiver nawm = new NawmDhikrAlarmReceiver();
        chain(s -> s.setNawmAlarmFor(true), nawm, nawm::setAlarm, new NawmDhikrBootReceiver(),
                NawmPrefs.EXTRA_PRAYER_TIME, NawmDhikrSchedulingService.class, 25, AdkarNawm.class);
        LaylDhikrAlarmReceiver layl = new LaylDhikrAlarmReceiver();
        chain(s -> s.setLaylAlarmFor(true), layl, layl::setAlarm, new LaylDhikrBootReceiver(),
                "time_soir", LaylDikrSchedulingService.class, 27, KyamLaylActivity.class);
        DuhaDhikrAlarmReceiver duha = new DuhaDhikrAlarmReceiver();
        chain(s -> s.setDuhaAlarmFor(true), duha, duha::setAlarm, new DuhaDhikrBootReceiver(),
                DuhaPrefs.EXTRA_PRAYER_TIME, DuhaDikrSchedulingService.class, 200, SalatDuha.class);
        IstiykadDhikrAlarmReceiver istiykad = new IstiykadDhikrAlarmReceiver();
        chain(s -> s.setWakeupAlarmFor(true), istiykad, istiykad::setAlarm, new IstiykadDhikrBootReceiver(),
                IstiykadPrefs.EXTRA_PRAYER_TIME, IstiykadDikrSchedulingService.class, 35, AdkarIstiykad.class);
        MisbahaAlarmReceiver misbaha = new MisbahaAlarmReceiver();
        chain(s -> s.setMisbahaAlarmFor(true), misbaha, misbaha::setAlarm, new MisbahaBootReceiver(),
                MisbahaPrefs.EXTRA_PRAYER_TIME, MisbahaSchedulingService.class, 10, DashboardActivity.class);
    }

    @Test
    public void lateOrSwitchedOffAlarmsStaySilentAndUserTimeIsUsed() {
        // The user's time: the next 07:15 from now.
        settings.setNawmAlarmFor(true);
        // With change-time on, the alarm must use the 07:15 set on the next two lines.
        settings.setNawmChangeTime(true);
        settings.setNawmHour(7);
        settings.setNawmMinutes(15);
        NawmDhikrAlarmReceiver nawm = new NawmDhikrAlarmReceiver();
        nawm.setAlarm(app);
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 15);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // If 07:15 today has passed, the expected time moves to tomorrow; at 09:00, for example,
        // the alarm is due at 07:15 the next day.
        if (expected.getTimeInMillis() < System.currentTimeMillis()) {
            expected.add(Calendar.DAY_OF_YEAR, 1);
        }
        assertEquals(expected.getTimeInMillis(), alarmOf(NawmDhikrAlarmReceiver.class).triggerAtTime);

        // Delivered far from its own time (late), the nawm and misbaha alarms show nothing but
        // book the next one.
        Intent late = shadowOf(alarmOf(NawmDhikrAlarmReceiver.class).operation).getSavedIntent();
        // Moving the time extra back by 2 × INTERVAL_DAY makes the delivery look 48 hours late.
        late.putExtra(NawmPrefs.EXTRA_PRAYER_TIME, late.getLongExtra(NawmPrefs.EXTRA_PRAYER_TIME, 0) - 2 * AlarmManager.INTERVAL_DAY);
        shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().clear();
        nawm.onReceive(app, late);
        // A late delivery enqueues no job, yet the assertion below shows that the next alarm is
        // still booked.
        assertFalse(jobPending(NawmDhikrSchedulingService.class));
        assertNotNull(alarmOf(NawmDhikrAlarmReceiver.class));

        settings.setMisbahaAlarmFor(true);
        MisbahaAlarmReceiver misbaha = new MisbahaAlarmReceiver();
        misbaha.setAlarm(app);
        // Its own scheduled broadcast, delivered now, is hours early: silent too.
        misbaha.onReceive(app, shadowOf(alarmOf(MisbahaAlarmReceiver.class).operation).getSavedIntent());
        assertFalse(jobPending(MisbahaSchedulingService.class));

        // Switched off: nothing shown and the chain ends.
        settings.setDuhaAlarmFor(false);
        shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().clear();
        // A bare intent with no time extra. With the reminder switched off, the receiver must
        // neither enqueue work nor reschedule.
        new DuhaDhikrAlarmReceiver().onReceive(app, new Intent(app, DuhaDhikrAlarmReceiver.class));
        assertFalse(jobPending(DuhaDikrSchedulingService.class));
        assertNull(alarmOf(DuhaDhikrAlarmReceiver.class));
    }
}
