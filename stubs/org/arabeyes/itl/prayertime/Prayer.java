/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Computes the six times of one day for a method, a location and a date in a time zone. Until set,
 * the method is the Muslim World League, the date is now and the zone is the JVM default; with no
 * location set, getPrayerTimes returns an empty map.
 */
public final class Prayer {

    private Method method = Method.fromStandard(StandardMethod.MUSLIM_LEAGUE);
    private Coordinates coordinates;
    private Date date = new Date();
    private TimeZone timeZone = TimeZone.getDefault();

    public Prayer() {
    }

    public Prayer setMethod(Method method) {
        this.method = method;
        return this;
    }

    /** Degrees, north and east positive. adhan has no elevation, so seaLevel is not used. */
    public Prayer setLocation(double latitude, double longitude, double seaLevel) {
        this.coordinates = new Coordinates(latitude, longitude);
        return this;
    }

    /**
     * The day is the calendar day of date in timeZone, and the results are wall-clock times in that
     * zone, daylight saving included. A null zone means the JVM default.
     */
    public Prayer setDate(Date date, TimeZone timeZone) {
        this.date = date;
        this.timeZone = timeZone != null ? timeZone : TimeZone.getDefault();
        return this;
    }

    /**
     * The six times in TimeType order, each moved by its offset when the method uses offsets. A
     * time adhan cannot compute (no sunrise or sunset, near the poles) is left out.
     */
    public Map<TimeType, PrayerTime> getPrayerTimes() {
        Map<TimeType, PrayerTime> result = new EnumMap<>(TimeType.class);
        if (coordinates == null) {
            return result;
        }
        Calendar day = Calendar.getInstance(timeZone);
        day.setTime(date);
        DateComponents components = new DateComponents(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        PrayerTimes times = new PrayerTimes(coordinates, components, method.toAdhan());

        put(result, TimeType.FAJR, times.fajr);
        put(result, TimeType.SHUROOQ, times.sunrise);
        put(result, TimeType.ZUHR, times.dhuhr);
        put(result, TimeType.ASSR, times.asr);
        put(result, TimeType.MAGHRIB, times.maghrib);
        put(result, TimeType.ISHAA, times.isha);
        return result;
    }

    private void put(Map<TimeType, PrayerTime> result, TimeType type, Date time) {
        if (time == null) {
            return;
        }
        long shift = Math.round(method.offsetFor(type) * 60_000.0);
        Calendar local = Calendar.getInstance(timeZone);
        local.setTimeInMillis(time.getTime() + shift);
        result.put(type, new PrayerTime(local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE)));
    }
}
