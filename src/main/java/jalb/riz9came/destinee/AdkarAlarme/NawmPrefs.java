/*
 * Stores the bedtime reminder's settings in the "soir" preferences file, the same file SoirPrefs
 * opens. The key names differ, so the two classes keep separate values in one file. The
 * constructor opens the file and one editor, and every setter writes through that editor and calls
 * commit, which writes synchronously before returning. Getters fall back to fixed defaults when a
 * key is absent: alarm on, time not changed, 23:45.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class NawmPrefs {


    public static final int ALARM_ID = 1013;
    public static final String IS_ALARM_SET = "is_alarm_set_for_nawm";
    public static final String TIME_CHANGED = "time_changed_nawm";
    public static final String EXTRA_TEXT_BODY = "textbody_nawm";
    public static final String EXTRA_PRAYER_TIME = "extra_time_nawm";
    public static final String EXTRA_PRAYER_NAME = "appname_nawm";
    public static final String PREFS_NAME = "soir";
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
      int PRIVATE_MODE = 0;

    // Shared Preferences
    SharedPreferences pref;
    SharedPreferences.Editor editor;


    // Context
    Context _context;

    public NawmPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Returns "" rather than null for a missing key, so callers can test for an empty string; a
     * key holding a non-string value makes getString throw ClassCastException.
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

        editor.putString(NawmPrefs.TOKEN, token);

        editor.commit();

    }
    public String  getToken() {
        return pref.getString(NawmPrefs.TOKEN, "");

    }


    /**
     * Defaults to true, so the reminder counts as enabled until setAlarmFor(false) has been saved.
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
     * Hour on the 24-hour clock, 23 when never saved; with getMinutes' default of 45 an unset time
     * reads as 23:45.
     */
    public int getHour() {

        return pref.getInt("nawmrhours_set", 23);
    }

    public void setHour(int h) {

        editor.putInt("nawmrhours_set", h);
        editor.commit();

    }

    public int getMinutes() {

        return pref.getInt("nawmrminutes_set", 45);
    }

    public void setMinutes(int m) {

        editor.putInt("nawmrminutes_set", m);
        editor.commit();

    }
}
