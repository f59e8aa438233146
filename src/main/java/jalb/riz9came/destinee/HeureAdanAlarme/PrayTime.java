package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.HeurePriereVilles.CalculationMethod;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

import org.arabeyes.itl.prayertime.PrayerTime;
import org.arabeyes.itl.prayertime.TimeType;

/**
 * Today's prayer times of the stored city.
 */
public class PrayTime {

    /**
     * The times of today in day order, keyed by the prayer names of R.string.fajr .. R.string.isha
     * and "Sunrise", each as "H:mm" on a 24-hour clock. Like TimeChageActivity, each time is
     * CalculationMethod.initTime's time plus the summer hour of GeneralPrefs and the prayer's
     * minute offset of CityPrefs; hours and minutes are added on top (callers pass 0, 0).
     */
    public static LinkedHashMap<String, String> getPrayerTimes(Context context, int hours, int minutes) {
        CityPrefs cityPrefs = new CityPrefs(context);
        int summerHour = new GeneralPrefs(context).getSummerHourTime();
        LinkedHashMap<String, String> times = new LinkedHashMap<>();
        for (Map.Entry<TimeType, PrayerTime> entry : CalculationMethod.initTime(summerHour, context).getPrayerTimes().entrySet()) {
            String name;
            int offset;
            switch (entry.getKey()) {
                case FAJR: name = context.getString(R.string.fajr); offset = cityPrefs.getFajrMin(); break;
                case SHUROOQ: name = "Sunrise"; offset = cityPrefs.getChoroqMin(); break;
                case ZUHR: name = context.getString(R.string.dhuhr); offset = cityPrefs.getDuhrMin(); break;
                case ASSR: name = context.getString(R.string.asr); offset = cityPrefs.getAsrMin(); break;
                case MAGHRIB: name = context.getString(R.string.maghrib); offset = cityPrefs.getMaghrebMin(); break;
                default: name = context.getString(R.string.isha); offset = cityPrefs.getIshaMin(); break;
            }
            int total = (entry.getValue().getHour() + summerHour + hours) * 60
                    + entry.getValue().getMinute() + offset + minutes;
            total = Math.floorMod(total, 24 * 60);
            times.put(name, total / 60 + (total % 60 < 10 ? ":0" : ":") + total % 60);
        }
        return times;
    }
}
