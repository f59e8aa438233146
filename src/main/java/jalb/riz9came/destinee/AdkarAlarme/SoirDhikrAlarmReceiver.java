/*
 * Books and handles the evening dhikr alarm. When it fires, onReceive compares the alarm's booked
 * time with the clock and checks the enabled setting in AppSetting2. Unless the alarm is over a
 * minute late, it queues SoirDhikrSchedulingService to post the reminder, then books the next
 * alarm. ringTime picks the next ring moment: 50 minutes before today's Maghrib from PrayTime, or
 * the user's own hour and minute once a custom time is set, moved to tomorrow if already past.
 * setAlarm and cancelAlarm book or cancel one PendingIntent under SoirPrefs.ALARM_ID and enable or
 * disable SoirDhikrBootReceiver to match.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class SoirDhikrAlarmReceiver extends BroadcastReceiver {
    /**
     * Set by the private setAlarm and reused by cancelAlarm on the same instance; on a fresh
     * instance both are null and cancelAlarm builds them.
     */
    private PendingIntent alarmIntent;
    private AlarmManager alarmMgr;

    private Context c;
    @Override
    public void onReceive(Context context, Intent intent) {

        c= context;
        Intent serviceIntent = null;
        String _body;



        String _name = intent.getStringExtra(SoirPrefs.EXTRA_PRAYER_NAME);
        _body =intent.getStringExtra(SoirPrefs.EXTRA_TEXT_BODY);
        // -1 when the extra is absent, which turns the lateness check off.
        long time = intent
                .getLongExtra(SoirPrefs.EXTRA_PRAYER_TIME, -1);
        Log.d("testRecieved", " " + _name) ;
        long timeNow = System.currentTimeMillis();

        // an alarm delivered more than a minute off its time is skipped
        boolean isLate = false;
        // Example: an alarm booked for 18:50:00 and delivered at 18:51:30 is 90000 ms off and
        // counts as late.
        if (time != -1 && Math.abs(timeNow - time) > 60000)

            isLate = true;

        // With the evening setting off, nothing is posted and no next alarm is booked, so the
        // chain of alarms stops here.
        AppSetting2 isAlarmOn = new AppSetting2 (context);
        if(isAlarmOn.isSoirAlarmSetFor()) {

            if (!isLate) {
                serviceIntent = new Intent(context, SoirDhikrSchedulingService.class);
                serviceIntent.putExtra(SoirPrefs.EXTRA_PRAYER_NAME, _name);

                serviceIntent.putExtra(SoirPrefs.EXTRA_TEXT_BODY, _body);
                SoirDhikrSchedulingService.enqueueWork(context, serviceIntent);
            }

            // Rebooks even after a late delivery, so a missed alarm still leads to the next one.
            setAlarm(context);

        }

    }

    public void setAlarm(Context context) {
        setAlarm(context, ringTime(context));
    }

    /** The time at which the reminder rings next; setAlarm books its alarm at it. */
    public Calendar ringTime(Context context) {

        AppSetting2 setting  = new AppSetting2(context);
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTimeInMillis(System.currentTimeMillis());

        // Default ring time is today at the custom hour and minute; the Maghrib branch may replace
        // this object.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, setting.getSoirHour());
        calendar.set(Calendar.MINUTE, setting.getSoirMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
        // Maps prayer names to hour:minute strings; names are compared below with the localized
        // maghrib string.
        LinkedHashMap<String,String> prayer = PrayTime.getPrayerTimes(context,
                0, 0);

        ArrayList<String> prayerNames = new ArrayList<>(prayer
                .keySet());
        String prayerName;
        boolean found=false;
        if(!setting.isSoirTimeChanged()) {
            // alarm 50 minutes before maghrib
            Iterator<String> key = prayerNames.iterator();
            while (key.hasNext()) {

                prayerName = key.next();
                String timePrayer = prayer.get(prayerName);
                // The one calendar2 object is overwritten for each prayer in turn and shifted back
                // 50 minutes; only the Maghrib entry is acted on.
                calendar2 = getCalendarFromPrayerTime(
                        calendar2, timePrayer);
                calendar2.add(Calendar.MINUTE, -50);
                if ( prayerName.equalsIgnoreCase(
                        context.getString(R.string.maghrib))) {


                    // Example: Maghrib "19:40" gives 18:50 today; checked at 17:00 it is still
                    // ahead and becomes the ring time.
                    if (calendar2.after(now)) {
                        calendar = calendar2;
                        Log.d("Next dikr soir Alarm= ", "  at " + calendar);
                        found = true;
                        break;
                    }
                }
            }

            if (!found) {
                // calendar now aliases calendar2, so the loop below rewrites that same object for
                // each prayer and stops at Maghrib minus 50.
                calendar = calendar2;
                Iterator<String> key2 = prayerNames.iterator();
                while (key2.hasNext()) {

                    prayerName = key2.next();
                    String timePrayer = prayer.get(prayerName);
                    calendar = getCalendarFromPrayerTime(calendar,
                            timePrayer);
                    calendar.add(Calendar.MINUTE, -50);
                    if ( prayerName.equalsIgnoreCase(
                            context.getString(R.string.maghrib))) {


                        // Checked at 20:00 with Maghrib "19:40", 18:50 has passed, so the alarm
                        // moves to 18:50 tomorrow, using today's Maghrib time.
                        if (calendar.before(now)) {
                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                            Log.e("Next soir Day Alarm  ",
                                    " at " + calendar);
                            found = true;
                            break;
                        }
                    }
                }
            }
        }else
        {

            // Custom time is used today if still ahead, otherwise the same time tomorrow; for
            // example, 18:30 checked at 19:00 becomes 18:30 the next day.
            if(calendar.after(now)){

                Log.e("Next dikr soir Alarm= "
                        , "TIME CHANGED at " + calendar);
                found = true;

            }
            if (!found ){

                if( calendar.before(now)) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    Log.e("Next soir Day Alarm ", "TIME CHANGED at " + calendar);

                      }
            }
        }
        return calendar;
    }

    private void setAlarm(Context context, Calendar calendar) {
        SharedPreferences sp = context.getSharedPreferences("notification_count", 0);
        int counter = sp.getInt("notification_count", 0);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent2 = new Intent(context, SoirDhikrAlarmReceiver.class);
        alarmIntent2.putExtra(SoirPrefs.EXTRA_PRAYER_NAME, context.getString(R.string.dikr_soir));

        // The booked time travels with the alarm so the next onReceive can measure how late it
        // arrived.
        alarmIntent2.putExtra(SoirPrefs.EXTRA_PRAYER_TIME, calendar.getTimeInMillis());
        // The fixed ALARM_ID and FLAG_UPDATE_CURRENT refresh the one pending intent, so rebooking
        // moves the single alarm instead of adding another.
        alarmIntent = PendingIntentCreator.getBroadcast(context, SoirPrefs.ALARM_ID, alarmIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
        // API 23 and up use the idle-allowed calls so the alarm can fire during Doze.
        if (Build.VERSION.SDK_INT > 22) {

            // From API 31 exact alarms depend on a user-granted permission. The inexact fallback
            // may fire more than a minute off, and onReceive then skips the notification.
            if (android.os.Build.VERSION.SDK_INT >= 31) { //Android 12:
                Log.e("sdk",   Build.VERSION.SDK_INT + "");
                if (alarmMgr.canScheduleExactAlarms()) {
                    // can schedule event
                    Log.e("permission" ," granted" );
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);

                } else {
                    // exact alarms not permitted, fall back to an inexact one
                    Log.e("permission" ,"not granted granted" );
                    alarmMgr.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);

                }
            }
            else
                 alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);




        } else if (Build.VERSION.SDK_INT > 18) {

            // API 19 to 22 need setExact, since plain set may be batched on these levels.
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        } else {

            alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        }

        // Enabled on every booking and disabled by cancelAlarm, so its state follows whichever of
        // the two ran last.
        ComponentName receiverFajr= new ComponentName(context, SoirDhikrBootReceiver.class);


        PackageManager pmFajr= context.getPackageManager();

        pmFajr.setComponentEnabledSetting(receiverFajr,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);




    }



    /**
     * Also works on a new instance: without a cached PendingIntent it builds one from the same
     * request code and receiver class as setAlarm, and intent comparison ignores extras.
     */
    public void cancelAlarm(Context context) {

        if(alarmMgr==null )
             alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            if (alarmIntent == null)
                alarmIntent = PendingIntentCreator.getBroadcast(context, SoirPrefs.ALARM_ID, new Intent(context, SoirDhikrAlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiverFajr= new ComponentName(context, SoirDhikrBootReceiver.class);
        PackageManager pmFajr= context.getPackageManager();
        pmFajr.setComponentEnabledSetting(receiverFajr,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);


    }


    // Get Surah Name from Settings
    public String getValue_surahname(Context con) {

        // Reads "surah_namex" from the default shared preferences, "0" when unset.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        return prefs.getString("surah_namex", "0");
    }

    // map a prayer name to its index by its first letter
    private int getPrayerIndexFromName(String prayerName) {

        // An empty name throws StringIndexOutOfBoundsException. Example: "Maghrib" gives 'm' and
        // so 3; any other first letter gives -1.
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

    /**
     * Mutates and returns the passed calendar and keeps its date; "19:40" sets 19:40:00.000. A
     * string without a colon, or with non-digits, throws.
     */
    private Calendar getCalendarFromPrayerTime(Calendar calendar, String prayer) {

        String[] splittedTime = prayer.split(":");
        calendar.set(Calendar.HOUR_OF_DAY,
                Integer.valueOf(splittedTime[0]));
        calendar.set(Calendar.MINUTE,
                Integer.valueOf(splittedTime[1]));

        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
