/*
 * Posts a reminder a set number of minutes before each prayer, then schedules the next reminder.
 * onReceive restores the saved locale and builds the title and text from the prayer_name extra and
 * the lead minutes in AppSetting2. It checks that the delivery falls inside the reminder window,
 * notifies, and always calls setAlarm. setAlarm reads today's times from PrayTime and picks the
 * next prayer whose reminder is still ahead, or else the first one tomorrow. It arms request code
 * 1009 with the name and reminder time as extras and enables the boot receiver; cancelAlarm
 * cancels that code and disables it again.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.SharedPreferencesManager;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.Settings.AdanMeuzzinSetting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class AdanSalaatAlarmReceiver_FiveMins  extends  BroadcastReceiver implements Constants{

    /**
     * Channel ID given to the builder through setChannelId and used to create the channel on
     * Android O and later.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10201";
    /**
     * Passed to the builder constructor, but setChannelId below replaces it with
     * NOTIFICATION_CHANNEL_ID.
     */
    private static final String default_notification_channel_id = "default1" ;

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(context);
        // The locale is restored before any getString call, because the prayer_name extra was
        // built with getString in setAlarm and is compared against the same localized strings
        // below.
        GlobalConfig.local = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._local,GlobalConfig.local);
        GlobalConfig.lang_id = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._lang_id,GlobalConfig.lang_id);
        Utils.updateLocal(context, GlobalConfig.local, GlobalConfig.lang_id);

        Log.e("language: ","" + GlobalConfig.lang_id);

        AppSetting2 appSetting = new AppSetting2(context);

        // Set by setAlarm through getPrayerNameFromIndex, so it is null when the prayer key's
        // first letter matched no prayer.
        String name = intent.getStringExtra("prayer_name");


        // -1 means the extra is absent, which skips the window check and keeps isInReminderWindow
        // true.
        long MinusFiveMin = intent.getLongExtra("MINIUS_FIVE_MIN", -1);

        String Arab_Name = "";

        // A null or unmatched name leaves Arab_Name empty, and the title is then formatted with an
        // empty string.
        if (name != null) {
            if (name.equalsIgnoreCase(context.getString(R.string.fajr))) {
                 Arab_Name = context.getResources().getString(R.string.fajr_arab);
            } else if (name.equalsIgnoreCase(context.getString(R.string.dhuhr))) {
                 Arab_Name = context.getResources().getString(R.string.dhuhr_arab);
            } else if (name.equalsIgnoreCase(context.getString(R.string.asr))) {
                 Arab_Name = context.getResources().getString(R.string.asr_arab);
            } else if (name.equalsIgnoreCase(context.getString(R.string.maghrib))) {
                 Arab_Name = context.getResources().getString(R.string.maghrib_arab);
            } else if (name.equalsIgnoreCase(context.getString(R.string.isha))) {
                 Arab_Name = context.getResources().getString(R.string.isha_arab);
            }
        }

        String full_yet = context.getResources().getString(R.string.to_adan);

        String about_the_adthan_title = context.getString(R.string.adthan_reminder_notification_title, Arab_Name);

        String moinsDeFr = context.getResources().getString(R.string.moinsde);

        Log.d("Alarm", "Five Minutes " );


        // A lead of exactly 5 or 10 uses R.string.mins and any other lead uses R.string.min; for
        // example, a lead of 15 formats R.string.min with "  15".
        String to_adan = " " +moinsDeFr+" "+(appSetting.getTimesBAdan()!=5 && appSetting.getTimesBAdan()!=10?
                context.getString(R.string.min,"  "+ appSetting.getTimesBAdan()) :
                context.getString(R.string.mins,"  "+ appSetting.getTimesBAdan()))+ " " +full_yet +" ";

        // An alarm delivered more than 5 seconds early, or at or after the prayer time itself, only reschedules
        boolean isInReminderWindow = true;

        if(MinusFiveMin != -1){
            long presentMillis = System.currentTimeMillis();
            // 5000 ms of early tolerance; a late delivery still counts until the prayer time.
            long earlyToleranceMs = 5000;
            // Example with a 5-minute lead and a reminder at T: delivery at T-3s gives -3000 and
            // notifies; T-6s gives -6000 and skips; T+299.999s notifies; T+300s, the prayer time
            // itself, skips.
            long diff_ms = presentMillis - MinusFiveMin;
            if(diff_ms < -earlyToleranceMs || diff_ms >= appSetting.getTimesBAdan() * 60000L){
                isInReminderWindow = false;
            } else{
                isInReminderWindow = true;
            }
        }

        // A lead of 0 turns reminders off, but setAlarm still runs; with a lead of 0 it only
        // enables the boot receiver.
        if(appSetting.getTimesBAdan()!=0 && isInReminderWindow ){

            sendNotification2(context, about_the_adthan_title, to_adan);
        }
        // Runs on every delivery, because each armed alarm fires once and the next one has to be
        // set from here.
        setAlarm(context);
    }

    /**
     * Written by setAlarm and reused by cancelAlarm on the same instance; cancelAlarm rebuilds
     * either one when it is null.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    public void setAlarm(Context context) {

        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AdanSalaatAlarmReceiver_FiveMins.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // cal is "now" plus the lead below, so a prayer counts only while its reminder is still
        // ahead. calendar is reused and overwritten by each getCalendarFromPrayerTime call, keeping
        // today's date.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        cal.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        //Get the current time
        java.util.Calendar calendar = java.util.Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());


        AppSetting2 appSetting2 = new AppSetting2(context);

        int TimesBAdan = appSetting2.getTimesBAdan();
        // Example: at 12:58 with a 5-minute lead, cal is 13:03, so a 13:00 prayer is no longer
        // ahead and the loop moves on to the next key.
        cal.add(Calendar.MINUTE, TimesBAdan);

        if (TimesBAdan != 0){

            // Values are parsed as "hours:minutes" by getCalendarFromPrayerTime, and the map's
            // iteration order decides which prayer is found first.
            LinkedHashMap<String, String> prayerTimeMap = PrayTime.getPrayerTimes(context, 0, 0);
            Log.d("SalatReciever prayer", " " + prayerTimeMap);


            List<String> keys = new ArrayList<>(prayerTimeMap.keySet());
            // Variable to check if there is another time in same day
            boolean nextTimePresentInSameDay = false;
            String nextAzanKey = null;


            // Takes the first key, in map order, whose time today minus the lead is strictly after
            // now.
            for (String key : keys) {
                // Skip sunrise and sunset times
                if (key.equalsIgnoreCase("sunrise") || key.equalsIgnoreCase("sunset")) {
                    continue;
                }

                // Changes calendar in place, so its date stays today and only the time of day is
                // replaced.
                calendar = getCalendarFromPrayerTime(calendar, prayerTimeMap
                        .get(key));

                if (calendar.after(cal)) {
                    nextTimePresentInSameDay = true;
                    nextAzanKey = key;
                    break;
                }
            }

            // If no time's found(not even fajr), set alarm for first prayer of
            // next day i.e., fajr of next day
            if (!nextTimePresentInSameDay) {
                // Every time today was at or before cal, so the first non-skipped key whose time
                // is before cal is moved to tomorrow. Example: at 22:00 with a 5-minute lead, a
                // first key at 05:10 is before 22:05 and becomes 05:10 tomorrow.
                for (String key : keys) {

                    // Skip sunrise and sunset times
                    if (key.equalsIgnoreCase("sunrise") || key.equalsIgnoreCase("sunset")) {
                        continue;
                    }


                    calendar = getCalendarFromPrayerTime(calendar,
                            prayerTimeMap.get(key));
                    if (calendar.before(cal)) {

                        calendar.add(java.util.Calendar.DATE, 1);
                        nextTimePresentInSameDay = true;
                        nextAzanKey = key;
                        break;
                    }
                }
            }

            // Reached only if no usable key exists or every time equals cal to the millisecond;
            // returning here also skips enabling the boot receiver.
            if (!nextTimePresentInSameDay) {
                Log.d("something went ", " wrong, abort!");

                return;
            }

            // Moves from the prayer time back to the reminder time; for example, 16:30 with a
            // 10-minute lead gives 16:20, which is also the MINIUS_FIVE_MIN extra.
            calendar.add(Calendar.MINUTE, - TimesBAdan);


            Log.e("Minus Five Min","Alarm before Adan= " + calendar.get(Calendar.MINUTE));

            // The key goes through its first letter to an index and back to a localized name,
            // which is the string onReceive compares against.
            intent.putExtra("prayer_name", getPrayerNameFromIndex(context, getPrayerIndexFromName(nextAzanKey)));
            intent.putExtra("MINIUS_FIVE_MIN", calendar.getTimeInMillis());



            // cancelAlarm uses the same request code 1009 and target class to reach this alarm.
            alarmIntent = PendingIntentCreator.getBroadcast(context, 1009,
                    intent,PendingIntent.FLAG_UPDATE_CURRENT);

            //setExact fires only once, so repeating alarm is necessary
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {



                // canScheduleExactAlarms only exists from API 31, hence the extra version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Log.e("sdk","" + Build.VERSION.SDK_INT);
                    // Without exact-alarm permission, the inexact alarm can be deferred, and
                    // onReceive then notifies only if the prayer time has not yet passed.
                    if (alarmMgr.canScheduleExactAlarms()) {
                        Log.e("permission"," granted");
                        alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                calendar.getTimeInMillis(), alarmIntent);
                    } else {
                        Log.e("permission","not granted granted");
                        alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                calendar.getTimeInMillis(), alarmIntent);

                    };
                } else {
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(), alarmIntent);

                };

            }else{
                // From API 19, plain set may be delivered late in a batch, so setExact is used
                // there and set only on older versions.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(), alarmIntent);
                } else {
                    alarmMgr
                            .set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                                    alarmIntent);
                }


            }
        }

        // Enable the boot receiver so the alarm is set again after a reboot.
        ComponentName receiver = new ComponentName(context, AdanSalaatBootReceiver_FiveMins.class);
        // Runs whenever setAlarm finishes normally, including when the lead is 0 and no alarm was
        // armed.
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);


    }

    /**
     * When setAlarm has not run on this instance, alarmIntent is rebuilt from an intent for this
     * receiver with request code 1009; PendingIntent matching ignores extras, so the missing
     * extras do not matter.
     */
    public void cancelAlarm(Context context) {

        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
        }

        if (alarmMgr != null) {
            if (alarmIntent == null) {
                alarmIntent = PendingIntentCreator.getBroadcast(context,1009,new Intent(
                        context, AdanSalaatAlarmReceiver_FiveMins.class), PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }
        // Disable the boot receiver so that it doesn't automatically
        // restart the alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context,
                AdanSalaatBootReceiver_FiveMins.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Maps by first letter only: f→0, d→1, a→2, m→3, i→4, and any other letter gives -1. An empty
     * name throws at charAt(0).
     */
    private int getPrayerIndexFromName(String prayerName) {
        switch (prayerName.toLowerCase().charAt(0)) {
            case 'f':
                return 0;

            case 'd':
                return 1;

            case 'a':
                return 2;

            case 'm':
                return 3;

            case 'i':
                return 4;

            default:
                return -1;
        }
    }

    /**
     * -1 or any other index outside 0 to 4 gives null, and that null becomes the prayer_name
     * extra.
     */
    private String getPrayerNameFromIndex(Context context, int index) {
        switch (index) {
            case 0:
                return context.getString(R.string.fajr);

            case 1:
                return context.getString(R.string.dhuhr);

            case 2:
                return context.getString(R.string.asr);

            case 3:
                return context.getString(R.string.maghrib);

            case 4:
                return context.getString(R.string.isha);

            default:
                return null;
        }
    }

    /**
     * Expects "H:mm" or "HH:mm" in 24-hour form and keeps the calendar's date and zone; "13:05"
     * becomes 13:05:00.000. A part that is not numeric throws NumberFormatException, and a string
     * without a colon throws when split[1] is read.
     */
    private Calendar getCalendarFromPrayerTime(Calendar calendar, String time) {
        String[] split = time.split(":");

        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(split[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(split[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }


    /**
     * Posts notification 9, plays a sound and vibrates as GeneralPrefs says, then opens the
     * settings screen directly.
     */
    private void sendNotification2(Context context,String Adan_reminer_tilte,String To_Adan) {

        final NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // app icon, used as the large icon of the notification
        int appIcon = R.mipmap.ic_launcher;

        Intent intent;
        // Opens the adhan settings screen
        intent = new Intent(context,AdanMeuzzinSetting.class );

        // Needed because startActivity below is called from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntentCreator.getActivity(context,
                8, intent,PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,default_notification_channel_id)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent).setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), appIcon))
                        .setContentText(To_Adan)
                        .setContentTitle(Adan_reminer_tilte)
                        .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            final String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            mNotificationManager.createNotificationChannel(mChannel);

        }

        GeneralPrefs mGeneralPrefs = new GeneralPrefs(context);
        AppSetting2 appSetting2 = new AppSetting2(context);

        if (mGeneralPrefs.isJustSound() || mGeneralPrefs.isVibratorSound()) {

            // An empty saved ringtone URI falls back to the default notification sound.
            Uri ringUri = !appSetting2.getRingtoneSelectUri().equalsIgnoreCase("") ?
                    Uri.parse(appSetting2.getRingtoneSelectUri()) :
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            try {
                // MediaPlayer.create returns null when it fails, and the resulting exception is
                // caught below, so the notification is still posted.
                MediaPlayer mMediaPlayer = MediaPlayer.create(context, ringUri);
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer1) {
                        // The player is held only by this listener, so it is released here once
                        // playback ends.
                        mediaPlayer1.stop();
                        mediaPlayer1.reset();
                        mediaPlayer1.release();
                    }
                });
                mMediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Sound and vibration are checked separately, so isVibratorSound turns on both.
        if (mGeneralPrefs.isJustVibrator() || mGeneralPrefs.isVibratorSound()) {

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(2000,VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(2000);
            }
        }



        // The fixed ID 9 makes each reminder replace the previous one.
        mNotificationManager.notify( 9, mBuilder.build());

        // Launches the same settings screen that the notification's content intent opens.
        context.startActivity(intent);


    }

}
