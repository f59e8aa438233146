/*
 * Schedules a once-a-day alarm at the Duha hour and minute read from AppSetting2. When the alarm
 * fires, it hands the alert to DuhaDikrSchedulingService. setAlarm finds the next occurrence of
 * that time, registers a broadcast back to this receiver under DuhaPrefs.ALARM_ID and enables
 * DuhaDhikrBootReceiver. cancelAlarm removes that alarm and disables the boot receiver. onReceive
 * calls setAlarm after every firing while the setting is on, so each alarm chains the next day's.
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

public class DuhaDhikrAlarmReceiver extends BroadcastReceiver {
    /**
     * These start null on any instance built with new, as the service does, which is why
     * cancelAlarm rebuilds them when needed.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context appContext;


    @Override
    public void onReceive(Context context, Intent intent) {

        appContext = context;
        String prayerName = intent.getStringExtra("appname_duha");
        String textBody = intent.getStringExtra("textbody_duha");
        // -1 means the time extra is missing and switches the expiry test off. Otherwise the test
        // is two-sided: scheduled at 10:10:00 and delivered at 10:12:30 gives 150000 ms, over the
        // 60000 ms limit, so no alert is shown.
        long prayerAlarmTime = intent.getLongExtra("extra_time_duha", -1L);
        Log.d("testRecieved", " "+prayerName);

        // An alarm delivered more than a minute after its scheduled time is not shown
        boolean prayerTimeExpired = prayerAlarmTime != -1 && Math.abs(System.currentTimeMillis() - prayerAlarmTime) > 60 * 1000;

        AppSetting2 setting = new AppSetting2(context);

        // With the setting off, nothing is enqueued and setAlarm is skipped, so the daily chain
        // stops here.
        if (setting.isDuhaAlarmSetFor()) {
            // An expired alarm still reaches setAlarm, so a late delivery loses only that day's
            // alert, not the next alarm.
            if (!prayerTimeExpired) {
                Intent serviceIntent = new Intent(context, DuhaDikrSchedulingService.class);

                serviceIntent.putExtra("appname_duha", prayerName);
                serviceIntent.putExtra("textbody_duha", textBody);
                DuhaDikrSchedulingService.enqueueWork(context, serviceIntent);

            }
            setAlarm(context);
        }

    }

    /**
     * Safe to call repeatedly: the same request code and receiver address one alarm, so each call
     * replaces the pending alarm's time and extras.
     */
    public void setAlarm(Context context) {

        AppSetting2 setting = new AppSetting2(context);

        int count = 0;

         SharedPreferences   logininfo = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);

        count = (int) logininfo.getInt("notification_count", 0);

        int notificationId = count;


        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, DuhaDhikrAlarmReceiver.class);


        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTimeInMillis(System.currentTimeMillis());

        // Takes today's date at the stored hour and minute, with seconds and milliseconds zeroed.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY,setting.getDuhaHour()  );
        calendar.set(Calendar.MINUTE,setting.getDuhaMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar. set(Calendar.MILLISECOND, 0);
        Log.e("calendar= "," at "+calendar);

        boolean nextDayAlarm = false;

        // Example: with a 10:10 setting at 09:00 the alarm stays today; at 11:30 the branch below
        // moves it to 10:10 tomorrow.
        if (calendar.after(now)) {
            nextDayAlarm = true;
            Log.e("Next duha Alarm= "," at "+calendar);

        }

        if(!nextDayAlarm) {
            if(calendar.before(now)) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);

                Log.e("Next duha Day Alarm= "," at "+calendar);
            }
        }
        String callFor= context.getString(R.string.menu_duha);

        Log.d("Subject Int++= "," "+notificationId);

        intent.putExtra("appname_duha", callFor);
        // onReceive compares this against the delivery time to decide whether the alert is stale.
        intent.putExtra("extra_time_duha", calendar.getTimeInMillis());

        alarmIntent = PendingIntentCreator.getBroadcast(context, DuhaPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // API 23 and up use the allow-while-idle calls so the alarm can fire during Doze.
        if (Build.VERSION.SDK_INT > 22) {

            if (Build.VERSION.SDK_INT >= 31) {
                Log.e("sdk","" + Build.VERSION.SDK_INT);
                // From API 31 exact alarms need user permission. Without it the alarm is inexact
                // and may arrive over a minute late, which onReceive then skips while still
                // rescheduling.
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
            if (Build.VERSION.SDK_INT > 18) {

                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
            } else {

                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
            }
        }

        ComponentName receiver = new ComponentName(context, DuhaDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The boot receiver is on exactly while an alarm is scheduled; cancelAlarm turns it off
        // again.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    /**
     * Reuses this instance's PendingIntent if setAlarm built it. Otherwise it builds one with the
     * same ALARM_ID and receiver, because AlarmManager matches alarms ignoring extras.
     */
    public void cancelAlarm(Context context) {
        if(alarmMgr == null) {
            alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            if(alarmIntent == null) {
                alarmIntent = PendingIntentCreator.getBroadcast(context, DuhaPrefs.ALARM_ID, new Intent(context, DuhaDhikrAlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, DuhaDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
    /**
     * Returns the surah_namex entry from the default shared preferences, or "0" when absent.
     */
    public String getValue_surahname(Context con){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        String surah_namex = prefs.getString("surah_namex","0");
        return surah_namex;
    }
}
