/*
 * Handles the background work queued by NawmDhikrAlarmReceiver. onHandleWork posts a silent,
 * high-priority notification for the sleep dhikr, plays the reminder audio through ReminderPlayer
 * and opens AdkarNawm directly. Its job id, channel id, request code and notification id differ
 * from the Misbaha service's. On destroy, it cancels the Nawm alarm and books it again through a
 * new receiver, which works out the slot again from Isha or the custom time.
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

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.Adkar.AdkarNawm;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * This class builds the notification when the service is started.
 */
public class NawmDhikrSchedulingService  extends JobIntentService {

    public static final String TAG = "Scheduling Demo";
    public static final String NOTIFICATION_CHANNEL_ID = "10004";
    private static final String default_notification_channel_id = "default" ;
    /**
     * Must stay the same for this class on every enqueue; it differs from the Misbaha service's
     * job id.
     */
    static final int JOB_ID = 100467;
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    /**
     * Called by the receiver; queued items run one at a time in onHandleWork on a background
     * thread.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context,NawmDhikrSchedulingService.class, JOB_ID, work);

    }
    @Override
    protected void onHandleWork( Intent intent) {

        String surahname_off = intent.getStringExtra("appname_soir");

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());

        sendNotification(surahname_off);
    }

    private void sendNotification(String msg) {


        mNotificationManager = (NotificationManager)this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // AdkarNawm is both the target of a tap on the notification and the activity started
        // directly after the sound begins.
        Intent intent = new Intent(getApplicationContext(), AdkarNawm.class);

        Log.d("call Adkar Nawm", " ");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        Intent intent2 = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        intent2.setAction("ShowNawm");
        intent2.setAction("StopNawm");

        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 3 differs from the Misbaha service's 9; FLAG_UPDATE_CURRENT refreshes
        // extras on a matching existing pending intent.
        PendingIntent contentIntent = PendingIntentCreator.getActivity(this, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            // Channel sound is cleared so only ReminderPlayer is heard. Channel settings are fixed
            // once the channel exists, so this takes effect only when it is first created.
            notificationChannel.setSound(null, null);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        } else {

            builder = new NotificationCompat.Builder(getBaseContext());
        }

        // High priority and the full-screen intent let the reminder come to the front where the
        // platform allows; the builder sound stays off too.
        builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setFullScreenIntent(contentIntent,true)
                .setContentText(getString(R.string.nawm_dhikr_time))
                .setSound(null)
                .setContentTitle(getString(R.string.menu_nawm))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);



        // Fixed id 25, apart from the Misbaha notification's 10, so both can show at once while a
        // repeat Nawm reminder replaces the earlier one.
        mNotificationManager.notify(25, builder.build());
        ReminderPlayer reminderPlayer = new ReminderPlayer(getBaseContext());
        reminderPlayer.playAdhanAdkar();
        // Starting an activity from a service context works because FLAG_ACTIVITY_NEW_TASK was set
        // on this intent.
        getApplicationContext().startActivity(intent);

    }
    /**
     * Cancel, then set, on new receivers: cancelAlarm rebuilds the PendingIntent by request code,
     * and setAlarm books the next slot, leaving the boot receiver enabled.
     */
    @Override
    public void onDestroy() {

        NawmDhikrAlarmReceiver serviceObj5 = new NawmDhikrAlarmReceiver();
        serviceObj5.cancelAlarm(this);
        NawmDhikrAlarmReceiver serviceObj = new NawmDhikrAlarmReceiver();
        serviceObj.setAlarm(this);

        super.onDestroy();
        Log.e("NAWM COMPLETED WORK:", "All work complete");

    }
    /**
     * Same lookup as the receiver's: surah_namex from the default preferences, or "0" when absent.
     */
    public String getValue_surahname(){

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(this);

        String surahname= prefs2.getString("surah_namex","0");
        return surahname;
    }
}
