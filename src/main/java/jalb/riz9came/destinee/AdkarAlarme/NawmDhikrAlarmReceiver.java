/*
 * Schedules the nightly Nawm dhikr reminder as an alarm that books its own next run. onReceive
 * checks the enable flag, passes the reminder to NawmDhikrSchedulingService when the broadcast
 * came within a minute of its booked time, and books the next one. ringTime picks the slot: while
 * AppSetting2 does not report the Nawm time as changed, it is one hour ten minutes after the day's
 * Isha time from PrayTime; otherwise it is the stored hour and minute. Either slot moves to
 * tomorrow once it has passed. The private setAlarm books that time, with the booked millis as an
 * extra, and enables NawmDhikrBootReceiver; cancelAlarm cancels by NawmPrefs.ALARM_ID and disables
 * that receiver.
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
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * <p>
 * This class is responsible for notifying the user by setting up the daily
 * Nawm Dhikr alarm.
 */
public class NawmDhikrAlarmReceiver extends BroadcastReceiver {
    /**
     * Cached so cancelAlarm can reuse what an earlier setAlarm on this instance created; a new
     * instance starts with both null.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context appContext;

    @Override
    public void onReceive(final Context context, Intent intent) {

        appContext = context;
        String appname_nawm = intent.getStringExtra("appname_nawm");
        String textbody_nawm = intent.getStringExtra("textbody_nawm");
        // -1 marks a broadcast with no booked time; such a broadcast is never treated as stale.
        long alarmTime_nawm = intent.getLongExtra("extra_time_nawm", -1);
        Log.d("testRecieved", " " + appname_nawm);
        boolean isOld = false;
        if (alarmTime_nawm != -1) {
            // Example: booked at 21:25:00 and delivered at 21:27:00 gives 120 000 ms, over 60 000,
            // so no notification is shown, but the alarm is still booked again below.
            isOld = Math.abs(System.currentTimeMillis() - alarmTime_nawm) > 60 * 1000;//if older then 60s
        }
        AppSetting2 mPrefs = new AppSetting2(context);

        // With the reminder disabled, nothing is shown and nothing is rebooked, which ends the
        // chain.
        if (mPrefs.isNawmAlarmSetFor()) {
            if (!isOld) {
                Intent serviceIntent = new Intent(context, NawmDhikrSchedulingService.class);
                serviceIntent.putExtra("appname_nawm", appname_nawm);
                serviceIntent.putExtra("textbody_nawm", textbody_nawm);
                NawmDhikrSchedulingService.enqueueWork(context, serviceIntent);
            }
            setAlarm(context);
        }
    }

    /**
     * Called by onReceive and by the service's onDestroy. It works out the slot again each time,
     * so a new Isha time or user setting applies from the next booking on.
     */
    public void setAlarm(Context context) {
        setAlarm(context, ringTime(context));
    }

    /** The time at which the reminder rings next; setAlarm books its alarm at it. */
    public Calendar ringTime(Context context) {

        // The stored hour and minute are used only in the changed-time branch; the Isha branch
        // replaces nextAlarmTime.
        AppSetting2 mPrefs = new AppSetting2(context);

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());

        Calendar nextAlarmTime = Calendar.getInstance();
        nextAlarmTime.set(Calendar.HOUR_OF_DAY, mPrefs.getNawmHour());
        nextAlarmTime.set(Calendar.MINUTE, mPrefs.getNawmMinutes());
        nextAlarmTime.set(Calendar.SECOND, 0);
        nextAlarmTime.set(Calendar.MILLISECOND, 0);


        Boolean isTimeAhead = false;
        Calendar nextAlarmTime2 = Calendar.getInstance(TimeZone.getDefault());
        // Each prayer's time is split on ':' into hour and minute. The Isha entry is found by
        // comparing names with the localized R.string.isha text, ignoring case.
        LinkedHashMap<String, String> map2 = PrayTime.getPrayerTimes(context, 0, 0);
        List<String> prayerNames = new ArrayList<>(map2.keySet());
        // Default branch. Example: Isha at 20:15 gives 21:25; at 19:00 that is ahead, so the loop
        // breaks with 21:25 today.
        if (!mPrefs.isNawmTimeChanged()) {
            for (String prayerName : prayerNames) {
                String prayerTime = map2.get(prayerName);
                // The same Calendar is reused for every prayer, so it ends up holding the last
                // prayer it visited. Only the Isha entry decides isTimeAhead.
                nextAlarmTime2 = getCalendarFromPrayerTime(nextAlarmTime2, prayerTime);
                //one hour and ten minutes after the prayer time
                nextAlarmTime2.add(Calendar.MINUTE, 10);
                // Calendar.add carries into the next day, so Isha at 23:30 yields 00:40 tomorrow,
                // which counts as ahead.
                nextAlarmTime2.add(Calendar.HOUR_OF_DAY, 1);

                if (prayerName.equalsIgnoreCase(context.getString(R.string.isha))) {
                    if (nextAlarmTime2.after(cal)) {
                        Log.d("Next dikr nawm Alarm= ", "  at " + nextAlarmTime2);
                        isTimeAhead = true;
                        break;
                    }
                }


            }
            // After a break this holds the Isha slot; from here nextAlarmTime and nextAlarmTime2
            // are the same Calendar object.
            nextAlarmTime = nextAlarmTime2;

            // Second pass, for when today's slot is past. Example: Isha at 20:15 and now 22:00:
            // 21:25 is before now, so it becomes 21:25 tomorrow, using today's Isha time shifted
            // by one day, and the loop stops at Isha.
            if (!isTimeAhead) {
                for (String prayerName : prayerNames) {
                    String prayerTime = map2.get(prayerName);
                    nextAlarmTime = getCalendarFromPrayerTime(nextAlarmTime, prayerTime);
                    //one hour and ten minutes after the prayer time
                    nextAlarmTime.add(Calendar.MINUTE, 10);
                    nextAlarmTime.add(Calendar.HOUR_OF_DAY, 1);
                    if (prayerName.equalsIgnoreCase(context.getString(R.string.isha))) {
                        if (nextAlarmTime.before(cal)) {
                            //time has already passed set for next day
                            nextAlarmTime.add(Calendar.DAY_OF_YEAR, 1);

                            Log.e("Next Nawm Day Alarm  ", " at " + nextAlarmTime);
                            break;
                        }
                    }
                }
            }
        } else {
            // Changed-time branch, the same rule as the Misbaha reminder: a slot still ahead stays
            // today, and a past one moves to tomorrow. If now equals the slot exactly, neither
            // check fires.
            if (nextAlarmTime.after(cal)) {
                isTimeAhead = true;
                Log.e("Next dikr nawm Alarm= ", " at " + nextAlarmTime);
            }
            if (!isTimeAhead) {
                if (nextAlarmTime.before(cal)) {
                    //time has already passed set for next day
                    nextAlarmTime.add(Calendar.DAY_OF_YEAR, 1);

                    Log.e("Next Nawm Day Alarm ", " at " + nextAlarmTime);
                }
            }
        }
        return nextAlarmTime;
    }

    /**
     * Books the given time. The booked millis go out as extra_time_nawm so the next onReceive can
     * check staleness; FLAG_UPDATE_CURRENT updates that extra on a matching pending broadcast.
     */
    private void setAlarm(Context context, Calendar nextAlarmTime) {
        SharedPreferences prefsnc = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        int notification_count = prefsnc.getInt("notification_count", 0);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent2 = new Intent(context, NawmDhikrAlarmReceiver.class);
        String surahname_nawm = context.getString(R.string.menu_nawm);

        alarmIntent2.putExtra("appname_nawm", surahname_nawm);
        alarmIntent2.putExtra("extra_time_nawm", nextAlarmTime.getTimeInMillis());

        alarmIntent = PendingIntentCreator.getBroadcast(context, NawmPrefs.ALARM_ID, alarmIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
        // Idle-allowed exact alarms from API 23, setExact from API 19, plain set before that.
        if (Build.VERSION.SDK_INT > 22) {
            if (Build.VERSION.SDK_INT >= 31) {
                //check permission
                Log.e("sdk", "" + Build.VERSION.SDK_INT);
                // Without the exact-alarm grant on API 31 and above, the inexact call is used and
                // the alarm may fire late.
                if (alarmMgr.canScheduleExactAlarms()) {
                    Log.e("permission", " granted");
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), alarmIntent);

                } else {
                    Log.e("permission", "not granted granted");
                    alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), alarmIntent);
                }
            } else {
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), alarmIntent);
            }


        } else if (Build.VERSION.SDK_INT > 18)
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), alarmIntent);
        else
            alarmMgr.set(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), alarmIntent);


        // Enabled while a reminder is booked; cancelAlarm disables it again.
        ComponentName receiver = new ComponentName(context, NawmDhikrBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }

    /**
     * If this instance never ran setAlarm, a PendingIntent with the same request code and target
     * is rebuilt so the cancel matches the booked alarm.
     */
    public void cancelAlarm(Context context) {

        if (alarmMgr == null)
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                Intent alarmIntent2 = new Intent(context, NawmDhikrAlarmReceiver.class);
                alarmIntent = PendingIntentCreator.getBroadcast(context, NawmPrefs.ALARM_ID, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, NawmDhikrBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Reads surah_namex from the default preferences, returning "0" when the key is absent.
     */
    public String getValue_surahname(Context con) {

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(con);

        String surahname = prefs2.getString("surah_namex", "0");
        return surahname;
    }


    /**
     * Sets the hour and minute from the text on the Calendar passed in and returns that same
     * object, keeping its date. Text without ':' or with non-numeric parts throws.
     */
    private Calendar getCalendarFromPrayerTime(Calendar calendar, String prayerTime) {
        String[] time = prayerTime.split(":");
        int hours = Integer.valueOf(time[0]);
        int minutes = Integer.valueOf(time[1]);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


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
        }
        return -1;
    }
}
