/*
 * Reacts to the white-days fasting alarm and keeps it rescheduled. When the feature is on in
 * AppSetting2, onReceive hands a notification job to SyamWhiteDaysSchedulingService if the alarm
 * arrived on time, then calls setAlarm to plan the next one. setAlarm picks one future moment:
 * either a daily custom time, or the "oneDay"/"twoDays" moments that AppSetting2 reads through
 * PrefsCalendar. It registers that moment with AlarmManager under request code 1009 and carries
 * the name and time as extras back into onReceive. cancelAlarm removes that same pending
 * broadcast; setAlarm switches SyamWhiteDaysBootReceiver on and cancelAlarm switches it off.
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

public class WhiteDaysSyaAlarmReceiver extends BroadcastReceiver implements Constants2{

    @Override
    public void onReceive(Context context, Intent intent) {
        AppSetting2 appSetting = new AppSetting2(context);
        final String title = intent.getStringExtra("prayer_name");
        // The -1 default means an intent without a "prayer_time" extra is never treated as late.
        final long timeInMillis = intent.getLongExtra("prayer_time", -1l);
        // skip the notification when the alarm fired more than 5 seconds away from its planned time
        boolean tooLate = timeInMillis != -1l && Math.abs(System.currentTimeMillis() - timeInMillis) > 5000L;
        if (appSetting.isWhiteDaysAlarmSetFor()) {
            if (!tooLate) {
                Intent workIntent = new Intent(context, SyamWhiteDaysSchedulingService.class);
                workIntent.putExtra("prayer_name", title);
                SyamWhiteDaysSchedulingService.enqueueWork(context, workIntent);
            }
            // Rescheduling runs even for a late alarm, so the chain goes on: an alarm delivered 6
            // s late skips the notification but still plans the next one.
            setAlarm(context);
        }

    }

    /**
     * Kept on the instance so cancelAlarm can reuse them; they are null on any instance that has
     * not run setAlarm.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    /**
     * Set the next white days fasting alarm
     * @param context
     */
    public void setAlarm(Context context) {
        AppSetting2 appSetting = new AppSetting2(context);

        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, WhiteDaysSyaAlarmReceiver.class);
        // The "now" reference that every candidate is compared against with after/before.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
        mCalendar.setTimeInMillis(System.currentTimeMillis());

        // Today's date at the configured hour and minute, with seconds and milliseconds zeroed; it
        // is the candidate whenever isWhiteDaysTimeChanged is true.
        Calendar oneMonthTime2 = Calendar.getInstance();
        oneMonthTime2.set(Calendar.HOUR_OF_DAY, appSetting.getWhiteDaysHour());
        oneMonthTime2.set(Calendar.MINUTE, appSetting.getWhiteDaysMinutes());
        oneMonthTime2.set(Calendar.SECOND, 0);
        oneMonthTime2.set(Calendar.MILLISECOND, 0);



        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        Calendar nowCalendar = Calendar.getInstance(TimeZone.getDefault());
        nowCalendar.setTimeInMillis(System.currentTimeMillis());

        AppSetting2 appSetting2 = new AppSetting2(context);

        PrefsCalendar ps = new PrefsCalendar(context);
        List<String> lSyam = new ArrayList<>();
        lSyam.add("twoDays");
        lSyam.add("oneDay");

        // One candidate per setting combination, each with a flag for "found". The else branches
        // copy fc into wc and wc into tc, so tc always ends up as the moment to schedule.
        Calendar wc = null;
        Calendar fc = null;
        Calendar tc = null;

        boolean fadrState = false;

        boolean wadrState = false;
        boolean tadrState = false;

        String alarmName = null;

        if (appSetting2.isWhiteDaysAlarmSetFor()){



            if (appSetting2.isWhiteDaysTwoDaysSetFor() && appSetting2.isWhiteDaysOneDaySetFor()) {

                // Custom time: today at the set time, or tomorrow if that has passed. For example,
                // with 20:30 set at 21:00, the alarm goes to the next day at 20:30. A candidate
                // equal to now is neither after nor before it, so it stays unflagged.
                if (appSetting.isWhiteDaysTimeChanged() ){

                    fc = oneMonthTime2;
                    if (fc.after(mCalendar)) {
                        Log.e("Next WHITED Alarm= ", " at "+fc);
                        fadrState = true;
                    }
                    if (!fadrState)
                        if (fc.before(mCalendar)) {
                            fc.add(Calendar.DAY_OF_YEAR,1);
                            Log.e("Next whiteD Alarm ", " at "+fc);
                            fadrState = true;
                        }
                } else {
                    alarmName = "oneDay";
                    fc = getTimeFromName(ps, appSetting2, alarmName);
                    alarmName = "twoDays";
                    wc = getTimeFromName(ps, appSetting2, alarmName);
                    // The nearer of the two moments still ahead is chosen (a two-days moment found
                    // later in the month belongs to the next Hijri month). With neither ahead
                    // nothing is scheduled.
                    if (fc != null && fc.after(mCalendar) && (wc == null || !wc.after(mCalendar) || fc.before(wc))) {
                        alarmName = "oneDay";
                        fadrState = true;
                    } else if (wc != null && wc.after(mCalendar)) {
                        fc = wc;
                        alarmName = "twoDays";
                        fadrState = true;
                    }
                }

            }

            // Only the one-day reminder is enabled.
            if (appSetting2.isWhiteDaysOneDaySetFor() && !appSetting2.isWhiteDaysTwoDaysSetFor()) {
                if (appSetting.isWhiteDaysTimeChanged() ){

                    wc = oneMonthTime2;
                    if (wc.after(mCalendar)) {
                        Log.e("Next white Alarm= ", " at "+wc);
                        wadrState = true;
                    }
                    if (!wadrState)
                        if (wc.before(mCalendar)) {
                            wc.add(Calendar.DAY_OF_YEAR,1);
                            Log.e("Next white Day Alarm ", " at "+wc);
                            wadrState = true;
                        }
                } else {
                    // Only a time still ahead is scheduled: a past one would fire at once, again and again.
                    alarmName = "oneDay";
                    wc = getTimeFromName(ps, appSetting2, alarmName);
                    if (wc != null && wc.after(mCalendar)){
                        Log.e("Next white syam Alarm= ", " at "+wc);
                        wadrState = true;
                    }
                }
            } else {
                // When the combination is not "oneDay only", fc is carried forward. That is the
                // both-enabled result, or null when only twoDays is on.
                wc = fc;
            }

            // Only the two-days reminder is enabled.
            if (appSetting2.isWhiteDaysTwoDaysSetFor() && !appSetting2.isWhiteDaysOneDaySetFor()) {
                if (appSetting.isWhiteDaysTimeChanged() ){

                    tc = oneMonthTime2;
                    if (tc.after(mCalendar)) {
                        Log.e("Next White Alarm= ", " at "+tc);
                        tadrState = true;
                    }
                    if (!tadrState)
                        if (tc.before(mCalendar)) {
                            tc.add(Calendar.DAY_OF_YEAR,1);
                            Log.e("Next White Day Alarm ", " at "+tc);
                            tadrState = true;
                        }
                } else {
                    alarmName = "twoDays";
                    tc = getTimeFromName(ps, appSetting2, alarmName);
                    if (tc != null && tc.after(mCalendar)){
                        Log.e("Next white syam Alarm= ", "two days at " + tc);
                        tadrState = true;
                    }
                }
            } else {
                // Passes on either the both-enabled result or the oneDay-only result.
                tc = wc;
            }

            // With no candidate found, the method returns before any alarm is registered or the
            // boot receiver is touched.
            if (!fadrState && !wadrState && !tadrState) {
                Log.d("Syam WhiteDays Alarm ", "something went  wrong, abort!");
                return;
            } else {
                Log.d("Next WhiteDays Alarm", "  all=  Day: "+ tc.get(Calendar.DAY_OF_MONTH) + " Month: "+ (tc.get(Calendar.MONTH) + 1 ) +" H: "+tc.get(Calendar.HOUR_OF_DAY)+" Min: "+tc.get(Calendar.MINUTE));
            }

            // Read back in onReceive: the name is forwarded to the service and the time drives the
            // lateness check.
            intent.putExtra("prayer_name", alarmName);
            intent.putExtra("prayer_time", tc.getTimeInMillis());
            // Request code 1009 and the target class must match cancelAlarm. FLAG_UPDATE_CURRENT
            // keeps a single pending broadcast and replaces its extras, so each call overrides the
            // previous alarm.
            alarmIntent = PendingIntentCreator.getBroadcast(context, 1009,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // From API 23 the *AllowWhileIdle variants let the alarm fire during Doze.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Log.e("sdk",""+Build.VERSION.SDK_INT);
                    // On API 31+ exact alarms need the user's permission. Without it the inexact
                    // setAndAllowWhileIdle is used, whose delivery may drift beyond the 5-second
                    // window so that onReceive skips the notification.
                    if (alarmMgr.canScheduleExactAlarms()) {
                        Log.e("permission"," granted");
                        alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tc.getTimeInMillis(), alarmIntent);

                    } else {
                        Log.e("permission","not granted granted");
                        alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tc.getTimeInMillis(), alarmIntent);
                    }
                } else {
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tc.getTimeInMillis(), alarmIntent);

                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
                // On API 19–22 setExact is needed because plain set became inexact from API 19.
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, tc.getTimeInMillis(),
                        alarmIntent);
            } else {
                alarmMgr.set(AlarmManager.RTC_WAKEUP, tc.getTimeInMillis(), alarmIntent);
            }

            // The boot receiver is enabled only after an alarm has actually been registered.
            ComponentName receiver = new ComponentName(context, SyamWhiteDaysBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }

    }

    /**
     * Cancel the alarm
     * @param context The app Context
     */
    public void cancelAlarm(Context context) {
        // These fields are null when cancelAlarm runs on a different instance than the one that
        // called setAlarm.
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                // The rebuilt intent matches the scheduled one because PendingIntent matching
                // ignores extras. FLAG_CANCEL_CURRENT cancels any existing one before creating a
                // new one.
                alarmIntent = PendingIntentCreator.getBroadcast(context,
                        1009,
                        new Intent(context, WhiteDaysSyaAlarmReceiver.class),
                        PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, SyamWhiteDaysBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }

    /**
     * Delegates to AppSetting2 by name. Any other name returns null, and every caller checks for
     * null before comparing.
     */
    private Calendar getTimeFromName(PrefsCalendar ps, AppSetting2 appSetting, String alarmName) {
        Calendar gc = Calendar.getInstance();
        int mM = gc.get(Calendar.MONTH);
        switch (alarmName) {
            case "oneDay":
                    return appSetting.getWhiteDaysOneDay(ps);
            case "twoDays":
                return appSetting.getWhiteDaysTwoDays(ps);
        }
        return null;
    }

}
