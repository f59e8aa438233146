/*
 * Plays the adhan for one prayer as a foreground media-playback service and keeps its notification
 * current. onCreate prepares the notification channel, an audio-focus listener, the AudioManager
 * and a media session. Each full start in onStartCommand then builds the notification, goes
 * foreground, adds a mute or play action, plays the prayer's audio file from the assets and opens
 * AzanAlarmActivity. Playback waits for audio focus and can raise its volume in steps; on
 * completion it may chain a dua recording before stopAlarm restores the volume and stopService
 * ends the service. onDestroy then cancels and sets the alarms again through
 * AdanSalaatAlarmReceiver. The player, the two prayer names, the settings object and the
 * notification builder are shared by these steps, so onStartCommand must run before playback or
 * action updates.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.PrayerAlarmScheduler;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Foreground service that plays the adhan of a prayer and shows its notification.
 */
public class AdanSalaatSchedulingService extends JobIntentService implements Constants, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 1000;
    /**
     * Shared by the channel made in createNotificationChannel and the builder in
     * createNotification, so the notification is posted on the channel this service creates.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "102201";
    public static final int MEDIA_PLAYER_PAUSE = 1;
    public static final int MEDIA_PLAYER_RESET = 2;
    public static final int MEDIA_PLAYER_PLAY = 3;
    public static final int MEDIA_PLAYER_PLAYALL = 4;
    public static final int MEDIA_PLAYER_ISPLAYING = 5;
    public static final int MEDIA_PLAYER_INNCREMENT = 6;
    public static final int MEDIA_PLAYER_CHANGE_VOLUME = 7;

    public static final int MEDIA_PLAYER_RESUME = 8;
    /**
     * Set in initMediaPlayer; playAlarm, the mute methods and stopAlarm all depend on it, so
     * onCreate must have run first.
     */
    public AudioManager mAudioManager;
    private PowerManager.WakeLock wakeLock;

    private static final String default_notification_channel_id = "default1" ;
    public static final String TAG = "Scheduling Demo";
    private MediaControllerCompat mController;

    /**
     * Kept after createNotification so updateActions can swap the action and repost; while it is
     * null, an intent with an ACTION extra falls through to the full start path.
     */
    NotificationCompat.Builder builder=null;

    private boolean isPaused;

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if(playAdan) {
                    startAlarm();
                }
                break;
        }
    }
    AppSetting2 appSetting2;
    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // A loss, such as a ringing call, pauses the adhan; regaining focus resumes it.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (playAdan) {
                            startAlarm();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        pausePlayer();
                        break;
                }
            }
        };
        initMediaPlayer();
    }
    private MediaSessionCompat mediaSession;
    private NotificationManager mNotificationManager;
      @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing and returns START_NOT_STICKY, so the system does not recreate
        // the service for it.
        if(intent==null){
            return START_NOT_STICKY;
        }
        // A notification action (mute/play via AlarmReceiverActivity) only updates the shown action.
        if (intent.hasExtra("ACTION") && builder != null) {
            updateActions();
            return START_NOT_STICKY;
        }
        // Reloaded on each full start; updateActions, playAlarm and onCompletion read the
        // per-prayer settings through it.
        appSetting2=new AppSetting2(getApplicationContext());
        this.callingintent = intent;
        // prayerName, read from prayer_name2, chooses the audio file and the mute and dua
        // settings; prayerName2, read from prayer_name, fills the notification text and the
        // activity extra.
        this.prayerName=intent.getStringExtra("prayer_name2");
        this.prayerName2= intent.getStringExtra("prayer_name");
        Calendar otherCal2 = Calendar.getInstance(TimeZone.getDefault());
        otherCal2.setTimeInMillis(System.currentTimeMillis());
        CityPrefs cityPrefs=new CityPrefs(this);
        String city=cityPrefs.getCityName();
        String msg = getString(R.string.notification_body, prayerName2);
        // The title puts the current time before the prayer name: at 13:05 with the name Dhuhr it
        // reads 1:05 pm Dhuhr, since %tl is the unpadded 12-hour hour, %tM the two-digit minute
        // and %tp the lowercase am/pm marker.
        Notification notification =createNotification(String.format("%2$tl:%2$tM %2$tp %1$s", prayerName2, otherCal2),
                msg+"  "+city);

        // Going foreground before playback keeps the service running while the audio plays; ID 5
        // matches the one createNotification posts and updateActions reposts, so all three touch
        // the same notification.
        startAdanService(5,notification);
        // Needs builder, set by createNotification just above, and callingintent, set earlier in
        // this method.
        updateActions();
        playAdhanVoice();
        callAdhanActivity();
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.LOLLIPOP||Build.VERSION.SDK_INT==Build.VERSION_CODES.LOLLIPOP_MR1||Build.VERSION.SDK_INT==Build.VERSION_CODES.JELLY_BEAN||
                Build.VERSION.SDK_INT==Build.VERSION_CODES.JELLY_BEAN_MR1||Build.VERSION.SDK_INT==Build.VERSION_CODES.JELLY_BEAN_MR2
                ||Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT) {
            // call state is not listened to on these versions
        }
        else {

            Log.e("not android 5 or 5.1","Ring Alarm");
            // Even outside the listed levels, the listener is registered only below S.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    protected void onHandleWork(Intent intent) {
    }

    // Binder given to clients
    private final IBinder binder = new LocalBinder();
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public AdanSalaatSchedulingService getService() {
            // Return this instance so clients can call public methods
            return AdanSalaatSchedulingService.this;
        }
    }
    /**
     * Convenience method for enqueuing work in to this service.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, AdanSalaatSchedulingService.class, JOB_ID, work);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The foreground notification is removed before the alarms are cancelled and set again
        // through new receiver instances.
        stopForeground(true);
        // Cancel and reschedule the alarms
        new AdanSalaatAlarmReceiver().cancelAlarm(this);
        new AdanSalaatAlarmReceiver().setAlarm(this);
        Log.e("COMPLETED WORK:", "All work complete");
    }
    /**
     * Returns the saved city name, or "0" when none is set.
     */
    public String getValue_villename() {
        SharedPreferences preferences_names = PreferenceManager.getDefaultSharedPreferences(this);
        return preferences_names.getString("name_ville_maroc", "0");
    }

    /**
     * Created on the first ascending playback and set back to null by stopAlarm once its pending
     * messages are removed.
     */
    AscendingAlarmHandler mAscHandler;
    public  MediaPlayer mMediaPlayer;

    Runnable mAutoStop = null;
    Runnable mStartDua = null;
    /**
     * -1 means no volume has been recorded; playAlarm stores the stream volume here and stopAlarm
     * restores it only when the value is not -1.
     */
    public int mOriginalVolume=-1;
    /**
     * Static so AscendingAlarmHandler, a static nested class, reads the same stream as the
     * service.
     */
    static int mAudioStream=AudioManager.STREAM_MUSIC;
    int maxVolume=50;
    int curVolume=5;
    boolean mPreAlarm=false;
    String prayerName;

    Intent callingintent;
    Handler hand=new Handler();
    String prayerName2=null;
    /**
     * Vibrates first; any failure in playAlarm, such as a missing asset or a player that cannot
     * prepare, is logged, and because onStartCommand goes on afterwards the notification and
     * activity still appear.
     */
    private void playAdhanVoice(){
        vibrate();
        Log.d("Play Adan"," "+prayerName);
        try {
            playAlarm();
        } catch (Exception e) {

            Log.e("AzanAlarmActivity", e.getMessage(), e);
        }
    }

    /**
     * Must run before createNotification uses NOTIFICATION_CHANNEL_ID on API 26 and later; it also
     * stores mNotificationManager on every level, which createNotification and
     * setSilentModeAfterAzan use.
     */
    public void createNotificationChannel() {
        // check SDK version
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = null;

            // Creating a channel whose ID already exists does not add a second channel, so this
            // can run in each onCreate.
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        Log.e("createNotification","createNotificationChannel");
    }

    private Notification createNotification(String title, String msg) {
        // Any notification with ID 9 is cleared before the adhan notification is built; stopAlarm
        // clears the same ID.
        NotificationManagerCompat.from(getApplicationContext()).cancel(9);
        Intent intent = new Intent(getApplicationContext(), AzanAlarmActivity.class);
        intent.putExtra("prayer_name", this.prayerName2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("ShowAdan");

        // The same PendingIntent serves as tap target and full-screen intent; FLAG_UPDATE_CURRENT
        // replaces the extras of an earlier one with request code 1009, so the activity gets this
        // prayer's name.
        PendingIntent pendingIntent = PendingIntentCreator.getActivity(this,
                1009, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The later setPriority call in the chain below overrides the maximum priority given here,
        // leaving PRIORITY_HIGH.
        builder =  new NotificationCompat.Builder(this.getBaseContext(), NOTIFICATION_CHANNEL_ID).setPriority(NotificationCompat.PRIORITY_MAX);
        builder .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setFullScreenIntent(pendingIntent, true)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getBaseContext().getResources(),
                        R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg)
                .setCategory("service")
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        Log.e("AdanSalaatService","createNotification");
        // The notification is posted here and a second build is returned for startForeground,
        // which uses the same ID 5, so only one notification shows.
        mNotificationManager.notify(5, builder.build());
        return builder.build();
    }
    private void startAdanService(int notiID, Notification notification) {
        try {
            // On Q and later the media-playback type is passed; a failure to go foreground is only
            // logged, and the caller still goes on to update actions and play.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notiID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                Log.e("startAdanService","sendNotification VERSION_CODES.Q");
            } else {
                startForeground(notiID, notification);
                Log.e("startAdanService","sendNotification");
            }

        } catch (Exception e){
            Log.e("Unable start foreground",""+e.getMessage());

        }
    }

    public void callAdhanActivity(){
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        Intent intent = new Intent(getApplicationContext(), AzanAlarmActivity.class);
        intent.putExtra("prayer_name",this.prayerName2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }
    public void playAlarm()throws Exception {
        // The file name comes from getUriString; a name matching R.string.fajr, for example, loads
        // adanAudio/ followed by the Fajr muezzin ID and .mp3.
        assetFileDescriptor = getAssets().openFd("adanAudio/"+getUriString(this.prayerName)+".mp3");

        // The player made in onCreate, or one still playing an earlier adhan, is let go first.
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
        // The current volume is saved before any change so stopAlarm can restore it; a stream at 0
        // is raised to the level AlarmUtils gives for 80 percent so the adhan can be heard.
        mOriginalVolume = mAudioManager.getStreamVolume(mAudioStream);
        if(mOriginalVolume==0) {
            int level = AlarmUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream, 80f);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        }
        mMediaPlayer.setLooping(false);
        mMediaPlayer.setAudioStreamType(mAudioStream);
        // prepare runs synchronously and throws if the source cannot be prepared, which
        // playAdhanVoice catches and logs.
        mMediaPlayer.prepare();
        // With ascending volume the stream starts at the level for 20 percent and four delayed
        // messages raise it: 2 at 10 s gives 40, 3 at 20 s gives 60, 4 at 30 s gives 80 and 5 at
        // 40 s gives 100 percent; stopAlarm removes any still pending.
        if (appSetting2.isAscendingAdan()) {
            int level = AlarmUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream, 20f);
            mAudioManager.setStreamVolume(mAudioStream, level, 0);
            // An existing handler is reused; a new one is bound to the looper of the thread
            // running playAlarm.
            if (mAscHandler == null)
                mAscHandler = new AscendingAlarmHandler(mAudioManager);
            // the message value times 20 is the volume percent
            mAscHandler.sendEmptyMessageDelayed(2, 10 * 1000);//10 seconds
            mAscHandler.sendEmptyMessageDelayed(3, 20 * 1000);//20 seconds
            mAscHandler.sendEmptyMessageDelayed(4, 30 * 1000);//30 seconds
            mAscHandler.sendEmptyMessageDelayed(5, 40 * 1000);//40 seconds
        }

        // A prayer whose mute setting is on has its stream muted here, after the volume work
        // above; the player still runs and completes as usual.
        setAdhanVoiceState(prayerName);

        // Request audio focus for playback
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                // Use the music stream.
                mAudioStream,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        // If focus is not granted now, nothing plays until a focus listener sees AUDIOFOCUS_GAIN
        // and calls startAlarm.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && playAdan) {
            startAlarm();
        }
    }
    /**
     * Returns the audio file name of the muezzin the user set for the given prayer.
     */
    private String getUriString(String value) {
        String uri_string;
        CityPrefs cityPrefs = new CityPrefs(this.getBaseContext());
        // Names are compared with the localized string resources ignoring case, so the incoming
        // name must match the app's current language. A null name falls back to the Asr muezzin,
        // friday uses the Dhuhr muezzin, Douae maps to doaa_after_adan, and any other name gives
        // null.
        if(value==null)
            value = cityPrefs.getAsrMuezzinID();
        else if(value.equalsIgnoreCase(getString(R.string.fajr)))
            value=cityPrefs.getFajrMuezzinID();
        else if(value.equalsIgnoreCase(getString(R.string.dhuhr)))
            value=cityPrefs.getDuhrMuezzinID();
        else if(value.equalsIgnoreCase(getString(R.string.asr)))
            value=cityPrefs.getAsrMuezzinID();
        else if(value.equalsIgnoreCase(getString(R.string.maghrib)))
            value=cityPrefs.getMaghrebMuezzinID();
        else if(value.equalsIgnoreCase(getString(R.string.isha)))
            value=cityPrefs.getIshaMuezzinID();
        else if(value.equalsIgnoreCase("friday"))
            value=cityPrefs.getDuhrMuezzinID();
        else if(value.equalsIgnoreCase("Douae"))
            value="doaa_after_adan";
        else
            value=null;
        Log.e("azanMP3"," "+value);
        uri_string =value;
        return uri_string;

    }

    /**
     * Only ever mutes: for a matched prayer whose mute setting is on, the stream is muted with
     * ADJUST_MUTE from M onward and setStreamMute before; a null or unmatched name, or an unset
     * flag, leaves the stream as it is.
     */
    private void setAdhanVoiceState(String prayerName) {
        if(prayerName!=null){
            if (prayerName.equalsIgnoreCase(getString(R.string.fajr))) {
                if(appSetting2.isAdanFajrMute())
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                    else
                        mAudioManager.setStreamMute(mAudioStream, true);
            } else if (prayerName.equalsIgnoreCase(getString(R.string.dhuhr))) {
                if(appSetting2.isAdanDhurMute())
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                    else
                        mAudioManager.setStreamMute(mAudioStream, true);
            } else if (prayerName.equalsIgnoreCase(getString(R.string.asr))) {
                if(appSetting2.isAdanAsrMute())
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                    else
                        mAudioManager.setStreamMute(mAudioStream, true);
            } else if (prayerName.equalsIgnoreCase(getString(R.string.maghrib))) {
                if(appSetting2.isAdanMaghrebMute())
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                    else
                        mAudioManager.setStreamMute(mAudioStream, true);
            } else if (prayerName.equalsIgnoreCase(getString(R.string.isha))) {
                if(appSetting2.isAdanIshaMute())
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                    else
                        mAudioManager.setStreamMute(mAudioStream, true);
            }
            else if (prayerName.equalsIgnoreCase("friday")) {
                if(appSetting2.isAdanFridayMute())
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                    else
                        mAudioManager.setStreamMute(mAudioStream, true);
            }
        }

    }


    /**
     * Opened by playAlarm; the dua in onCompletion uses its own local descriptor instead.
     */
    AssetFileDescriptor assetFileDescriptor=null;
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The dua is chained only for the five named prayers whose after-adhan setting is on;
        // friday, a null name or any other name goes straight to stopping.
        AssetFileDescriptor assetFileDescriptor2=null;
        if(prayerName!=null){
            if (prayerName.equalsIgnoreCase(getString(R.string.fajr)) && appSetting2.isFajrDouaeAfterAdhanEnabled() || prayerName.equalsIgnoreCase(getString(R.string.dhuhr))
                    && appSetting2.isDuhrDouaeAfterAdhanEnabled() ||
                    prayerName.equalsIgnoreCase(getString(R.string.asr)) && appSetting2.isAsrDouaeAfterAdhanEnabled() ||
                    prayerName.equalsIgnoreCase(getString(R.string.maghrib)) && appSetting2.isMaghrebDouaeAfterAdhanEnabled() ||
                    prayerName.equalsIgnoreCase(getString(R.string.isha)) && appSetting2.isIshaDouaeAfterAdhanEnabled()

            ) {
                try {
                    assetFileDescriptor2=getAssets().openFd("adanAudio/"+getUriString("Douae")+".mp3");

                } catch (IOException e) {
                    // Failing to open the dua asset is rethrown unchecked, so the player-setup
                    // handler further down does not catch it.
                    throw new RuntimeException(e);
                }

            }
        }
        Log.e("onComplete MediaPlayer",""+mMediaPlayer);
        // The finished player is reset before being released below; an IllegalStateException from
        // a player in the wrong state is only printed.
        if(mMediaPlayer!=null)try {
            if(mMediaPlayer.isPlaying())
                mMediaPlayer.stop();
            mMediaPlayer.reset();

        }catch (IllegalStateException e){
            e.printStackTrace();

        }
        else{
            Log.e("AdanSalaatScheService","MediaPlayer is null in onCompletion");
        }
        Log.e("assetFileDescriptor",""+assetFileDescriptor2);

        // Without a dua the alarm and the service stop now; stopAlarm releases the player and sets
        // it to null first, so stopService finds no player to release.
        if(assetFileDescriptor2==null){
            Log.e("assetFileDescriptor","null");
            stopAlarm();
            stopService();
            return;
        }
        try{
            // A fresh player plays the dua with its own completion listener, which runs the same
            // stopAlarm then stopService sequence; ascending volume messages still pending keep
            // applying during the dua.
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(assetFileDescriptor2.getFileDescriptor(),assetFileDescriptor2.getStartOffset(),assetFileDescriptor2.getLength());
            mMediaPlayer.setAudioStreamType(mAudioStream);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopAlarm();
                    stopService();
                }
            });
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        }catch (Exception e){

            Log.e("AzanAlarmActivity", e.getMessage(), e);
        }
    }
    /**
     * Called from playAlarm once focus is granted and from the focus listeners on a gain; with no
     * player it does nothing.
     */
    public void startAlarm(){
        if(mMediaPlayer!=null)
            mMediaPlayer.start();
        Log.d("Alarm Played= ","");
    }
    public void stopAlarm() {
        // Pending volume steps are dropped first so none fires after the original volume is
        // restored below.
        if(mAscHandler!=null){
            if(mAscHandler.hasMessages(2))
                mAscHandler.removeMessages(2);
            if(mAscHandler.hasMessages(3))
                mAscHandler.removeMessages(3);
            if(mAscHandler.hasMessages(4))
                mAscHandler.removeMessages(4);
            if(mAscHandler.hasMessages(5))
                mAscHandler.removeMessages(5);
            mAscHandler=null;
        }

        if (mAutoStop != null) {
            mAutoStop = null;
        }

        if(mMediaPlayer!=null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            if(mOriginalVolume!=-1)
                mAudioManager.setStreamVolume(mAudioStream,mOriginalVolume,0);
        }
        // The stored mute flag is cleared so the next notification shows the mute action again.
        AppSetting2 appSetting2= new AppSetting2(getApplicationContext());
        appSetting2.setAdanMute(false);
        Log.e("stopAdan Silent Adan:"," "+appSetting2.isSilentTime());
        NotificationManagerCompat.from(getApplicationContext()).cancel(9);

        // With silent mode on and zero minutes after the adhan the streams are muted at once; the
        // Friday rule does the same when the prayer counts as Friday Dhuhr and its minutes are
        // zero. stopService checks both again.
        if (appSetting2.isSilentModePrayer()&&appSetting2.getSilentModeMinAfterAzan()==0)
            setSilentModeAfterAzan(this.getBaseContext());
        if (appSetting2.isSilentModePrayer()&&appSetting2.getFridaySilentModeMin()==0&&PrayerAlarmScheduler.isFridayDhuhr(prayerName))
            setSilentModeAfterAzan(this.getBaseContext());
    }

    public void stopService(){
        if (mMediaPlayer != null) {
            Log.e("Adhan playing","yes");
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // The notification is removed before stopSelf; the player release above only matters when
        // stopAlarm has not already set the player to null.
        stopForeground(true);
        // Ends the started service, so onDestroy sets the next adhan again.
        stopSelf();
        Log.e("stop reciever","yes");
        AppSetting2 appSetting2= new AppSetting2(getApplicationContext());
        if (appSetting2.isSilentModePrayer()&&appSetting2.getSilentModeMinAfterAzan()==0)
            setSilentModeAfterAzan(this.getBaseContext());
        if (appSetting2.isSilentModePrayer()&&appSetting2.getFridaySilentModeMin()==0&&PrayerAlarmScheduler.isFridayDhuhr(prayerName))
            setSilentModeAfterAzan(this.getBaseContext());
    }

    private NotificationCompat.Builder setMediaStyle(NotificationCompat.Builder notificationBuilder, androidx.media.app.NotificationCompat.MediaStyle mediaStyle) {
        // On API 22 and below, devices whose manufacturer name contains either checked string keep
        // the builder's BigTextStyle; all others get MediaStyle, which replaces it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("huawei") || Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("samsung")) {
                // no media style on these older Huawei and Samsung devices
                return notificationBuilder;
            }
        }
        return notificationBuilder.setStyle(mediaStyle);
    }
    /**
     * Sets empty metadata on the session; mediaSession comes from initMediaPlayer, so this needs
     * onCreate to have run.
     */
    private void SetMediaMetadata() {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        mediaSession.setMetadata(builder.build());
    }
    /**
     * Update the actions for a NotificationCompat to reflect the current state of the
     * player.
     */

    private void updateActions() {
        if(builder!=null) {
            Log.e("updateAction", "not null");

            // Clearing mActions stops repeated calls from stacking buttons; exactly one action is
            // added, mute while the stored flag is off and play while it is on, at index 0, which
            // setShowActionsInCompactView(0) shows in the compact view.
            builder.mActions.clear();

            SetMediaMetadata();
            if (!appSetting2.isAdanMute())
                builder = addAction(builder, "mute", R.drawable.volume_mute);
            else
                builder = addAction(builder, "play", R.drawable.volume_unmute);

            builder = setMediaStyle(builder, new androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0).setMediaSession(mediaSession.getSessionToken()));

            mediaSession.setActive(true);
            // Reposting through startForeground with ID 5 replaces the shown notification with the
            // new action; failures are only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    startForeground(5, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);

                } catch (Exception e) {
                    Log.e("Unable start foreground", "" + e.getMessage());
                }
            } else {
                try {
                    startForeground(5, builder.build());
                } catch (Exception e) {
                    Log.e("Unable start foreground", "" + e.getMessage());

                }
            }
        }
    }
    /**
     * The broadcast targets AlarmReceiverActivity with the button label as its action, carrying
     * every extra of the start intent with prayer_name overwritten by prayerName. Both actions
     * share request code 1, but their different action strings keep them separate PendingIntents.
     * callingintent must already be set by onStartCommand.
     */
    private NotificationCompat.Builder addAction(NotificationCompat.Builder notificationBuilder, String playerAction, int icon) {
        Intent intent = new Intent(playerAction).setClass(getApplicationContext(), AlarmReceiverActivity.class);
        intent.putExtras(this.callingintent.getExtras());
        intent.putExtra("prayer_name",this.prayerName);
        PendingIntent pendingIntent = PendingIntentCreator.getBroadcast(this,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return notificationBuilder.addAction(new NotificationCompat.Action(icon, playerAction,pendingIntent));
    }

    /**
     * stop then reset returns the player to the idle state so it can take a new data source.
     */
    public void resetPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }

    /**
     * Any exception, such as IllegalStateException from a released player, is swallowed and
     * reported as not playing.
     */
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            try {
                return mMediaPlayer.isPlaying();
            } catch (Exception e) {
            }
        }
        return false;
    }
    public void pausePlayer() {

        // isPaused is set even when nothing is playing; only a playing player is paused and the
        // notification actions refreshed.
        isPaused = true;
        if (isPlaying()) {
            mMediaPlayer.pause();
            updateActions();
            if (this.wakeLock != null && this.wakeLock.isHeld()) this.wakeLock.release();
        }
    }


    /**
     * Registered only in onStartCommand under its version checks; a ringing state is forwarded as
     * a permanent focus loss, which the onCreate listener turns into pausePlayer.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // Incoming call: report the loss of audio focus
                mOnAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            }
        }
    };
    private android.media.AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;
    /**
     * Gates startAlarm both after the focus request in playAlarm and on later focus gains.
     */
    boolean playAdan = true;

    private void initMediaPlayer() {

        // An existing player is only reset and the setup block below is skipped; the AudioManager
        // and media session are made only when no player existed, which is the case when onCreate
        // calls this.
        if (mMediaPlayer != null) resetPlayer();

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

            ComponentName mediaButtonReceiver = new ComponentName("comp.veritee.eljanaba.Notification", AlarmReceiverActivity.class.getName());

            mediaSession = new MediaSessionCompat(this, "MEDIA_SESSION_ADHAN", mediaButtonReceiver, null);
            mController = new MediaControllerCompat(this, mediaSession);
            // The session accepts media buttons and transport controls; each callback below only
            // defers to the base class.
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            // Give the session a callback that will receive media commands
            mediaSession.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                    return super.onMediaButtonEvent(mediaButtonEvent);
                }

                @Override
                public void onPlay() {
                    super.onPlay();
                }

                @Override
                public void onPause() {
                    super.onPause();
                }

                @Override
                public void onSkipToNext() {
                    super.onSkipToNext();
                }

                @Override
                public void onSkipToPrevious() {
                    super.onSkipToPrevious();
                }

                @Override
                public void onSeekTo(long position) {
                    super.onSeekTo(position);
                }

                @Override
                public void onStop() {
                    super.onStop();
                }
            });
            // If activating with both flags throws, the session drops to transport controls only
            // and is activated again.
            try {
                mediaSession.setActive(true);
            } catch (Exception e) {
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
                mediaSession.setActive(true);
            }

        }

    }

    /**
     * Sets the stored flag that updateActions reads, then mutes the stream; the shown action
     * changes only on the next updateActions call.
     */
    public void muteAdan() {
        Log.e("call muteAdan", "");
        AppSetting2 appSetting2 = new AppSetting2(getBaseContext());
        appSetting2.setAdanMute(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
        else
            mAudioManager.setStreamMute(mAudioStream, true);
    }
    /**
     * Clears the stored flag and unmutes, with ADJUST_UNMUTE from M onward and setStreamMute
     * before.
     */
    public void unmuteAdan() {
        Log.e("call unMuteAdan", "");
        AppSetting2 appSetting2 = new AppSetting2(getBaseContext());
        appSetting2.setAdanMute(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_UNMUTE, 0);
        else
            mAudioManager.setStreamMute(mAudioStream, false);
    }
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern alternates off and on times in milliseconds, starting with off: no delay,
        // 500 on, 500 off, 500 on, 500 off, giving two pulses; -1 plays it once without repeating.
        long[] pattern = new long[]{0, 500, 500, 500, 500};
        v.vibrate(pattern, -1);
    }

    /**
     * Holds the AudioManager only weakly and, being static, keeps no reference to the service;
     * once the manager is gone a message does nothing.
     */
    private static class AscendingAlarmHandler extends Handler {
        WeakReference<AudioManager> mAudioManagerRef = null;

        public AscendingAlarmHandler(AudioManager audioManager) {
            mAudioManagerRef = new WeakReference<>(audioManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AudioManager am = mAudioManagerRef.get();
            if (am != null) {
                // For example, a message with what 4 gives 80 percent, which AlarmUtils turns into
                // the stream level set below.
                float value = (msg.what) * 20f;
                Log.e("Adhan Ascending percent"," "+value);
                int level = AlarmUtils.getAlarmVolumeFromPercentage(am, mAudioStream, value);
                Log.e("Adhan Ascending"," "+level);
                am.setStreamVolume(mAudioStream, level, 0);
            }
        }
    }
    /**
     * Music and alarm streams are muted on every level; ring and notification streams are muted
     * before M without a check, and on M and later only with notification policy access.
     */
    private void setSilentModeAfterAzan(Context context) {

        AudioManager audioManager;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        else
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without policy access on M and later the ring stream is left unchanged; the
            // notification stream below follows the same rule.
            if (mNotificationManager.isNotificationPolicyAccessGranted())
                audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_RING, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
        else
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mNotificationManager.isNotificationPolicyAccessGranted())
                audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
        }

        Log.e("set silent mode", "silent");

    }
}
