/*
 * Runs the work that SoirDhikrAlarmReceiver queues for the evening dhikr reminder. onHandleWork
 * first reapplies the saved app language so that resource strings come out in it. sendNotification
 * then posts a high-priority notification with a full-screen intent to AdkarMassaa, plays the
 * reminder sound through ReminderPlayer and opens AdkarMassaa directly. When the service stops,
 * onDestroy cancels the current evening alarm and books the next one through a fresh receiver.
 * sendNotification2 builds a similar notification titled by its argument, vibrates and plays a
 * bundled bird sound.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.Adkar.AdkarMassaa;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.SharedPreferencesManager;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

public class SoirDhikrSchedulingService extends JobIntentService {
    private NotificationManager mNotificationManager;

    private  static final String default_notification_channel_id = "efault" ;
    /**
     * Channel id shared by both notification methods; on API 26+ an existing channel keeps its
     * importance, whatever later NotificationChannel objects pass.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10004";
    NotificationCompat.Builder builder;

    public static final String TAG = "Scheduling Demo";

    /**
     * JobIntentService matches work to a job by this id, so every enqueueWork call for this class
     * must pass the same one.
     */
    static final int JOB_ID = 100408;
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SoirDhikrSchedulingService.class, JOB_ID, work);
    }
    @Override
    protected void onHandleWork(Intent intent) {

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(getApplicationContext());


        // GlobalConfig's current values serve as defaults when nothing was saved; updateLocal then
        // switches the app context's language before any getString call below.
        GlobalConfig.local = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);

//language
        Utils.updateLocal(getApplicationContext(),GlobalConfig.local,GlobalConfig.lang_id );
        Log.e("language: ", GlobalConfig.lang_id+"");

        // Holds the alarm's name extra, which the receiver fills with the dikr_soir string.
        String text = intent.getStringExtra(SoirPrefs.EXTRA_PRAYER_NAME);


        Calendar started_qamet = Calendar.getInstance(TimeZone.getDefault());
        long time2 = System.currentTimeMillis();
        started_qamet.setTimeInMillis(time2);

        sendNotification(text );

    }




    /**
     * Posts under notification id 2 on the same channel as sendNotification, with the argument as
     * title and soir_dhikr_time as expanded text, then vibrates for 2 seconds and plays birdsound.
     */
    private void sendNotification2(String _comment) {

        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mainActivity = new Intent(getApplicationContext(), AdkarMassaa.class);
        Log.d("call Adkar Massaa", " ");
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent resultIntent2 = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        resultIntent2.setAction("ShowMassaa");
        resultIntent2.setAction("StopMassaa");
        resultIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call refreshes the extras of the
        // same pending intent.
        PendingIntent mainActivityIntent =  PendingIntent.getActivity(this, 0, mainActivity, PendingIntent.FLAG_UPDATE_CURRENT    );
        // Sets an ID for the notification, so it can be updated
        int notifyID = 2;

        String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        else
            builder = new  NotificationCompat.Builder(getBaseContext());

        builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(mainActivityIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setFullScreenIntent(mainActivityIntent, true)
                        .setContentTitle(_comment)
                        .setSound(null)
                        .setAutoCancel(true)
.setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
              R.mipmap.ic_launcher))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(getString(R.string.soir_dhikr_time))
                        )
                        .setContentText(getString(R.string.soir_dhikr_time))
                        .setChannelId(NOTIFICATION_CHANNEL_ID);

        mNotificationManager.notify(notifyID, builder.build());
        // API 26+ takes a VibrationEffect; earlier levels use the millisecond overload.
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrate for 2 seconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(2000);
        }


        try {
            // The player releases itself on completion; any failure to create or start it is
            // caught, so the notification already posted stays.
            MediaPlayer mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });
            mMediaPlayer.start();

        } catch (Exception e) {

        }

    }


    /**
     * The title is the dikr_soir string and the body soir_dhikr_time; after posting, it starts the
     * reminder sound and then launches AdkarMassaa itself, not only through a tap on the
     * notification.
     */
    private void sendNotification(String  _comment)



    {

        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent mainActivity = new Intent(getApplicationContext(), AdkarMassaa.class);
        Log.d("call Adkar Massaa", " ");
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent resultIntent2 = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        resultIntent2.setAction("ShowMassaa");
        resultIntent2.setAction("StopMassaa");

        resultIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 5 separates this pending intent from others to AdkarMassaa made with
        // different codes.
        PendingIntent mainActivityIntent =  PendingIntentCreator.getActivity(this, 5, mainActivity, PendingIntent.FLAG_UPDATE_CURRENT );

        // With the fixed id 2, each new evening reminder replaces the previous one instead of
        // stacking.
        int notifyID = 2;

        String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);




            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);


        }


        else
            builder = new  NotificationCompat.Builder(getBaseContext());

        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(mainActivityIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(mainActivityIntent,true)
                .setContentText(getString(R.string.soir_dhikr_time))
                .setSound(null)

                .setContentTitle(getString(R.string.dikr_soir))

                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.mipmap.ic_launcher))

                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);



        // Registers the same channel id again; an existing id does not produce a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(notifyID, builder.build());


        ReminderPlayer aa;
        aa = new ReminderPlayer(getBaseContext() );
        aa.playAdhanAdkar();
        // FLAG_ACTIVITY_NEW_TASK, added above, is needed to start an activity from a service
        // context.
        getApplicationContext().startActivity(mainActivity);

    }

    @Override
    public void onDestroy() {
        // Runs when the service stops, normally after its queued work is done. cancelAlarm
        // disables SoirDhikrBootReceiver and the following setAlarm enables it again, so this
        // order leaves it enabled with one fresh alarm.
        super.onDestroy();
        new SoirDhikrAlarmReceiver().cancelAlarm(this);

        // schedule the next evening alarm
        new SoirDhikrAlarmReceiver().setAlarm(this);

        Log.e("COMPLETED WORK:", "All work complete");


    }

    // Get Surah Name from Settings
    public String getValue_surahname() {

        // Reads "surah_namex" from the default preferences, "0" when unset.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getString("surah_namex", "0");
    }


}
