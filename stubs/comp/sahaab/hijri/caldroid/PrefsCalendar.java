/*
 * Stand-in for PrefsCalendar of the comp.sahaab Hijri calendar library, which no package registry
 * serves. Written from the app's call sites only; it covers just the members the app calls.
 */
package comp.sahaab.hijri.caldroid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Calendar settings kept in a private SharedPreferences file: the user's Hijri day offset and the
 * calendar type.
 */
public class PrefsCalendar {

    private static final String PREFS_NAME = "comp_sahaab_hijri_calendar";
    private static final String KEY_HIJRI_OFFSET = "hijri_date_offset";
    private static final String KEY_CALENDAR_TYPE = "calendar_type";

    /** Calendar type returned while none has been stored. */
    private static final String DEFAULT_CALENDAR_TYPE = "gregorian";

    private final SharedPreferences prefs;

    public PrefsCalendar(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Days added to the computed Hijri date (the app offers -3 to +3); 0 when never set. */
    public int getHijriDateM() {
        return prefs.getInt(KEY_HIJRI_OFFSET, 0);
    }

    public void setHijriDateM(int offsetDays) {
        prefs.edit().putInt(KEY_HIJRI_OFFSET, offsetDays).apply();
    }

    /**
     * The stored calendar type; the app tests it against "hijri". Nothing in the app stores one,
     * so this is "gregorian" unless the preference was written elsewhere.
     */
    public String getCalendarType() {
        return prefs.getString(KEY_CALENDAR_TYPE, DEFAULT_CALENDAR_TYPE);
    }
}
