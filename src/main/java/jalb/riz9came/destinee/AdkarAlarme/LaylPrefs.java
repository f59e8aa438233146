/*
 * Wraps the private "layl" SharedPreferences file and defines the key and extra names that the
 * Layl receiver and service share. Setters write through the single editor made in the constructor
 * and commit synchronously on each call. Getters fall back to fixed defaults when a key is
 * missing.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class LaylPrefs {

    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;

    public static final String PREFS_NAME = "layl";

    public static final String USER_ID = "user_id";

    public static final String TOKEN = "token";

    public static final String USER_NAME = "user_name";


    //Constants for receiver:
    public static final String IS_ALARM_SET = "is_alarm_set_for_layl";
    public static final String TIME_CHANGED = "time_changed_layl";
    /**
     * Request code of the alarm PendingIntent. Booking and cancelling must both use it for the two
     * to match.
     */
    public static final int ALARM_ID = 1014;

    public static final String EXTRA_TEXT_BODY = "textbody_layl";
    /**
     * The receiver's setAlarm writes the name extra under this same string as a literal.
     */
    public static final String EXTRA_PRAYER_NAME = "appname_layl";
    public static final String EXTRA_PRAYER_TIME = "extra_time_layl";

    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context _context;

    public LaylPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    public String getString(String PREF_NAME ) {
        // Returns "" for a missing key and the stored value otherwise.
        if (pref.contains(PREF_NAME)) {
            return pref.getString(PREF_NAME, null);
        }
        return "";
    }

    public void setString(String PREF_NAME,String VAL) {
        editor.putString(PREF_NAME, VAL);

        // commit changes
        editor.commit();
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);

        // commit changes
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    public void setName(String name) {
        editor.putString(USER_NAME, name);

        // commit changes
        editor.commit();
    }
    public String getName() {
        return pref.getString(USER_NAME, "");
    }




    public boolean isAlarmSetFor() {
        return pref.getBoolean(IS_ALARM_SET, false);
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




    public int getHour() {
        // Defaults to 3 when unset, which together with getMinutes' default of 30 gives 03:30.
        return pref.getInt("laylhours_set", 3);
    }

    public void setHour(int hour) {
        editor.putInt("laylhours_set", hour);

        // commit changes
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("laylminutes_set", 30);
    }

    public void setMinutes(int minutes ) {
        editor.putInt("laylminutes_set", minutes);

        // commit changes
        editor.commit();
    }


}
