/*
 * Stores the morning reminder's settings in the "matin" preferences file: its enabled flag,
 * whether a custom time was picked, hour and minute, a saved Fajr time in milliseconds, a token
 * and a user name. The constructor opens the file and one editor that every setter reuses,
 * committing synchronously after each put. Getters return defaults for absent keys: enabled, time
 * not changed, 06:40, Fajr time 0 and empty strings.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static final int ALARM_ID = 1012;
    public static final String IS_ALARM_SET = "is_alarm_set_for_matin";
    public static final String TIME_CHANGED = "time_changed";
    public static final String EXTRA_TEXT_BODY = "textbody_matin";
    public static final String EXTRA_PRAYER_TIME = "time_matin";
    public static final String PREFS_NAME = "matin";
    public static final String EXTRA_PRAYER_NAME = "appname_matin";
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String FAJR_TIME = "fajr_time";

    int PRIVATE_MODE = 0;

    // Shared Preferences
    SharedPreferences pref;
    SharedPreferences.Editor editor;


    // Context
    Context _context;

    public Prefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**
     * Missing keys read as "" instead of null; a non-string value stored under the key makes
     * getString throw ClassCastException.
     */
    public String  getString(String PREF_NAME) {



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

    public void setToken(String token) {

        editor.putString(Prefs.TOKEN, token);

        editor.commit();

    }
    public String  getToken() {
        return pref.getString(Prefs.TOKEN, "");

    }

    public void setName(String name) {

        editor.putString(Prefs.USER_NAME, name);

        editor.commit();

    }
    public String  getName() {
        return pref.getString(Prefs.USER_NAME, "");

    }


    /**
     * Defaults to true, so an install that never saved the flag treats the morning alarm as on.
     */
    public boolean isAlarmSetFor() {

        return pref.getBoolean(IS_ALARM_SET, true);

    }
    public void setAlarmFor(boolean alarmOn) {

        editor.putBoolean(IS_ALARM_SET, alarmOn);
        editor.commit();

    }


    public boolean isTimeChanged() {

        return pref.getBoolean(TIME_CHANGED, false);

    }
    public void setChangeTime(boolean alarmOn) {

        editor.putBoolean(TIME_CHANGED, alarmOn);
        editor.commit();

    }

    /**
     * 24-hour value; the unset hour 6 and unset minutes 40 give 06:40.
     */
    public int getHour() {

        return pref.getInt("matinhours_set", 6);
    }

    public void setHour(int h) {

        editor.putInt("matinhours_set", h);
        editor.commit();

    }

    public int getMinutes() {

        return pref.getInt("matinminutes_set", 40);
    }

    public void setMinutes(int m) {

        editor.putInt("matinminutes_set", m);
        editor.commit();

    }

    /**
     * Returns 0 until setFajrTime has stored a value; the long is kept exactly as passed, with no
     * unit conversion.
     */
    public long getFajrTime() {

        return pref.getLong(FAJR_TIME, 0L);
    }

    public void setFajrTime(long m) {

        editor.putLong(FAJR_TIME, m);
        editor.commit();

    }


}
