package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;

import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;

/**
 * Display settings read by the adhan screens.
 */
public class AppSettings {

    private static AppSettings instance;
    private final CityPrefs cityPrefs;

    private AppSettings(Context context) {
        cityPrefs = new CityPrefs(context.getApplicationContext());
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    /** 0 for a 24-hour clock, 1 for a 12-hour clock, from the stored time format of the city. */
    public int getTimeFormatFor(int index) {
        return "12".equals(cityPrefs.getTimeFormat()) ? 1 : 0;
    }
}
