/*
 * Stores the evening reminder's settings in the "soir" preferences file, the same file NawmPrefs
 * opens, under its own keys. It holds the enabled flag, whether a custom time was chosen, hour and
 * minute, a Maghrib time in milliseconds and a token. The constructor opens one editor that every
 * setter reuses, each committing synchronously. Absent keys fall back to enabled, not changed,
 * 18:30 and 0.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class SoirPrefs {


    /**
     * Request code under which SoirDhikrAlarmReceiver books and cancels the evening alarm; the
     * extra-key constants below are the ones that receiver and its scheduling service read and
     * write.
     */
    public static final int ALARM_ID = 1013;
    public static final String IS_ALARM_SET = "is_alarm_set_for_soir";
    public static final String TIME_CHANGED = "time_changed_soir";
    public static final String EXTRA_TEXT_BODY = "textbody_soir";
    public static final String EXTRA_PRAYER_TIME = "time_soir";
    public static final String EXTRA_PRAYER_NAME = "appname_soir";
    public static final String PREFS_NAME = "soir";
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";

    public static final String MAGHREB_TIME = "maghreb_time";


      int PRIVATE_MODE = 0;

    // Shared Preferences
    SharedPreferences pref;
    SharedPreferences.Editor editor;


    // Context
    Context _context;

    public SoirPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Returns "" for a missing key rather than null.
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

        editor.putString(SoirPrefs.TOKEN, token);

        editor.commit();

    }
    public String  getToken() {
        return pref.getString(SoirPrefs.TOKEN, "");

    }


    /**
     * Defaults to true, so the evening reminder counts as on until false is saved.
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
     * 24-hour value; with the minute default of 30, an unset time reads as 18:30.
     */
    public int getHour() {

        return pref.getInt("soirhours_set", 18);
    }

    public void setHour(int h) {

        editor.putInt("soirhours_set", h);
        editor.commit();

    }

    public int getMinutes() {

        return pref.getInt("soirminutes_set", 30);
    }

    public void setMinutes(int m) {

        editor.putInt("soirminutes_set", m);
        editor.commit();

    }

    /**
     * 0 until setMaghrebTime stores a value.
     */
    public long getMghrebTime() {

        return pref.getLong(MAGHREB_TIME, 0L);
    }

    public void setMaghrebTime(long m) {

        editor.putLong(MAGHREB_TIME, m);
        editor.commit();

    }

}
