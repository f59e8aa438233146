package jalb.riz9came.destinee.ListenQuranMP3.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class Utils {

    /** Applies the app's language to the resources of the context. */
    public static void updateLocal(Context context, String local, String langId) {
        Locale locale = new Locale(local);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /** The file name of a surah's recitation: 1 gives "001.mp3". */
    public static String getAudioMp3Name(int verseId) {
        return String.format(Locale.US, "%03d.mp3", verseId);
    }
}
