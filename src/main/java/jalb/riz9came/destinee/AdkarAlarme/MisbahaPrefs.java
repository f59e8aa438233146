/*
 * Wraps the private "misbaha" SharedPreferences file with typed getters and setters for an enable
 * flag, a time of day, a time-changed flag, and a stored token and user name. Every setter writes
 * through one shared Editor and commits synchronously, so the value is on disk when the call
 * returns. The public constants also serve as intent extra keys and as the alarm request code that
 * the Misbaha receiver and service use.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class MisbahaPrefs {

    public static final String EXTRA_PRAYER_NAME = "appname_misbaha";
    public static final String EXTRA_PRAYER_TIME = "extra_time_misbaha";
    public static final String EXTRA_TEXT_BODY = "textbody_misbaha";
    public static final String TIME_CHANGED = "time_changed_misbaha";
    public static final String PREFS_NAME = "misbaha";
    public static final String IS_ALARM_SET = "is_alarm_set_for_misbaha";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";
    public static final String USER_ID = "user_id";

    public static final int ALARM_ID = 1011;
    // Context
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public MisbahaPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Returns "" instead of null when the key is missing, so callers can test the result with
     * isEmpty.
     */
    public String getString(String PREF_NAME) {

        if (pref.contains(PREF_NAME))
            return pref.getString(PREF_NAME, null);
        return "";
    }

    public void setString(String PREF_NAME, String VAL) {
        editor.putString(PREF_NAME, VAL);
        editor.commit();
    }

    /*USER TOKEN*/
    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    /*USER_NAME*/
    public void setName(String name) {
        editor.putString(USER_NAME, name);
        editor.commit();
    }

    public String getName() {
        return pref.getString(USER_NAME, "");
    }


    public boolean isAlarmSetFor() {
        return pref.getBoolean(IS_ALARM_SET, false);
    }

    public void setAlarmFor(boolean enable) {
        editor.putBoolean(IS_ALARM_SET, enable);
        editor.commit();
    }

    /**
     * Defaults to 11 when no hour was saved; with getMinutes' default of 20, an unset time reads
     * as 11:20.
     */
    public int getHour() {
        return pref.getInt("misbahahours_set", 11);
    }

    public void setHour(int set) {
        editor.putInt("misbahahours_set", set);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("misbahaminutes_set", 20);
    }

    public void setMinutes(int set) {
        editor.putInt("misbahaminutes_set", set);
        editor.commit();
    }

    public boolean isTimeChanged() {
        return pref.getBoolean(TIME_CHANGED, false);
    }

    public void setChangeTime(boolean enable) {
        editor.putBoolean(TIME_CHANGED, enable);
        editor.commit();
    }
}
