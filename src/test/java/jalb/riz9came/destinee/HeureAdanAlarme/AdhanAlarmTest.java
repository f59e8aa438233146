/*
 * End-to-end tests of the Asr adhan. setUp resets the AdhanPlayer singleton, makes every media
 * source report a length of 1000 ms, stores the city, turns off every prayer but Asr, picks
 * muezzin adan3 for Asr and locks the keyguard. armedAlarm arms the real alarm and takes its
 * intent, with a chosen delivery time in prayer_time. With the app exempt from battery
 * optimisation the broadcast starts AdanSalaatSchedulingService, and without the exemption it
 * plays and notifies directly and opens AzanAlarmActivityJobIntent. An alarm ten minutes late only
 * re-arms the next one. The last test checks the player's Friday and silence rules.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.PowerManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.TimeZone;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer;
import jalb.riz9came.destinee.AlarmNotiJob.AdhanTestSupport;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

/** A1 and A2: the adhan alarm's broadcast, the service or the direct route, and the screens. */
@RunWith(RobolectricTestRunner.class)
public class AdhanAlarmTest {
    /**
     * Captured before setUp moves the default zone, and put back in tearDown.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private AppSetting2 setting;

    @Before
    public void setUp() throws Exception {
        // Nulling the static instance makes getInstance build a new player for this test's
        // Application and settings, instead of keeping one from an earlier test.
        Field f = AdhanPlayer.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // MediaInfo(1000, 0) is a duration of 1000 ms and no preparation delay. Giving every data
        // source this info lets the player accept any asset.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app = AdhanTestSupport.city(33.5731, -7.5898, "Africa/Casablanca");
        setting = new AppSetting2(app);
        setting.setFajrFor(false);
        setting.setDuhrFor(false);
        setting.setMaghribFor(false);
        setting.setAishFor(false);
        new CityPrefs(app).setAsrMuezzinID("adan3");
        // the adhan screens ask to dismiss the lock screen of a locked phone
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The alarm setAlarm arms (Asr only enabled), as AlarmManager would deliver it at a given time. */
    private Intent armedAlarm(long deliveredAt) {
        // The receiver reads prayer_time as the delivery time.
        // lateAlarmStaysSilentButArmsTheNextOne shows that a value ten minutes old makes no sound.
        new AdanSalaatAlarmReceiver().setAlarm(app);
        Intent intent = AdhanTestSupport.intentOf(AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver.class));
        intent.putExtra("prayer_time", deliveredAt);
        return intent;
    }

    private Notification notification(int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    @Test
    public void alarmStartsTheAdhanServiceWhichPlaysTheMuezzinAndOpensTheScreen() throws Exception {
        // The battery-optimisation exemption makes the broadcast take the service route.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        app.sendBroadcast(armedAlarm(System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AdanSalaatSchedulingService.class.getName(), started.getComponent().getClassName());
        assertEquals("Asr", started.getStringExtra("prayer_name2"));
        // the receiver armed itself again, for the next Asr
        assertEquals(AdhanTestSupport.nextOf("Asr"), AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver.class).getTriggerAtMs());

        ServiceController<AdanSalaatSchedulingService> controller = Robolectric.buildService(AdanSalaatSchedulingService.class, started).create();
        // Grabbed after create() but before startCommand. By the end of startCommand it is in END,
        // the released state, while the service plays through another player.
        MediaPlayer madeAtCreate = controller.get().mMediaPlayer;
        AdanSalaatSchedulingService service = controller.startCommand(0, 1).get();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(madeAtCreate).getState());
        Notification notification = notification(5);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(app.getString(R.string.asr_arab)));
        // The same start offset as adanAudio/adan3.mp3 shows the Asr muezzin's asset is the one
        // open.
        assertEquals(app.getAssets().openFd("adanAudio/adan3.mp3").getStartOffset(), service.assetFileDescriptor.getStartOffset());
        assertTrue(service.isPlaying());
        // a ringing call takes the focus and pauses the adhan, which resumes after it
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
        // the notification's mute action mutes without restarting the adhan, and then offers play
        assertEquals("mute", notification(5).actions[0].title.toString());
        // Sending the action's PendingIntent stores the mute. The service intent it started is
        // then fed by hand to onStartCommand with startId 2.
        notification(5).actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isAdanMute());
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        assertEquals("play", notification(5).actions[0].title.toString());
        assertTrue(service.isPlaying());
        // Clears the mute so that the screen's mute button below starts from unmuted.
        setting.setAdanMute(false);

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AzanAlarmActivity.class.getName(), screen.getComponent().getClassName());
        // Robolectric hands this binder to the screen when it binds to the service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AdanSalaatSchedulingService.class), service.onBind(started));
        AzanAlarmActivity activity = Robolectric.buildActivity(AzanAlarmActivity.class, screen).setup().get();
        assertEquals(app.getString(R.string.prayer_name_time, app.getString(R.string.asr_arab)), activity.mPrayerName.getText().toString());
        assertEquals("Casablanca", activity.mCityName.getText().toString());
        // mute, then stop
        activity.sound_mute.performClick();
        assertTrue(setting.isAdanMute());
        assertEquals(app.getString(R.string.enable_voice_adan), activity.sound_mute.getText().toString());
        // Runs posted work from the mute tap before the alarm-off tap stops the service.
        shadowOf(Looper.getMainLooper()).idle();
        activity.mAlarmOff.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(false, service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void alarmWithoutBatteryWhitelistTakesTheDirectRouteThenTheDuaAndASwipeStopsIt() throws Exception {
        // Without the exemption the broadcast takes the direct route.
        app.sendBroadcast(armedAlarm(System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(nm).getNotification(5);
        assertNotNull(notification);
        assertEquals(app.getString(R.string.adthan_notification_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The direct route posts notification 5 with the adhan title and starts vibration.
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AzanAlarmActivityJobIntent.class.getName(), screen.getComponent().getClassName());
        assertEquals("Asr", screen.getStringExtra("prayer_name"));
        AzanAlarmActivityJobIntent activity = Robolectric.buildActivity(AzanAlarmActivityJobIntent.class, screen).setup().get();
        assertEquals(app.getString(R.string.prayer_name_time, app.getString(R.string.asr_arab)), activity.mPrayerName.getText().toString());

        // when the adhan ends the dua follows and the screen closes
        setting.setAsrDouaeAfterAdhanState(true);
        // onCompletion(null) stands for the adhan's end, so the dua step runs and the screen
        // finishes.
        AdhanPlayer.getInstance(setting, app).onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // swiping the notification away stops the adhan
        notification.deleteIntent.send();
        // The delete intent stands for a swipe. Once it has run, notification 5 is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(5));
    }

    @Test
    public void lateAlarmStaysSilentButArmsTheNextOne() {
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Delivered 600,000 ms (ten minutes) after its time: no service, screen or notification,
        // yet a new alarm is armed.
        app.sendBroadcast(armedAlarm(System.currentTimeMillis() - 10 * 60 * 1000));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        assertNotNull(AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver.class));
    }

    @Test
    public void fridayAndPerPrayerMuteSilenceThePlayer() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        AdhanPlayer player = AdhanPlayer.getInstance(setting, app);
        player.playAdhan("friday");
        // A Friday adhan leaves the music stream audible by default.
        assertEquals(false, audio.isStreamMute(AudioManager.STREAM_MUSIC));
        player.stopAdhan();

        // The Friday mute setting mutes the music stream while it plays.
        setting.setAdanFridayMute(true);
        player.playAdhan("friday");
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        player.stopAdhan();

        // A Friday silence delay of 0 is for Friday's Dhuhr: after Asr the daily delay holds.
        setting.setSilentModePrayer(true);
        setting.setSilentModeMinAfterAzan(5);
        setting.setFridaySilentModeMin(0);
        player.playAdhan("Asr");
        player.stopAlarm();
        // With a 5-minute delay after Asr, stopping the alarm leaves the ring stream unmuted.
        assertFalse(audio.isStreamMute(AudioManager.STREAM_RING));

        // With no delay, an adhan screen that is only hidden leaves the adhan audible.
        setting.setSilentModeMinAfterAzan(0);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AdanSalaatSchedulingService.class),
                Robolectric.buildService(AdanSalaatSchedulingService.class).create().get().onBind(null));
        // The activity is set up, then only paused and stopped, not finished, with a bound service
        // available.
        Robolectric.buildActivity(AzanAlarmActivity.class, new Intent().putExtra("prayer_name", app.getString(R.string.asr_arab))).setup().pause().stop();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_ALARM));
    }
}
