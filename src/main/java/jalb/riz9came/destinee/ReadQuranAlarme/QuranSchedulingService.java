/*
 * Runs a queued Quran-reading reminder: it reloads the app's locale from saved preferences, then
 * posts a high-priority notification and plays a reminder sound. Work comes in through enqueueWork
 * and runs in onHandleWork, which passes the title and body extras to sendNotification.
 * sendNotification reads the "surah_namex" preference through getValue_surahname to pick which
 * activity the notification opens. It then builds the PendingIntent, creates the channel on
 * Android O and later, and posts the notification under one fixed id. When the service is
 * destroyed, onDestroy cancels and then re-sets the alarm through QuranAlarmReceiver, so the next
 * reminder is armed after each run.
 */
package jalb.riz9came.destinee.ReadQuranAlarme;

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

import jalb.riz9came.destinee.Ahzab.H1;
import jalb.riz9came.destinee.Ahzab.H10;
import jalb.riz9came.destinee.Ahzab.H11;
import jalb.riz9came.destinee.Ahzab.H12;
import jalb.riz9came.destinee.Ahzab.H13;
import jalb.riz9came.destinee.Ahzab.H14;
import jalb.riz9came.destinee.Ahzab.H15;
import jalb.riz9came.destinee.Ahzab.H16;
import jalb.riz9came.destinee.Ahzab.H17;
import jalb.riz9came.destinee.Ahzab.H18;
import jalb.riz9came.destinee.Ahzab.H19;
import jalb.riz9came.destinee.Ahzab.H2;
import jalb.riz9came.destinee.Ahzab.H20;
import jalb.riz9came.destinee.Ahzab.H21;
import jalb.riz9came.destinee.Ahzab.H22;
import jalb.riz9came.destinee.Ahzab.H23;
import jalb.riz9came.destinee.Ahzab.H24;
import jalb.riz9came.destinee.Ahzab.H25;
import jalb.riz9came.destinee.Ahzab.H26;
import jalb.riz9came.destinee.Ahzab.H27;
import jalb.riz9came.destinee.Ahzab.H28;
import jalb.riz9came.destinee.Ahzab.H29;
import jalb.riz9came.destinee.Ahzab.H3;
import jalb.riz9came.destinee.Ahzab.H30;
import jalb.riz9came.destinee.Ahzab.H31;
import jalb.riz9came.destinee.Ahzab.H32;
import jalb.riz9came.destinee.Ahzab.H33;
import jalb.riz9came.destinee.Ahzab.H34;
import jalb.riz9came.destinee.Ahzab.H35;
import jalb.riz9came.destinee.Ahzab.H36;
import jalb.riz9came.destinee.Ahzab.H37;
import jalb.riz9came.destinee.Ahzab.H38;
import jalb.riz9came.destinee.Ahzab.H39;
import jalb.riz9came.destinee.Ahzab.H4;
import jalb.riz9came.destinee.Ahzab.H40;
import jalb.riz9came.destinee.Ahzab.H41;
import jalb.riz9came.destinee.Ahzab.H42;
import jalb.riz9came.destinee.Ahzab.H43;
import jalb.riz9came.destinee.Ahzab.H44;
import jalb.riz9came.destinee.Ahzab.H45;
import jalb.riz9came.destinee.Ahzab.H46;
import jalb.riz9came.destinee.Ahzab.H47;
import jalb.riz9came.destinee.Ahzab.H48;
import jalb.riz9came.destinee.Ahzab.H49;
import jalb.riz9came.destinee.Ahzab.H5;
import jalb.riz9came.destinee.Ahzab.H50;
import jalb.riz9came.destinee.Ahzab.H51;
import jalb.riz9came.destinee.Ahzab.H52;
import jalb.riz9came.destinee.Ahzab.H53;
import jalb.riz9came.destinee.Ahzab.H54;
import jalb.riz9came.destinee.Ahzab.H55;
import jalb.riz9came.destinee.Ahzab.H56;
import jalb.riz9came.destinee.Ahzab.H57;
import jalb.riz9came.destinee.Ahzab.H58;
import jalb.riz9came.destinee.Ahzab.H59;
import jalb.riz9came.destinee.Ahzab.H6;
import jalb.riz9came.destinee.Ahzab.H60;
import jalb.riz9came.destinee.Ahzab.H7;
import jalb.riz9came.destinee.Ahzab.H8;
import jalb.riz9came.destinee.Ahzab.H9;
import jalb.riz9came.destinee.Ahzab.QuranReadTabsActivity;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.SharedPreferencesManager;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A JobIntentService, so onHandleWork runs on a background worker thread and the service stops on
 * its own once its queue of enqueued intents is empty.
 */
public class QuranSchedulingService extends JobIntentService {


    /**
     * JobIntentService requires the same job id for every enqueue of this class, so this value
     * must stay fixed and must not clash with other job services in the app.
     */
    static final int JOB_ID = 10105;
    /**
     * Entry point for callers: it hands the intent to the JobIntentService queue under JOB_ID, and
     * the intent later arrives unchanged in onHandleWork.
     */
    static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, QuranSchedulingService.class, JOB_ID, intent);
    }
    /**
     * The unique loq for the prayers alarms notifications.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10005";

    /**
     * Tag for logcat.
     */
    public static final String TAG = "Scheduling Demo";

    /**
     * The notification manager.
     */
    private NotificationManager mNotificationManager;

    /**
     * The default notification channel ID to use.
     */
    private static final String default_notification_channel_id = "default";
    /**
     * A notification builder.
     */
    NotificationCompat.Builder builder;

    /**
     * Android creates services by reflection, so a public no-argument constructor must stay.
     */
    public QuranSchedulingService() {
    }

    /**
     * Reloads the locale before building any text, because the service may start in a fresh
     * process where GlobalConfig still holds its defaults. It then forwards the "appname_quran"
     * and "textbody_quran" extras as the notification title and body.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        String text, app_name, hizb_ar;
        // Getting preference for local language or local country
        SharedPreferencesManager csp = SharedPreferencesManager.getInstance(getApplicationContext());
        // The current GlobalConfig value is the fallback, so a missing preference leaves the
        // in-memory locale as it was.
        GlobalConfig.local = csp.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);

        // Read with the same fallback rule as the locale above; both values must be loaded before
        // Utils.updateLocal uses them.
        GlobalConfig.lang_id = csp.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        // Applied before sendNotification so that any resources resolved later follow the user's
        // chosen language rather than the device default.
        Utils.updateLocal(getApplicationContext(), GlobalConfig.local, GlobalConfig.lang_id);
        Log.e("language: ",""+GlobalConfig.lang_id);

        // Either extra is null if the sender did not put it, and that null is passed on as the
        // title or body.
        app_name= intent.getStringExtra("appname_quran");
        text = intent.getStringExtra("textbody_quran");
        hizb_ar = intent.getStringExtra("HIZB_AR");
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        final long timeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(timeMillis);
        sendNotification(app_name, text);

    }

    /**
     * Builds the notification in a fixed order: pick the target activity, wrap it in a
     * PendingIntent, make sure the channel exists, configure the builder, play the sound, then
     * post. The notification manager and builder fields are reassigned on every call, so nothing
     * carries over from one reminder to the next.
     */
    private void sendNotification(String title, String message) {

        Intent intent = null;

        //Prepare intent which is triggered if the
        //notification is selected

         mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns "0" when the preference was never saved. That value routes taps to the general
        // reading tabs instead of a single section screen.
        String value_surahname= getValue_surahname();
        Log.e("hizb ar:",""+value_surahname);


        //Get Value saved in Preference based on Surah_Name
        if("0".equals(value_surahname)){
            // Used for the "0" default, meaning no particular section has been chosen.
            intent = new Intent(getApplicationContext(), QuranReadTabsActivity.class);
        }else {
            // Each comparison below checks the stored string against a fixed escaped prefix, then
            // two spaces, then a number from 1 to 60, and picks the H class with the same number.
            // The match must be exact, so the stored value must be written with that same prefix
            // and spacing.
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  1")) {
                intent = new Intent(getApplicationContext(), H1.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  2")) {
                intent = new Intent(getApplicationContext(), H2.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  3")) {
                intent = new Intent(getApplicationContext(), H3.class);

            }
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  4")) {
                intent = new Intent(getApplicationContext(), H4.class);

            }
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  5")) {
                intent = new Intent(getApplicationContext(), H5.class);

            }
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  6")) {
                intent = new Intent(getApplicationContext(), H6.class);

            }
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  7")) {
                intent = new Intent(getApplicationContext(), H7.class);

            }
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  8")) {
                intent = new Intent(getApplicationContext(), H8.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  9")) {
                intent = new Intent(getApplicationContext(), H9.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  10")) {
                intent = new Intent(getApplicationContext(), H10.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  11")) {
                intent = new Intent(getApplicationContext(), H11.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  12")) {
                intent = new Intent(getApplicationContext(), H12.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  13")) {
                intent = new Intent(getApplicationContext(), H13.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  14")) {
                intent = new Intent(getApplicationContext(), H14.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  15")) {
                intent = new Intent(getApplicationContext(), H15.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  16")) {
                intent = new Intent(getApplicationContext(), H16.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  17")) {
                intent = new Intent(getApplicationContext(), H17.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  18")) {
                intent = new Intent(getApplicationContext(), H18.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  19")) {
                intent = new Intent(getApplicationContext(), H19.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  20")) {
                intent = new Intent(getApplicationContext(), H20.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  21")) {
                intent = new Intent(getApplicationContext(), H21.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  22")) {
                intent = new Intent(getApplicationContext(), H22.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  23")) {
                intent = new Intent(getApplicationContext(), H23.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  24")) {
                intent = new Intent(getApplicationContext(), H24.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  25")) {
                intent = new Intent(getApplicationContext(), H25.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  26")) {
                intent = new Intent(getApplicationContext(), H26.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  27")) {
                intent = new Intent(getApplicationContext(), H27.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  28")) {
                intent = new Intent(getApplicationContext(), H28.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  29")) {
                intent = new Intent(getApplicationContext(), H29.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  30")) {
                intent = new Intent(getApplicationContext(), H30.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  31")) {
                intent = new Intent(getApplicationContext(), H31.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  32")) {
                intent = new Intent(getApplicationContext(), H32.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  33")) {
                intent = new Intent(getApplicationContext(), H33.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  34")) {
                intent = new Intent(getApplicationContext(), H34.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  35")) {
                intent = new Intent(getApplicationContext(), H35.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  36")) {
                intent = new Intent(getApplicationContext(), H36.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  37")) {
                intent = new Intent(getApplicationContext(), H37.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  38")) {
                intent = new Intent(getApplicationContext(), H38.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  39")) {
                intent = new Intent(getApplicationContext(), H39.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  40")) {
                intent = new Intent(getApplicationContext(), H40.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  41")) {
                intent = new Intent(getApplicationContext(), H41.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  42")) {
                intent = new Intent(getApplicationContext(), H42.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  43")) {
                intent = new Intent(getApplicationContext(), H43.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  44")) {
                intent = new Intent(getApplicationContext(), H44.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  45")) {
                intent = new Intent(getApplicationContext(), H45.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  46")) {
                intent = new Intent(getApplicationContext(), H46.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  47")) {
                intent = new Intent(getApplicationContext(), H47.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  48")) {
                intent = new Intent(getApplicationContext(), H48.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  49")) {
                intent = new Intent(getApplicationContext(), H49.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  50")) {
                intent = new Intent(getApplicationContext(), H50.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  51")) {
                intent = new Intent(getApplicationContext(), H51.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  52")) {
                intent = new Intent(getApplicationContext(), H52.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  53")) {
                intent = new Intent(getApplicationContext(), H53.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  54")) {
                intent = new Intent(getApplicationContext(), H54.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  55")) {
                intent = new Intent(getApplicationContext(), H55.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  56")) {
                intent = new Intent(getApplicationContext(), H56.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  57")) {
                intent = new Intent(getApplicationContext(), H57.class);

            }

            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  58")) {
                intent = new Intent(getApplicationContext(), H58.class);

            }
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  59")) {
                intent = new Intent(getApplicationContext(), H59.class);

            }

            // The checks are separate if statements, not else-if, so every one runs. Because the
            // sixty strings differ, at most one of them can match.
            if (value_surahname.equals("\u0627\u0644\u062d\u0632\u0628  60")) {
                intent = new Intent(getApplicationContext(), H60.class);

            }
        }


        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 5 and FLAG_UPDATE_CURRENT are passed to PendingIntentCreator. The same
        // PendingIntent serves as both the tap action and the full-screen intent below.
        PendingIntent pIntent = PendingIntentCreator.getActivity(this, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent stopReceivedIntent;
        stopReceivedIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        stopReceivedIntent.setAction("ShowQuran");
        stopReceivedIntent.setAction("StopQuran");
        stopReceivedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Notification channels exist only from API 26. Older versions use the channel-less
        // builder, and the priority set later decides how the notification is shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            // The literal id matches NOTIFICATION_CHANNEL_ID, which the builder and setChannelId
            // also use. Creating a channel that already exists under that id does not create a
            // duplicate, so repeating this on each reminder is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("10005", NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // This builder is tied to the channel id from the start, so on API 26 and later the
            // notification follows that channel's high importance.
            builder = new NotificationCompat.Builder(this.getBaseContext(), NOTIFICATION_CHANNEL_ID);
            //noinspection ConstantConditions
            mNotificationManager.createNotificationChannel(notificationChannel);

        } else {//noinspection deprecation
            // The deprecated constructor takes no channel id; setChannelId further down supplies
            // one, which older platforms ignore.
            builder = new NotificationCompat.Builder(this.getBaseContext());
        }


        // Auto-cancel removes the notification once it is tapped. The full-screen intent with high
        // priority lets the system launch the chosen screen directly when it allows heads-up or
        // full-screen display.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pIntent, true)

                // Set the title, text, and icon
                .setContentTitle(title)
                // Set autocancel
                .setAutoCancel(true)

                .setLargeIcon(BitmapFactory.decodeResource(this.getBaseContext().getResources(),
                        R.mipmap.ic_launcher))

                .setStyle(new NotificationCompat.BigTextStyle())
                .setContentText(message)

                .setChannelId(NOTIFICATION_CHANNEL_ID)
        ;
        // The reminder sound starts before the notification is posted and is handled by
        // ReminderPlayer, separately from any channel sound.
        new ReminderPlayer(this.getBaseContext()).playAdhanQuran();

        // The id 212 is fixed, so a new reminder replaces one still showing instead of stacking a
        // second notification.
        mNotificationManager.notify(212, builder.build());
    }


    /**
     * Runs once the job queue has drained and the service is torn down, so the alarm is re-armed
     * after the work rather than while it is still running.
     */
    @Override
    public void onDestroy() {
        // Cancelling first, then setting below, leaves one freshly computed alarm in place. Two
        // separate QuranAlarmReceiver instances are created for the two calls.
        new QuranAlarmReceiver().cancelAlarm(this);
        new QuranAlarmReceiver().setAlarm(this);
        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }
    //Get Preference
    public String getValue_surahname(){
        // Uses the app's default SharedPreferences file, so whichever screen stores the chosen
        // section must write "surah_namex" to that same file.
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        // The "0" default must equal the value sendNotification checks for its fallback branch;
        // changing one without the other would break the route to the reading tabs.
        return prefs.getString("surah_namex","0");

    }

}
