package jalb.riz9came.destinee.ListenQuranMP3.utils;

import android.content.Context;

/**
 * The app's language, shared by the screens and services.
 */
public class GlobalConfig {
    public static String local = "ar";
    public static String lang_id = "ar";
    /** Asset path of the font of the surah lists. */
    public static String fontPath = "fonts/DejaVuSansMono.ttf";
    private static DatabaseHelper myDbHelper;

    /** Set by the screens that list the surahs, before they read GetmyDbHelper. */
    public static void SetmyDbHelper(Context context) {
        if (myDbHelper == null) {
            myDbHelper = new DatabaseHelper(context);
        }
    }

    public static DatabaseHelper GetmyDbHelper() {
        return myDbHelper;
    }
}
