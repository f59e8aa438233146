/*
 * Schedules and delivers a recurring fasting reminder for Sunday, Tuesday, Wednesday and Saturday.
 * setAlarm works out the next fire time and then moves it forward to the first weekday whose
 * setting is on. That time is either 45 minutes after the asr time from PrayTime or an hour and
 * minute the user chose. setAlarm then tags the time with a day key and registers a broadcast back
 * to this receiver with request code 1009. On that broadcast, onReceive passes the tag to
 * SyamLunSchedulingService unless the alarm fired late, then calls setAlarm again while the alarm
 * setting is on, so each delivery schedules the next. cancelAlarm removes the pending broadcast
 * and disables SyamLunBootReceiver, which setAlarm enables again.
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

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.Constants;
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class SyamLunJeuDays extends BroadcastReceiver implements Constants
{

    /**
     * Cached by setAlarm; cancelAlarm fetches it itself when this instance never ran setAlarm, as
     * with the fresh instances the scheduling service creates.
     */
    private AlarmManager alarmMgr;
    /**
     * The last broadcast registered by setAlarm; cancelAlarm reuses it on the same instance and
     * otherwise rebuilds it with the same request code.
     */
    private PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // initialize shared preferences

        AppSetting2 setting2 = new AppSetting2(context);
        String prayerName = intent.getStringExtra("prayer_name");
        // prayer_time holds the scheduled fire time in milliseconds, or -1 when the extra is
        // absent.
        long prayerTime = intent.getLongExtra("prayer_time", -1);
        // A delivery more than 5 seconds away from its scheduled time counts as late, for example
        // one replayed after a reboot or held back by the system; with prayer_time at -1 it never
        // counts as late.
        boolean deviceRebooted = prayerTime != -1 && Math.abs(System.currentTimeMillis() - prayerTime) > 5000L;

        // When the setting is off, nothing is shown and no new alarm is registered, so the chain
        // stops here.
        if (setting2.isMonSatAlarmSetFor()) // check if the alarm was set
        {

            // start background service passing the prayer name
            if (!deviceRebooted)
            {
                // check if device was rebooted and prevent playing the notification
                Intent backgroundIntent = new Intent(context, SyamLunSchedulingService.class);
                backgroundIntent.putExtra("prayer_name", prayerName);
                // The tag (oneDay, twoDays, oneDayJeu or twoDaysJeu) passes through unchanged; the
                // service turns it into display text.
                SyamLunSchedulingService.enqueueWork(context, backgroundIntent);
            }

            // This runs for late deliveries too, so a missed reminder still leads to the next one.
            setAlarm(context); // set the alarm for the next day

        }

    }

    /**
     * Builds the next fire time and registers it. Calling it again replaces the pending alarm
     * because the same request code and FLAG_UPDATE_CURRENT are used. When the alarm setting is
     * off it only logs.
     */
    public void setAlarm(Context context)
    {

        // initialize shared preferences

        AppSetting2 setting2 = new AppSetting2(context);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent serviceIntent = new Intent(context, SyamLunJeuDays.class);
        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // calculate the next alarm


        Calendar nowCalendar = Calendar.getInstance(TimeZone.getDefault());
        nowCalendar.setTimeInMillis(System.currentTimeMillis());

        // Starts from the current moment so its date is today; only the time of day is replaced by
        // the user's chosen hour and minute, which is used when the time was changed manually.
        Calendar nextCalendar =Calendar.getInstance();

        nextCalendar.set(Calendar.HOUR_OF_DAY,setting2.getMonSatHour());
        nextCalendar.set(Calendar.MINUTE,setting2.getMonSatMinutes());
        nextCalendar.set(Calendar.SECOND,0);
        nextCalendar.set(Calendar.MILLISECOND,0);

        Calendar asrCalendar = Calendar.getInstance(TimeZone.getDefault());
        asrCalendar.setTimeInMillis(System.currentTimeMillis());

        AppSetting2 setting3 = new AppSetting2(context);

        if(setting3.isMonSatAlarmSetFor())
        {
            // Keys are prayer names and values are times in hours:minutes form, which
            // getCalendarFromPrayerTime splits.
            LinkedHashMap<String, String> prayerTimes = PrayTime.getPrayerTimes(context, 0, 0);
            List<String> prayerNames = new ArrayList<String>(prayerTimes.keySet());

            // if the time was not changed, use 45 minutes after asr (today if not passed yet, otherwise tomorrow)


            if (!setting2.isMonSatTimeChanged()) {
                boolean successfulSet = false;

                // Each entry rewrites the same calendar in turn; only the asr entry gets 45
                // minutes added and is compared with now. Example: asr at 15:30 gives 16:15, which
                // is accepted if it is now 14:00.
                for (String prayerName : prayerNames) {
                    asrCalendar = getCalendarFromPrayerTime(asrCalendar, prayerTimes.get(prayerName));
                    if (prayerName.equalsIgnoreCase(context.getString(R.string.asr))) {
                        asrCalendar.add(Calendar.MINUTE, 45);
                        successfulSet = asrCalendar.after(nowCalendar);
                        if (successfulSet)
                            break;
                    }
                }

                // Asr plus 45 minutes has already passed today, so the same time is moved to
                // tomorrow. Example: at 17:00 with asr at 15:30 the alarm becomes tomorrow at
                // 16:15, using today's asr time rather than tomorrow's.
                if (!successfulSet) {
                    for (String prayerName : prayerNames) {
                        asrCalendar = getCalendarFromPrayerTime(asrCalendar, prayerTimes.get(prayerName));
                        if (prayerName.equalsIgnoreCase(context.getString(R.string.asr))) {
                            asrCalendar.add(Calendar.MINUTE, 45);
                            successfulSet = asrCalendar.before(nowCalendar);
                            if (successfulSet) {
                                asrCalendar.add(Calendar.DAY_OF_YEAR, 1); // set this prayer for one day later
                                nextCalendar =asrCalendar;
                                break;
                            }
                        }
                    }
                }
                // Both branches end here with the asr-based time, whether or not a match was
                // found.
                nextCalendar = asrCalendar;

                // Reached only when no entry matched the asr string resource, in which case
                // nothing is scheduled.
                if (!successfulSet) {
                    // something went wrong, return
                    Log.d("something went ", " wrong, abort!");
                    return;
                }

            } else // user changed the time manually, go to the next day if already passed
            {
                boolean isAfter = nextCalendar.after(nowCalendar);
                if (isAfter) {
                    Log.e("Next lunJeu Alarm= ", " at " + nextCalendar);
                }
                // A time equal to now is neither after nor before it and stays today; only a time
                // already past moves one day ahead.
                if (!isAfter && nextCalendar.before(nowCalendar)) {
                    nextCalendar.add(Calendar.DAY_OF_YEAR, 1);
                    Log.e("Next LunJeu Day Alarm ", " at " + nextCalendar);
                }
            }
            // Receives the day tag for the weekday the alarm lands on. Example: a Monday time with
            // only Tuesday on is moved one day by the loop below and tagged twoDaysJeu.
            String nextPrayerName =null;
            // Move forward to the next weekday whose setting is on, looking at most one week ahead.
            for (int i = 0; i < 7 && !isDaySetFor(setting3, nextCalendar.get(Calendar.DAY_OF_WEEK)); i++)
                nextCalendar.add(Calendar.DAY_OF_YEAR, 1);
            // Only Sunday, Tuesday, Wednesday and Saturday are
            // scheduled, each behind its own setting. The tags must match the ones
            // SyamLunSchedulingService.onHandleWork checks.
            if(nextCalendar.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY && setting3.isMonSatOneDaySetFor())
            {
                nextPrayerName="oneDay";
            }
            else
            if(nextCalendar.get(Calendar.DAY_OF_WEEK)==Calendar.TUESDAY && setting3.isMonSatTwoDayJeuSetFor())
            {
                nextPrayerName="twoDaysJeu";
            }
            else
            if(nextCalendar.get(Calendar.DAY_OF_WEEK)==Calendar.WEDNESDAY && setting3.isMonSatOneDayJeuSetFor())
            {
                nextPrayerName="oneDayJeu";
            }
            else
                if(nextCalendar.get(Calendar.DAY_OF_WEEK)==Calendar.SATURDAY && setting3.isMonSatTwoDaysSetFor())
            {
                nextPrayerName="twoDays";
            }
            else
                {
                // This branch is reached only when none of the four day settings is on, because
                // seven steps of the weekday loop bring the date back to the same unset weekday.
                serviceIntent.putExtra("prayer_name", (String) null);
                serviceIntent.putExtra("prayer_time", -1);
                nextPrayerName=null;
                // With none of the four days set, nothing is scheduled; the chain resumes only on the next
                // call to setAlarm.
                nextCalendar=null;
            }

            Log.e("Syam LunJeu= "  , nextPrayerName + " at  " + nextCalendar);

            if (nextCalendar != null) {
                // setup the next fire alert

                serviceIntent.putExtra("prayer_name", nextPrayerName);
                // onReceive compares this value with the delivery time to detect a late alarm.
                serviceIntent.putExtra("prayer_time", nextCalendar.getTimeInMillis());

                // setup alarm

                alarmIntent =
                        PendingIntentCreator.getBroadcast(context, 1009, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // API 23 and later use the while-idle variants so the alarm can fire in Doze. From
                // API 31 exact alarms need the exact-alarm permission, and without it an inexact
                // while-idle alarm is set instead. API 19 to 22 use setExact, and older versions
                // use set.
                if (Build.VERSION.SDK_INT > 22) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        Log.e("sdk",""+ Build.VERSION.SDK_INT);
                        if(alarmMgr.canScheduleExactAlarms())
                        {
                            Log.e("permission"," granted");
                            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextCalendar.getTimeInMillis(), alarmIntent);
                        }
                        else
                        {
                            Log.e("permission","not granted granted");
                            alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextCalendar.getTimeInMillis(), alarmIntent);

                        }
                    }else
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextCalendar.getTimeInMillis(), alarmIntent);
                } else if (Build.VERSION.SDK_INT > 18) {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextCalendar.getTimeInMillis(), alarmIntent);
                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, nextCalendar.getTimeInMillis(), alarmIntent);
                }

            }

            // Week Days repetitive Notifications with boot reciver compatibilty


            // reset the boot receiver in case it's disabled because of the user input - ( maybe he changed a prayer time)

            ComponentName receiver = new ComponentName(context, SyamLunBootReceiver.class);
            PackageManager pm2 = context.getPackageManager();

            // Enabled each time an alarm is scheduled, which undoes a disable from an earlier
            // cancelAlarm; DONT_KILL_APP keeps the running process alive during the change.
            pm2.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }
        else
        {
            Log.e("Syam LunJeu= "  ,  " not enabled  ");

        }
    }

    /**
     * Works on a brand-new instance because alarmMgr and alarmIntent are rebuilt when null; it
     * also disables the boot receiver whether or not an alarm was pending.
     */
    public void cancelAlarm(Context context)
    {
        if (alarmMgr == null) // get the alarm manager if not set
        {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        // There may be multiple AlarmManager instances, so for ensuring !! , call the cancel method

        if (alarmMgr != null)
        {
            // Built with the same request code 1009 and receiver class as in setAlarm;
            // PendingIntent matching ignores extras, so the missing prayer tag does not matter.
            if (alarmIntent == null)
                alarmIntent =
                        PendingIntentCreator.getBroadcast(context, 1009, new Intent(context, SyamLunJeuDays.class), PendingIntent.FLAG_CANCEL_CURRENT);

            alarmMgr.cancel(alarmIntent);
        }

        // disable the boot receiver


        ComponentName receiver = new ComponentName(context, SyamLunBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }

    /**
     * Uses the same four weekday-to-setting pairs as the tag chain in setAlarm; Monday, Thursday
     * and Friday always give false.
     */
    private boolean isDaySetFor(AppSetting2 setting, int day)
    {
        return (day == Calendar.SUNDAY && setting.isMonSatOneDaySetFor()) || (day == Calendar.TUESDAY && setting.isMonSatTwoDayJeuSetFor())
                || (day == Calendar.WEDNESDAY && setting.isMonSatOneDayJeuSetFor()) || (day == Calendar.SATURDAY && setting.isMonSatTwoDaysSetFor());
    }

    /**
     * Maps a prayer name by its first letter, ignoring case, to 0 through 4, and any other letter
     * to -1; an empty name makes charAt throw.
     */
    private int getPrayerIndexFromName(String prayerName)
    {
        switch (prayerName.toLowerCase().charAt(0))
        {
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

    /**
     * Sets the time of day from a string such as 15:42 to 15:42:00.000, keeps the calendar's date
     * and returns the same mutated object. Non-numeric parts throw NumberFormatException, and a
     * string without a colon throws on parts[1].
     */
    private Calendar getCalendarFromPrayerTime(Calendar calendar, String prayerTime)
    {
        String[] parts = prayerTime.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

}
