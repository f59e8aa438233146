/*
 * Turns a Duha alarm into a visible alert. The receiver enqueues an intent; onHandleWork passes
 * its name extra to sendNotification. That posts a high-priority, full-screen notification opening
 * SalatDuha, calls ReminderPlayer, and also starts SalatDuha directly. onDestroy runs once the
 * queued work is done and cancels then re-sets the alarm through a new DuhaDhikrAlarmReceiver, so
 * the next day's alarm is registered again.
 */
package jalb.riz9came.destinee.AdkarAlarme;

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

import jalb.riz9came.destinee.Adkar.SalatDuha;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DuhaDikrSchedulingService extends JobIntentService {

    /**
     * JobIntentService needs a fixed job ID per service class; the Istiykad service uses its own.
     */
    static final int JOB_ID = 100;
    public static final String TAG = "Scheduling Demo";
    public static final String NOTIFICATION_CHANNEL_ID = "100";
    private NotificationManager mNotificationManager;
    private static final String default_notification_channel_id = "deflt" ;

    /**
     * Entry point used by the receiver; queued intents are handled one at a time on a background
     * thread.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, DuhaDikrSchedulingService.class, JOB_ID, work);
    }


    NotificationCompat.Builder builder;


    @Override
    protected void onHandleWork(final Intent intent) {

        // This extra becomes the notification title.
        String prayerName = intent.getStringExtra("appname_duha");

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());

        sendNotification(prayerName);




    }

    private void sendNotification(String information) {

        mNotificationManager = (NotificationManager)
                this.getSystemService(NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(getApplicationContext(), SalatDuha.class);
        Log.d("call Duha", " ");

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent appcheck = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        appcheck.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The same PendingIntent serves as both the content intent and the full-screen intent, so
        // both open SalatDuha.
        PendingIntent pendingIntent = PendingIntentCreator.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists leaves its importance unchanged, so
            // repeating this on every alert keeps the user's channel settings.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);

            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        } else {

            builder = new NotificationCompat.Builder(getBaseContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .setContentTitle(information)
                .setContentText(getResources().getString(R.string.noti_salat_duha_time)+ " ")

                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // With the fixed ID 200, each Duha alert replaces the previous one if it is still shown.
        mNotificationManager.notify(200, builder.build());
        ReminderPlayer reminderPlayer = new ReminderPlayer(getBaseContext());
        reminderPlayer.playAdkarDuha();
        // The NEW_TASK flag added above is required to start an activity from a service context.
        getApplicationContext().startActivity(notificationIntent);



    }


    /**
     * Cancel runs before set because cancelAlarm disables the boot receiver; setAlarm afterwards
     * re-enables it and registers the next alarm.
     */
    @Override
    public void onDestroy() {

        DuhaDhikrAlarmReceiver pr = new DuhaDhikrAlarmReceiver();
        pr.cancelAlarm(this);
        pr.setAlarm(this);
        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");


    }

    /**
     * Returns surah_namex from the default preferences, "0" when absent.
     */
    public String getValue_surahname(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String surah_namex = prefs.getString("surah_namex","0");
        return surah_namex;
    }

}
