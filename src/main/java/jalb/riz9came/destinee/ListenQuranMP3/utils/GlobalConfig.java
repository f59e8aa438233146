package jalb.riz9came.destinee.ListenQuranMP3.utils;

import jalb.riz9came.destinee.ListenQuranMP3.controllers.DatabaseHelper;

/**
 * The app's language, shared by the screens and services.
 */
public class GlobalConfig {
    public static String local = "ar";
    public static String lang_id = "ar";

    private static DatabaseHelper myDbHelper;

    public static DatabaseHelper GetmyDbHelper() {
        if (myDbHelper == null) {
            myDbHelper = new DatabaseHelper();
        }
        return myDbHelper;
    }
}
