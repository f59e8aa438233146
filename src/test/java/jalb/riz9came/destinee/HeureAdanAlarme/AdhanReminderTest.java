/*
 * Drives the before-adhan and after-adhan reminder receivers under Robolectric. Each test stores
 * the reminder settings through AppSetting2 and asks the receiver to schedule its alarm, then
 * reads back the scheduled intent. It then broadcasts that intent itself and idles the main looper
 * so the receiver runs. The result is checked on notification 9, the shadow vibrator and the next
 * started activity, while setUp fixes media durations and clears vibration and tearDown restores
 * the default time zone.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.TimeZone;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanTestSupport;
import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.Settings.AdanMeuzzinSetting;

/** A3: the reminders the given minutes before and after the adhan. */
@RunWith(RobolectricTestRunner.class)
public class AdhanReminderTest {
    /**
     * PRAYERS and ARABIC are parallel arrays: the index of a name in PRAYERS picks its Arabic
     * string resource in ARABIC, so both must keep the same order and length.
     */
    private static final String[] PRAYERS = {"Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"};
    private static final int[] ARABIC = {R.string.fajr_arab, R.string.dhuhr_arab, R.string.asr_arab, R.string.maghrib_arab, R.string.isha_arab};
    /**
     * Captured when the test instance is built, before setUp runs, so tearDown can put back the
     * zone that was in force before the test and a zone set during a test does not leak into later
     * ones.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private AppSetting2 setting;
    private NotificationManager nm;

    @Before
    public void setUp() {
        // Every data source gets a 1000 ms duration and no preparation delay, so any sound the
        // receiver plays can be prepared by the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Clears vibration state left by an earlier test, so the vibration checks only see this
        // test's delivery.
        ShadowVibrator.reset();
        app = AdhanTestSupport.city(33.5731, -7.5898, "Africa/Casablanca");
        setting = new AppSetting2(app);
        nm = app.getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Maps an English prayer name to its Arabic text; a name outside PRAYERS gives index -1 and
     * throws ArrayIndexOutOfBoundsException.
     */
    private String arabic(String prayer) {
        return app.getString(ARABIC[Arrays.asList(PRAYERS).indexOf(prayer)]);
    }

    @Test
    public void reminderBeforeTheAdhanNotifiesWithVibrationAndOpensTheSettings() {
        setting.setTimesBAdan(10);
        // In a city where Dhuhr is about five minutes away, its reminder ten minutes before is
        // past, so the reminder is set ten minutes before Asr.
        AdhanTestSupport.cityAt(12 * 60);
        // The second call corrects the clock by the minutes to Dhuhr measured at noon: if Dhuhr
        // were 30 minutes away at 12:00, it passes 745, which is 12:25, five minutes before Dhuhr.
        AdhanTestSupport.cityAt(12 * 60 - 5 + (int) ((AdhanTestSupport.todayAt("Dhuhr") - System.currentTimeMillis()) / 60000));
        new AdanSalaatAlarmReceiver_FiveMins().setAlarm(app);
        Intent alarm = AdhanTestSupport.intentOf(AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver_FiveMins.class));
        assertEquals("Asr", alarm.getStringExtra("prayer_name"));
        // With the ten-minute setting the trigger is the Asr time minus 600000 ms.
        assertEquals(AdhanTestSupport.todayAt("Asr") - 10 * 60 * 1000,
                AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver_FiveMins.class).getTriggerAtMs());

        // Stamping the extra with the current time makes the delivery on time; the after-adhan
        // test shows that a time still in the future makes the receiver drop it.
        alarm.putExtra("MINIUS_FIVE_MIN", System.currentTimeMillis());
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        // Both reminder receivers post under id 9, which is where these tests look.
        Notification notification = shadowOf(nm).getNotification(9);
        assertEquals(app.getString(R.string.adthan_reminder_notification_title, arabic(alarm.getStringExtra("prayer_name"))),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("10"));
        // With silent mode off, the before-adhan reminder vibrates for 2000 ms.
        assertEquals(2000, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(AdanMeuzzinSetting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderAfterTheAdhanKeepsQuietInSilentModeAndDropsAnEarlyDelivery() {
        setting.setTimesAFAdan(5);
        setting.setSilentModePrayer(true);
        // No clock is set here, so the alarm is scheduled from the real current time.
        new AdanSalaatAlarmReceiver_PlusFiveMins().setAlarm(app);
        Intent alarm = AdhanTestSupport.intentOf(AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver_PlusFiveMins.class));
        // The PLUS_FIVE_MIN extra carries the same time the alarm is set to trigger at.
        assertEquals(alarm.getLongExtra("PLUS_FIVE_MIN", 0),
                AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver_PlusFiveMins.class).getTriggerAtMs());

        // A delivery stamped one minute ahead counts as early and posts nothing.
        alarm.putExtra("PLUS_FIVE_MIN", System.currentTimeMillis() + 60 * 1000);
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(9));

        // Stamped one minute in the past, the same intent is delivered and notifies.
        alarm.putExtra("PLUS_FIVE_MIN", System.currentTimeMillis() - 60 * 1000);
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(nm).getNotification(9);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                .contains(app.getString(R.string.passed_time_to_adan) + " " + arabic(alarm.getStringExtra("prayer_name"))));
        // With silent mode on, the notification comes without vibration.
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertEquals(AdanMeuzzinSetting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
