/*
 * Schedules a once-a-day reminder at the reading time stored in AppSetting2 and passes each firing
 * on to QuranSchedulingService. setAlarm picks the next occurrence of the stored hour and minute.
 * It puts a title, the stored hizb label and the matching text into the broadcast intent and
 * registers it with AlarmManager under request code 1010. Each alarm fires only once, so onReceive
 * calls setAlarm again after every delivery to keep the chain going. setAlarm enables
 * QuranBootReceiver and cancelAlarm disables it, so that receiver's state follows whichever of the
 * two ran last.
 */
package jalb.riz9came.destinee.ReadQuranAlarme;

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
 * The system can create a new instance for each broadcast, so the two cached fields below are
 * reused only when setAlarm and cancelAlarm are called on the same object.
 */
public class QuranAlarmReceiver extends BroadcastReceiver{

    /**
     * Filled by setAlarm, or later by cancelAlarm when this object never scheduled anything.
     */
    private AlarmManager alarmMgr;
    /**
     * The pending broadcast last registered by setAlarm; when it is present, cancelAlarm cancels
     * it instead of building a fresh one.
     */
    private PendingIntent alarmIntent;
    private Context lastContext;

    /**
     * Runs when the scheduled broadcast fires. setAlarm put the title and body into the intent
     * when it registered the alarm, so they reflect the hizb setting at scheduling time, not at
     * firing time. If the reminder is switched off in AppSetting2, nothing is queued and no next
     * alarm is set, which ends the daily chain until setAlarm is called again.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        lastContext = context;

        // Either extra may be null; the body is null whenever the stored label matched none of the
        // sixty known labels.
        String appname    = intent.getStringExtra("appname_quran");
        String textbody   = intent.getStringExtra("textbody_quran");
        AppSetting2 alarmTimepref = new AppSetting2(context);
        if (alarmTimepref.isReadQuranAlarmSetFor()) {
            // The notification work happens in QuranSchedulingService; this receiver only forwards
            // the two extras unchanged.
            Intent sendintent = new Intent(context, QuranSchedulingService.class);
            sendintent.putExtra("appname_quran", appname);
            sendintent.putExtra("textbody_quran", textbody);
            QuranSchedulingService.enqueueWork(context,sendintent);

            // reset the next notification
            setAlarm(context);
        }
    }

    /**
     * Computes the next trigger time, builds the reminder intent and registers it with the most
     * precise alarm call the running API level allows. Each call reads the current settings, so a
     * changed reading time or hizb takes effect at the next call.
     */
    public void setAlarm(Context context) {
        AppSetting2 alarmTimepref = new AppSetting2(context);

        SharedPreferences prefUID = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        int uniqueID = prefUID.getInt("notification_count", 0);

        // Set the alarm here.
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, QuranAlarmReceiver.class);

        // Reference instant for choosing between today and tomorrow; both calendars use the
        // default time zone.
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTimeInMillis(System.currentTimeMillis());
        boolean alarmHasTriggered =false;

        // Starts from today's date and overwrites only the time fields, zeroing seconds and
        // milliseconds so the alarm lands exactly on the minute.
        Calendar calendarA = Calendar.getInstance();
        calendarA.set(Calendar.HOUR_OF_DAY, alarmTimepref.getReadQuranHour());
        calendarA.set(Calendar.MINUTE, alarmTimepref.getReadQuranMinutes());
        calendarA.set(Calendar.SECOND, 0);
        calendarA.set(Calendar.MILLISECOND, 0);
        // Example: with a stored 05:30, at 04:10 the time is still ahead, so today 05:30 is kept;
        // at 07:00 it has passed and the next branch moves it to tomorrow 05:30.
        if (calendarA.after(now)) {
            Log.e("Next Alarm= ", " at " + calendarA);
            alarmHasTriggered=true;
        }
        if (!alarmHasTriggered){
            // If calendarA equals now to the millisecond, neither branch changes it, so the alarm
            // is set for the current instant and fires at once.
            if (calendarA.before(now)) {
                // Adding to DAY_OF_YEAR rolls over month and year ends, so 31 December moves to 1
                // January of the next year.
                calendarA.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next Day Alarm= ", " at " + calendarA);
            }
        }

        // Stays null when the stored label is the default "0" or matches none of the labels below;
        // that null is then sent as the textbody_quran extra.
        String message = null;
        // The title does not depend on the selection and is always set.
        String title = context.getString(R.string.quran_time);

        // Each test rereads the preference. equals needs an exact match, so label 1 never also
        // matches 10, and at most one branch assigns message. The labels carry two spaces before
        // the number, so a stored value with a single space matches nothing.
        if (!getValue_surahname(context).equals("0")){
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  1")){ //الحزب 1  Arabic
                message = context.getString(R.string.hizb1);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  2")){ //الحزب 2  Arabic
                message = context.getString(R.string.hizb2);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  3")){ //الحزب 3  Arabic
                message = context.getString(R.string.hizb3);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  4")){ //الحزب 4  Arabic
                message = context.getString(R.string.hizb4);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  5")){ //الحزب 5  Arabic
                message = context.getString(R.string.hizb5);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  6")){ //الحزب 6  Arabic
                message = context.getString(R.string.hizb6);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  7")){ //الحزب 7  Arabic
                message = context.getString(R.string.hizb7);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  8")){ //الحزب 8  Arabic
                message = context.getString(R.string.hizb8);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  9")){ //الحزب 9  Arabic
                message = context.getString(R.string.hizb9);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  10")){ //الحزب 10  Arabic
                message = context.getString(R.string.hizb10);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  11")){ //الحزب 11  Arabic
                message = context.getString(R.string.hizb11);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  12")){ //الحزب 12  Arabic
                message = context.getString(R.string.hizb12);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  13")){ //الحزب 13  Arabic
                message = context.getString(R.string.hizb13);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  14")){ //الحزب 14  Arabic
                message = context.getString(R.string.hizb14);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  15")){ //الحزب 15  Arabic
                message = context.getString(R.string.hizb15);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  16")){ //الحزب 16  Arabic
                message = context.getString(R.string.hizb16);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  17")){ //الحزب 17  Arabic
                message = context.getString(R.string.hizb17);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  18")){ //الحزب 18  Arabic
                message = context.getString(R.string.hizb18);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  19")){ //الحزب 19  Arabic
                message = context.getString(R.string.hizb19);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  20")){ //الحزب 20  Arabic
                message = context.getString(R.string.hizb20);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  21")){ //الحزب 21  Arabic
                message = context.getString(R.string.hizb21);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  22")){ //الحزب 22  Arabic
                message = context.getString(R.string.hizb22);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  23")){ //الحزب 23  Arabic
                message = context.getString(R.string.hizb23);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  24")){ //الحزب 24  Arabic
                message = context.getString(R.string.hizb24);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  25")){ //الحزب 25  Arabic
                message = context.getString(R.string.hizb25);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  26")){ //الحزب 26  Arabic
                message = context.getString(R.string.hizb26);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  27")){ //الحزب 27  Arabic
                message = context.getString(R.string.hizb27);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  28")){ //الحزب 28  Arabic
                message = context.getString(R.string.hizb28);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  29")){ //الحزب 29  Arabic
                message = context.getString(R.string.hizb29);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  30")){ //الحزب 30  Arabic
                message = context.getString(R.string.hizb30);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  31")){ //الحزب 31  Arabic
                message = context.getString(R.string.hizb31);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  32")){ //الحزب 32  Arabic
                message = context.getString(R.string.hizb32);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  33")){ //الحزب 33  Arabic
                message = context.getString(R.string.hizb33);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  34")){ //الحزب 34  Arabic
                message = context.getString(R.string.hizb34);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  35")){ //الحزب 35  Arabic
                message = context.getString(R.string.hizb35);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  36")){ //الحزب 36  Arabic
                message = context.getString(R.string.hizb36);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  37")){ //الحزب 37  Arabic
                message = context.getString(R.string.hizb37);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  38")){ //الحزب 38  Arabic
                message = context.getString(R.string.hizb38);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  39")){ //الحزب 39  Arabic
                message = context.getString(R.string.hizb39);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  40")){ //الحزب 40  Arabic
                message = context.getString(R.string.hizb40);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  41")){ //الحزب 41  Arabic
                message = context.getString(R.string.hizb41);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  42")){ //الحزب 42  Arabic
                message = context.getString(R.string.hizb42);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  43")){ //الحزب 43  Arabic
                message = context.getString(R.string.hizb43);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  44")){ //الحزب 44  Arabic
                message = context.getString(R.string.hizb44);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  45")){ //الحزب 45  Arabic
                message = context.getString(R.string.hizb45);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  46")){ //الحزب 46  Arabic
                message = context.getString(R.string.hizb46);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  47")){ //الحزب 47  Arabic
                message = context.getString(R.string.hizb47);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  48")){ //الحزب 48  Arabic
                message = context.getString(R.string.hizb48);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  49")){ //الحزب 49  Arabic
                message = context.getString(R.string.hizb49);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  50")){ //الحزب 50  Arabic
                message = context.getString(R.string.hizb50);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  51")){ //الحزب 51  Arabic
                message = context.getString(R.string.hizb51);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  52")){ //الحزب 52  Arabic
                message = context.getString(R.string.hizb52);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  53")){ //الحزب 53  Arabic
                message = context.getString(R.string.hizb53);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  54")){ //الحزب 54  Arabic
                message = context.getString(R.string.hizb54);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  55")){ //الحزب 55  Arabic
                message = context.getString(R.string.hizb55);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  56")){ //الحزب 56  Arabic
                message = context.getString(R.string.hizb56);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  57")){ //الحزب 57  Arabic
                message = context.getString(R.string.hizb57);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  58")){ //الحزب 58  Arabic
                message = context.getString(R.string.hizb58);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  59")){ //الحزب 59  Arabic
                message = context.getString(R.string.hizb59);
            }
            if (getValue_surahname(context).equals("\u0627\u0644\u062D\u0632\u0628  60")){ //الحزب 60  Arabic
                // Label 60 is the last one checked; any other value leaves message null.
                message = context.getString(R.string.hizb60);
            }

        }

        // onReceive reads the title and body back under these same keys; HIZB_AR carries the raw
        // stored label, which onReceive does not forward.
        intent.putExtra("appname_quran", title);
        intent.putExtra("HIZB_AR", getValue_surahname(context));
        intent.putExtra("textbody_quran", message);

        // Request code 1010 ties this registration to the one cancelAlarm targets;
        // FLAG_UPDATE_CURRENT asks that the new extras replace those of a matching pending intent.
        alarmIntent = PendingIntentCreator.getBroadcast(context, 1010, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and up, where
        // setExactAndAllowWhileIdle can fire even while the device is dozing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // From API 31, exact alarms need the exact-alarm permission; without it the code falls
            // back to setAndAllowWhileIdle, which may deliver the reminder some time after the
            // chosen minute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.e("sdk", "" + Build.VERSION.SDK_INT);
                if (alarmMgr.canScheduleExactAlarms()) {
                    Log.e("permission"," granted");
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarA.getTimeInMillis(), alarmIntent);
                } else {
                    Log.e("permission","not granted granted");
                    alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarA.getTimeInMillis(), alarmIntent);
                }
            } else {
                // API 23 to 30 need no permission check for exact alarms.
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarA.getTimeInMillis(), alarmIntent);
            }
        } else {
            // JELLY_BEAN_MR2 is API 18, so API 19 to 22 use setExact, because from API 19 plain
            // set may be batched and delayed; older releases take plain set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendarA.getTimeInMillis(), alarmIntent);
            } else {
                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendarA.getTimeInMillis(), alarmIntent);
            }
        }

        // Enable {@code BootReceiver} to automatically restart notification when device is rebooted
        ComponentName receiver = new ComponentName(context, QuranBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // This runs on every scheduling; DONT_KILL_APP keeps the running process alive while the
        // component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Stops the pending reminder and turns off the boot receiver. It also works on a fresh
     * instance, because missing fields are rebuilt from the context.
     */
    public void cancelAlarm(Context context) {
        if (alarmMgr == null )
            alarmMgr= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // If no alarm manager is available, cancelling is skipped but the boot receiver is still
        // disabled below.
        if (alarmMgr!= null) {
            // If the alarm has been set, cancel it.
            if (alarmIntent == null) {
                // The rebuilt intent has no extras; it uses the same request code and receiver
                // class as setAlarm, which is what identifies the registration to cancel.
                Intent intent = new Intent(context, QuranAlarmReceiver.class);
                alarmIntent = PendingIntentCreator.getBroadcast(context, 1010, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);

        }

        // Disable {@code BootReceiver} so that it doesn't automatically restart notification
        // when device is rebooted.
        ComponentName receiver = new ComponentName(context, QuranBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Runs even when no alarm was cancelled, so the boot receiver ends up disabled either way.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns the hizb label saved under surah_namex in the default preferences, or "0" when
     * nothing is saved; setAlarm treats "0" as no selection and skips all label checks.
     */
    public String getValue_surahname(Context context) {
        SharedPreferences prefsPrivate = PreferenceManager.getDefaultSharedPreferences(context);
        return prefsPrivate.getString("surah_namex","0");
    }

}
