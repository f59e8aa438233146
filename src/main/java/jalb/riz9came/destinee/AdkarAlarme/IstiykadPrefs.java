/*
 * Wraps the private "istiykad" SharedPreferences file with typed access to the Istiykad hour and
 * minute, an on/off flag, a time-changed flag, a token, a name and arbitrary strings. It also
 * holds the intent extra keys and the alarm request code shared with the Istiykad receiver and
 * service. One editor is made in the constructor, and every setter commits at once, so values are
 * stored when the setter returns.
 */
package jalb.riz9came.destinee.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class IstiykadPrefs {

    public static final String USER_ID = "user_id";

    public static final String USER_NAME = "user_name";

    public static final String TOKEN = "token";

    public static final String PREFS_NAME = "istiykad";


    /**
     * These values equal the literal extra keys used by IstiykadDhikrAlarmReceiver and
     * IstiykadDikrSchedulingService.
     */
    public static final String EXTRA_TEXT_BODY = "textbody_matin";
    public static final String EXTRA_PRAYER_NAME = "appname_matin";
    public static final String EXTRA_PRAYER_TIME = "extra_time_istiykad";

    public static final String IS_ALARM_SET = "is_alarm_set_for_istiykad";
    public static final String TIME_CHANGED = "time_changed_istiykad";



    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;


    /**
     * 0 is Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;


    /**
     * Request code for the alarm's PendingIntent; setAlarm and cancelAlarm must use the same one
     * to address a single alarm.
     */
    public static final int ALARM_ID = 1012;

    // Constructor
    public IstiykadPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);

        editor = pref.edit();
    }

    /**
     * Gives "" instead of null for an absent key.
     */
    public String getString(String PREF_NAME)
    {
        String out = "";
        if (pref.contains(PREF_NAME))  out = pref.getString(PREF_NAME, null);
        else
        {
            out = "";
        }
        return out;
    }

    public void setString(String PREF_NAME, String VAL){
        editor.putString(PREF_NAME, VAL);
        // commit writes synchronously, unlike apply.
        editor.commit();
    }


    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }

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

    public void setAlarmFor(boolean isAlarmEnabled) {
        editor.putBoolean(IS_ALARM_SET, isAlarmEnabled);
        editor.commit();
    }

    /**
     * With nothing stored, getHour and getMinutes together give 08:40.
     */
    public int getHour() {
        return pref.getInt("istiykadhours_set", 8);
    }
    public void setHour(int day){
        editor.putInt("istiykadhours_set", day);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("istiykadminutes_set", 40);
    }

    public void setMinutes(int date){
        editor.putInt("istiykadminutes_set", date);
        editor.commit();
    }

    public boolean isTimeChanged() {
        return pref.getBoolean(TIME_CHANGED, false);
    }

    public void setChangeTime(boolean isTimeSet) {
        editor.putBoolean(TIME_CHANGED, isTimeSet);
        editor.commit();
    }


}
