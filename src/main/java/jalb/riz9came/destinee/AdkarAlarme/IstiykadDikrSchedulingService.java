/*
 * Turns an Istiykad alarm into a visible alert. The receiver enqueues an intent, and onHandleWork
 * calls sendNotification. That posts a high-priority, full-screen notification opening
 * AdkarIstiykad with fixed title and text, calls ReminderPlayer, and starts AdkarIstiykad
 * directly. onDestroy runs after the queued work finishes and cancels then re-sets the alarm
 * through a new IstiykadDhikrAlarmReceiver, so the next day's alarm is registered again.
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

import jalb.riz9came.destinee.Adkar.AdkarIstiykad;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

public class IstiykadDikrSchedulingService extends JobIntentService {

    /**
     * A job ID fixed per service class, distinct from the Duha service's.
     */
    static final int JOB_ID = 10036;
    public static final String TAG = "Scheduling Demo";
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    private NotificationManager mNotificationManager;
    private static final String default_notification_channel_id = "default" ;

    /**
     * Called by the receiver; intents are processed one at a time on a background thread.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, IstiykadDikrSchedulingService.class, JOB_ID, work);
    }


    NotificationCompat.Builder builder;


    @Override
    protected void onHandleWork(final Intent intent) {

        // Read from the intent, but sendNotification takes its title from R.string.menu_istiykad.
        String prayerName = intent.getStringExtra("appname_matin");

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());

        sendNotification(prayerName);




    }

    private void sendNotification(String information) {

        mNotificationManager = (NotificationManager)
                this.getSystemService(NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(getApplicationContext(), AdkarIstiykad.class);
        Log.d("call Adkar Istiykad", " ");

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The PendingIntent is used as both content and full-screen intent, so both open
        // AdkarIstiykad.
        PendingIntent pendingIntent = PendingIntentCreator.getActivity(this, 2, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists keeps its importance, so repeated calls
            // leave user changes intact.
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

                .setContentText(getString(R.string.istiykad_dhikr_time))
                .setSound(null)
                .setContentTitle(getString(R.string.menu_istiykad))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed ID 35 differs from Duha's 200, so the two alerts can coexist while each new
        // Istiykad alert replaces the last.
        int mNotificationId = 35;
        mNotificationManager.notify(mNotificationId, builder.build());


        ReminderPlayer reminderPlayer = new ReminderPlayer(getBaseContext());
        reminderPlayer.playAdhanAdkar();

        // The NEW_TASK flag is required to start an activity from a service context.
        getApplicationContext().startActivity(notificationIntent);



    }


    @Override
    public void onDestroy() {
        // cancelAlarm must precede setAlarm, since it disables the boot receiver that setAlarm
        // re-enables.
        super.onDestroy();
        IstiykadDhikrAlarmReceiver pr = new IstiykadDhikrAlarmReceiver();
        pr.cancelAlarm(this);
        pr.setAlarm(this);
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
