/*
 * Shows a reminder notification a set number of minutes after each adhan and keeps re-arming
 * itself for the next one. onReceive restores the saved locale, maps the prayer-name extra to its
 * Arabic label, drops deliveries arriving more than 5 s early, notifies through sendNotification2,
 * then always calls setAlarm. setAlarm reads today's prayer times and picks the first prayer whose
 * time plus the after-adhan offset is still ahead, or else the first one tomorrow. It schedules
 * this receiver under request code 1009 with the prayer name and target time as extras, and
 * enables the boot receiver. cancelAlarm removes that same alarm and disables the boot receiver;
 * an offset of 0 stops both the notification and the rescheduling.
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

public class AdanSalaatAlarmReceiver_PlusFiveMins extends BroadcastReceiver implements Constants {

    /**
     * Instance state set by setAlarm; on an instance that never called setAlarm both are null, so
     * cancelAlarm rebuilds them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    /**
     * Channel the notification is actually posted to and the one created on API 26+.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10201";
    /**
     * Only passed to the builder; setChannelId later replaces it with NOTIFICATION_CHANNEL_ID.
     */
    private final static String default_notification_channel_id = "default1";


    @Override
    public void onReceive(Context context, Intent intent) {


        SharedPreferencesManager manager = SharedPreferencesManager.getInstance(context);
        // Stored values win and the current globals are the fallback; this must run before
        // updateLocal so every getString below resolves in the user's language.
        GlobalConfig.local = manager.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = manager.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);


        Utils.updateLocal(context, GlobalConfig.local, GlobalConfig.lang_id);
        Log.e("language: ", "" + GlobalConfig.lang_id);

        AppSetting2 appSetting = new AppSetting2(context);


        // Set by setAlarm from the localized prayer names, so a locale change between scheduling
        // and firing makes no branch below match and leaves timeAdan empty.
        String prayerName = intent.getStringExtra("prayer_name");

        String timeAdan = "";
        // -1 means the extra is absent, which skips the early-delivery check.
        long timeA = intent.getLongExtra("PLUS_FIVE_MIN", -1);

        if (prayerName != null) {
            if (prayerName.equalsIgnoreCase(context.getString(R.string.fajr)))
                timeAdan = context.getResources().getString(R.string.fajr_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.dhuhr)))
                timeAdan = context.getResources().getString(R.string.dhuhr_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.asr)))
                timeAdan = context.getResources().getString(R.string.asr_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.maghrib)))
                timeAdan = context.getResources().getString(R.string.maghrib_arab);
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.isha)))
                timeAdan = context.getResources().getString(R.string.isha_arab);
        }

        // Skip the notification when the alarm fires more than 5 seconds before its scheduled time
        String timesPassed;
        // True only for a delivery more than 5 s before the scheduled time.
        boolean cond = false;
        if (timeA != -1) {

            long diff = System.currentTimeMillis() - timeA;
            // Example: scheduled at 12:10:00.000 and delivered at 12:09:53.000 gives a diff of
            // -7000, so the notification is dropped. A late delivery of an inexact alarm is still
            // shown.
            if (diff < -5000) {

                cond = true;
            }
        }

        timesPassed = context.getResources().getString(R.string.passed_time_to_adan);

        Log.d("Alarm", "Five Minutes ");


        String time;
        // Offsets of 5 and 10 use the plural resource, any other value the singular; e.g. 10 gives
        // mins formatted with "  10".
        if ((appSetting.getTimesAFAdan() == 5) || appSetting.getTimesAFAdan() == 10)
            time = context.getString(R.string.mins, "  " + appSetting.getTimesAFAdan());
        else
            time = context.getString(R.string.min, "  " + appSetting.getTimesAFAdan());

        // An offset of 0 means the reminder is off; setAlarm then schedules nothing either.
        if (appSetting.getTimesAFAdan() != 0) {
            if (!cond)
                sendNotification2(context, timeAdan, time, timesPassed);
        }

        // Re-arms the chain on every delivery, even a suppressed one; after an early delivery the
        // same target is still ahead of now, so it is scheduled again.
        setAlarm(context);


    }

    /**
     * Picks the next prayer-plus-offset moment and schedules this receiver for it, then enables
     * the boot receiver.
     */
    public void setAlarm(Context context) {

        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int prayerIndex;

        Intent i = new Intent(context, AdanSalaatAlarmReceiver_PlusFiveMins.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Calendar current = Calendar.getInstance(TimeZone.getDefault());
        current.setTimeInMillis(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

        Calendar newCalendar = Calendar.getInstance(TimeZone.getDefault());
        newCalendar.setTimeInMillis(System.currentTimeMillis());

        AppSetting2 appSetting = new AppSetting2(context);
        LinkedHashMap<String, String> prayerTimes;
        // The first matching key in map order wins, so both loops depend on the map listing
        // prayers in the day's order.
        prayerTimes = PrayTime.getPrayerTimes(context, 0, 0);

        List<String> keys = new ArrayList<>(prayerTimes.keySet());
        String selectedPrayer = "";

        boolean isFoundAfterAdan = false;
        if (appSetting.getTimesAFAdan() != 0)
        {
            // Example: offset 5, Dhuhr at 13:00, now 13:02 gives 13:05, which is after now, so
            // Dhuhr is chosen.
            for (String key : keys) {
                if (key.equalsIgnoreCase("sunrise") || key.equalsIgnoreCase("sunset"))
                    continue;

                // The same Calendar is reused, so each key overwrites hour and minute on today's
                // date before the offset is added.
                newCalendar = getCalendarFromPrayerTime(newCalendar, prayerTimes.get(key));
                newCalendar.add(Calendar.MINUTE, appSetting.getTimesAFAdan());
                if (newCalendar.after(current)) {
                    Log.d("Next Alarm ", "After Adan Found= " + key + " at " + newCalendar);
                    selectedPrayer = key;
                    isFoundAfterAdan = true;
                    break;
                }

            }

            // Example: Fajr 05:10, offset 10, now 22:00 gives 05:20 today, before now, so it moves
            // to 05:20 tomorrow.
            if (!isFoundAfterAdan) {
                // after Isha Adan then Fajr
                for (String key : keys) {
                    if (key.equalsIgnoreCase("sunrise") || key.equalsIgnoreCase("sunset"))
                        continue;

                    newCalendar = getCalendarFromPrayerTime(newCalendar, prayerTimes.get(key));
                    newCalendar.add(Calendar.MINUTE, appSetting.getTimesAFAdan());
                    if (newCalendar.before(current)) {
                        selectedPrayer = key;
                        newCalendar.add(Calendar.DAY_OF_YEAR, 1);
                        Log.d("Next Day Alarm ", "After Adan= " + key + " at " + newCalendar);
                        isFoundAfterAdan = true;
                        break;
                    }
                }
            }

            // Reached only when no key besides sunrise and sunset exists or a time equals now to
            // the millisecond; returning here also skips enabling the boot receiver.
            if (!isFoundAfterAdan) {
                Log.d("something went ", " wrong, abort!");
                return;
            }

            Log.e("Plus Five Min", "After adan " + newCalendar.get(Calendar.MINUTE));
            // Converts the map key back to a localized name, which is what onReceive compares
            // against.
            prayerIndex = getPrayerIndexFromName(selectedPrayer);

            i.putExtra("prayer_name", getPrayerNameFromIndex(context, prayerIndex));

            if (appSetting.getTimesAFAdan() != 0)
                i.putExtra("PLUS_FIVE_MIN", newCalendar.getTimeInMillis());
            else
                i.putExtra("PLUS_FIVE_MIN", -1);

            // Request code 1009 is shared with cancelAlarm; FLAG_UPDATE_CURRENT refreshes the
            // extras, and setting an alarm with an equal PendingIntent replaces the earlier one.
            alarmIntent = PendingIntentCreator.getBroadcast(context, 1009, i,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // On 31 and above, without exact-alarm permission, the inexact call may deliver later
            // than scheduled, and onReceive still shows the notification. The Doze-aware calls
            // from 23 onward still fire while the device is idle.
            if (android.os.Build.VERSION.SDK_INT > 22) {
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    Log.e("sdk", "" + android.os.Build.VERSION.SDK_INT);
                    // canScheduleExactAlarms exists only from API 31, hence the nested version
                    // check.
                    if (alarmMgr.canScheduleExactAlarms()) {
                        Log.e("permission", " granted");
                        alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, newCalendar.getTimeInMillis(), alarmIntent);
                    } else {
                        Log.e("permission", "not granted granted");
                        alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, newCalendar.getTimeInMillis(), alarmIntent);
                    }
                } else
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, newCalendar.getTimeInMillis(), alarmIntent);
            } else if (android.os.Build.VERSION.SDK_INT > 18)
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, newCalendar.getTimeInMillis(), alarmIntent);
            else
                alarmMgr.set(AlarmManager.RTC_WAKEUP, newCalendar.getTimeInMillis(), alarmIntent);
        }

        // Enable the boot receiver so that the alarm is restored when the
        // device is rebooted.
        ComponentName receiver = new ComponentName(context, AdanSalaatBootReceiver_PlusFiveMins.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP keeps the running process alive while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Undoes setAlarm: removes the pending broadcast and disables the boot receiver.
     */
    public void cancelAlarm(Context context) {
        // If the alarm has been set, cancel it.
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        if (alarmMgr != null) {
            // Same request code and target class as setAlarm; extras take no part in PendingIntent
            // matching, so this extra-less intent still addresses the scheduled alarm.
            if (alarmIntent == null) {
                alarmIntent = PendingIntentCreator.getBroadcast(context, 1009,
                        new Intent(context, AdanSalaatAlarmReceiver_PlusFiveMins.class), PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        // Disable the boot receiver so that it doesn't restore the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, AdanSalaatBootReceiver_PlusFiveMins.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private int getPrayerIndexFromName(String prayerName) {
        // Only the first letter counts, e.g. "Asr" gives 'a' and index 2; names reaching here are
        // non-empty because sunrise and sunset are skipped earlier.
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
        }
        // An unknown initial yields -1, which getPrayerNameFromIndex turns into a null prayer_name
        // extra.
        return -1;
    }

    private String getPrayerNameFromIndex(Context ctx, int index) {
        switch (index) {
            case 0:
                return ctx.getString(R.string.fajr);
            case 1:
                return ctx.getString(R.string.dhuhr);
            case 2:
                return ctx.getString(R.string.asr);
            case 3:
                return ctx.getString(R.string.maghrib);
            case 4:
                return ctx.getString(R.string.isha);
        }
        return null;
    }

    /**
     * Mutates and returns the given Calendar, keeping its date; "13:25" becomes 13:25:00.000,
     * while a string without a colon or with non-numeric parts throws.
     */
    private Calendar getCalendarFromPrayerTime(Calendar cal, String time) {
        String[] p = time.split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(p[0]));
        cal.set(Calendar.MINUTE, Integer.valueOf(p[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Builds the notification, optionally plays sound and vibrates, posts it and opens the meuzzin
     * settings screen.
     */
    private void sendNotification2(Context context, String timeAdan, String time, String timesPassed) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(context, AdanMeuzzinSetting.class);

        // Needed because this intent is also started directly from a receiver context, which has
        // no task of its own.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        PendingIntent alarmIntent2 = PendingIntentCreator.getActivity(context, 1009,
                intent1, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, default_notification_channel_id)
                        .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                        .setContentIntent(alarmIntent2)
                        .setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.mipmap.ic_launcher))
                        .setContentText(" " + timesPassed + " " + timeAdan + " " + context.getResources().getString(R.string.plusde) + " " + time + " ")
                        // message for notification
                        .setContentTitle(context.getResources().getString(R.string.prayer_name) + " " + timeAdan);

        mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Created on every call; recreating an existing channel keeps its importance setting.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }


        /*
         * Play the sound and vibrate, then display the notification.
         */

        GeneralPrefs generalPrefs = new GeneralPrefs(context);

        AppSetting2 appSetting = new AppSetting2(context);
        // Silent mode blocks both sound and vibration; otherwise the sound and vibration
        // preferences each enable their part, and the combined setting enables both.
        if (!appSetting.isSilentModePrayer())
            if (generalPrefs.isJustSound() || generalPrefs.isVibratorSound()) {
                Uri alarmSound;

                String sMProgress_2 = appSetting.getRingtoneSelectUri();
                // An empty stored URI falls back to the system default notification sound.
                if (!sMProgress_2.equalsIgnoreCase("")) {

                    alarmSound = Uri.parse(appSetting.getRingtoneSelectUri());
                } else {
                    alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }

                try {
                    // create returns null when the source can't be opened; the resulting exception
                    // is caught below and the notification is still posted.
                    MediaPlayer mp = MediaPlayer.create(context, alarmSound);


                    // Releases the player once playback ends, since nothing else holds a reference
                    // to it.
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.stop();
                            mp.reset();
                            mp.release();

                        }
                    });

                    mp.start();


                } catch (Exception e) {


                    e.printStackTrace();
                }
            }

        if (!appSetting.isSilentModePrayer())
            if (generalPrefs.isJustVibrator() || generalPrefs.isVibratorSound()) {


                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);


                // VibrationEffect exists only from API 26; older devices use the deprecated
                // millisecond overload for the same 2 s.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(2000);
                }
            }



        // Fixed id 9 makes each reminder replace the previous one.
        mNotificationManager.notify(9, mBuilder.build());

        // Opens the settings screen right away, in addition to the notification's content intent.
        context.startActivity(intent1);
    }

}
