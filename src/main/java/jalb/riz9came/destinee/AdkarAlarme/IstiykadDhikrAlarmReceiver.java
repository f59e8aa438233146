/*
 * Schedules a once-a-day alarm at the wake-up hour and minute from AppSetting2. When it fires, it
 * hands the alert to IstiykadDikrSchedulingService. setAlarm computes the next occurrence,
 * registers a broadcast back to this receiver under IstiykadPrefs.ALARM_ID, and enables
 * IstiykadDhikrBootReceiver. cancelAlarm removes that alarm and disables the boot receiver.
 * onReceive reschedules after every firing while the setting is on, so the alarms chain day to
 * day.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.R;

import java.util.Calendar;
import java.util.TimeZone;

public class IstiykadDhikrAlarmReceiver extends BroadcastReceiver {
    /**
     * These start null on any instance created with new, so cancelAlarm rebuilds them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context appContext;


    @Override
    public void onReceive(Context context, Intent intent) {

        appContext = context;
        String prayerName = intent.getStringExtra("appname_matin");
        String textBody = intent.getStringExtra("textbody_matin");
        // -1 marks a missing time extra and turns the expiry test off. Otherwise, scheduled at
        // 08:40:00 and delivered at 08:41:30 gives 90000 ms, over the 60000 ms limit, so the alert
        // is skipped.
        long prayerAlarmTime = intent.getLongExtra("extra_time_istiykad", -1L);

        // An alarm delivered more than a minute after its scheduled time is not shown
        boolean prayerTimeExpired = prayerAlarmTime != -1 && Math.abs(System.currentTimeMillis() - prayerAlarmTime) > 60 * 1000;

        AppSetting2 setting = new AppSetting2(context);

        // Reads the wake-up flag of AppSetting2; when it is off, nothing is enqueued or
        // rescheduled and the chain ends.
        if (setting.isWakeupAlarmSetFor()) {
            // A stale alarm still falls through to setAlarm, so the next day's alarm is kept.
            if (!prayerTimeExpired) {
                Intent serviceIntent = new Intent(context, IstiykadDikrSchedulingService.class);

                serviceIntent.putExtra("appname_matin", prayerName);
                serviceIntent.putExtra("textbody_matin", textBody);
                IstiykadDikrSchedulingService.enqueueWork(context, serviceIntent);

            }
            setAlarm(context);
        }

    }

    /**
     * Repeated calls replace one pending alarm, since the request code and receiver stay the same
     * while FLAG_UPDATE_CURRENT refreshes the extras.
     */
    public void setAlarm(Context context) {

        AppSetting2 setting = new AppSetting2(context);

        int count = 0;

        SharedPreferences   logininfo = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);

        count = (int) logininfo.getInt("notification_count", 0);

        int notificationId = count;


        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, IstiykadDhikrAlarmReceiver.class);


        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTimeInMillis(System.currentTimeMillis());

        // Today's date with the stored hour and minute, seconds and milliseconds cleared.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY,setting.getWakeupHour() );
        calendar.set(Calendar.MINUTE,setting.getWakeupMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar. set(Calendar.MILLISECOND, 0);

        boolean nextDayAlarm = false;

        // Example: with an 08:40 setting at 07:00 the alarm stays today; at 09:00 the branch below
        // moves it to tomorrow at 08:40.
        if (calendar.after(now)) {
            nextDayAlarm = true;
            Log.e("Next  istiykad Alarm= "," at "+calendar);

        }

        if(!nextDayAlarm) {
            if(calendar.before(now)) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next istiy Day Alarm= ", " at " + calendar);
            }
        }

        String callfor= context.getString(R.string.menu_istiykad);

        Log.d("Subject Int++= "," "+notificationId);

        intent.putExtra("appname_matin", callfor);
        // onReceive uses this to judge whether the delivery is more than a minute off.
        intent.putExtra("extra_time_istiykad", calendar.getTimeInMillis());

        alarmIntent = PendingIntentCreator.getBroadcast(context, IstiykadPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // API 23 and up use the allow-while-idle calls so the alarm fires in Doze.
        if (Build.VERSION.SDK_INT > 22) {

            if (Build.VERSION.SDK_INT >= 31) {

                Log.e("sdk","" + Build.VERSION.SDK_INT);
                // From API 31, without exact-alarm permission the alarm is inexact; a delivery
                // over a minute late is then skipped by onReceive, though rescheduling continues.
                if (alarmMgr.canScheduleExactAlarms()) {
                    Log.e("permission"," granted");
                    // Permission is granted, schedule the exact alarm here
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                } else {
                    // Permission is denied, handle the case accordingly
                    Log.e("permission","not granted granted");
                    alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);

                }

            } else {
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
            }

        } else {
            // API 19 to 22 need setExact for exact timing; earlier, set is already exact.
            if (Build.VERSION.SDK_INT > 18) {

                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
            } else {

                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
            }
        }

        ComponentName receiver = new ComponentName(context, IstiykadDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The boot receiver is enabled while an alarm exists and disabled again by cancelAlarm.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    /**
     * A fresh instance has no stored PendingIntent, so it rebuilds one with the same ALARM_ID and
     * receiver; AlarmManager matching ignores extras.
     */
    public void cancelAlarm(Context context) {
        if(alarmMgr == null) {
            alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            if(alarmIntent == null) {
                alarmIntent = PendingIntentCreator.getBroadcast(context, IstiykadPrefs.ALARM_ID, new Intent(context, IstiykadDhikrAlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, IstiykadDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
    /**
     * Returns surah_namex from the default preferences, or "0".
     */
    public String getValue_surahname(Context con){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        String surah_namex = prefs.getString("surah_namex","0");
        return surah_namex;
    }
}
