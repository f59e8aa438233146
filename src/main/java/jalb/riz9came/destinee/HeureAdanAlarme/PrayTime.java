package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;

import org.arabeyes.itl.prayertime.PrayerTime;
import org.arabeyes.itl.prayertime.TimeType;

import java.util.LinkedHashMap;
import java.util.Map;

import jalb.riz9came.destinee.HeurePriereVilles.CalculationMethod;

/**
 * Placeholder (issue 3 owns PrayTime): today's times of the stored city as "HH:mm", in order.
 */
public class PrayTime {
    public static LinkedHashMap<String, String> getPrayerTimes(Context context, int a, int b) {
        Map<TimeType, PrayerTime> times = CalculationMethod.initTime(0, context).getPrayerTimes();
        String[] names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"};
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (TimeType type : TimeType.values()) {
            map.put(names[type.ordinal()], String.valueOf(times.get(type)));
        }
        return map;
    }
}
