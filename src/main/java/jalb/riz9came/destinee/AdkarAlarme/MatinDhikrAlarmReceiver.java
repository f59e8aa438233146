/*
 * Runs the Matin reminder as a chain of alarms in which each one books the next. ringTime picks
 * the next ring time: thirty minutes after fajr from PrayTime's table, or the fixed hour and
 * minute from AppSetting2 once the user has changed the time. The private setAlarm books that time
 * with AlarmManager under Prefs.ALARM_ID. onReceive passes the notification to
 * MatinDikrSchedulingService when the alarm fired within a minute of its booked time, then books
 * the following alarm. cancelAlarm removes the booking and disables the boot receiver.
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

public class MatinDhikrAlarmReceiver extends BroadcastReceiver {
    /**
     * Cached per instance; a fresh receiver has them null, and cancelAlarm then rebuilds them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context c;


    public MatinDhikrAlarmReceiver() {

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        c = context;
        String appName = intent.getStringExtra("appname_matin");
        String appDetails = intent.getStringExtra("textbody_matin");
        // This is the booked ring time set by setAlarm, or -1 when missing, which counts as on
        // time.
        long prayerTime = intent.getLongExtra("time_matin", -1);
        Log.d("testRecieved", " " + appName);
        boolean isTimeValid = false;
        if (prayerTime!= -1){

            // True when more than 60 000 ms lie between now and the booked time in either
            // direction. Booked for 05:40:00 and delivered at 05:40:30, the gap is 30 s, so the
            // notification is sent. Delivered at 05:43:00, only the next alarm is booked.
            isTimeValid = Math.abs(System.currentTimeMillis() - prayerTime) > 60 * 1000; // Check if time of receiving to set alarm the receiver is delayed of 1 Minute at least
        }

        AppSetting2 appSetting = new AppSetting2(context);


        // When the reminder is off, nothing is shown and no further alarm is booked, so the chain
        // stops here.
        if(appSetting.isMatinAlarmSetFor() ) {
            // Setting up notification
            if(!isTimeValid){
                Intent scheduleIntent = new Intent(context, MatinDikrSchedulingService.class);
                scheduleIntent.putExtra("appname_matin", appName);
                scheduleIntent.putExtra("textbody_matin", appDetails);
                MatinDikrSchedulingService.enqueueWork(context, scheduleIntent);
            }
            // Re-Setting up alarm for next day
            setAlarm(context);
        }
    }

    //method to set a broadcast for a specific time (ex : at fajr prayer)
    public void setAlarm(final Context context) {
        // Combines ringTime with the private setAlarm. Repeated calls keep a single booking.
        setAlarm(context, ringTime(context));
    }

    /** The time at which the reminder rings next; setAlarm books its alarm at it. */
    public Calendar ringTime(final Context context) {
        AppSetting2 appSetting = new AppSetting2(context);

        Calendar twelveMonthFromNow = Calendar.getInstance(TimeZone.getDefault());
        // Holds the current moment, the reference for every comparison below.
        twelveMonthFromNow.setTimeInMillis(System.currentTimeMillis());
        Calendar nextYear = Calendar.getInstance();

        // Today at the user's hour and minute. It is returned as set here only in the time-changed
        // branch.
        nextYear.set(Calendar.HOUR_OF_DAY, appSetting.getMatinHour());
        nextYear.set(Calendar.MINUTE, appSetting.getMatinMinutes());
        nextYear.set(Calendar.SECOND, 0);
        nextYear.set(Calendar.MILLISECOND, 0);

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        // Each value is split on ':' into hour and minute. The fajr key is matched, ignoring case,
        // against the localized R.string.fajr.
        LinkedHashMap<String, String> prayerTimesTable = PrayTime.getPrayerTimes(context,0,0);
        List<String> prayerNames = new ArrayList<>(prayerTimesTable.keySet());

        boolean doBreak = false;
        if (!appSetting.isMatinTimeChanged()) {

            // Each entry is written into one shared Calendar and moved 30 minutes later. At fajr,
            // that moment wins if it is still ahead. For example, fajr "05:10" gives 05:40, chosen
            // when it is 05:00 now.
            for (String prayerName : prayerNames) {
                String prayerTime = prayerTimesTable.get(prayerName);
                calendar = getCalendarFromPrayerTime(calendar, prayerTime);

                //Adjust Time of alarm:
                calendar.add(Calendar.MINUTE, 30);

                if(prayerName.equalsIgnoreCase(context.getString(R.string.fajr)) && calendar.after(twelveMonthFromNow)){
                    nextYear= calendar;
                    Log.d("Next matin Alarm= ", "  at " + nextYear);
                    doBreak = true;
                    break;

                }
            }
            // Reached when today's adjusted fajr is past. The same Calendar is reset to fajr plus
            // 30 and moved one day on, so at 07:00 the result is 05:40 tomorrow, built from
            // today's fajr time. With no key matching fajr, the last entry's adjusted time today
            // is returned.
            if (!doBreak) {
                nextYear = calendar;
                for (String prayerName : prayerNames) {
                    String prayerTime = prayerTimesTable.get(prayerName);
                    nextYear = getCalendarFromPrayerTime(nextYear, prayerTime);

                    //Adjust Time of alarm:
                    nextYear.add(Calendar.MINUTE, 30);

                    if(prayerName.equalsIgnoreCase(context.getString(R.string.fajr)) && nextYear.before(twelveMonthFromNow)){
                        nextYear.add(Calendar.DAY_OF_YEAR, 1);

                        Log.e("Next matin Day Alarm  ", " at " + nextYear);
                        break;
                    }
                }
            }

        } else {

            //Adjust Time of alarm:
            if(nextYear.after(twelveMonthFromNow)) {
                Log.e("Next matin Alarm= "  , "TIME CHANGED at " + nextYear);
                doBreak = true;
            }
            if (!doBreak && nextYear.before(twelveMonthFromNow)) {
                nextYear.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next matin Day Alarm ", "TIME CHANGED at " + nextYear);
            }
        }
        return nextYear;
    }

    private void setAlarm(final Context context, Calendar nextYear) {
        SharedPreferences pm = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        // The count is read only for the log line below.
        int savedValue = pm.getInt("notification_count", 0);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MatinDhikrAlarmReceiver.class);
        String app_name = context.getString(R.string.menu_sunrise);
        Log.d("Subject Int++= ", " " + savedValue);
        intent.putExtra("appname_matin", app_name);
        // Returned to onReceive, which compares it with the delivery time.
        intent.putExtra("time_matin", nextYear.getTimeInMillis());
        // cancelAlarm must pass the same Prefs.ALARM_ID and receiver class to match this booking.
        alarmIntent = PendingIntentCreator.getBroadcast(context, Prefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From API 31 an exact alarm is set only with permission. The inexact fallback may fire
        // late enough for onReceive to skip the notification.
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
        // Enabled on every booking here and disabled again by cancelAlarm.
        ComponentName receiver = new ComponentName(context, MatinDhikrBootReceiver.class);
        PackageManager pm2 = context.getPackageManager();
        pm2.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    public void cancelAlarm(Context context) {

        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            // Rebuilt with the same code and target when this instance has none cached. Extras
            // play no part in AlarmManager.cancel matching.
            if(alarmIntent == null) {
                alarmIntent = PendingIntentCreator.getBroadcast(context, Prefs.ALARM_ID, new Intent(context, MatinDhikrAlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, MatinDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    }

    ////Get Preference for Sabah Dhikr Audio:
    public String getValue_surahname(Context con) {
        // Returns the "surah_namex" preference, or "0" when absent.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        final String value = prefs.getString("surah_namex", "0");
        return value;
    }

    private Calendar getCalendarFromPrayerTime(Calendar calendar, String prayerTime) {
        // Needs two numeric ':'-separated parts or it throws. The date comes from the passed
        // Calendar, including any day change left by an earlier 30-minute shift.
        String[] prayerTimeTab = prayerTime.split(":");

        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(prayerTimeTab[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(prayerTimeTab[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

}
