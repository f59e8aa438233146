/*
 * Runs the full-screen alarm screen shown when a prayer alarm fires. onCreate wakes and unlocks
 * the screen, registers a receiver for the "close" broadcast, shows the saved city, turns the
 * "prayer_name" extra into an Arabic label, and then gets the shared AdhanPlayer and publishes
 * itself in a static field. The stop button, back, toolbar up and the "close" broadcast each end
 * the screen. Each of these also mutes the music, ring, alarm and notification streams at once
 * when silent mode after prayer is on with a zero-minute delay, or with a zero Friday delay on
 * Friday dhuhr. The sound button flips the stored mute flag and the player's muting together.
 * onDestroy unregisters the receiver and clears the static field only if it still points here.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer;
import jalb.riz9came.destinee.AlarmNotiJob.NotificationDismissedReceiver;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.PrayerAlarmScheduler;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

public class AzanAlarmActivityJobIntent extends AppCompatActivity implements Constants, View.OnClickListener {

    public static final String TAG = "AzanAlarm";


    /**
     * onCreate reassigns this from AdhanPlayer.getInstance, so the click and menu handlers act on
     * that shared player.
     */
    @Inject
    AdhanPlayer adhanPlayer;
    //频道 ID
    public static final String default_notification_channel_id = "def";
    /**
     * Notification channel ID
     */
    // The id of the channel.
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Preferences and settings
     */
    AppSettings mSettings;
    public Button mAlarmOff;
    AudioManager mAudioManager;
    // Preference MISC constant
    static int mAudioStream = AudioManager.STREAM_MUSIC;
    boolean mBound = false;
    @Inject
    AppSetting2 setting2;
    /**
     * Current media player
     */
    MediaPlayer mMediaPlayer = null;
    /**
     * Runnable to auto stop the alarm
     */
    Runnable mAutoStop = null;
    /**
     * Start Dua
     */
    Runnable mStartDua = null;
    /**
     * Original system volume
     */
    int mOriginalVolume = -1;
    int curVolume = 20;
    /**
     * Prayer name string
     */
    String mPrayerNameString = null;
    /**
     * Is this a pre alarm
     */
    boolean mPreAlarm = false;
    /**
     * This activity
     */
    public static AzanAlarmActivityJobIntent azanAlarmActivity;
    public Button sound_mute;
    public String adhan_arab = "";
    public NotificationManager mNotificationManager;
    public TextView mPrayerName;
    public TextView mCityName;


    private Toolbar toolbar;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private NativeAd nativeAd;

    /**
     * Closes the alarm screen and applies the silent mode if it starts right after the adhan
     */
    private final BroadcastReceiver closeActivity = new BroadcastReceiver() {
        // Handles the "close" broadcast: this finishes the screen and may also turn on silent
        // mode.
        @Override
        public void onReceive(Context context, Intent intent) {
            // finish only asks for the activity to be torn down, so the silent-mode checks below
            // still run in this call.
            AzanAlarmActivityJobIntent.this.finish();
            // A delay of zero minutes means mute right now; any other delay is not handled here.
            if(setting2.isSilentModePrayer()){
                if(setting2.getSilentModeMinAfterAzan()==0){
                    setSilentModeAfterAzan(getBaseContext());
                }

            }
            if(setting2.isSilentModePrayer()){
                // Friday dhuhr has its own delay setting. If both checks pass,
                // setSilentModeAfterAzan runs twice and the second call just mutes streams that
                // are already muted.
                if(PrayerAlarmScheduler.isFridayDhuhr(mPrayerNameString) && setting2.getFridaySilentModeMin()==0){
                    setSilentModeAfterAzan(getBaseContext());
                }
            }
        }
    };

    /**
     * Null until onCreate reaches its last lines, and again after onDestroy.
     */
    public static AzanAlarmActivityJobIntent getInstance(){
        return  azanAlarmActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the activity's own lock-screen methods are used; older releases get the same
        // effect through window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Kick the phone out of the lock screen
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if(keyguardManager != null) {
                // Asks the system to drop the keyguard. With a secure lock the user still has to
                // unlock, and no callback is given.
                keyguardManager.requestDismissKeyguard(this, null);
            }
        } else {
            // Slightly odd hack to kick the phone out of the lock screen
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.activity_ring_alarm);
        // AdhanPlayer broadcasts "close" when the dua after the adhan starts.
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the flag is passed so the "close" receiver takes only broadcasts from
            // this app.
            registerReceiver(closeActivity, new IntentFilter("close"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeActivity, new IntentFilter("close"));
        }
        // Every handler below reads the mute and silent-mode settings from this instance.
        setting2 = new AppSetting2(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Get the date
        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        today.setTimeInMillis(System.currentTimeMillis());
        mSettings = AppSettings.getInstance(this);
        initToolbar();
        mPrayerName = (TextView) findViewById(R.id.prayer_name);
        mCityName = (TextView) findViewById(R.id.city_name);
        ImageView adan_imageview = (ImageView) findViewById(R.id.adan_image);
        // Stretches the background image to the full display size in pixels.
        final ScreenResolution screenResolution = deviceDimensions();
        adan_imageview.getLayoutParams().height = screenResolution.height;
        adan_imageview.getLayoutParams().width = screenResolution.width;

        sound_mute = (Button) findViewById(R.id.alarm_sound);
        sound_mute.setOnClickListener(this);


        CityPrefs cityPrefs = new CityPrefs(this);
        String mCurrentCityName = cityPrefs.getCityName();
        mCityName.setText(mCurrentCityName);


        // Get intent and prayer name
        Intent alarmIntent = getIntent();
        // May be null if the extra is missing. In that case adhan_arab stays "", and the Friday
        // checks get null.
        mPrayerNameString = alarmIntent.getStringExtra("prayer_name");


        Glide
                .with(this)
                .load(R.drawable.hivernal)
                .into(adan_imageview);
        if (mPrayerNameString != null) {
            // Compares case-insensitively with the localized prayer names, plus the literal
            // "friday". A name that matches none leaves adhan_arab as "".
            if (mPrayerNameString.equalsIgnoreCase(getString(R.string.fajr))) {
                adhan_arab = getResources().getString(R.string.fajr_arab);
            } else if (mPrayerNameString.equalsIgnoreCase(getString(R.string.dhuhr))) {
                adhan_arab = getResources().getString(R.string.dhuhr_arab);
            } else if (mPrayerNameString.equalsIgnoreCase(getString(R.string.asr))) {
                adhan_arab = getResources().getString(R.string.asr_arab);
            } else if (mPrayerNameString.equalsIgnoreCase(getString(R.string.maghrib))) {
                adhan_arab = getResources().getString(R.string.maghrib_arab);
            } else if (mPrayerNameString.equalsIgnoreCase(getString(R.string.isha))) {
                adhan_arab = getResources().getString(R.string.isha_arab);
            } else if (mPrayerNameString.equalsIgnoreCase("friday")) {
                adhan_arab = getResources().getString(R.string.dhuhr_friday);
            }
        }
        adan_imageview.requestLayout();
        // Is it a pre alarm
        mPreAlarm = alarmIntent.hasExtra("pre_alarm_flag") && alarmIntent.getBooleanExtra("pre_alarm_flag", true);

        // Display the time for pre alarms
        if (mPreAlarm) {
            // Should we use AM/PM
            String timeFormat;
            // A nonzero format for index 0 selects the 12-hour form. For example, at 17:05 the
            // label reads "5:05 pm" plus the prayer label, while the 24-hour form reads "17:05"
            // plus the label.
            if (mSettings.getTimeFormatFor(0) != 0) {
                timeFormat = "%2$tl:%2$tM %2$tp %1$s";
            } else {
                timeFormat = "%2$tk:%2$tM %1$s";
            }
            mPrayerName.setText(String.format(timeFormat, adhan_arab, today));
        } else {
            // Outside pre-alarms the label comes from the prayer_name_time resource filled with
            // the Arabic name.
            mPrayerName.setText(getString(R.string.prayer_name_time, adhan_arab));
        }

        // Click listener for the button
        mAlarmOff = (Button) findViewById(R.id.alarm_off);
        mAlarmOff.setOnClickListener(this);

        // The button text names what the next tap will do: silence the adhan, or turn its voice
        // back on.
        if(!setting2.isAdanMute()){
            sound_mute.setText(getString( R.string.silent_adan));
        }
        else{
            sound_mute.setText(getString(R.string.enable_voice_adan));
        }


        // Set last, so getInstance returns null while the setup above is still running.
        AzanAlarmActivityJobIntent.azanAlarmActivity = this;
        // The player is fetched with this screen's settings object and this activity.
        adhanPlayer = AdhanPlayer.getInstance(setting2, this);

    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_azan, menu);
        return true;
    }

    /**
     * On click listener
     *
     * @param v The view
     */
    @Override
    public void onClick(View v) {
        // Only the stop button and the sound button use this listener.
        switch (v.getId()) {
            case R.id.alarm_off:

                // stopAdhan keeps the mute flag, so it is cleared here as stopAlarm does for back
                // and home.
                adhanPlayer.stopAdhan();
                setting2.setAdanMute(false);
                if(setting2.isSilentModePrayer()){
                    if(setting2.getSilentModeMinAfterAzan()==0){
                        setSilentModeAfterAzan(getBaseContext());
                    }

                }
                if(setting2.isSilentModePrayer()){
                    if(PrayerAlarmScheduler.isFridayDhuhr(mPrayerNameString) && setting2.getFridaySilentModeMin()==0){
                        setSilentModeAfterAzan(getBaseContext());
                    }
                }

                // Finishing comes last, so the streams are muted before the screen closes.
                AzanAlarmActivityJobIntent.this.finish();
                break;

            case R.id.alarm_sound:
                // The stored flag and the player's state change together so the setting, the sound
                // and the button label stay in step. onClick already runs on the UI thread, so
                // runOnUiThread runs each label update at once.
                if(setting2.isAdanMute()){
                    setting2.setAdanMute(false);
                    adhanPlayer.unmuteAdan();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sound_mute.setText(getString(R.string.silent_adan));
                        }
                    });

                }
                else{
                    setting2.setAdanMute(true);
                    adhanPlayer.muteAdan();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sound_mute.setText(getString(R.string.enable_voice_adan));
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    public void onBackPressed() {
        // Back stops the alarm through the player and then applies the same zero-delay silent-mode
        // rules as the stop button.
        adhanPlayer.stopAlarm();

        if(setting2.isSilentModePrayer()){
            if(setting2.getSilentModeMinAfterAzan()==0){
                setSilentModeAfterAzan(getBaseContext());
            }

        }
        if(setting2.isSilentModePrayer()){
            if(PrayerAlarmScheduler.isFridayDhuhr(mPrayerNameString) && setting2.getFridaySilentModeMin()==0){
                setSilentModeAfterAzan(getBaseContext());
            }
        }

        // The default back behaviour then finishes this activity.
        super.onBackPressed();
    }

    /**
     * Reads the stored city name and returns "0" when none has been saved.
     */
    public String getValue_villename(){
        // Get preference settings
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String name = prefs.getString("name_ville_maroc","0");
        return name;
    }

    /**
     * Must run after setContentView because it looks up the toolbar in the layout. The title is
     * cleared so only the up arrow and the menu show.
     */
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up stops the alarm, applies silent mode, opens the dashboard and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            Intent rtn = new Intent(this, DashboardActivity.class);
            Log.e("mBound alarm", "Connected");

            adhanPlayer.stopAlarm();

            if(setting2.isSilentModePrayer()){
                if(setting2.getSilentModeMinAfterAzan()==0){
                    setSilentModeAfterAzan(getBaseContext());
                }

            }
            if(setting2.isSilentModePrayer()){
                if(PrayerAlarmScheduler.isFridayDhuhr(mPrayerNameString) && setting2.getFridaySilentModeMin()==0){
                    setSilentModeAfterAzan(getBaseContext());
                }
            }

            startActivity(rtn);

            AzanAlarmActivityJobIntent.this.finish();
            return true;
        } else if (item.getItemId() == R.id.navigation_minimise) {

            // After minimising, control falls through to the default handler, and its result is
            // returned.
            minimizeadan(this);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the wake lock held in PhoneWakeLock and sends the whole task to the background
     * without finishing, so this activity and its receiver stay registered.
     */
    public void minimizeadan(Context context) {

        PhoneWakeLock.release();
        moveTaskToBack(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(closeActivity);
        // A newer alarm screen may already have replaced the static reference, and that one must
        // not be cleared.
        if (azanAlarmActivity == this) {
            azanAlarmActivity = null;
        }
    }
    /**
     * Holds the display width and height in pixels for sizing the image.
     */
    private class ScreenResolution {
        int width;
        int height;

        public ScreenResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @SuppressLint("NewApi")
    ScreenResolution deviceDimensions() {
        // API 13 and later read the size into a Point, and earlier releases use the older width
        // and height getters.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            Display display = this.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            return new ScreenResolution(width, height);
        } else {
            Display display = this.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            return new ScreenResolution(width, height);
        }
    }

    /**
     * Mutes the music and alarm streams in every case. From API 23, ring and notification are
     * muted only when notification policy access is granted. Below API 23, setStreamMute is used
     * for all four streams. The context only supplies the system services.
     */
    private void setSilentModeAfterAzan(Context context) {
        NotificationManager mNotificationManager;

        mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_MUTE,0);
         }
        else{
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC,true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without notification policy access the ring stream is skipped, leaving it at its
            // current level.
            if (mNotificationManager.isNotificationPolicyAccessGranted()) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_RING,AudioManager.ADJUST_MUTE,0);
             }
        }
        else{
           audioManager.setStreamMute(AudioManager.STREAM_RING,true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM,AudioManager.ADJUST_MUTE,0);
        }
        else{
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
         }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mNotificationManager.isNotificationPolicyAccessGranted()) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
            }
        }
        else{
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
        }



        Log.e("set silent mode", "silent");

    }
    /**
     * Builds a one-shot broadcast to NotificationDismissedReceiver carrying the notification id,
     * with that id as the request code, and fires it at once. If the PendingIntent has been
     * cancelled, the error is rethrown as an unchecked exception.
     */
    private void createOnDismissedIntent(int notificationId) {
        Intent intent = new Intent(getBaseContext(), NotificationDismissedReceiver.class);
        intent.setClass(getBaseContext(), NotificationDismissedReceiver.class);
        intent.putExtra("notificationId", notificationId);

        PendingIntent
                pendingIntent = PendingIntentCreator
                .getBroadcast(getBaseContext(), notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new RuntimeException(e);
        }
    }
}
