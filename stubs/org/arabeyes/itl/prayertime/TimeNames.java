/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/** The English names of the six times, as the app compares them. */
public final class TimeNames {

    private static final TimeNames INSTANCE = new TimeNames();

    private final Map<TimeType, String> names = new EnumMap<>(TimeType.class);

    private TimeNames() {
        names.put(TimeType.FAJR, "Fajr");
        names.put(TimeType.SHUROOQ, "Shurooq");
        names.put(TimeType.ZUHR, "Zuhr");
        names.put(TimeType.ASSR, "Assr");
        names.put(TimeType.MAGHRIB, "Maghrib");
        names.put(TimeType.ISHAA, "Ishaa");
    }

    /** Only the English names exist here, so the locale (null allowed) is not used. */
    public static TimeNames getInstance(Locale locale) {
        return INSTANCE;
    }

    public String get(TimeType type) {
        return names.get(type);
    }
}
