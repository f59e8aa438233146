package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;

import jalb.riz9came.destinee.R;

import java.util.LinkedHashMap;

/**
 * Placeholder until issue 3 lands the real prayer-time calculation: fixed times of the five prayers.
 */
public class PrayTime {

    public static LinkedHashMap<String, String> getPrayerTimes(Context context, int a, int b) {
        LinkedHashMap<String, String> times = new LinkedHashMap<>();
        times.put(context.getString(R.string.fajr), "05:00");
        times.put(context.getString(R.string.dhuhr), "12:30");
        times.put(context.getString(R.string.asr), "15:45");
        times.put(context.getString(R.string.maghrib), "18:30");
        times.put(context.getString(R.string.isha), "20:00");
        return times;
    }
}
