/*
 * Runs the Layl reminder as a chain of alarms in which each one books the next. ringTime picks the
 * next ring time: forty minutes before fajr from PrayTime's table, or the fixed hour and minute
 * from AppSetting2 once the user has changed the time. The private setAlarm books that time with
 * AlarmManager under request code LaylPrefs.ALARM_ID. When the broadcast arrives, onReceive passes
 * the notification to LaylDikrSchedulingService if the alarm fired on time, then books the
 * following alarm. cancelAlarm removes the booking and disables the boot receiver that setAlarm
 * enables.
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
import android.util.Log;

import androidx.preference.PreferenceManager;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class LaylDhikrAlarmReceiver extends BroadcastReceiver {
    /**
     * Both fields are cached per instance. The system creates a new receiver for each manifest
     * broadcast, so cancelAlarm on a fresh instance finds them null and rebuilds them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context c;


    public LaylDhikrAlarmReceiver() {

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        c = context;
        String appName = intent.getStringExtra(LaylPrefs.EXTRA_PRAYER_NAME);
        String appDetails = intent.getStringExtra(LaylPrefs.EXTRA_TEXT_BODY);
        // This is the booked ring time that setAlarm put into the intent. It is -1 when the extra
        // is absent, and that case counts as on time.
        long prayerTime = intent.getLongExtra("time_soir", -1);
        Log.d("testRecieved", " " + appName);
        boolean isTimeValid = false;
        if (prayerTime!= -1){

            // isTimeValid is true when the broadcast arrives more than 60 000 ms from the booked
            // time in either direction. An alarm booked for 04:30:00 and delivered at 04:30:45 is
            // 45 s off, so the flag stays false and the notification is sent. Delivered at
            // 04:32:00 it is 120 s off, so only the next alarm is booked.
            isTimeValid = Math.abs(System.currentTimeMillis() - prayerTime) > 60 * 1000; // Check if time of receiving to set alarm the receiver is delayed of 1 Minute at least
        }

        AppSetting2 appSetting = new AppSetting2(context);

        // With the reminder off in AppSetting2, nothing is shown and no new alarm is booked, so
        // the chain stops until setAlarm is called again.
        if(appSetting.isLaylAlarmSetFor() ) {
            // Setting up notification
            if(!isTimeValid){
                Intent scheduleIntent = new Intent(context, LaylDikrSchedulingService.class);
                scheduleIntent.putExtra(LaylPrefs.EXTRA_PRAYER_NAME, appName);
                scheduleIntent.putExtra(LaylPrefs.EXTRA_TEXT_BODY, appDetails);
                LaylDikrSchedulingService.enqueueWork(context, scheduleIntent);
            }
            // Re-Setting up alarm for next day
            setAlarm(context);
        }
    }

    //method to set a broadcast for a specific time (ex : at fajr prayer)
    public void setAlarm(final Context context) {
        // This computes the time with ringTime and books it. Calling it again replaces the earlier
        // booking rather than adding a second one.
        setAlarm(context, ringTime(context));
    }

    /** The time at which the reminder rings next; setAlarm books its alarm at it. */
    public Calendar ringTime(final Context context) {
        AppSetting2 appSetting = new AppSetting2(context);
        // Holds the current moment, which every after/before check below compares against.
        Calendar twelveMonthFromNow = Calendar.getInstance(TimeZone.getDefault());
        twelveMonthFromNow.setTimeInMillis(System.currentTimeMillis());
        Calendar nextYear = Calendar.getInstance();

        // Starts as today at the user's hour and minute. Only the time-changed branch returns it
        // as set here; the other branch replaces it.
        nextYear.set(Calendar.HOUR_OF_DAY, appSetting.getLaylHour());
        nextYear.set(Calendar.MINUTE, appSetting.getLaylMinutes());
        nextYear.set(Calendar.SECOND, 0);
        nextYear.set(Calendar.MILLISECOND, 0);

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        // Each value is split on ':' into hour and minute by getCalendarFromPrayerTime. The fajr
        // entry is found by comparing keys, ignoring case, with the localized R.string.fajr.
        LinkedHashMap<String, String> prayerTimesTable = PrayTime.getPrayerTimes(context, 0, 0);
        List<String> prayerNames = new ArrayList<>(prayerTimesTable.keySet());

        boolean doBreak = false;
        if (!appSetting.isLaylTimeChanged()) {

            // First pass: each entry is written into the same Calendar and moved 40 minutes
            // earlier. At the fajr entry, that moment is the answer if it is still ahead. For
            // example, fajr "05:10" gives 04:30, which is chosen when it is 03:00 now.
            for (String prayerName : prayerNames) {
                String prayerTime = prayerTimesTable.get(prayerName);
                calendar = getCalendarFromPrayerTime(calendar, prayerTime);

                //Adjust Time of alarm:
                calendar.add(Calendar.MINUTE, -40);

                if(prayerName.equalsIgnoreCase(context.getString(R.string.fajr)) && calendar.after(twelveMonthFromNow)){
                    nextYear= calendar;
                    Log.d("Next dikr layl Alarm= ", "  at " + nextYear);
                    doBreak = true;
                    break;

                }
            }
            // Second pass, reached when today's adjusted fajr has passed. It reuses the first
            // pass's Calendar, sets it to fajr minus 40 again and moves it one day on, so at 06:00
            // the result is 04:30 tomorrow, built from today's fajr time. If no key matches fajr,
            // neither pass breaks and the last entry's adjusted time today is returned.
            if (!doBreak) {
                nextYear = calendar;
                for (String prayerName : prayerNames) {
                    String prayerTime = prayerTimesTable.get(prayerName);
                    nextYear = getCalendarFromPrayerTime(nextYear, prayerTime);

                    //Adjust Time of alarm:
                    nextYear.add(Calendar.MINUTE, -40);

                    if(prayerName.equalsIgnoreCase(context.getString(R.string.fajr)) && nextYear.before(twelveMonthFromNow)){
                        nextYear.add(Calendar.DAY_OF_YEAR, 1);

                        Log.e("Next layl Day Alarm  ", " at " + nextYear);
                        break;
                    }
                }
            }

        } else {

            //Adjust Time of alarm:
            if(nextYear.after(twelveMonthFromNow)) {
                Log.e("Next Layl Alarm= ", " at " + nextYear);
                doBreak = true;
            }
            if (!doBreak && nextYear.before(twelveMonthFromNow)) {
                nextYear.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next Layl Day Alarm ", " at " + nextYear);
            }
        }
        return nextYear;
    }

    private void setAlarm(final Context context, Calendar nextYear) {
        SharedPreferences pm = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        // The stored count is read only for the log line below.
        int savedValue = pm.getInt("notification_count", 0);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, LaylDhikrAlarmReceiver.class);
        String app_name = context.getString(R.string.menu_layl);
        Log.d("Subject Int++= ", " " + savedValue);
        intent.putExtra("appname_layl", app_name);
        // Carries the booked time back to onReceive for its one-minute lateness check.
        intent.putExtra("time_soir", nextYear.getTimeInMillis());
        // The request code and receiver class identify this alarm. cancelAlarm must build an equal
        // intent with the same code to remove it.
        alarmIntent = PendingIntentCreator.getBroadcast(context, LaylPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From API 23 the idle-capable calls are used so Doze does not hold the alarm back. From
        // API 31 an exact alarm is used only when canScheduleExactAlarms allows it. Otherwise the
        // inexact call may fire more than a minute late, and onReceive then skips the
        // notification.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                Log.e("sdk", "" + android.os.Build.VERSION.SDK_INT);
                if (alarmMgr.canScheduleExactAlarms()) {
                    Log.e("permission", " granted");
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextYear.getTimeInMillis(), alarmIntent);
                } else {
                    Log.e("permission", "not granted granted");
                    alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextYear.getTimeInMillis(), alarmIntent);
                }
            }  else {
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextYear.getTimeInMillis(), alarmIntent);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextYear.getTimeInMillis(), alarmIntent);
        }
        else{
            alarmMgr.set(AlarmManager.RTC_WAKEUP, nextYear.getTimeInMillis(), alarmIntent);
        }
        // The boot receiver is enabled here on every booking and disabled in cancelAlarm.
        ComponentName receiver = new ComponentName(context, LaylDhikrBootReceiver.class);
        PackageManager pm2 = context.getPackageManager();
        pm2.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    public void cancelAlarm(Context context) {

        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            // A fresh instance has no cached PendingIntent, so one is rebuilt with the same
            // request code and target class. AlarmManager.cancel matches on these and ignores
            // extras, so the missing time extra does not stop the match.
            if(alarmIntent == null) {
                alarmIntent = PendingIntentCreator.getBroadcast(context, LaylPrefs.ALARM_ID, new Intent(context, LaylDhikrAlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, LaylDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    }

    ////Get Preference for Dhikr Audio:
    public String getValue_surahname(Context con) {
        // Reads "surah_namex" from the default preferences and returns "0" when it was never
        // stored.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        final String value = prefs.getString("surah_namex", "0");
        return value;
    }

    private Calendar getCalendarFromPrayerTime(Calendar calendar, String prayerTime) {
        // Expects at least two ':'-separated numeric parts; otherwise the indexing or
        // Integer.valueOf throws. Only the time fields are set, so the date is whatever the passed
        // Calendar holds, including a day change left by an earlier 40-minute shift.
        String[] prayerTimeTab = prayerTime.split(":");

        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(prayerTimeTab[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(prayerTimeTab[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

}
