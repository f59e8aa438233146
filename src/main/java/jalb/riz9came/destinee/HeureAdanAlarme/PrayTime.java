package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;

import jalb.riz9came.destinee.R;

import java.util.LinkedHashMap;

/** Placeholder until issue 3 lands: fixed prayer times of the day, "HH:mm", keyed by prayer name. */
public class PrayTime {
    public static LinkedHashMap<String, String> getPrayerTimes(Context context, int dayOffset, int extra) {
        LinkedHashMap<String, String> times = new LinkedHashMap<>();
        times.put(context.getString(R.string.fajr), "05:00");
        times.put("dhuhr", "12:30");
        times.put("asr", "16:00");
        times.put(context.getString(R.string.maghrib), "19:00");
        times.put(context.getString(R.string.isha), "20:30");
        return times;
    }
}
