/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

/**
 * The six daily times, in the order used by Method.setOffsetMinutes: an offset array's entry i
 * applies to values()[i].
 */
public enum TimeType {
    FAJR,
    SHUROOQ,
    ZUHR,
    ASSR,
    MAGHRIB,
    ISHAA
}
