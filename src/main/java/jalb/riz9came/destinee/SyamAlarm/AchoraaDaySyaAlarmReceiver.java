/*
 * Schedules and reschedules a one-shot reminder alarm with AlarmManager, delivered as a broadcast
 * back to this receiver. setAlarm reads the AppSetting2 flags and takes either the user's custom
 * hour and minute or the Muharram dates found through PrefsCalendar. It picks the first of these
 * times still ahead and attaches prayer_name and prayer_time to the broadcast. When the broadcast
 * arrives, onReceive may pass the name to SyamAchoraDaySchedulingService and then calls setAlarm
 * again, so each firing schedules the next one. cancelAlarm removes the alarm and disables
 * SyamAchoraBootReceiver, which setAlarm enables.
 */
package jalb.riz9came.destinee.SyamAlarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import comp.sahaab.hijri.caldroid.PrefsCalendar;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;


public class AchoraaDaySyaAlarmReceiver extends BroadcastReceiver implements Constants2 {
    /**
     * Kept from this instance's last setAlarm call so cancelAlarm can cancel the same
     * PendingIntent; cancelAlarm rebuilds it when it is null.
     */
    private PendingIntent alarmIntent;
    private AlarmManager alarmMgr;


    public void onReceive(Context context, Intent localIntent)
    {
        Calendar localInstance;
        boolean timeArrived;
        AppSetting2 setting = new AppSetting2 (context);
        String prayerName = localIntent.getStringExtra("prayer_name");
        // A value of -1 marks a broadcast with no scheduled time, which leaves timeArrived false.
        long prayerTime = localIntent.getLongExtra("prayer_time", -1L);
        timeArrived = false;
        if (prayerTime != -1L) {
            localInstance = Calendar.getInstance();
            // timeArrived becomes true only when now is more than 5000 ms away from the planned
            // time. For example, planned 19:30:00 and received 19:30:03 is 3000 ms apart, so it
            // stays false.
            if (Math.abs(localInstance.getTimeInMillis() - prayerTime) > 5000) {
                timeArrived = true;
            }
        }
        // Reschedules only while the alarm switch is on and at least one of the two day options is
        // on; otherwise nothing new is set.
        if((setting.isAchoraAlarmSetFor())&&((setting.isAchoraTwoDaysSetFor())||(setting.isAchoraOneDaySetFor())))
        {
            if (!timeArrived)
            {
                // Reached when the broadcast has no time or arrives within 5 seconds of it; the
                // name from the extras, which may be null, is passed to the service.
                Intent deleteIntent=new Intent(context, SyamAchoraDaySchedulingService.class);
                deleteIntent.putExtra("prayer_name", prayerName);
                SyamAchoraDaySchedulingService.enqueueWork(context, deleteIntent);
            }
            // Runs even when the service was skipped, so every broadcast that passes the settings
            // check sets the next alarm.
            setAlarm(context);
        }
    }


   /**
    * Computes the next trigger and schedules it. It returns without scheduling or touching the
    * boot receiver when both date lookups give null or no branch picks a time still ahead.
    */
   public void setAlarm(Context context) {
        AppSetting2 setting = new AppSetting2 (context);
        alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AchoraaDaySyaAlarmReceiver.class);
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTimeInMillis(System.currentTimeMillis());
        String prayerName2 = null;
        // Today at the user's chosen hour and minute with seconds cleared; it is only read when
        // isAchoraTimeChanged() is true.
        Calendar next=Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, setting.getAchoraHour());
        next.set(Calendar.MINUTE, setting.getAchoraMinutes());
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat parser = new SimpleDateFormat("hh:mm a");
       // Starts as now but is always replaced before use, because the method returns while
       // alarmIsSet is false.
       Calendar nextAlarm = Calendar.getInstance(TimeZone.getDefault());
       nextAlarm.setTimeInMillis(System.currentTimeMillis());

       // check for next alarm time
       AppSetting2 _setting = new AppSetting2(context);
       PrefsCalendar prefsCalendar = new PrefsCalendar(context);

    List<String> names = new ArrayList<String>(2);
       names.add("twoDays");
       names.add("oneDay");


       // get the dates of both alarms

       Calendar mondayTime = getTimeFromName(prefsCalendar, _setting, "twoDays");
       Calendar dayTime =  getTimeFromName(prefsCalendar, _setting, "oneDay");
       // check that the alarm is on and at least one date was found
       if (_setting.isAchoraAlarmSetFor() && (mondayTime != null || dayTime != null)) {
           //  check if both daily is set and set the near day
           boolean alarmIsSet = false;
           // The three flag checks are mutually exclusive, so at most one branch runs. With both
           // day flags off, alarmIsSet stays false and the method returns below.
           if (_setting.isAchoraTwoDaysSetFor() && _setting.isAchoraOneDaySetFor())
           {

               // With a custom time the Muharram dates are ignored. For example, a time of 19:30
               // seen at 20:00 is before now, so tomorrow 19:30 is used. If next equals now to the
               // millisecond, neither test passes and nothing is scheduled.
               if (setting.isAchoraTimeChanged()) {
                   // set the chosen time, today or tomorrow
                   if (next.after(now)) {
                       alarmIsSet = true;
                       Log.e("Next Ashora Alarm= ", " at " + next);
                       nextAlarm = next;
                   }
                   if (!alarmIsSet && next.before(now)) {
                       next.add(Calendar.DAY_OF_YEAR, 1);
                       Log.e("Next Ashora D Alarm ", " at " + next);
                       nextAlarm = next;
                       alarmIsSet = true;
                   }
               } else {

                   // the two-days date has passed (or is not in this month) but the one-day date has not
                   if ((mondayTime == null || mondayTime.before(now)) && dayTime != null && dayTime.after(now)) {
                       // Example: at 20:00 on 7 Muharram the two-days date of 19:30 has passed
                       // while 8 Muharram 19:30 is ahead, so the one-day alarm is chosen.
                       prayerName2 = "oneDay";
                       alarmIsSet = true;
                       nextAlarm = dayTime;
                   }
                   // otherwise aim at the two-days date while it is ahead
                   else if (mondayTime != null && mondayTime.after(now)) {
                       // If both dates have passed, neither branch sets an alarm and the method
                       // returns below.
                       prayerName2 = "twoDays";
                       alarmIsSet = true;
                       nextAlarm = mondayTime;
                   }

               }
           }

           if (!_setting.isAchoraTwoDaysSetFor()&&_setting.isAchoraOneDaySetFor()) {
               if (setting.isAchoraTimeChanged()) {
                   // set the chosen time, today or tomorrow
                   if (next.after(now)) {
                       alarmIsSet = true;
                       Log.e("Next ashora Alarm= ", " at " + next);
                       nextAlarm = next;

                   }
                   if (!alarmIsSet && next.before(now)) {
                       next.add(Calendar.DAY_OF_YEAR, 1);
                       Log.e("Next AshoraD Alarm ", " at " + next);
                       nextAlarm = next;
                       alarmIsSet = true;
                   }
               } else {
                   // Only a date still ahead is used: a past one would fire at once, again and again.
                   if (dayTime != null && dayTime.after(now)) {
                       alarmIsSet = true;
                       Log.e("Next achora syam Alarm ", " at " + dayTime);
                       nextAlarm = dayTime;
                       prayerName2 = "oneDay";
                   }
               }
           }
           if (_setting.isAchoraTwoDaysSetFor()&&!_setting.isAchoraOneDaySetFor()) {
               if (setting.isAchoraTimeChanged()) {
                   // set the chosen time, today or tomorrow
                   if (next.after(now)) {
                       alarmIsSet = true;
                       Log.e("Next ashora Alarm= ", " at " + next);
                       nextAlarm = next;

                   }
                   if (!alarmIsSet && next.before(now)) {
                       next.add(Calendar.DAY_OF_YEAR, 1);
                       Log.e("Next ashoraD Alarm ", " at " + next);
                       nextAlarm = next;
                       alarmIsSet = true;
                   }
               } else {
                   // A past two-days date schedules nothing, since the one-day option is off on
                   // this path.
                   if (mondayTime != null && mondayTime.after(now)) {
                       alarmIsSet = true;
                       Log.e("Next achora syam Alarm ", "two days at " + mondayTime);
                       nextAlarm = mondayTime;
                       prayerName2 = "twoDays";
                   }
               }
           }

             // startAlarm
           if (!alarmIsSet) {
               Log.d("Syam achora Day Alarm ", "something went  wrong, abort!");
               return;
           }

           // create param and start the alarm
           intent.putExtra("prayer_name", prayerName2);
           // prayer_name is null whenever the custom-time path was taken; prayer_time lets
           // onReceive compare the arrival time with the planned moment.
           intent.putExtra("prayer_time", nextAlarm.getTimeInMillis());
           // cancelAlarm uses the same request code 1009 and receiver class. FLAG_UPDATE_CURRENT
           // keeps a matching pending intent and replaces its extras with these new ones.
           alarmIntent = PendingIntentCreator.getBroadcast(context, 1009, intent, PendingIntent.FLAG_UPDATE_CURRENT);
           // API 23 and up use the idle-exempt calls. From 31, an exact alarm is set only when
           // canScheduleExactAlarms() allows it; otherwise the inexact setAndAllowWhileIdle may
           // fire later. API 19 to 22 use setExact, older versions use set.
           if (Build.VERSION.SDK_INT > 22) {
               if (Build.VERSION.SDK_INT<31) {
                   alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);
               }
               else{
                   Log.e("sdk", ""+ Build.VERSION.SDK_INT);
                   if (alarmMgr.canScheduleExactAlarms()) {
                       Log.e("permission", " granted");
                       alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);
                   }
                   else{
                       Log.e("permission", "not granted granted");
                       alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);

                   }
               }

           } else if (Build.VERSION.SDK_INT > 18) {
               alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);
           } else {
               alarmMgr.set(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);
           }

// Enable {@code SyamAchoraBootReceiver}

           ComponentName receiver = new ComponentName(context, SyamAchoraBootReceiver.class);

           PackageManager pm = context.getPackageManager();
           // Runs only after an alarm was set. DONT_KILL_APP keeps the running app alive while the
           // state changes, and cancelAlarm sets it back to disabled.
           pm.setComponentEnabledSetting(receiver,
                   PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                   PackageManager.DONT_KILL_APP);


       }
   }

    public void cancelAlarm(Context context) {
        // The lookup is needed when this instance never ran setAlarm.
        if (alarmMgr== null) alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr!= null)
        {
            if (alarmIntent == null)
            {
                Intent intent = new Intent(context, AchoraaDaySyaAlarmReceiver.class);
                // Built with the same request code and target class as in setAlarm so that
                // cancel() matches that alarm; extras play no part in matching.
                alarmIntent = PendingIntentCreator.getBroadcast(context, 1009, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }



        ComponentName receiver = new ComponentName(context, SyamAchoraBootReceiver.class);

        PackageManager pm = context.getPackageManager();
        // Runs even when no AlarmManager was obtained, so the boot receiver is disabled in every
        // case.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }

    // maps an alarm name to its date from the settings
    private Calendar getTimeFromName(PrefsCalendar prefsCalendar, AppSetting2 settings, String recName) {
        switch (recName) {
            case "oneDay":
                return settings.getAchoraOneDay(prefsCalendar);
            case "twoDays":
                return settings.getAchoraTwoDays(prefsCalendar);
            // Any other name gives null, which setAlarm treats like a missing date.
            default:
                return null;
        }
    }


}
