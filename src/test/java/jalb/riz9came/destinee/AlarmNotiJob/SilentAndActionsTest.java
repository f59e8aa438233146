/*
 * Tests of two features. The first is silent mode around prayers: PrayerAlarmScheduler arms
 * SilenterAlarmReceiver alarms whose TURN_TO_SILENT extra marks the start of a silence, and
 * replaying their intents mutes and restores the music and alarm streams. The second is the
 * notification actions: broadcasts sent to AlarmReceiverActivity with an action string toggle the
 * stored adhan mute, forward ACTION codes to AdanSalaatSchedulingService, open the adhan screen or
 * cancel notifications. setUp stores a city and changes the JVM's default zone, which tearDown
 * restores.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatSchedulingService;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.AzanAlarmActivity;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

/** A6 silent mode around the prayers, A7 the notification actions. */
@RunWith(RobolectricTestRunner.class)
public class SilentAndActionsTest {
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private AudioManager audio;

    @Before
    public void setUp() {
        app = AdhanTestSupport.city(33.5731, -7.5898, "Africa/Casablanca");
        // The same AudioManager the receivers act on, read here to check stream mute states.
        audio = app.getSystemService(AudioManager.class);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void silentModeSilencesAfterTheAdhanAndRestoresLater() {
        // 23:00 in the city: the next silence begins after tomorrow's Fajr, and ends that day.
        app = AdhanTestSupport.cityAt(23 * 60);
        AppSetting2 setting = new AppSetting2(app);
        setting.setSilentModePrayer(true);
        // 10 minutes after the adhan, lasting 20 minutes, with 50 minutes set for Friday.
        setting.setSilentModeMinAfterAzan(10);
        setting.setSilentModeMin(20);
        setting.setFridaySilentModeMin(50);
        new PrayerAlarmScheduler(app, setting).scheduleAlarmsAndReminders();

        List<ShadowAlarmManager.ScheduledAlarm> silenter = silenterAlarms();
        assertEquals(2, silenter.size());
        ShadowAlarmManager.ScheduledAlarm on = silenter.get(0), off = silenter.get(1);
        // The order of scheduled alarms is not relied on, so the silencing one is picked by its
        // extra.
        if (!AdhanTestSupport.intentOf(on).getBooleanExtra("TURN_TO_SILENT", false)) { on = silenter.get(1); off = silenter.get(0); }
        // 86,400,000 ms is one day, so the silence begins 14 minutes, 840,000 ms, after tomorrow's
        // Fajr as computed today.
        assertEquals(AdhanTestSupport.todayAt("Fajr") + 86400000L + 14 * 60 * 1000, on.getTriggerAtMs());
        // The restore comes 20 minutes, 1,200,000 ms, after the silence, matching
        // setSilentModeMin(20).
        assertEquals(20 * 60 * 1000, off.getTriggerAtMs() - on.getTriggerAtMs());

        // Replaying each stored intent as a broadcast mutes both streams, then unmutes them.
        app.sendBroadcast(AdhanTestSupport.intentOf(on));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertTrue(audio.isStreamMute(AudioManager.STREAM_ALARM));
        app.sendBroadcast(AdhanTestSupport.intentOf(off));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertFalse(audio.isStreamMute(AudioManager.STREAM_ALARM));

        // set again 20 minutes after Asr, inside its silence: only that silence's end is armed
        app = AdhanTestSupport.cityAt(12 * 60);
        // Each cityAt zone keeps its longitude's mean solar time, so Asr falls at about the same
        // clock time in both calls. Adding the minutes from now until Asr, plus 20, to noon puts
        // the clock about 20 minutes past Asr.
        app = AdhanTestSupport.cityAt(12 * 60 + 20 + (int) ((AdhanTestSupport.todayAt("Asr") - System.currentTimeMillis()) / 60000));
        new PrayerAlarmScheduler(app, setting).scheduleAlarmsAndReminders();
        silenter = silenterAlarms();
        // Inside the silence only the restore alarm is armed, at Asr plus 14 plus 20, that is 34
        // minutes.
        assertEquals(1, silenter.size());
        assertFalse(AdhanTestSupport.intentOf(silenter.get(0)).getBooleanExtra("TURN_TO_SILENT", true));
        assertEquals(AdhanTestSupport.todayAt("Asr") + 34 * 60 * 1000, silenter.get(0).getTriggerAtMs());
    }

    private List<ShadowAlarmManager.ScheduledAlarm> silenterAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> silenter = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // The alarm list is filtered by the saved intent's component, keeping only
            // SilenterAlarmReceiver alarms.
            if (intent.getComponent().getClassName().equals(SilenterAlarmReceiver.class.getName())) silenter.add(alarm);
        }
        return silenter;
    }

    private void send(String action) {
        // The explicit class routes the action to AlarmReceiverActivity as a receiver. The idle
        // makes the delivery happen before the caller asserts.
        app.sendBroadcast(new Intent(action).setClass(app, AlarmReceiverActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adhanNotificationActions() throws Exception {
        AppSetting2 setting = new AppSetting2(app);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(app, "ADHAN_CHANNEL_ID").setSmallIcon(R.mipmap.ic_launcher).build();

        // Each MuteAdan toggles the stored mute and the music stream together.
        send("MuteAdan");
        assertTrue(setting.isAdanMute());
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        send("MuteAdan");
        assertFalse(setting.isAdanMute());
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // mute stores the mute and starts the scheduling service with ACTION 2. play clears the
        // mute and sends ACTION 8.
        send("mute");
        assertTrue(setting.isAdanMute());
        Intent toService = shadowOf(app).getNextStartedService();
        assertEquals(AdanSalaatSchedulingService.class.getName(), toService.getComponent().getClassName());
        assertEquals(2, toService.getIntExtra("ACTION", 0));
        send("play");
        assertFalse(setting.isAdanMute());
        assertEquals(8, shadowOf(app).getNextStartedService().getIntExtra("ACTION", 0));

        // ShowAdan cancels notification 5 and opens AzanAlarmActivity.
        nm.notify(5, notification);
        send("ShowAdan");
        assertNull(shadowOf(nm).getNotification(5));
        assertEquals(AzanAlarmActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        nm.notify(79, notification);
        // Close cancels notification 79.
        send("Close");
        assertNull(shadowOf(nm).getNotification(79));

        // the adhan notification's own cancel action
        nm.notify(5, notification);
        // The cancel action takes the id from the notificationId extra, here 5.
        app.sendBroadcast(new Intent(AdhanPrayerNotification.ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION)
                .setClass(app, NotifierActionReceiver.class).putExtra("notificationId", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(5));
    }
}
