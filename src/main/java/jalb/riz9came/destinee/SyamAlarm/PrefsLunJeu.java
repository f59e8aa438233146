package jalb.riz9came.destinee.SyamAlarm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * SharedPreferences wrapper stored in the "lundi_jeudi" file. A second pair of day toggles is kept
 * under the keys "hour_12" and "hour_6".
 */
public class PrefsLunJeu {
    Context _context;
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    public static final String PREFS_NAME = "lundi_jeudi";

    // Constructor: Class constructor
    public PrefsLunJeu(Context context) {
        this._context = context;
        // 0 is Context.MODE_PRIVATE, the same value as PRIVATE_MODE.
        pref = _context.getSharedPreferences(PREFS_NAME, 0);
        editor = pref.edit();
    }
// ------------------- Keys ---------------- //

    // IS_ALARM_SET
    public static final String IS_ALARM_SET = "is_alarm_set_for_matin"; // for which event
    public static final String TIME_CHANGED = "time_changed_lun"; // for which event
    public static final String IS_12_HOURS = "hour_12"; // for which event
    public static final String IS_6_HOURS = "hour_6"; // for which event
    public static final String IS_TWO_DAYS = "two_days"; // for which event
    public static final String IS_ONE_DAY = "one_days"; // for which event

    //EXTRA_PRAYER_NAME
    public static final String EXTRA_PRAYER_NAME = "appname_matin";
    public static final String EXTRA_TEXT_BODY = "textbody_matin";

    public static final int ALARM_ID = 1002;

    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";

//------------------------------- shared preference -------------- //

    public String getString(String PREF_NAME) {
        // Returns "" when the key is absent.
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

//-------------IS ALARM SET -----------------//

    public boolean isAlarmSetFor() {
        // Every toggle in this class defaults to true, so a fresh install reads each option as
        // enabled.
        return pref.getBoolean(IS_ALARM_SET, true);
    }

    public void setAlarmFor(boolean is_alarm_set) {
        editor.putBoolean(IS_ALARM_SET, is_alarm_set);
        editor.commit();
    }


    //---------TWO DAYS SET -------------}

    public boolean isTwoDaysSetFor() {
        return pref.getBoolean(IS_TWO_DAYS, true);
    }
    public void setTwoDaysFor(boolean twodays) {
        editor.putBoolean( IS_TWO_DAYS, twodays);
        editor.commit();
    }

    // -----------ONE DAY SET

    public boolean isOneDaySetFor() {
        return pref.getBoolean( IS_ONE_DAY,true);
    }

    public void setOneDayFor(boolean twodays) {
        editor.putBoolean(IS_ONE_DAY, twodays);
        editor.commit();
    }


    // ---------TWO DAYS- Jeu SET }

    public boolean isTwoDayJeuSetFor() {
        // The "Jeu" toggles are stored under IS_12_HOURS and IS_6_HOURS, not under day-named keys.
        return pref.getBoolean(IS_12_HOURS, true);
    }
    public void setTwoDaysJeuFor(boolean twodays) {
        editor.putBoolean( IS_12_HOURS, twodays);
        editor.commit();
    }

    // -----------ONE DAY- Jeu SET

    public boolean isOneDayJeuSetFor() {
        return pref.getBoolean( IS_6_HOURS,true);
    }

    public void setOneDayJeuFor(boolean onedays) {
        editor.putBoolean(IS_6_HOURS, onedays);
        editor.commit();
    }

    // ------------------  set Date --------------

    // Saturday of the current week at 17:30
    public Calendar getTwoDays() {
        Calendar saturday= Calendar.getInstance();
        // The day resolves within the current week as set by the locale's
        // first day of week and is never rolled forward, so it may already be past.
        saturday.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        saturday.set(Calendar.HOUR_OF_DAY, 17);
        saturday.set(Calendar.MINUTE, 30);
        saturday.set(Calendar.SECOND, 0);
        saturday.set(Calendar.MILLISECOND, 0);

        return saturday;
    }
// Sunday of the current week at 17:30
 public Calendar getOneDay() {
        Calendar sunday= Calendar.getInstance();
        // In a Sunday-first locale this is the start of the week: on
        // Wednesday the 10th it gives Sunday the 7th. In a Monday-first locale it gives Sunday the
        // 14th.
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        sunday.set(Calendar.HOUR_OF_DAY, 17);
        sunday.set(Calendar.MINUTE, 30);
        sunday.set(Calendar.SECOND, 0);
        sunday.set(Calendar.MILLISECOND, 0);
        return sunday;
    }


    public int getHour() {
        // The defaults 17 and 30 match the fixed 17:30 in the date getters, which never read these
        // stored values.
        return pref.getInt("lundhours_set", 17);
    }

    public void setHour(int dayList) {
        editor.putInt("lundhours_set", dayList);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("lundminutes_set", 30);
    }

    public void setMinutes(int dayList) {
        editor.putInt("lundminutes_set", dayList);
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
