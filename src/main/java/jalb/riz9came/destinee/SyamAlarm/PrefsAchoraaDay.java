/*
 * Stores the on/off flags and custom time of the Muharram reminders in the private
 * SharedPreferences file "achora_day", and finds the Gregorian dates of 7 and 8 Muharram within
 * the current month. Every setter writes through the single Editor made in the constructor and
 * commits at once, so the value is written before the call returns. Getters fall back to defaults
 * when a key is absent: the three alarm flags default to on, the custom time to 19:30, and the
 * time-changed flag to off.
 */
package jalb.riz9came.destinee.SyamAlarm;

import android.content.Context;
import android.content.SharedPreferences;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.Calendar;

public class PrefsAchoraaDay {
    Context _context;
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    public static final String PREFS_NAME = "achora_day";

    // Constructor: Class constructor
    public PrefsAchoraaDay(Context context) {
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    // IS_ALARM_SET
    public static final String IS_ALARM_SET = "is_alarm_set_for_ashora"; // for which event
    public static final String TIME_CHANGED = "time_changed_ashora"; // for which event
    public static final String IS_12_HOURS = "hour_12"; // for which event
    public static final String IS_6_HOURS = "hour_6"; // for which event
    /**
     * These key strings repeat keys in PrefsLunJeu, but each class uses its own file name, so the
     * keys do not collide.
     */
    public static final String IS_TWO_DAYS = "two_days"; // for which event
    public static final String IS_ONE_DAY = "one_days"; // for which event

    //EXTRA_PRAYER_NAME
    public static final String EXTRA_PRAYER_NAME = "appname_ashora";
    public static final String EXTRA_TEXT_BODY = "textbody_ashora";

    public static final int ALARM_ID = 1012;

    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";

    public String getString(String PREF_NAME) {
        // Returns "" for an absent key; the null fallback below is reached only when the key
        // exists. A key holding a non-string value makes getString throw ClassCastException.
        String rtn = "";
        if (pref.contains(PREF_NAME)) {
            rtn = pref.getString(PREF_NAME, null);
        }
        return rtn;
    }

    public void setString(String PREF_NAME, String VAL) {
        editor.putString(PREF_NAME, VAL);
        editor.commit();
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    public void setName(String title) {
        editor.putString(USER_NAME, title);
        editor.commit();
    }

    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    public boolean isAlarmSetFor() {
        // Defaults to true, so a fresh install treats the reminder as on.
        return pref.getBoolean(IS_ALARM_SET, true);
    }

    public void setAlarmFor(boolean is_alarm_set) {
        editor.putBoolean(IS_ALARM_SET, is_alarm_set);
        editor.commit();
    }


    public boolean isTwoDaysSetFor() {
        return pref.getBoolean(IS_TWO_DAYS, true);
    }
    public void setTwoDaysFor(boolean two_days) {
        editor.putBoolean( IS_TWO_DAYS, two_days);
        editor.commit();
    }

    public boolean isOneDaySetFor() {
        return pref.getBoolean( IS_ONE_DAY,true);
    }

    public void setOneDayFor(boolean one_day) {
        editor.putBoolean(IS_ONE_DAY, one_day);
        editor.commit();
    }


    // ------------------  set Date --------------

    Calendar Qurancal=Calendar.getInstance();

    // evening of 7 Muharram in the current month, or null
    public Calendar getTwoDays(PrefsCalendar prefsCalendar) {

        Calendar result = null;
        Calendar today = Calendar.getInstance();
        int currentMonth = today.get(Calendar.MONTH);

        // getActualMaximum is read on every pass but does not change, because only the day of the
        // month moves; for example, it is 30 for a 30-day month.
        for (int i = 1; i <= today.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            today.set(Calendar.DAY_OF_MONTH, i);
            // result and today are the same object, so the Calendar returned is the loop variable
            // moved to day i.
            result = today;
            // Each day is converted with the value from prefsCalendar.getHijriDateM(), and the
            // month name is compared with "Muharram" ignoring case.
            int dayHijraTemp = HijriCalendarDate.getSimpleDateDayInt(result, prefsCalendar.getHijriDateM());
            String monthHijraTemp = HijriCalendarDate.getSimpleDateMonth(result, prefsCalendar.getHijriDateM());

            if (monthHijraTemp.equalsIgnoreCase("Muharram") && dayHijraTemp == 7) {
                result = today;
                // get 2 days
                result.set(Calendar.DAY_OF_MONTH, i);
                // Fixed at 19:30; getHour() and getMinutes() are not read here.
                result.set(Calendar.HOUR_OF_DAY, 19);
                result.set(Calendar.MINUTE, 30);
                result.set(Calendar.SECOND, 0);
                result.set(Calendar.MILLISECOND, 0);

                return result;
            }

        }
        // Null when 7 Muharram falls outside this Gregorian month, for example on the 1st of next
        // month, so callers must handle null.
        return null;
    }


    // evening of 8 Muharram in the current month, or null
    public Calendar getOneDay(PrefsCalendar prefsCalendar) {

        Calendar result = null;
        Calendar today = Calendar.getInstance();
        int currentMonth = today.get(Calendar.MONTH);

        // Same scan as getTwoDays but for day 8. Near a month end one lookup can succeed while the
        // other gives null, for example when 7 Muharram is the 31st and 8 Muharram is the 1st.
        for (int i = 1; i <= today.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            today.set(Calendar.DAY_OF_MONTH, i);
            result = today;
            int dayHijraTemp = HijriCalendarDate.getSimpleDateDayInt(result, prefsCalendar.getHijriDateM());
            String monthHijraTemp = HijriCalendarDate.getSimpleDateMonth(result, prefsCalendar.getHijriDateM());
            if (monthHijraTemp.equalsIgnoreCase("Muharram") && dayHijraTemp == 8) {
                result = today;
                result.set(Calendar.DAY_OF_MONTH, i);
                result.set(Calendar.HOUR_OF_DAY, 19);
                result.set(Calendar.MINUTE, 30);
                result.set(Calendar.SECOND, 0);
                result.set(Calendar.MILLISECOND, 0);

                return result;
            }

        }
        return null;
    }


    public int getHour() {
        // The default of 19 with minutes 30 matches the fixed time the date lookups use.
        return pref.getInt("ashorahours_set", 19);
    }

    public void setHour(int dayList) {
        editor.putInt("ashorahours_set", dayList);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("ashoraminutes_set", 30);
    }

    public void setMinutes(int dayList) {
        editor.putInt("ashoraminutes_set", dayList);
        editor.commit();
    }

    public boolean isTimeChanged() {
        return pref.getBoolean(TIME_CHANGED, false);
    }

    public void setChangeTime (boolean timeChanged){
        editor.putBoolean(TIME_CHANGED, timeChanged);
        editor.commit();
    }
}
