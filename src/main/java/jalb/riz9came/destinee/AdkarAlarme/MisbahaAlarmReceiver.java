/*
 * Runs the daily Misbaha reminder as an alarm that books its own next run. When the broadcast
 * arrives, onReceive checks the enable flag in AppSetting2. It hands the reminder to
 * MisbahaSchedulingService only if the broadcast came within a minute of its booked time, then
 * calls setAlarm to book the next slot. setAlarm finds the next occurrence of the stored hour and
 * minute, sends that time as an extra so the next onReceive can judge staleness, and enables
 * MisbahaBootReceiver; cancelAlarm cancels the alarm and disables that receiver. Both build their
 * PendingIntent through PendingIntentCreator with MisbahaPrefs.ALARM_ID and this class as target,
 * which is how cancelAlarm finds what setAlarm booked.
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

/**
 * <p>
 * This class is responsible for notifying the user by setting up the daily
 * Misbaha alarm.
 */
public class MisbahaAlarmReceiver extends BroadcastReceiver {
    /**
     * Cached so cancelAlarm can reuse the manager and PendingIntent from an earlier setAlarm on
     * the same instance; a new instance, as the services create, starts with both null and
     * rebuilds them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context appContext;

    @Override
    public void onReceive(final Context context, Intent intent) {
        appContext = context;
        String surahname_misbaha = intent.getStringExtra(MisbahaPrefs.EXTRA_PRAYER_NAME);
        String textbody_misbaha = intent.getStringExtra(MisbahaPrefs.EXTRA_TEXT_BODY);
        // -1 marks a broadcast that carries no booked time; such a broadcast is never treated as
        // stale.
        long alarmTime_misbaha = intent.getLongExtra(MisbahaPrefs.EXTRA_PRAYER_TIME, -1);

        boolean isOld = false;
        if (alarmTime_misbaha != -1) {
            // Example: booked at 11:20:00 and delivered at 11:21:30 gives a 90 000 ms gap, over
            // the 60 000 ms limit, so the reminder is skipped. Math.abs makes an early delivery
            // count the same as a late one.
            isOld = Math.abs(System.currentTimeMillis() - alarmTime_misbaha) > 60 * 1000;//if older then 60s
        }
        AppSetting2 mPrefs = new AppSetting2(context);

        // When the reminder is turned off, nothing is shown and no new alarm is booked, so the
        // chain ends here.
        if (mPrefs.isMisbahaAlarmSetFor()) {
            if (!isOld) {
                Intent serviceIntent = new Intent(context, MisbahaSchedulingService.class);
                serviceIntent.putExtra(MisbahaPrefs.EXTRA_PRAYER_NAME, surahname_misbaha);
                serviceIntent.putExtra(MisbahaPrefs.EXTRA_TEXT_BODY, textbody_misbaha);
                MisbahaSchedulingService.enqueueWork(context, serviceIntent);
            }
            // Rebooking runs even after a stale delivery, so a late alarm still leads on to the
            // next slot.
            setAlarm(context);
        }
    }

    public void setAlarm(Context context) {

        AppSetting2 mPrefs = new AppSetting2(context);

        SharedPreferences prefsnc = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        int notification_count = prefsnc.getInt("notification_count", 0);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent2 = new Intent(context, MisbahaAlarmReceiver.class);
        // The current moment, the reference for deciding whether today's slot is still ahead.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());

        // Today's date at the user's hour and minute, with seconds and milliseconds zeroed so the
        // slot starts on the minute.
        Calendar nextAlarmTime = Calendar.getInstance();
        nextAlarmTime.set(Calendar.HOUR_OF_DAY, mPrefs.getMisbahaHour());
        nextAlarmTime.set(Calendar.MINUTE, mPrefs.getMisbahaMinutes());
        nextAlarmTime.set(Calendar.SECOND, 0);
        nextAlarmTime.set(Calendar.MILLISECOND, 0);

        Boolean isTimeAhead = false;
        // Example: with the slot at 11:20 and now 09:00 the alarm stays today; at 14:00 the check
        // below moves it to 11:20 tomorrow. If now equals the slot exactly, neither check fires
        // and it stays at the present moment.
        if (nextAlarmTime.after(cal)) {
            isTimeAhead = true;
            Log.e("Next Misbaha Alarm= ", " at " + nextAlarmTime);

        }

        if (!isTimeAhead) {
            if (nextAlarmTime.before(cal)) {
                //time has already passed set for next day
                nextAlarmTime.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next Misbaha Day Alarm", " at " + nextAlarmTime);
            }
        }

        String surahname_misbaha = context.getString(R.string.misbaha);

        Log.d("Subject Int++= ", " " + notification_count);
        alarmIntent2.putExtra(MisbahaPrefs.EXTRA_PRAYER_NAME, surahname_misbaha);
        // The booked time travels with the broadcast; onReceive reads it back to drop deliveries
        // more than a minute off.
        alarmIntent2.putExtra(MisbahaPrefs.EXTRA_PRAYER_TIME, nextAlarmTime.getTimeInMillis());

        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending broadcast, so the new
        // booked time is the one that arrives.
        alarmIntent = PendingIntentCreator.getBroadcast(context, MisbahaPrefs.ALARM_ID, alarmIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
        // Uses the strongest alarm call each platform level offers: idle-allowed exact calls from
        // API 23, setExact from API 19, plain set before that.
        if (Build.VERSION.SDK_INT > 22) {
            if (Build.VERSION.SDK_INT >= 31) {
                //check permission
                Log.e("sdk", "" + Build.VERSION.SDK_INT);
                // From API 31 exact alarms need the user's grant. Without it the inexact
                // idle-allowed call is used, and the alarm may fire later than the set minute.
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


        } else if (android.os.Build.VERSION.SDK_INT > 18)
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), alarmIntent);
        else
            alarmMgr.set(AlarmManager.RTC_WAKEUP, nextAlarmTime.getTimeInMillis(), alarmIntent);


        // Enabled while a reminder is booked; cancelAlarm disables it again.
        ComponentName receiver = new ComponentName(context, MisbahaBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }//end setAlarm

    /**
     * Cancels the booked alarm. If this instance never ran setAlarm, it rebuilds a PendingIntent
     * with the same request code and target so the cancel matches it; FLAG_CANCEL_CURRENT drops
     * any existing one before the new one is made.
     */
    public void cancelAlarm(Context context) {

        if (alarmMgr == null)
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                Intent alarmIntent2 = new Intent(context, MisbahaAlarmReceiver.class);
                alarmIntent = PendingIntentCreator.getBroadcast(context, MisbahaPrefs.ALARM_ID, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, MisbahaBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Reads surah_namex from the default shared preferences, returning "0" when the key is absent.
     */
    public String getValue_surahname(Context con) {

        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(con);

        String surahname = prefs2.getString("surah_namex", "0");
        return surahname;
    }


}
