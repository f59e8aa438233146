/*
 * Plays a prayer-call clip from the app assets on the music stream, may follow it with a
 * supplication clip, then restores or mutes audio streams. playAdhan picks the clip through
 * getUriString and raises a zero volume. It applies the per-prayer mute setting and, when
 * ascending playback is on, starts at 20% and schedules handler messages that raise the volume in
 * steps. onCompletion either loads the supplication clip into the same player or calls stopAlarm.
 * stopAlarm cancels pending volume steps, releases the player, restores the saved volume and may
 * mute streams according to the silent-mode settings. The player, saved volume and prayer name are
 * shared fields, so each playAdhan call replaces the previous player reference.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import jalb.riz9came.destinee.HeureAdanAlarme.AlarmUtils;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.Constants;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers itself as the completion listener, so the end of the first clip runs onCompletion
 * below.
 */
@Singleton
public class AdhanPlayer implements MediaPlayer.OnCompletionListener, Constants {

    /**
     * Lazily created instance returned by getInstance; it is separate from any instance an
     * injector builds through the constructor.
     */
    private static AdhanPlayer instance;
    private final AppSetting2 preferencesHelper;
    private final Context context;
    AscendingAlarmHandler mAscHandler;
    /**
     * Static so the static nested handler can read it without a reference to the player; playAdhan
     * sets it back to the music stream on every call.
     */
    static int mAudioStream = AudioManager.STREAM_MUSIC;
    public AudioManager mAudioManager;
    public AppSetting2 appSetting2;
    /**
     * Volume read at the start of playAdhan; -1 means no reading yet, and the stop methods restore
     * it only when it is not -1.
     */
    public int mOriginalVolume = -1;
    private MediaPlayer mMediaPlayer;
    private boolean mediaCompleted;
    /**
     * Name from the last playAdhan call; onCompletion uses it to decide on the supplication clip,
     * and the stop methods use it for the Friday silent-mode check.
     */
    String prayerName = null;
    private AssetFileDescriptor assetFileDescriptor = null;

    @Inject
    public AdhanPlayer(AppSetting2 preferencesHelper, Context context) {
        this.preferencesHelper = preferencesHelper;
        this.context = context;
        appSetting2 = new AppSetting2(context);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        Log.e("AdhanPlayer", "AdhanPlayer Instance");
    }

    /**
     * Synchronized lazy initialisation that keeps the application context rather than the caller's
     * context; the arguments are ignored once the instance exists.
     */
    public static synchronized AdhanPlayer getInstance(AppSetting2 preferencesHelper, Context context) {
        if (instance == null) {
            instance = new AdhanPlayer(preferencesHelper, context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Failures to open the asset or to prepare propagate to the caller, while an IOException from
     * setDataSource is wrapped in a RuntimeException.
     */
    public void playAdhan(String PrayerName) throws Exception {
        Log.e("play azan for", "" + PrayerName);

        this.mMediaPlayer = new MediaPlayer();
        prayerName = PrayerName;
        this.mAudioStream = AudioManager.STREAM_MUSIC;

        Log.e("muzzen", "adanAudio/" + getUriString(PrayerName) + ".mp3");

        // The asset path is adanAudio/<id>.mp3, where id is the muezzin id that getUriString
        // chooses for this prayer.
        assetFileDescriptor = jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getAssets().openFd("adanAudio/" + getUriString(PrayerName) + ".mp3");

        mMediaPlayer.setOnCompletionListener(this);

        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // MediaPlayer keeps its own handle once setDataSource returns, so the asset descriptor
            // can be closed here on both the success and the failure path.
            assetFileDescriptor.close();
        }

        Log.e("assetFileDescriptor", "" + assetFileDescriptor);
        // Saves the current volume for the stop methods to restore; a silent stream (0) is raised
        // to 80% of its range as computed by AlarmUtils, so the call can be heard.
        if ((this.mOriginalVolume = this.mAudioManager.getStreamVolume(this.mAudioStream)) == 0) {
            int smallVolume = AlarmUtils.getAlarmVolumeFromPercentage(this.mAudioManager, this.mAudioStream, 80);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, smallVolume, 0);
        }

        // Runs after the volume raise, so a per-prayer mute setting still applies on top of it.
        setAdhanVoiceState(PrayerName);

        mMediaPlayer.setLooping(false);
        mMediaPlayer.setAudioStreamType(mAudioStream);
        // Prepares synchronously on the calling thread before playback starts.
        mMediaPlayer.prepare();
        mMediaPlayer.start();

        //Ascending Azan
        if (appSetting2.isAscendingAdan()) {
            // Ascending mode starts at 20% whatever the saved volume was. The handler then sets
            // 40%, 60%, 80% and 100% at 10, 20, 30 and 40 seconds, because each message code times
            // 20 is the percent.
            int smallVolume = AlarmUtils.getAlarmVolumeFromPercentage(this.mAudioManager, this.mAudioStream, 20);
            mAudioManager.setStreamVolume(mAudioStream, smallVolume, 0);

            // A new Handler binds to the looper of the thread that creates it, so that thread
            // needs one; the stop methods null the handler, so the next playback builds a fresh
            // one.
            if (mAscHandler == null) {
                mAscHandler = new AscendingAlarmHandler(mAudioManager);
            }
            mAscHandler.sendEmptyMessageDelayed(2, 1000 * 10);
            mAscHandler.sendEmptyMessageDelayed(3, 1000 * 20);
            mAscHandler.sendEmptyMessageDelayed(4, 1000 * 30);
            mAscHandler.sendEmptyMessageDelayed(5, 1000 * 40);
        }
    }

    /**
     * Runs when the call clip ends. The supplication asset is opened only when the name matches
     * one of the five prayer resource strings and that prayer's supplication setting is on; any
     * other name goes straight to stopAlarm.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        AssetFileDescriptor assetFileDescriptorDouae = null;
        if (prayerName != null) {
            if (prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.fajr)) && appSetting2.isFajrDouaeAfterAdhanEnabled()
                    || prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.dhuhr)) && appSetting2.isDuhrDouaeAfterAdhanEnabled()
                    || prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.asr)) && appSetting2.isAsrDouaeAfterAdhanEnabled()
                    || prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.maghrib)) && appSetting2.isMaghrebDouaeAfterAdhanEnabled()
                    || prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.isha)) && appSetting2.isIshaDouaeAfterAdhanEnabled()) {

                try {
                    assetFileDescriptorDouae = jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getAssets().openFd("adanAudio/" + getUriString("Douae") + ".mp3");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        Log.e("onComplete MediaPlayer", "" + mMediaPlayer);
        // stop then reset returns the same player to the idle state that setDataSource requires
        // before the second clip.
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying() == true) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("AdanSalaatScheService", "MediaPlayer is null in onCompletion");
        }
        Log.e("assetFileDescriptor", "" + assetFileDescriptorDouae);
        // No supplication to play, so playback ends here and stopAlarm releases the player.
        if (assetFileDescriptorDouae == null) {
            stopAlarm();
            return;

        }
        // Reapplies the prayer's mute setting before the second clip.
        setAdhanVoiceState(prayerName);
        try {
            mMediaPlayer.setDataSource(assetFileDescriptorDouae.getFileDescriptor(), assetFileDescriptorDouae.getStartOffset(), assetFileDescriptorDouae.getLength());
            mMediaPlayer.setAudioStreamType(mAudioStream);
            // The second clip's completion goes straight to stopAlarm instead of back into this
            // method, so the supplication plays at most once.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopAlarm();
                }
            });
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepare();
            mMediaPlayer.start();

        } catch (Exception e) {
            Log.e("AzanAlarmActivity", e.getMessage(), e);
            stopAlarm();
            return;
        } finally {
            try {
                assetFileDescriptorDouae.close();
            } catch (IOException e) {
                Log.e("AzanAlarmActivity", e.getMessage(), e);
            }
        }
        // Reached only when the supplication has started; broadcasts "close" and cancels
        // notification 9.
        context.sendBroadcast(new Intent("close"));
        NotificationManagerCompat.from(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context).cancel(9);
    }

    /**
     * Maps a prayer name to the stored muezzin id used as the asset file name, comparing
     * case-insensitively against localized resource strings. A null name gives the Asr id,
     * "friday" gives the Dhuhr id and "Douae" gives the fixed supplication name. Any other name
     * keeps the Isha id set first.
     */
    private String getUriString(String PrayerName) {
        CityPrefs cityPrefs = new CityPrefs(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        String id = cityPrefs.getIshaMuezzinID();
        if (PrayerName == null) {
            id = cityPrefs.getAsrMuezzinID();
        } else if (PrayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.fajr))) {
            id = cityPrefs.getFajrMuezzinID();
        } else if (PrayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.dhuhr))) {
            id = cityPrefs.getDuhrMuezzinID();
        } else if (PrayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.asr))) {
            id = cityPrefs.getAsrMuezzinID();
        } else if (PrayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.maghrib))) {
            id = cityPrefs.getMaghrebMuezzinID();
        } else if (PrayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.isha))) {
            id = cityPrefs.getIshaMuezzinID();
        }  else if (PrayerName.equalsIgnoreCase("friday")) {
            id = cityPrefs.getDuhrMuezzinID();
        } else if (PrayerName.equalsIgnoreCase("Douae")) {
            id = "doaa_after_adan";
        }

        return id;
    }

    /**
     * Mutes the current stream when the named prayer's mute setting is on. It never unmutes. From
     * API 23 it uses ADJUST_MUTE, because setStreamMute is deprecated from that level.
     */
    private void setAdhanVoiceState(String prayerName) {
        if (prayerName != null) {
            if (prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.fajr)) && appSetting2.isAdanFajrMute()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            } else if (prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.dhuhr)) && appSetting2.isAdanDhurMute()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            } else if (prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.asr)) && appSetting2.isAdanAsrMute()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            } else if (prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.maghrib)) && appSetting2.isAdanMaghrebMute()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            } else if (prayerName.equalsIgnoreCase(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context.getString(R.string.isha)) && appSetting2.isAdanIshaMute()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            } else if (prayerName.equalsIgnoreCase("friday") && appSetting2.isAdanFridayMute()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            }
        }
    }

    /**
     * Same teardown as stopAlarm, with some differences: it reads settings from the injected
     * helper, cancels notification 5 rather than 9, and leaves the stored mute flag alone. Its
     * silent mode also leaves the ring stream unmuted.
     */
    public void stopAdhan() {
        Log.e("AdhanPlayer", "stopAdhan");
        if (mAscHandler != null) {
            // Drops volume steps not yet delivered, so the volume does not keep rising after
            // playback stops.
            if (mAscHandler.hasMessages(2)) {
                mAscHandler.removeMessages(2);
            }
            if (mAscHandler.hasMessages(3)) {
                mAscHandler.removeMessages(3);
            }
            if (mAscHandler.hasMessages(4)) {
                mAscHandler.removeMessages(4);
            }
            if (mAscHandler.hasMessages(5)) {
                mAscHandler.removeMessages(5);
            }
            mAscHandler = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Undoes the 80% raise or the ascending steps made during playAdhan.
            if (this.mOriginalVolume != -1) {
                mAudioManager.setStreamVolume(mAudioStream, this.mOriginalVolume, 0);
            }
        }
        NotificationManagerCompat.from(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context).cancel(5);
        // Silent mode is applied at once only when the configured delay after the call is 0
        // minutes.
        if (preferencesHelper.isSilentModePrayer() && preferencesHelper.getSilentModeMinAfterAzan() == 0) {
            setSilentMode(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        }

        // Friday special silent mode
        if (preferencesHelper.isSilentModePrayer() && preferencesHelper.getFridaySilentModeMin() == 0 && PrayerAlarmScheduler.isFridayDhuhr(prayerName)) {
            setSilentMode(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        }
    }

    /**
     * Mutes the music, alarm and notification streams, choosing ADJUST_MUTE or setStreamMute by
     * API level.
     */
    private void setSilentMode(Context context) {
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            am.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
            am.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
        } else {
            am.setStreamMute(AudioManager.STREAM_MUSIC, true);
            am.setStreamMute(AudioManager.STREAM_ALARM, true);
            am.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
        }
        Log.e("set silent mode", "silent");
    }

    /**
     * Stores the mute flag through a fresh AppSetting2 and mutes the current stream.
     */
    public void muteAdan() {
        Log.e("call muteAdan", "");
        AppSetting2 prefHelper = new AppSetting2(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        prefHelper.setAdanMute(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
        } else {
            mAudioManager.setStreamMute(mAudioStream, true);
        }

    }

    /**
     * Clears the stored mute flag and unmutes the current stream, mirroring muteAdan.
     */
    public void unmuteAdan() {
        Log.e("call unMuteAdan", "");
        AppSetting2 prefHelper = new AppSetting2(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        prefHelper.setAdanMute(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            mAudioManager.setStreamMute(mAudioStream, false);
        }
    }

    /**
     * Every onCompletion path ends here. It cancels pending volume steps, releases the player and
     * restores the saved volume before applying any silent mode.
     */
    public void stopAlarm() {
        if (mAscHandler != null) {
            if (mAscHandler.hasMessages(2)) {
                mAscHandler.removeMessages(2);
            }
            if (mAscHandler.hasMessages(3)) {
                mAscHandler.removeMessages(3);
            }
            if (mAscHandler.hasMessages(4)) {
                mAscHandler.removeMessages(4);
            }
            if (mAscHandler.hasMessages(5)) {
                mAscHandler.removeMessages(5);
            }
            mAscHandler = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            if (this.mOriginalVolume != -1) {
                mAudioManager.setStreamVolume(mAudioStream, this.mOriginalVolume, 0);
            }
        }

        AppSetting2 setting = new AppSetting2(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        // Clears the stored mute flag, which muteAdan may have set during playback.
        setting.setAdanMute(false);
        Log.e("stopAdan Silent Adan:", " " + setting.isSilentTime());
        NotificationManagerCompat.from(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context).cancel(9);
        // As in stopAdhan, silent mode is applied at once only for a 0-minute delay, here through
        // the variant that also mutes the ring stream.
        if (setting.isSilentModePrayer() && setting.getSilentModeMinAfterAzan() == 0) {
            setSilentModeAfterAzan(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        }

        // Friday special silent mode
        if (setting.isSilentModePrayer() && setting.getFridaySilentModeMin() == 0 && PrayerAlarmScheduler.isFridayDhuhr(prayerName)) {
            setSilentModeAfterAzan(jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer.this.context);
        }
    }

    /**
     * Releases the player only; pending volume steps, the saved volume and notifications are left
     * as they are.
     */
    public void stopService() {
        if (mMediaPlayer != null) {
            Log.e("Adhan playing", "yes");
            mMediaPlayer.release();
        }
        Log.e("stop reciever", "yes");
    }


    /**
     * Static nested class, so it holds no reference to the player; the audio manager is held
     * weakly, and a message that arrives after it is collected does nothing.
     */
    private static class AscendingAlarmHandler extends Handler {
        WeakReference<AudioManager> mAudioManagerRef = null;

        public AscendingAlarmHandler(AudioManager audioManager) {
            this.mAudioManagerRef = new WeakReference<>(audioManager);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AudioManager audioManager = this.mAudioManagerRef.get();
            if (audioManager != null) {
                // Message code times 20 gives the percent, for example code 2 gives 40 and code 5
                // gives 100.
                float percent = (float) (msg.what * 20);
                int volume = AlarmUtils.getAlarmVolumeFromPercentage(audioManager, AdhanPlayer.mAudioStream, percent);
                audioManager.setStreamVolume(AdhanPlayer.mAudioStream, volume, 0);
            }
        }
    }

    /**
     * Mutes the music, ring, alarm and notification streams, each time choosing ADJUST_MUTE or
     * setStreamMute by API level.
     */
    private void setSilentModeAfterAzan(Context context) {
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            am.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
        } else {
            am.setStreamMute(AudioManager.STREAM_RING, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
        } else {
            am.setStreamMute(AudioManager.STREAM_ALARM, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
        } else {
            am.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
        }
        Log.e("set silent mode", "silent");

    }

}
