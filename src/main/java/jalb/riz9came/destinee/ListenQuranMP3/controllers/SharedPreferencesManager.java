/*
 * Wraps one private preferences file, app_prefs, through a lazily created singleton, and reads its
 * string values with a default supplied by the caller.
 */
package jalb.riz9came.destinee.ListenQuranMP3.controllers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's language preferences.
 */
public class SharedPreferencesManager {

    public static final String _local = "_local";
    public static final String _lang_id = "_lang_id";

    private static SharedPreferencesManager instance;
    private final SharedPreferences prefs;

    private SharedPreferencesManager(Context context) {
        // Uses the application context so the singleton, which lives as long as the process, keeps
        // no screen alive.
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesManager getInstance(Context context) {
        // Only the first caller's context is used; contexts passed later are ignored.
        if (instance == null) {
            instance = new SharedPreferencesManager(context);
        }
        return instance;
    }

    public String GetStringPreferences(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
