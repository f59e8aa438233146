/*
 * Re-registers the reminders that are switched on in AppSetting2 when the exact-alarm permission
 * state changes. On Android 12 and later, onReceive checks whether exact alarms are now allowed
 * and, if so, calls scheduleAlarmsAndReminders. That method reads each setting and hands each
 * enabled feature to its own receiver class, calling cancelAlarm before setAlarm. Silent mode is
 * scheduled directly here: scheduleSilenter picks the next prayer from PrayTime and registers two
 * SilenterAlarmReceiver alarms, one with TURN_TO_SILENT true at the start and one with false at
 * the end.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import jalb.riz9came.destinee.AdkarAlarme.DuhaDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.IstiykadDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.LaylDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MatinDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MisbahaAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.NawmDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.SoirDhikrAlarmReceiver;
import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.SilenterAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver_FiveMins;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver_PlusFiveMins;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.ReadQuranAlarme.QuranAlarmReceiver;
import jalb.riz9came.destinee.SyamAlarm.AchoraaDaySyaAlarmReceiver;
import jalb.riz9came.destinee.SyamAlarm.SyamLunJeuDays;
import jalb.riz9came.destinee.SyamAlarm.WhiteDaysSyaAlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class AlarmPermissionReciever extends BroadcastReceiver {
    /**
     * Assigned on each onReceive call; getUnSilentTiming builds its AppSetting2 from this field
     * rather than from a parameter, so it must be set before scheduleSilenter runs.
     */
    Context appContext;
    @Override
    public void onReceive(Context context, Intent intent) {
        appContext=context;
        // Only the exact-alarm permission state change is handled; any other action leaves every
        // alarm untouched.
        if (intent.getAction().equals(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) ) {

            // canScheduleExactAlarms exists from API 31 (S), so on older releases this receiver
            // schedules nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
                if (alarmManager.canScheduleExactAlarms()) {
                    // Permission is granted, proceed with scheduling exact alarms.
                    Log.e("BroadCasterReciever ","permission granted");
                    // scheduleAlarm below chooses the exact AlarmManager call when
                    // canScheduleExactAlarms returns true, as it does here.
                    scheduleAlarmsAndReminders(context);

                } else {
                    // Permission is not granted, nothing is scheduled here
                    Log.e("BroadCasterReciever ","permission not granted");

                }
            }


        }
    }
    /**
     * Builds a fresh AppSetting2 and schedules only the features whose toggles are on; features
     * that are off are neither set nor cancelled here.
     */
    public void scheduleAlarmsAndReminders(Context context){
        // Schedule Alarm for adhan
        AppSetting2 appSetting = new AppSetting2(context);

        boolean isFajrSetFor = appSetting.isFajrSetFor();
        boolean isDuhrSetFor = appSetting.isDuhrSetFor();
        boolean isAsrSetFor = appSetting.isAsrSetFor();
        boolean isMaghribSetFor = appSetting.isMaghribSetFor();
        boolean isAishSetFor = appSetting.isAishSetFor();
        boolean isFridaySetFor = appSetting.isFridayAdan();

        // A single AdanSalaatAlarmReceiver is scheduled for all prayers, so one call is made when
        // any of the six flags, Friday included, is on.
        if (isFajrSetFor || isDuhrSetFor || isAsrSetFor || isMaghribSetFor || isAishSetFor || isFridaySetFor) {
            setAlarmPrayer(context);
        }

        // Schedule Reminder after adhan
        if (appSetting.getTimesAFAdan() != 0) {
            // A non-zero getTimesAFAdan value turns on the after-adhan reminder; zero means off.
            setReminderBFAdhan("AFTER",context);
        }

        // Set Reminder before adhan
        if (appSetting.getTimesBAdan() != 0) {
            // Same rule with getTimesBAdan; the "BEFOR" spelling is the string setReminderBFAdhan
            // matches.
            setReminderBFAdhan("BEFOR",context);
        }

        // Schedule Doha alarm
        if (appSetting.isDuhaAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.DOHA,context);
        }

        // Schedule Layl alarm
        if (appSetting.isLaylAlarmSetFor()) {
            Log.e("layl adkar on","");
            scheduleComplementaryTiming(ComplementaryTimingEnum.LAST_THIRD_OF_THE_NIGHT,context);
        }
        // Schedule Nawm alarm
        if (appSetting.isNawmAlarmSetFor()) {
            Log.e("nawm adkar on","");
            scheduleComplementaryTiming(ComplementaryTimingEnum.NAWM,context);
        }
        // Schedule Soir alarm
        if (appSetting.isSoirAlarmSetFor()) {
            Log.e("soir adkar on","");
            scheduleComplementaryTiming(ComplementaryTimingEnum.SOIR,context);
        }
        // Schedule Matin alarm
        if (appSetting.isMatinAlarmSetFor()) {
            Log.e("sabah adkar on","");
            scheduleComplementaryTiming(ComplementaryTimingEnum.MATIN,context);
        }
        // Schedule Wakeup alarm
        if (appSetting.isWakeupAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.WAKEUP,context);
        }

        // Schedule misbaha alarm
        if (appSetting.isMisbahaAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.MISBAHA, context);
        }
        // Fasting reminders go through scheduleComplementaryTimingSyam, because
        // scheduleComplementaryTiming has no branch for the SYAM constants and would schedule
        // nothing for them.
        if (appSetting.isWhiteDaysAlarmSetFor()) {
            Log.e("white days on","");
            scheduleComplementaryTimingSyam(ComplementaryTimingEnum.SYAMWHITEDAYS, context);
        }
        if (appSetting.isAchoraAlarmSetFor()) {
            Log.e("achora syam on","");
            scheduleComplementaryTimingSyam(ComplementaryTimingEnum.SYAMACHORA, context);
        }
        if (appSetting.isMonSatAlarmSetFor()) {
            Log.e("monday syam on","");
            scheduleComplementaryTimingSyam(ComplementaryTimingEnum.SYAMMONDSAT, context);
        }

        // Schedule Read Quran alarm
        if (appSetting.isReadQuranAlarmSetFor()) {
            Log.e("quran read on","");
            scheduleComplementaryTiming(ComplementaryTimingEnum.READQURAN,context);
        }

        // Set Silent mode if user opted for it
        if (appSetting.isSilentModePrayer()) {
            // Silent mode is scheduled last, through AlarmManager directly rather than through a
            // feature receiver.
            scheduleSilenter(context);
        }
    }


    /**
     * Picks the receiver by comparing the enum constant's name case-insensitively. Each matching
     * branch creates a fresh receiver and calls cancelAlarm, then setAlarm. A constant with no
     * branch here falls through, and nothing is scheduled.
     */
    private void scheduleComplementaryTiming(ComplementaryTimingEnum complementaryTimingEnum, Context ctx) {

        // schedule doha adkar
        if (complementaryTimingEnum.toString().equalsIgnoreCase("DOHA")) {
            DuhaDhikrAlarmReceiver duhadhikrAlarmObj = new DuhaDhikrAlarmReceiver();
            duhadhikrAlarmObj.cancelAlarm(ctx);
            duhadhikrAlarmObj.setAlarm(ctx);
        }


        // schedule sobh adkar
        if (complementaryTimingEnum.toString().equalsIgnoreCase("MATIN")) {
            MatinDhikrAlarmReceiver matindhikrAlarmObj = new MatinDhikrAlarmReceiver();
            matindhikrAlarmObj.cancelAlarm(ctx);
            matindhikrAlarmObj.setAlarm(ctx);
        }

        // schedule wakeup adkar
        if (complementaryTimingEnum.toString().equalsIgnoreCase("WAKEUP")) {
            IstiykadDhikrAlarmReceiver istiykaddhikrObj = new IstiykadDhikrAlarmReceiver();
            istiykaddhikrObj.cancelAlarm(ctx);
            istiykaddhikrObj.setAlarm(ctx);
        }

        // schedule layl adkar
        if (complementaryTimingEnum.toString().equalsIgnoreCase("LAST_THIRD_OF_THE_NIGHT")) {
            LaylDhikrAlarmReceiver ladkarAlarmObj = new LaylDhikrAlarmReceiver();
            ladkarAlarmObj.cancelAlarm(ctx);
            ladkarAlarmObj.setAlarm(ctx);
        }

        // schedule nawm adkar
        if (complementaryTimingEnum.toString().equalsIgnoreCase("NAWM")) {
            NawmDhikrAlarmReceiver nawmAlarmObj = new NawmDhikrAlarmReceiver();
            nawmAlarmObj.cancelAlarm(ctx);
            nawmAlarmObj.setAlarm(ctx);

        }
        // schedule soir adkar
        if (complementaryTimingEnum.toString().equalsIgnoreCase("SOIR")) {
            SoirDhikrAlarmReceiver soirDhikrAlarmObj = new SoirDhikrAlarmReceiver();
            soirDhikrAlarmObj.cancelAlarm(ctx);
            soirDhikrAlarmObj.setAlarm(ctx);
        }

        // schedule misbaha
        if (complementaryTimingEnum.toString().equalsIgnoreCase("MISBAHA")) {
            MisbahaAlarmReceiver misbahaAlarmObj = new MisbahaAlarmReceiver();
            misbahaAlarmObj.cancelAlarm(ctx);
            misbahaAlarmObj.setAlarm(ctx);
        }

        // schedule read quran
        if (complementaryTimingEnum.toString().equalsIgnoreCase("READQURAN")) {
            QuranAlarmReceiver readQuranObj = new QuranAlarmReceiver();
            readQuranObj.cancelAlarm(ctx);
            readQuranObj.setAlarm(ctx);
        }

    }
    /**
     * Same cancel-then-set pattern for the three fasting reminders; any other constant does
     * nothing.
     */
    private void scheduleComplementaryTimingSyam(ComplementaryTimingEnum complementaryTimingEnum, Context ctx) {

        // schedule white days fasting
        if (complementaryTimingEnum.toString().equalsIgnoreCase("SYAMWHITEDAYS")) {
            WhiteDaysSyaAlarmReceiver syaObj = new WhiteDaysSyaAlarmReceiver();
            syaObj.cancelAlarm(ctx);
            syaObj.setAlarm(ctx);
        }


        // schedule achoura fasting
        if (complementaryTimingEnum.toString().equalsIgnoreCase("SYAMACHORA")) {
            AchoraaDaySyaAlarmReceiver achoraAlarmObj = new AchoraaDaySyaAlarmReceiver();
            achoraAlarmObj.cancelAlarm(ctx);
            achoraAlarmObj.setAlarm(ctx);
        }

        // schedule monday/thursday fasting
        if (complementaryTimingEnum.toString().equalsIgnoreCase("SYAMMONDSAT")) {
            SyamLunJeuDays lunJeuAlarmObj = new SyamLunJeuDays();
            lunJeuAlarmObj.cancelAlarm(ctx);
            lunJeuAlarmObj.setAlarm(ctx);
        }


    }
    /**
     * Finds the first prayer, in the map's order, whose silence start is still ahead of now. That
     * start is the prayer time plus 4 minutes plus getSilentModeMinAfterAzan; for example, Dhuhr
     * at 13:05 with a setting of 6 gives 13:15.
     */
    private void scheduleSilenter(Context context) {

        AppSetting2 appSetting = new AppSetting2(context);

        Calendar instance = Calendar.getInstance(TimeZone.getDefault());
        instance.setTimeInMillis(System.currentTimeMillis());

        // Get closest timing from user's current time and save Context, next prayerName
        boolean unsilentFound = false;
        // Request code for the start alarm. Both successful branches bring it to 21, and the end
        // alarm uses this plus 10, which is 31.
        long capturedTOUnsilent = 20;

        Calendar prayerTime = Calendar.getInstance(TimeZone.getDefault());
        prayerTime.setTimeInMillis(System.currentTimeMillis());
        // The loops walk the LinkedHashMap in insertion order, so "next" means the first
        // qualifying entry in that order.
        LinkedHashMap<String, String> prayerNameAndTime = PrayTime.getPrayerTimes(context, 0, 0);

        // Check for before time
        String nextPrayerName = null;
        List<String> mapKeys = new ArrayList<>(prayerNameAndTime.keySet());


        for (String prayerName : mapKeys) {
            if (prayerName.equalsIgnoreCase("sunrise") || prayerName.equalsIgnoreCase("sunset")) {
                continue;
            }
            // The same Calendar is reused; only hour, minute, second and millisecond are
            // overwritten, and its date is left as it is.
            prayerTime = getCalendarFromPrayerTime(prayerTime, prayerNameAndTime.get(prayerName));
            prayerTime.add(Calendar.MINUTE, 4 + appSetting.getSilentModeMinAfterAzan());
            // For example, at 13:20 a Dhuhr start of 13:15 is not after now, so the next entry is
            // tried.
            if (prayerTime.after(instance)) {
                nextPrayerName = prayerName;
                capturedTOUnsilent = 21;
                unsilentFound = true;
                Log.d("Next Alarm ", "Silent Mode After Adan Found= " + nextPrayerName + " at " + prayerTime);
                break;
            }
        }

        if (!unsilentFound) {
            // No prayer left today, take the first one of the next day
            for (String prayerName : mapKeys) {
                if (prayerName.equalsIgnoreCase("sunrise") || prayerName.equalsIgnoreCase("sunset")) {
                    continue;
                }
                prayerTime = getCalendarFromPrayerTime(prayerTime, prayerNameAndTime.get(prayerName));
                prayerTime.add(Calendar.MINUTE, 4 + appSetting.getSilentModeMinAfterAzan());
                // Takes the first non-sun entry whose start is already past and moves it one day
                // ahead, at the time computed from today's map. For example, Fajr at 05:30 with a
                // setting of 10 becomes 05:44 tomorrow.
                if (prayerTime.before(instance)) {
                    nextPrayerName = prayerName;
                    capturedTOUnsilent++;
                    prayerTime.add(Calendar.DAY_OF_YEAR, 1);
                    unsilentFound = true;
                    Log.d("Next Day Alarm ", "silent mode After Adan= " + nextPrayerName + " at " + prayerTime);
                    break;
                }
            }
        }

        // Reached when, for instance, the map holds no entries other than sunrise and sunset; no
        // alarm is set then.
        if (!unsilentFound) {
            Log.d("something went ", "silent mode wrong, abort!");
            return;
        }


        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The two PendingIntents differ by request code (21 and 31) and by the TURN_TO_SILENT
        // extra, so registering the end alarm does not replace the start alarm.
        PendingIntent silenterGoingPIntent = getSilenterPendingIntent(
                (int) capturedTOUnsilent, // unique id for PendingIntent
                alarmMgr,
                true, context);

        PendingIntent silenterEndingPIntent = getSilenterPendingIntent(
                (int) capturedTOUnsilent + 10, // unique id for PendingIntent
                alarmMgr,
                false, context);


        // Schedule silent mode start
        long tempTimeForAlarmAfterConverion = prayerTime.getTimeInMillis();
        // The start instant is copied into a long before getUnSilentTiming runs, because that
        // method adds minutes to prayerTime itself.
        scheduleAlarm(tempTimeForAlarmAfterConverion, alarmMgr, silenterGoingPIntent);

        // Schedule silent mode ending
        Calendar now = Calendar.getInstance();
        // End = start plus getSilentModeMin, or plus getFridaySilentModeMin for Dhuhr on a Friday;
        // for example, a 13:15 start with 20 minutes ends at 13:35.
        Calendar unSilenTiming = getUnSilentTiming(prayerTime, nextPrayerName);
        tempTimeForAlarmAfterConverion = unSilenTiming.getTimeInMillis();
        scheduleAlarm(tempTimeForAlarmAfterConverion, alarmMgr, silenterEndingPIntent);

    }

    /**
     * Builds the SilenterAlarmReceiver broadcast carrying TURN_TO_SILENT. It then cancels any
     * alarm already registered with a matching PendingIntent, so the schedule set afterwards
     * replaces it. FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the
     * same request code.
     */
    private PendingIntent getSilenterPendingIntent(int requestCode, AlarmManager alarmMgr, boolean isGoingToSilenter, Context appContext) {
        Intent intent = new Intent(appContext, SilenterAlarmReceiver.class);
        intent.putExtra("TURN_TO_SILENT", isGoingToSilenter);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final PendingIntent pendingIntent = PendingIntentCreator.getBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(pendingIntent);
        return pendingIntent;
    }

    /**
     * Adds the silence length to fromCal, mutating the caller's Calendar, and returns a separate
     * Calendar set to that instant. The Friday case tests the current weekday and the prayer name
     * "Dhuhr", ignoring case.
     */
    private Calendar getUnSilentTiming(Calendar fromCal, String prayername) {

        AppSetting2 appSetting = new AppSetting2(appContext);
        Calendar instance = Calendar.getInstance(TimeZone.getDefault());

        int silenterMinToAddUp = appSetting.getSilentModeMin();
        Calendar now = Calendar.getInstance();
        if ((now.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
                && (prayername.equalsIgnoreCase("Dhuhr"))) {
            silenterMinToAddUp = appSetting.getFridaySilentModeMin();
        }

        fromCal.add(Calendar.MINUTE, silenterMinToAddUp);

        instance.setTimeInMillis(fromCal.getTimeInMillis());

        return instance;

    }

    /**
     * Uses the strongest AlarmManager call the running API allows. Every call uses RTC_WAKEUP, so
     * the time is wall-clock milliseconds and the device is woken.
     */
    private void scheduleAlarm(long timeToSchPerAlarm, AlarmManager alarmManager, PendingIntent alarmIntent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.e("sdk scheduleAlarm", Build.VERSION.SDK_INT + "");
                // On API 31+ exact alarms need the permission; without it, setAndAllowWhileIdle is
                // used, which the system may deliver later than requested.
                if (alarmManager.canScheduleExactAlarms())
                {
                    Log.e("permission", " granted scheduleAlarm");
                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            timeToSchPerAlarm,
                            alarmIntent);
                }
                else
                {
                    Log.e("permission", "not granted granted scheduleAlarm");
                    alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            timeToSchPerAlarm,
                            alarmIntent);

                }





            } else


            {
                // API 23 to 30 get an exact alarm that may fire in Doze, with no permission check
                // needed.
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        timeToSchPerAlarm,
                        alarmIntent);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 to 22 use setExact, because plain set may be batched from API 19 on.
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    timeToSchPerAlarm,
                    alarmIntent);
        } else {
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    timeToSchPerAlarm,
                    alarmIntent);
        }
    }

    private void setAlarmPrayer(Context context) {
        AdanSalaatAlarmReceiver salatAlarmObj = new AdanSalaatAlarmReceiver();
        salatAlarmObj.cancelAlarm(context);
        salatAlarmObj.setAlarm(context);
    }

    /**
     * Only "AFTER" and "BEFOR" (case-insensitive) act; any other text is ignored. AFTER maps to
     * AdanSalaatAlarmReceiver_PlusFiveMins and BEFOR to AdanSalaatAlarmReceiver_FiveMins.
     */
    private void setReminderBFAdhan(String text,Context context) {
        if (text.equalsIgnoreCase("AFTER")) {
            AdanSalaatAlarmReceiver_PlusFiveMins salatReminderObj = new AdanSalaatAlarmReceiver_PlusFiveMins();
            salatReminderObj.cancelAlarm(context);
            salatReminderObj.setAlarm(context);

        }
        if (text.equalsIgnoreCase("BEFOR")) {
            AdanSalaatAlarmReceiver_FiveMins salatReminderObj = new AdanSalaatAlarmReceiver_FiveMins();
            salatReminderObj.cancelAlarm(context);
            salatReminderObj.setAlarm(context);
        }
    }

    /**
     * Sets hour and minute of cal from a "hours:minutes" prayer time, seconds and millis to zero.
     */
    private Calendar getCalendarFromPrayerTime(Calendar cal, String s) {
        // s must be two integers joined by ':', as in "13:05", which gives hour 13 and minute 5.
        // Text without a colon throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException. The same Calendar is returned with its date untouched.
        String[] temp = s.split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(temp[0]));
        cal.set(Calendar.MINUTE, Integer.valueOf(temp[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }


}
