/*
 * Mutes or restores the device's audio streams when a silencing alarm fires. onReceive reads
 * TURN_TO_SILENT. When it is true, the music and alarm streams are muted, and so are the ring and
 * notification streams if do-not-disturb policy access is granted. When it is false, the same
 * streams are unmuted, and if the silent-during-prayer setting is on, the next silencing is
 * scheduled. isNotificationPolicyAccessGranted reads the appContext field that onReceive sets
 * first, so that field must be assigned before either audio method runs.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

public class SilenterAlarmReceiver extends BroadcastReceiver  {


    /**
     * Both fields are reassigned on each broadcast.
     */
    Context appContext;
    AppSetting2 preferencesHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        appContext = context;
        preferencesHelper=new AppSetting2(context);
        // A missing extra defaults to false, so such a broadcast restores sound instead of
        // silencing.
        boolean turnToSilent = intent.getBooleanExtra("TURN_TO_SILENT", false);
        if(turnToSilent){
            setSilentMode(context);
        }else{
            getPreviousRingerModeBeforSilent(context);
            // Once this silence has ended, the one after the next prayer is armed while silent
            // mode is still on.
            if (preferencesHelper.isSilentModePrayer()) {
                new PrayerAlarmScheduler(context, preferencesHelper).scheduleSilenter();
            }
        }


    }


    /**
     * Below API 23 there is no policy check to make, so access is reported as granted.
     */
    private boolean isNotificationPolicyAccessGranted() {
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean notification;
        if (Build.VERSION.SDK_INT >= 23) {
            notification = notificationManager.isNotificationPolicyAccessGranted();
        }
        else {
            notification = true;
        }
        return notification;
    }

    private void setSilentMode(Context applicationContext) {
        AudioManager audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        // ADJUST_MUTE keeps each stream's volume level, so unmuting later brings back the earlier
        // level. Flag 0 means no volume UI is shown.
        if (Build.VERSION.SDK_INT >= 23) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            // The ring and notification streams are changed only when policy access is granted;
            // the music and alarm streams are muted regardless.
            if (isNotificationPolicyAccessGranted()) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
            }

            //Mute Alarm
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);

            if (isNotificationPolicyAccessGranted()) {
                //Mute Notification
                audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
            }
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            audioManager.setStreamMute(AudioManager.STREAM_RING, true);
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
        }
        Log.e("set silent mode", "silent");
    }

    private void savePreviousRingerModeBeforSilent(Context mContext) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Stores the current volume level of each of the four streams in the settings, one value
        // per stream.
        preferencesHelper.savePreviousRingerModeBeforeSilent(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        preferencesHelper.savePreviousMusicModeBeforeSilent(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        preferencesHelper.savePreviousAlarmModeBeforeSilent(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        preferencesHelper.savePreviousNotifModeBeforeSilent(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }

    private void getPreviousRingerModeBeforSilent(Context mContext) {
        //unmute the streams muted by setSilentMode:
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Mirrors setSilentMode stream by stream under the same checks. If policy access was
        // revoked between muting and restoring, the ring and notification streams stay muted.
        if (Build.VERSION.SDK_INT >= 23) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            if (isNotificationPolicyAccessGranted()) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0);
            }
            //Unmute Alarm
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0);

            if (isNotificationPolicyAccessGranted()) {
                //Unmute Notification
                audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0);
            }
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            audioManager.setStreamMute(AudioManager.STREAM_RING, false);
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
        }
    }
}
