/*
 * Rebuilds every time-based alarm the user has switched on, reading its switches and durations
 * from AppSetting2. scheduleAlarmsAndReminders is the entry point. For adhan, before and after
 * reminders, adkar, fasting and quran reading it hands off to the matching receiver's cancelAlarm
 * and then setAlarm. Silent mode is computed here instead: scheduleSilenter picks the next prayer
 * window from PrayTime, then sets a silence-on and a silence-off alarm for SilenterAlarmReceiver.
 * All alarms go through scheduleAlarm, which uses the most exact AlarmManager call the API level
 * offers.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.preference.PreferenceManager;

import comp.sahaab.hijri.caldroid.PrefsCalendar;

import jalb.riz9came.destinee.AdkarAlarme.DuhaDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.IstiykadDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.LaylDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MatinDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MisbahaAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.NawmDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.SoirDhikrAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver_FiveMins;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver_PlusFiveMins;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.Constants;
import jalb.riz9came.destinee.HeureAdanAlarme.PrayTime;
import jalb.riz9came.destinee.HeurePriereVilles.ComplementaryTimingEnum;
import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.ReadQuranAlarme.QuranAlarmReceiver;
import jalb.riz9came.destinee.SyamAlarm.AchoraaDaySyaAlarmReceiver;
import jalb.riz9came.destinee.SyamAlarm.SyamLunJeuDays;
import jalb.riz9came.destinee.SyamAlarm.WhiteDaysSyaAlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Schedules the adhan alarms, the reminders before/after adhan, the adkar, fasting and quran
 * alarms, and the silent mode around prayer times.
 */
@Singleton
public class PrayerAlarmScheduler implements Constants {

    public static final String TAG = "PrayerAlarmScheduler";
    /**
     * context serves system services, intents and prayer time computation; preferencesHelper holds
     * the on/off switches and the silent mode durations.
     */
    private final Context context;
    private final AppSetting2 preferencesHelper;

    @Inject
    public PrayerAlarmScheduler(Context context, AppSetting2 preferencesHelper){
        this.context = context;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Each feature is rescheduled only when its switch is on; a feature that is off gets no cancel
     * call here, so whatever its receiver set earlier stays as it was.
     */
    public void scheduleAlarmsAndReminders() {
        boolean fajr = preferencesHelper.isFajrSetFor();
        boolean duhr = preferencesHelper.isDuhrSetFor();
        boolean asr = preferencesHelper.isAsrSetFor();
        boolean maghrib = preferencesHelper.isMaghribSetFor();
        boolean aisha = preferencesHelper.isAishSetFor();
        boolean fridayAdanAlarm = preferencesHelper.isFridayAdan();
        // A single adhan receiver serves all prayers and Friday, so it is reset once if any one of
        // these six switches is on.
        if ( fajr || duhr || asr || maghrib || aisha || fridayAdanAlarm) {
            setAlarmPrayer(context);
        }

        // A nonzero reminder count enables the reminder; the tags "AFTER" and "BEFOR" must match
        // the strings tested in setReminderBFAdhan.
        if (preferencesHelper.getTimesAFAdan() != 0) {
            setReminderBFAdhan("AFTER",context);
        }

        if (preferencesHelper.getTimesBAdan() != 0) {
            setReminderBFAdhan("BEFOR",context);
        }

        //SCHEDULE ALL COMPLEMENTATRY TIMINGS
        if (preferencesHelper.isDuhaAlarmSetFor()) {
            // scheduleComplementaryTiming never reads its requestCode argument, so these numbers,
            // including 1012 shared by MATIN and WAKEUP, do not reach any alarm.
            scheduleComplementaryTiming(ComplementaryTimingEnum.DOHA, 1010);
        }
        if (preferencesHelper.isLaylAlarmSetFor()) {
            Log.e("layl adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.LAST_THIRD_OF_THE_NIGHT, 1014);
        }
        if (preferencesHelper.isNawmAlarmSetFor()) {
            Log.e("nawm adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.NAWM, 1013);
        }
        if (preferencesHelper.isSoirAlarmSetFor()) {
            Log.e("soir adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.SOIR, 1017);
        }
        if (preferencesHelper.isMatinAlarmSetFor()) {
            Log.e("sabah adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.MATIN, 1012);
        }
        if (preferencesHelper.isWakeupAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.WAKEUP, 1012);
        }
        if (preferencesHelper.isMisbahaAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.MISBAHA, 1011);
        }
        if (preferencesHelper.isWhiteDaysAlarmSetFor()) {
            Log.e("white days on", "");
            scheduleComplementaryTimingSyam(ComplementaryTimingEnum.SYAMWHITEDAYS, 1112);
        }
        if (preferencesHelper.isAchoraAlarmSetFor()) {
            Log.e("achora syam on", "");
            scheduleComplementaryTimingSyam(ComplementaryTimingEnum.SYAMACHORA, 1114);
        }
        if (preferencesHelper.isMonSatAlarmSetFor()) {
            Log.e("monday syam on", "");
            scheduleComplementaryTimingSyam(ComplementaryTimingEnum.SYAMMONDSAT, 1113);
        }
        if (preferencesHelper.isReadQuranAlarmSetFor()) {
            Log.e("quran read on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.READQURAN, 1115);
        }

        // SCHEDULE SILENT MODE
        if (preferencesHelper.isSilentModePrayer()) {
            scheduleSilenter();
        }
    }

    /**
     * Picks the receiver by comparing the enum's toString case-insensitively with fixed names. A
     * value that matches no branch schedules nothing. Each branch calls cancelAlarm and then
     * setAlarm on a new receiver instance.
     */
    private void scheduleComplementaryTiming(ComplementaryTimingEnum prayerName, int requestCode){

        //for doha time
        if (prayerName.toString().equalsIgnoreCase("DOHA")) {
            DuhaDhikrAlarmReceiver dohaAdkar = new DuhaDhikrAlarmReceiver();
            dohaAdkar.cancelAlarm(context);
            dohaAdkar.setAlarm(context);
        }

        //for matin adkar time
        if (prayerName.toString().equalsIgnoreCase("MATIN")) {
            MatinDhikrAlarmReceiver matinAdkar = new MatinDhikrAlarmReceiver();
            matinAdkar.cancelAlarm(context);
            matinAdkar.setAlarm(context);
        }

        //for wakeup time
        if (prayerName.toString().equalsIgnoreCase("WAKEUP")) {
            IstiykadDhikrAlarmReceiver wakeAdkar = new IstiykadDhikrAlarmReceiver();
            wakeAdkar.cancelAlarm(context);
            wakeAdkar.setAlarm(context);
        }

        //Last thurd layl adkar time
        if (prayerName.toString().equalsIgnoreCase("LAST_THIRD_OF_THE_NIGHT")) {
            LaylDhikrAlarmReceiver laylAdkar = new LaylDhikrAlarmReceiver();
            laylAdkar.cancelAlarm(context);
            laylAdkar.setAlarm(context);
        }

        //for nawm adkar time
        if (prayerName.toString().equalsIgnoreCase("NAWM")) {
            NawmDhikrAlarmReceiver nawmAdkar = new NawmDhikrAlarmReceiver();
            nawmAdkar.cancelAlarm(context);
            nawmAdkar.setAlarm(context);
        }

        //for soir adkar time
        if (prayerName.toString().equalsIgnoreCase("SOIR")) {
            SoirDhikrAlarmReceiver soirAdkar = new SoirDhikrAlarmReceiver();
            soirAdkar.cancelAlarm(context);
            soirAdkar.setAlarm(context);
        }

        //for misbaha time
        if (prayerName.toString().equalsIgnoreCase("MISBAHA")) {
            MisbahaAlarmReceiver misbahaTiming = new MisbahaAlarmReceiver();
            misbahaTiming.cancelAlarm(context);
            misbahaTiming.setAlarm(context);
        }

        //for quran read
        if (prayerName.toString().equalsIgnoreCase("READQURAN")) {
            QuranAlarmReceiver quranAlarm = new QuranAlarmReceiver();
            quranAlarm.cancelAlarm(context);
            quranAlarm.setAlarm(context);
        }
    }

    /**
     * Same dispatch as scheduleComplementaryTiming, for the three fasting alarms; requestCode is
     * likewise not read.
     */
    private void scheduleComplementaryTimingSyam(ComplementaryTimingEnum syamType, int requestCode){

        if (syamType.toString().equalsIgnoreCase("SYAMWHITEDAYS")) {
            WhiteDaysSyaAlarmReceiver syamWhiteDaysAlar = new WhiteDaysSyaAlarmReceiver();
            syamWhiteDaysAlar.cancelAlarm(context);
            syamWhiteDaysAlar.setAlarm(context);
        }

        if (syamType.toString().equalsIgnoreCase("SYAMACHORA")) {
            AchoraaDaySyaAlarmReceiver syamAchoraDaysAlarm = new AchoraaDaySyaAlarmReceiver();
            syamAchoraDaysAlarm.cancelAlarm(context);
            syamAchoraDaysAlarm.setAlarm(context);
        }


        if (syamType.toString().equalsIgnoreCase("SYAMMONDSAT")) {
            SyamLunJeuDays syamMonSatAlarm = new SyamLunJeuDays();
            syamMonSatAlarm.cancelAlarm(context);
            syamMonSatAlarm.setAlarm(context);
        }
    }


    /**
     * requestCode, together with the receiver class, identifies the PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes the extras of a matching one. Cancelling before scheduling
     * therefore replaces the earlier alarm. For example, two calls with request code 5 for the
     * same receiver leave only the second time.
     */
    private void scheduleNotifications(String prayerName, TimingType timingType, int notificationId, int requestCode, long timeToSchedule,
                                       Class<? extends BroadcastReceiver> receiverClazz) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context,receiverClazz);
        intent.putExtra("prayer_name", prayerName);
        intent.putExtra("prayer_time", timeToSchedule);
        //for ComplementaryTiming
        intent.putExtra("prayerType", timingType.toString());
        intent.putExtra("notificationId", notificationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent alarmIntent = PendingIntentCreator.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(alarmIntent);
        scheduleAlarm(timeToSchedule,alarmMgr,alarmIntent);
    }

    /**
     * Same as scheduleNotifications, with two more extras: requestId and SYAM_DAY let the receiver
     * tell which fast and which request fired.
     */
    private void scheduleSyamNotifications(String prayerName, String nameSyam, TimingType timingType, int notificationId, int requestCode, long timeToSchedule,
                                           Class<? extends BroadcastReceiver> receiverClazz) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context,receiverClazz);
        intent.putExtra("prayer_name", prayerName);
        intent.putExtra("prayer_time", timeToSchedule);
        intent.putExtra("prayerType", timingType.toString());
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("requestId", requestCode);
        intent.putExtra("SYAM_DAY", nameSyam);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent alarmIntent = PendingIntentCreator.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(alarmIntent);
        scheduleAlarm(timeToSchedule,alarmMgr,alarmIntent);
    }

    /**
     * Schedule Silent Mode
     */
    void scheduleSilenter() {
        // Both search loops add one before breaking, so the on alarm always uses code 21 and the
        // off alarm 31, whichever prayer is chosen.
        int requestCode = 20;
        String prayerName ="";

        // calendarInstance stays fixed as "now", while cal is reused for every prayer: its time is
        // overwritten each time and its date stays today's.
        Calendar calendarInstance = Calendar.getInstance(TimeZone.getDefault()); // get the current
        calendarInstance.setTimeInMillis(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());

        // Iteration follows the map's insertion order, so the first qualifying prayer in that
        // order is the one silenced.
        LinkedHashMap<String, String> prayers = PrayTime.getPrayerTimes(context,0,0);
        List<String> names = new ArrayList<>(prayers.keySet());
        Boolean scheduled = false;
        for (String prayer : names) {
            // Sunrise and sunset get no silence window.
            if (prayer.equalsIgnoreCase("sunrise") || prayer.equalsIgnoreCase("sunset")){
                continue;
            }

            cal = this.getCalendarFromPrayerTime(cal, prayers.get(prayer));
            // Silence starts silentModeMinAfterAzan + 4 minutes after the adhan. For example,
            // Dhuhr at 13:05 with a setting of 10 gives 13:19; at 13:25 with a 20-minute duration,
            // the window ends at 13:39, so Dhuhr still qualifies.
            cal.add(Calendar.MINUTE, preferencesHelper.getSilentModeMinAfterAzan()+4);
            // A prayer qualifies while its silence has not ended yet, so a window already in
            // progress keeps its own silence-off alarm.
            if (cal.after(calendarInstance)
                    || getUnSilentTiming((Calendar) cal.clone(), prayer).after(calendarInstance)) {
                Log.d("Next Alarm ", "Silent Mode After Adan Found= " + prayer + " at " + cal );
                scheduled = true;
                prayerName = prayer;
                requestCode++;
                break;
            }
        }

        //we need to create tomorrow timing schedule for silent mode to determine the first prayer timing in next day

        if (!scheduled){
            // Reached when every window of today has ended. The first prayer whose start is before
            // now is moved one day ahead, using today's times as tomorrow's: Fajr at 05:30 with
            // setting 10 becomes 05:44 the next day.
            for (String prayer : names) {
                if (prayer.equalsIgnoreCase("sunrise") || prayer.equalsIgnoreCase("sunset")){
                    continue;
                }

                cal = this.getCalendarFromPrayerTime(cal, prayers.get(prayer));
                cal.add(Calendar.MINUTE, preferencesHelper.getSilentModeMinAfterAzan()+4);

                if (cal.before(calendarInstance)) {
                    requestCode++;
                    cal.add(Calendar.DATE, 1);
                    Log.d("Next Day Alarm " ,"silent mode After Adan= " + prayer + " at " + cal);
                    scheduled = true;
                    prayerName = prayer;
                    break;
                }
            }
        }
        // Nothing is found when the map holds only sunrise and sunset, or no entries; then no
        // alarm is cancelled or set.
        if (!scheduled) {
            Log.d("something went ", "silent mode wrong, abort!");
            return;
        }

        //alarm turning silent mode on
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // getSilenterPendingIntent already cancels any earlier alarm under code 21. When the
        // window is in progress, the old on alarm is cleared even though no new one is set below.
        PendingIntent pi1 = getSilenterPendingIntent(requestCode, am, true);
        requestCode+= 10;

        //alarm turning silent mode off
        PendingIntent pi2 = getSilenterPendingIntent(requestCode, am, false);
        // The on alarm must read cal before getUnSilentTiming, because that method adds the
        // silence duration to cal in place.
        // When the window is already in progress, silence has started and only the off alarm is set.
        if (cal.after(calendarInstance)) {
            scheduleAlarm(cal.getTimeInMillis(), am, pi1);
        }

        // Off time is the on time plus the silence duration, for example 13:19 + 20 = 13:39; this
        // call shifts cal itself.
        scheduleAlarm(getUnSilentTiming(cal,prayerName).getTimeInMillis(), am, pi2);
    }

    /**
     * The on and off intents target the same receiver and differ only in request code and the
     * TURN_TO_SILENT extra, where true means silence. The returned PendingIntent has just had its
     * alarm cancelled, so the caller must schedule it again.
     */
    private PendingIntent getSilenterPendingIntent(int requestCode, AlarmManager alarmMgr, boolean isBefore) {
        Intent intent = new Intent(context, SilenterAlarmReceiver.class);
        intent.putExtra("TURN_TO_SILENT", isBefore);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent alarmIntent = PendingIntentCreator.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(alarmIntent);
        return alarmIntent;
    }

    /**
     * Adds the silence duration to cal, mutating it, and returns that moment in a new Calendar.
     */
    /**
     * Dhuhr on a Friday, the one prayer the Friday silence delay is for. The adhan screens name it
     * "friday" too.
     */
    public static boolean isFridayDhuhr(String prayerName) {
        // Both comparisons ignore case. "friday" matches on any day, while "Dhuhr" matches only
        // when the device's current weekday is Friday; for example, "DHUHR" on a Thursday gives
        // false.
        return "friday".equalsIgnoreCase(prayerName) || (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY
                && "Dhuhr".equalsIgnoreCase(prayerName));
    }

    private Calendar getUnSilentTiming(Calendar cal, String prayerName){
        Calendar finalCal = Calendar.getInstance(TimeZone.getDefault());
        //add unsilent time
        int addTime;

        // The Friday duration is used only for Dhuhr when today is Friday, and every other case
        // uses the regular duration.
        if (isFridayDhuhr(prayerName)){
            addTime = preferencesHelper.getFridaySilentModeMin();
        }else{
            addTime = preferencesHelper.getSilentModeMin();
        }
        // Because cal is changed in place, callers that still need the start time pass a clone.
        cal.add(Calendar.MINUTE, addTime);

        // Copying the millis into finalCal gives a separate object, so later changes to cal do not
        // move the returned time.
        finalCal.setTimeInMillis(cal.getTimeInMillis());

        return finalCal;
    }


    /**
     * RTC_WAKEUP uses wall-clock time and wakes the device. From API 23, setExactAndAllowWhileIdle
     * also fires during Doze. On API 19 to 22, setExact is needed because set became inexact
     * there. Below 19, set is already exact.
     */
    private void scheduleAlarm(long timeToSchedule, AlarmManager alarmMgr, PendingIntent pendingIntent){
        if(Build.VERSION.SDK_INT >= 23){
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeToSchedule, pendingIntent);
        }else if(Build.VERSION.SDK_INT >= 19){
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeToSchedule, pendingIntent);
        }else{
            alarmMgr.set(AlarmManager.RTC_WAKEUP, timeToSchedule, pendingIntent);
        }
    }

    /**
     * Uses the context argument, which shadows the field of the same name.
     */
    private void setAlarmPrayer(Context context) {
            AdanSalaatAlarmReceiver alarmpray = new AdanSalaatAlarmReceiver();
            alarmpray.cancelAlarm(context);
            alarmpray.setAlarm(context);
            Log.d("Adhan Update= ", " ");
    }

    /**
     * The prayer is matched only by its first letter, and any name outside the five known letters
     * counts as enabled. For example, "Isha" gives 'i', index 4, and so isAishSetFor. requestCode
     * is not read.
     */
    private boolean isAlarmEnabledForPrayer(AppSetting2 settings, String prayerName, int requestCode) {
        if(prayerName.equalsIgnoreCase("sunrise") || prayerName.equalsIgnoreCase("sunset")) return false;
        int prayerIndex = getPrayerIndexFromName(prayerName);
        switch (prayerIndex){
            case 0: return settings.isFajrSetFor();
            case 1: return settings.isDuhrSetFor();
            case 2: return settings.isAsrSetFor();
            case 3: return settings.isMaghribSetFor();
            case 4: return settings.isAishSetFor();
            default: return true;
        }
    }


    /**
     * Inverse of getPrayerIndexFromName, returning the localized name; any index outside 0 to 4
     * gives null.
     */
    private String getPrayerNameFromIndex(Context context, int index){
        switch (index){
            case 0:
                return context.getString(R.string.fajr);
            case 1:
                return context.getString(R.string.dhuhr);
            case 2:
                return  context.getString(R.string.asr);
            case 3:
                return  context.getString(R.string.maghrib);
            case 4:
                return  context.getString(R.string.isha);
        }
        return null;
    }

    private int getPrayerIndexFromName(String prayerName) {
        // An empty name throws StringIndexOutOfBoundsException here, and toLowerCase uses the
        // default locale.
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
     * Parses "HH:mm" and sets that time on the given calendar, keeping its date, then returns the
     * same object. For example, "13:05" gives 13 and 5. A missing colon throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    private Calendar getCalendarFromPrayerTime(Calendar cal, String prayerTime) {
        String[] tokens = prayerTime.split(":");
        int hour = Integer.valueOf(tokens[0]);
        int minute = Integer.valueOf(tokens[1]);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Only "oneDay" and "twoDays" resolve, through the white-days getters; any other name returns
     * null.
     */
    private Calendar getTimeFromName(PrefsCalendar prefsCalendar, AppSetting2 appSetting2, String name){
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        switch (name){
            case "oneDay": return appSetting2.getWhiteDaysOneDay(prefsCalendar);
            case "twoDays": return appSetting2.getWhiteDaysTwoDays(prefsCalendar);

        }
        return null;
    }

    /**
     * Falls back to "0" when the default preferences hold no "surah_namex" entry.
     */
    public String getValue_surahname(Context con) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(con);
        return pref.getString("surah_namex", "0");
    }


    /**
     * The tag is compared ignoring case; any string other than "AFTER" or "BEFOR" does nothing.
     */
    private void setReminderBFAdhan(String BeforeAfter, Context con) {

            if (BeforeAfter.equalsIgnoreCase("AFTER")) {
                AdanSalaatAlarmReceiver_PlusFiveMins alarmpray = new AdanSalaatAlarmReceiver_PlusFiveMins();
                alarmpray.cancelAlarm(con);
                alarmpray.setAlarm(con);
            }
            if (BeforeAfter.equalsIgnoreCase("BEFOR")) {
                AdanSalaatAlarmReceiver_FiveMins alarmpray = new AdanSalaatAlarmReceiver_FiveMins();
                alarmpray.cancelAlarm(con);
                alarmpray.setAlarm(con);
            }

    }
}
