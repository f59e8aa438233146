/*
 * Stores the white-days fasting reminder settings in the SharedPreferences file named by
 * PREFS_NAME and works out this month's reminder dates. Every setter writes through the single
 * Editor made in the constructor and commits at once, so the value is saved before the setter
 * returns. Getters read the same file and fall back to fixed defaults. getTwoDays and getOneDay
 * walk the days of the current Gregorian month and convert each to a Hijri day number with
 * HijriCalendarDate. They return the first day that falls on Hijri day 11 or 12, set to 15:30.
 */
package jalb.riz9came.destinee.SyamAlarm;

import android.content.Context;
import android.content.SharedPreferences;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.Calendar;

public class PrefsWhiteDays {

    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context _context;

    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is created private to this app.
     */
    int PRIVATE_MODE = 0;

    public static final String PREFS_NAME = "white_days";
    public static final String IS_TWO_DAYS = "two_days";
    public static final String IS_ONE_DAY = "one_days";
    public static final String IS_6_HOURS = "hour_6";
    public static final String IS_12_HOURS = "hour_12";
    public static final String IS_ALARM_SET = "is_alarm_set_for_white";
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String TIME_CHANGED = "time_changed_whited";




    public PrefsWhiteDays(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Returns "" rather than null when the key was never written; a key stored under a non-string
     * type makes getString throw ClassCastException.
     */
    public String getString(String PREF_NAME) {
        if (pref.contains(PREF_NAME)) {
            return pref.getString(PREF_NAME, null);
        } else {
            return "";
        }
    }

    public void setString(String PREF_NAME, String VAL) {
        editor.putString(PREF_NAME, VAL);
        editor.commit();
    }


    public void setToken(String token){

        editor.putString(TOKEN, token);

        editor.commit();

    }


    public String getToken(){
        return pref.getString(TOKEN, "");
    }

    public void setName(String name){

        editor.putString(USER_NAME, name);

        editor.commit();

    }


    public String getName(){
        return pref.getString(USER_NAME, "");
    }


    // for white days alarm
    public boolean isAlarmSetFor() {
        // Defaults to true, so the alarm counts as enabled until setAlarmFor(false) has been
        // committed.
        return pref.getBoolean(IS_ALARM_SET, true);
    }

    // Set alarm for white Days
    public void setAlarmFor(boolean alarmsSetting) {
        editor.putBoolean(IS_ALARM_SET, alarmsSetting);
        editor.commit();
    }


    // for two days before white days
    public boolean isTwoDaysSetFor() {
        // Like isOneDaySetFor this defaults to true, so both reminders are on before the user ever
        // saves a choice.
        return pref.getBoolean(IS_TWO_DAYS, true);
    }

    // Set reminder two days before
    public void setTwoDaysFor(boolean fajrTime) {
        editor.putBoolean(IS_TWO_DAYS, fajrTime);
        editor.commit();
    }




    // for one Day
    public boolean isOneDaySetFor() {
        return pref.getBoolean(IS_ONE_DAY, true);
    }

    // Set reminder one day before
    public void setOneDayFor(boolean duhrTime) {
        editor.putBoolean(IS_ONE_DAY, duhrTime);
        editor.commit();
    }




    public int getHour() {
        // The default time is 15:30; getTwoDays and getOneDay use their own fixed 15:30 and do not
        // read these keys.
        return pref.getInt("whiteDhours_set", 15);
    }

    public void setHour(int hours) {
        editor.putInt("whiteDhours_set", hours);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("whiteDminutes_set", 30);

    }

    public void setMinutes(int minutes) {
        editor.putInt("whiteDminutes_set", minutes);
        editor.commit();
    }



    // for white Days
    public static final int ALARM_ID = 1112;

    public static final String EXTRA_PRAYER_NAME = "appname_white";

    public static final String EXTRA_TEXT_BODY = "textbody_white";

    Calendar Qurancal = Calendar.getInstance(); // Current Date.

    /**
     * Returns null when no day of the current Gregorian month maps to Hijri day 11.
     */
    public Calendar getTwoDays(PrefsCalendar prefsCalendar) {

        Calendar cal = Calendar.getInstance();
        Calendar date = Calendar.getInstance(); // Current Date
        int month = date.get(Calendar.MONTH); // Current Month

        // date moves from day 1 to the month's last day; because i never passes getActualMaximum,
        // date stays in the same month and the bound stays the same each pass. Example: in a
        // 30-day month where the 20th is Hijri day 11, the loop stops at i = 20.
        for (int i = 1; i <= date.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            date.set(Calendar.DAY_OF_MONTH, i);

            int HijrienDate = HijriCalendarDate.getSimpleDateDayInt(date, prefsCalendar.getHijriDateM());
            if (HijrienDate == 11) {
                // cal keeps the current year and month from getInstance, and only its day and time
                // are replaced; in the example above the result is the 20th at 15:30:00.000.
                cal.set(Calendar.DAY_OF_MONTH, i);
                cal.set(Calendar.HOUR_OF_DAY, 15);
                cal.set(Calendar.MINUTE, 30);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                return cal;
            }

        }
        return null;
    }

    /**
     * Same scan as getTwoDays but for Hijri day 12, so when both days fall in this month the
     * result is one day later; null when no day matches.
     */
    public Calendar getOneDay(PrefsCalendar prefsCalendar){
        Calendar cal = Calendar.getInstance();
        Calendar date = Calendar.getInstance(); // Current Date
        int month = date.get(Calendar.MONTH); // Current Month

        for (int i = 1; i <= date.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            date.set(Calendar.DAY_OF_MONTH, i);

            int HijrienDate = HijriCalendarDate.getSimpleDateDayInt(date, prefsCalendar.getHijriDateM());
            if (HijrienDate == 12) {
                cal.set(Calendar.DAY_OF_MONTH, i);
                cal.set(Calendar.HOUR_OF_DAY, 15);
                cal.set(Calendar.MINUTE, 30);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                return cal;
            }

        }
        return null;
    }


    public boolean isTimeChanged(){
        return pref.getBoolean(TIME_CHANGED, false);
    }

    public void setChangeTime(boolean value){
        editor.putBoolean(TIME_CHANGED, value);
        editor.commit();
    }




}
