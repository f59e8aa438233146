/*
 * Shows the full-screen adhan alarm, even over the lock screen, with the prayer name, the saved
 * city and buttons to stop the call or mute it. Playback belongs to AdanSalaatSchedulingService:
 * the screen binds to it in onStart, keeps the service in mService while mBound is true, and
 * unbinds in onStop, so stop, mute and unmute requests all go through that reference. The stop
 * button, back key, home arrow, close broadcast and a finishing onStop each check the silent-mode
 * settings. When the delay is zero minutes, or the Friday delay is zero at Friday Dhuhr, they mute
 * the device's streams at once through setSilentModeAfterAzan.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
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
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Acts as its own click listener: onClick is registered on both the stop button and the mute
 * toggle, and branches on the view id.
 */
public class AzanAlarmActivity extends AppCompatActivity implements Constants, View.OnClickListener {





    public static final String TAG = "AzanAlarm";
    public static final String default_notification_channel_id = "def";
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Holds the most recently created screen; it is assigned at the end of onCreate and handed out
     * by getInstance.
     */
    public static AzanAlarmActivity azanAlarmActivity;
    static int mAudioStream = 3;
    public Button mAlarmOff;
    public Button sound_mute;
    public TextView mPrayerName;
    public TextView mCityName;
    public String adhan_arab = "";
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    public NotificationManager mNotificationManager;
    @Inject
    AppSetting2 setting2;
    @Inject
    AdhanPlayer adhanPlayer;
    /**
     * True only between onServiceConnected and the unbind in onStop, so code that checks it never
     * calls a service from an ended binding.
     */
    boolean mBound = false;
    AdanSalaatSchedulingService mService;
    MediaPlayer mMediaPlayer = null;
    Runnable mAutoStop = null;
    Runnable mStartDua = null;
    int mOriginalVolume = -1;
    int curVolume = 20;
    AppSettings mSettings;
    /**
     * Raw prayer_name extra, null when the intent lacks it; isFridayDhuhr compares against this
     * value rather than adhan_arab.
     */
    String mPrayerNameString = null;
    AudioManager mAudioManager;
    /**
     * Set only when the intent carries pre_alarm_flag set to true; it switches the title to the
     * time-stamped format.
     */
    boolean mPreAlarm = false;
    /**
     * Only a permanent loss stops the service's alarm and only a full gain restarts it; transient
     * losses fall through both branches and change nothing.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                mService.stopAlarm();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                mService.startAlarm();
            }
        }
    };
    private NativeAd nativeAd;
    private Toolbar toolbar;
    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            AdanSalaatSchedulingService.LocalBinder binder = (AdanSalaatSchedulingService.LocalBinder) service;
            // The service runs in this process, so the binder is its LocalBinder and returns the
            // live service object directly.
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Android calls this only when the connection drops unexpectedly, not on
            // unbindService, which is why onStop clears mBound itself.
            mBound = false;
        }
    };
    /**
     * Closes the screen on request and then applies the same zero-delay silent-mode checks as the
     * stop button, so a remote close silences the phone just like a tap would.
     */
    private final BroadcastReceiver closeActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();//finishing activity
            if (setting2.isSilentModePrayer() && setting2.getSilentModeMinAfterAzan() == 0) {
                setSilentModeAfterAzan(getBaseContext());
            }
            if (setting2.isSilentModePrayer() && setting2.getFridaySilentModeMin() == 0 && isFridayDhuhr()) {
                setSilentModeAfterAzan(getBaseContext());
            }

        }
    };

    public static AzanAlarmActivity getInstance() {
        return azanAlarmActivity;
    }

    /**
     * The Friday delay is Dhuhr's on a Friday, the one PrayerAlarmScheduler times it for.
     */
    private boolean isFridayDhuhr() {
        // The weekday is read from the clock at call time, and the name comes from the prayer_name
        // extra, so a screen opened without that extra never counts as Friday Dhuhr.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY
                && getString(R.string.dhuhr_arab).equals(mPrayerNameString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the activity-level calls replace the window flags; requestDismissKeyguard
        // asks the system to lift the lock screen, with no callback for the result.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }


        } else {
            // Older releases rely on window flags alone, which also keep the screen on while the
            // alarm is shown.
            this.getWindow().addFlags(
                    // Allow activity to show over lock screen
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            );
        }

        setContentView(R.layout.activity_ring_alarm);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // This snapshot of the current time feeds only the pre-alarm title, so that title shows
        // when the screen opened, not the prayer time.
        Calendar c = Calendar.getInstance(TimeZone.getDefault());

        c.setTimeInMillis(System.currentTimeMillis());

        mSettings = AppSettings.getInstance(this);
        setting2 = new AppSetting2(this);


        this.initToolbar();
        mPrayerName = findViewById(R.id.prayer_name);
        mCityName = findViewById(R.id.city_name);

        ImageView image = findViewById(R.id.adan_image);

        // The image is stretched to the full display size in pixels, as returned by
        // deviceDimensions.
        final ScreenResolution dimens = deviceDimensions();
        image.getLayoutParams().height = dimens.height;
        image.getLayoutParams().width = dimens.width;


        sound_mute = (Button) findViewById(R.id.alarm_sound);
        sound_mute.setOnClickListener(this);
        String villename = new CityPrefs(this).getCityName();
        mCityName.setText(villename);
        // A missing extra leaves adhan_arab as its empty default, so the title still builds, just
        // without a prayer name.
        mPrayerNameString = getIntent().getStringExtra("prayer_name");

        Glide.with(this)
                .load(R.drawable.hivernal)
                .into(image);
        if (null != mPrayerNameString) {
            adhan_arab = mPrayerNameString;
        }
        image.requestLayout();


        // hasExtra is checked first so the getBooleanExtra default of true never applies; the flag
        // is true only when the extra is present and true.
        mPreAlarm = getIntent().hasExtra("pre_alarm_flag")
                && getIntent().getBooleanExtra("pre_alarm_flag", true);
        if (true == mPreAlarm) {
            String format = "";
            // A setting of 0 picks the 24-hour pattern: at 13:05 with name X the title is "13:05
            // X", while the other pattern gives "1:05 pm X". Argument 2 is the Calendar, argument
            // 1 the name.
            if (mSettings.getTimeFormatFor(0) == 0) {
                format = "%2$tk:%2$tM %1$s";
            } else {
                format = "%2$tl:%2$tM %2$tp %1$s";
            }
            mPrayerName.setText(String.format(format, adhan_arab, c));
        } else {
            mPrayerName.setText(getString(R.string.prayer_name_time, adhan_arab));
        }
        mAlarmOff = (Button) findViewById(R.id.alarm_off);
        mAlarmOff.setOnClickListener(this);
        // The button names the action it will perform, so it offers silencing while the adhan is
        // audible and re-enabling while it is muted.
        if (!setting2.isAdanMute()) {
            sound_mute.setText(getString(R.string.silent_adan));
        } else {
            sound_mute.setText(getString(R.string.enable_voice_adan));
        }
        azanAlarmActivity = this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_azan, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alarm_off:
                // If the binding has not connected yet, the service is not stopped here, but the
                // silent-mode checks and finish still run.
                if (mBound) {
                    Log.e("mBound alarm", "Connected");
                    mService.stopAlarm();
                    mService.stopService();
                }

                // A zero-minute delay means silence right away; the Friday check below can call
                // the same method a second time, which only re-applies the mute.
                if (setting2.isSilentModePrayer() && setting2.getSilentModeMinAfterAzan() == 0) {
                    setSilentModeAfterAzan(getBaseContext());
                }
                if (setting2.isSilentModePrayer() && setting2.getFridaySilentModeMin() == 0 && isFridayDhuhr()) {
                    setSilentModeAfterAzan(getBaseContext());
                }
                finish();
                break;
            case R.id.alarm_sound:
                // The persisted flag is flipped first, then the bound service is told, so a screen
                // opened later shows the same state even if the service was not reachable.
                if (setting2.isAdanMute()) {
                    setting2.setAdanMute(false);
                    if (mBound) {
                        mService.unmuteAdan();
                    }
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            sound_mute.setText(getString(R.string.silent_adan));
                        }
                    });

                } else {
                    setting2.setAdanMute(true);
                    if (mBound) {
                        mService.muteAdan();
                    }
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
    public void onStop() {
        Log.e("onstop:", "");
        super.onStop();
        // Binding in onStart and unbinding here keep one binding per visible period; the flag is
        // cleared by hand because unbinding does not trigger onServiceDisconnected.
        unbindService(connection);
        mBound = false;
        // Only a closing screen silences: when it is just hidden the adhan plays on, and the
        // service silences when it stops.
        if (isFinishing() && setting2.isSilentModePrayer() && setting2.getSilentModeMinAfterAzan() == 0) {
            setSilentModeAfterAzan(getBaseContext());
        }
        if (isFinishing() && setting2.isSilentModePrayer() && setting2.getFridaySilentModeMin() == 0 && isFridayDhuhr()) {
            setSilentModeAfterAzan(getBaseContext());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bind to LocalService
        Intent intent = new Intent(this, AdanSalaatSchedulingService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, so mService can
        // arrive even when the alarm was started elsewhere.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onBackPressed() {

        // This path tests the service reference instead of mBound, so it also reaches a service
        // kept from an earlier binding.
        if (mService != null) {
            mService.stopAlarm();
            mService.stopService();
        }
        if (setting2.isSilentModePrayer() && setting2.getSilentModeMinAfterAzan() == 0) {
            setSilentModeAfterAzan(getBaseContext());
        }
        if (setting2.isSilentModePrayer() && setting2.getFridaySilentModeMin() == 0 && isFridayDhuhr()) {
            setSilentModeAfterAzan(getBaseContext());
        }
        super.onBackPressed();
    }

    public String getValue_villename() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns "0" when no city has been stored under name_ville_maroc.
        String str_ville = sharedPreferences.getString("name_ville_maroc", "0");
        return str_ville;
    }

    public void initToolbar()
    {
        // The toolbar becomes the action bar with no title and an up arrow; a tap on that arrow
        // arrives in onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==android.R.id.home)
        {
            // The home arrow stops the adhan, applies silent mode, then opens the dashboard and
            // closes this screen so back does not return to the alarm.
            Intent intent = new Intent(this, DashboardActivity.class);
            if (mBound) {
                Log.e("mBound alarm", "Connected");
                mService.stopAlarm();
                mService.stopService();
            }

            if (setting2.isSilentModePrayer() && setting2.getSilentModeMinAfterAzan() == 0) {
                setSilentModeAfterAzan(getBaseContext());
            }
            if (setting2.isSilentModePrayer() && setting2.getFridaySilentModeMin() == 0 && isFridayDhuhr()) {
                setSilentModeAfterAzan(getBaseContext());
            }

            startActivity(intent);
            finish();
            return true;
        }
        // Minimising does not stop the service, so the adhan keeps playing; onStop then unbinds
        // without silencing because the activity is not finishing.
        if (item.getItemId()== R.id.navigation_minimise )
        {

            minimizeadan(this);

        }
        return super.onOptionsItemSelected(item);
    }

    public void minimizeadan(Context context)
    {

        // PhoneWakeLock.release() is called before the task is sent back, leaving the alarm screen
        // in the task stack rather than finishing it.
        PhoneWakeLock.release();
        moveTaskToBack(true);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    ScreenResolution deviceDimensions() {
        // From API 13 the size comes from Display.getSize; earlier releases fall back to the
        // deprecated width and height getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return new ScreenResolution(size.x, size.y);
        }
        Display d = getWindowManager().getDefaultDisplay();
        return new ScreenResolution(d.getWidth(), d.getHeight());
    }

    @SuppressWarnings("deprecation")
    private void setSilentModeAfterAzan(Context ctx) {
        NotificationManager n = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AudioManager a = (AudioManager) ctx
                .getSystemService(Context.AUDIO_SERVICE);

        // for media sounds
        if (Build.VERSION.SDK_INT >= 23) {
            a.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_MUTE, 0);
        } else {
            a.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        // same for other sounds
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 muting the ring and notification streams can need Do Not Disturb access,
            // so they are skipped without it while media and alarm are muted regardless.
            if (n.isNotificationPolicyAccessGranted()) {
                a.adjustStreamVolume(AudioManager.STREAM_RING,
                        AudioManager.ADJUST_MUTE, 0);
            }
        } else {
            a.setStreamMute(AudioManager.STREAM_RING, true);
        }
        // The alarm stream is muted without any permission check on every release.
        if (Build.VERSION.SDK_INT >= 23) {
            a.adjustStreamVolume(AudioManager.STREAM_ALARM,
                    AudioManager.ADJUST_MUTE, 0);
        } else {
            a.setStreamMute(AudioManager.STREAM_ALARM, true);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (n.isNotificationPolicyAccessGranted()) {
                a.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION,
                        AudioManager.ADJUST_MUTE, 0);
            }
        } else {
            a.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
        }

        Log.e("set silent mode", "silent");

    }

    /**
     * Builds a broadcast for NotificationDismissedReceiver carrying the notification id and fires
     * it right away instead of attaching it to a notification.
     */
    private void createOnDismissedIntent(int notificationId) {
        Intent intent = new Intent(getBaseContext(), NotificationDismissedReceiver.class);
        intent.setClass(getBaseContext(), NotificationDismissedReceiver.class);
        intent.putExtra("notificationId", notificationId);

        // The notification id doubles as the request code, so different ids give distinct
        // PendingIntents, and FLAG_ONE_SHOT lets each be sent once.
        PendingIntent pendingIntent =
                PendingIntentCreator.getBroadcast(getBaseContext(),
                        notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is turned into an unchecked exception, so the caller sees
            // it as a crash rather than a silent skip.
            throw new RuntimeException(e);
        }
    }

    /**
     * Plain holder of the display width and height in pixels, used only to size the adhan image.
     */
    private class ScreenResolution {
        int width, height;

        public ScreenResolution(int x, int y) {
            width = x;
            height = y;
        }
    }


}
