/*
 * Shows the Layl notification for LaylDhikrAlarmReceiver and then books its next alarm. The
 * receiver queues work through enqueueWork, and onHandleWork reads the name extra and calls
 * sendNotification. That method creates a high-importance channel and posts notification 27, which
 * opens KyamLaylActivity when tapped or shown full screen. It then plays the reminder audio and
 * starts the activity directly. When the service is destroyed, it cancels the receiver's alarm and
 * books the next one from ringTime.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.annotation.SuppressLint;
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

import jalb.riz9came.destinee.Adkar.KyamLaylActivity;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

public class LaylDikrSchedulingService extends JobIntentService {
    NotificationCompat.Builder builder;
    private static final String default_notification_channel_id = "defau" ;
    /**
     * JobIntentService requires every enqueueWork call for this service class to use this same job
     * id.
     */
    static final int JOB_ID = 10037;


    public static final String NOTIFICATION_CHANNEL_ID = "100055";

    private NotificationManager mNotificationManager;
    public static final String TAG = "Scheduling Demo";

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, LaylDikrSchedulingService.class, JOB_ID, work);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        String appName = intent.getStringExtra("appname_layl");
        Calendar current = Calendar.getInstance(TimeZone.getDefault());
        current.setTimeInMillis(System.currentTimeMillis());
        sendNotification(appName);

    }
    @SuppressLint("UnspecifiedImmutableFlag")
    private void sendNotification(String messageBody) {
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Start KyamLaylActivity
        Intent myIntent = new Intent(getApplicationContext(), KyamLaylActivity.class);

        Log.d("call Duha"," ");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
        // context, not an activity.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent myIntent2 = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        myIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //Creating Intent to use activity, this way I will show alarm if phone is locked.
        PendingIntent pendingIntent = PendingIntentCreator.getActivity(this, 0 /* Request code */, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Create Notification using NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,"NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }else {

            // Below API 26 the builder without a channel is used, and the later setChannelId has
            // no effect there.
            builder = new NotificationCompat.Builder(getBaseContext());

        }

        // The notification carries no sound of its own; the audio is played by ReminderPlayer
        // after posting.
        builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .setContentTitle(getResources().getString(R.string.menu_layl) + " ")
                .setSound(null)
                .setContentText(getResources().getString(R.string.noti_kyam_lil_time) + " ")
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,"NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }

        // Display Notification
        mNotificationManager.notify( 27, builder.build());

        // The notification id is fixed at 27, so a new reminder replaces one still showing. After
        // posting, the audio plays and the activity opens even if it is not tapped.
        new ReminderPlayer(getBaseContext()).playAdkarDuha();

        getApplicationContext().startActivity(myIntent);
    }

    @Override
    public void onDestroy() {
        // Canceling old alarm
        LaylDhikrAlarmReceiver alarmReceiver = new LaylDhikrAlarmReceiver();
        // When the work ends, the old booking is cancelled and a freshly computed one is booked.
        // onReceive has already booked one, but both share a request code, so only one booking
        // remains.
        alarmReceiver.cancelAlarm(this);
        // Re-Setting up new one
        alarmReceiver.setAlarm(this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }

    ////Get Preference for Dhikr Audio:
    public String getValue_surahname() {
        // The same "surah_namex" lookup as the receiver's, with "0" when unset.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final String value = prefs.getString("surah_namex", "0");
        return value;
    }
}
