package jalb.riz9came.destinee.ListenQuranMP3.utils;

/**
 * The app's language, shared by the screens and services.
 */
public class GlobalConfig {
    public static String local = "ar";
    public static String lang_id = "ar";
}
