/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

import java.util.Locale;

/** One time of day, as wall-clock hour (0-23) and minute in the time zone given to Prayer. */
public final class PrayerTime {

    private final int hour;
    private final int minute;

    PrayerTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
