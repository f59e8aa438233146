/*
 * Does the background work for a Misbaha alarm. MisbahaAlarmReceiver enqueues an intent under a
 * fixed job id. onHandleWork applies the saved app language, then posts a high-priority
 * notification, plays the reminder sound through ReminderPlayer and opens DashboardActivity with a
 * TASBIH extra. When the service is destroyed, it cancels the Misbaha alarm and books it again, so
 * the next slot is also set from here, apart from the receiver's own rebooking.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.SharedPreferencesManager;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * This class builds the notification when the service is started.
 */


public class MisbahaSchedulingService extends JobIntentService {

    public static final String TAG = "Scheduling Demo";
    public static final String NOTIFICATION_CHANNEL_ID = "10002";
    /**
     * JobIntentService needs the same id for this class on every enqueue; it differs from the Nawm
     * service's id.
     */
    static final int JOB_ID = 100298;
    private static final String default_notification_channel_id = "dfault";
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;

    /**
     * Called by the receiver; queued work items run one at a time in onHandleWork on a background
     * thread.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MisbahaSchedulingService.class, JOB_ID, work);

    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // set language
        SharedPreferencesManager sharedPref = SharedPreferencesManager.getInstance(getApplicationContext());
        // The locale is applied before any string resource is read, so the notification title and
        // text come out in the chosen language. Each value falls back to the current GlobalConfig
        // value when no preference is saved.
        GlobalConfig.local = sharedPref.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = sharedPref.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        Utils.updateLocal(getApplicationContext(), GlobalConfig.local, GlobalConfig.lang_id);
        Log.e("language: ", "" + GlobalConfig.lang_id);

        String surahname_misbaha = intent.getStringExtra(MisbahaPrefs.EXTRA_PRAYER_NAME);

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());


        sendNotification(surahname_misbaha);

    }

    private void sendNotification(String msg) {

        mNotificationManager = (NotificationManager)this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        // The same intent, with its TASBIH extra, serves the notification tap, the full-screen
        // intent and the direct start at the end.
        intent.putExtra("TASBIH", "tasb");
        Log.d("call Misbaha", " ");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent2 = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        intent2.setAction("ShowMisbaha");
        intent2.setAction("StopMisbaha");
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 9 differs from the Nawm service's 3; FLAG_UPDATE_CURRENT puts the current
        // extras on an existing matching pending intent.
        PendingIntent contentIntent = PendingIntentCreator.getActivity(this, 9, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26; creating one whose id already exists does not reset the
        // user's settings for it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        } else {
            builder = new NotificationCompat.Builder(getBaseContext());
        }
        // Sound is off here because the audible reminder comes from ReminderPlayer. The high
        // priority and full-screen intent let the reminder come to the front where the platform
        // allows it.
        builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setFullScreenIntent(contentIntent, true)
                .setContentText(getString(R.string.tasbih_dhikr_time))
                .setSound(null)
                .setContentTitle(getString(R.string.tasbih))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);


        // Fixed id 10, so a new reminder replaces one still showing instead of stacking.
        mNotificationManager.notify(10, builder.build());
        ReminderPlayer reminderPlayer = new ReminderPlayer(getBaseContext());
        reminderPlayer.playAdhanAdkar();
        // The FLAG_ACTIVITY_NEW_TASK set above is what allows starting an activity from this
        // non-activity context.
        getApplicationContext().startActivity(intent);
    }

    /**
     * Cancel, then set: a fresh receiver has no cached PendingIntent, so cancelAlarm rebuilds one
     * by request code, and setAlarm then books the next slot from the saved time. The boot
     * receiver is disabled and then enabled again, so it ends enabled.
     */
    @Override
    public void onDestroy() {
        MisbahaAlarmReceiver serviceObj5 = new MisbahaAlarmReceiver();
        serviceObj5.cancelAlarm(this);
        MisbahaAlarmReceiver serviceObj = new MisbahaAlarmReceiver();
        serviceObj.setAlarm(this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");

    }

    /**
     * Same lookup as the receiver's: surah_namex from the default preferences, or "0" if absent.
     */
    public String getValue_surahname() {

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);

        String surahname = prefs2.getString("surah_namex", "0");
        return surahname;
    }

}
