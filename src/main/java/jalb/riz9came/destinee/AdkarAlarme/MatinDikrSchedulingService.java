/*
 * Shows the Matin notification for MatinDhikrAlarmReceiver and then books its next alarm.
 * enqueueWork queues the receiver's intent, and onHandleWork reads the name extra and calls
 * sendNotification. That method creates the high-importance channel "13" and posts notification
 * 20, which opens AdkarSabah when tapped or shown full screen. It then plays the reminder audio
 * and starts AdkarSabah directly. onDestroy cancels the receiver's alarm and books the next one.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import jalb.riz9came.destinee.Adkar.AdkarSabah;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MatinDikrSchedulingService extends JobIntentService {
    NotificationCompat.Builder builder;
    /**
     * Every enqueueWork call for this service must use this one job id, as JobIntentService
     * requires.
     */
    static final int JOB_ID = 10388;
    private static final String default_notification_channel_id = "deault" ;

    public static final String NOTIFICATION_CHANNEL_ID = "13";

    private NotificationManager mNotificationManager;


    public static final String TAG = "Scheduling Demo";


    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MatinDikrSchedulingService.class, JOB_ID, work);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        String appName = intent.getStringExtra("appname_matin");
        Calendar current = Calendar.getInstance(TimeZone.getDefault());
        current.setTimeInMillis(System.currentTimeMillis());
        sendNotification(appName);

    }
    @SuppressLint("UnspecifiedImmutableFlag")
    private void sendNotification(String messageBody) {
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Start AdkarSabah
        Intent myIntent = new Intent(getApplicationContext(), AdkarSabah.class);
        Log.d("call Adkar Sabah"," ");
        // Needed to start an activity from this service context.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent myIntent2 = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        myIntent2.setAction("ShowSabah");
        myIntent2.setAction("StopSabah");
        myIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //Creating Intent to use activity, this way I will show alarm if phone is locked.
        PendingIntent pendingIntent = PendingIntentCreator.getActivity(this, 7 /* Request code */, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create Notification using NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,"NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }else {

            // Below API 26 no channel is used, and the later setChannelId has no effect.
            builder = new NotificationCompat.Builder(getBaseContext());

        }

        // The notification has no sound of its own; playAdhanAdkar supplies the audio after
        // posting.
        builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .setContentText(getString(R.string.matin_dhikr_time))
                .setSound(null)
                .setContentTitle(getString(R.string.dikr_matin))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Display Notification
        mNotificationManager.notify( 20, builder.build());

        // Notification id 20 is fixed, so a new reminder replaces one still showing. After
        // posting, the audio plays and AdkarSabah opens without a tap.
        new ReminderPlayer(getBaseContext()).playAdhanAdkar();

        getApplicationContext().startActivity(myIntent);
    }

    @Override
    public void onDestroy() {
        // Canceling old alarm
        MatinDhikrAlarmReceiver alarmReceiver = new MatinDhikrAlarmReceiver();
        // When the work ends, the booking is cancelled and the next one from ringTime is booked.
        // The shared request code leaves only one booking in place.
        alarmReceiver.cancelAlarm(this);
        // Re-Setting up new one
        alarmReceiver.setAlarm(this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }

}
