/*
 * Stand-in for HijriCalendarDate of the comp.sahaab Hijri calendar library, which no package
 * registry serves. Written from the app's call sites only; it covers just the members the app
 * calls and hands the conversion to the JDK's java.time.chrono.HijrahDate (Umm al-Qura).
 */
package comp.sahaab.hijricalendar;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Hijri day, month and year of the day a {@link Calendar} is on, shifted by a whole number of
 * days. The offset lets the user move the computed Hijri date to match the local moon sighting;
 * for example an offset of 1 gives the Hijri date of the following Gregorian day.
 *
 * <p>Only the Calendar's year, month and day of month are used, never its time of day, and the
 * Calendar is not modified. The JDK's Hijrah calendar covers roughly the Gregorian years 1882 to
 * 2174; a day outside that range makes these methods throw {@link java.time.DateTimeException}.
 */
public final class HijriCalendarDate {

    /**
     * English month names, index 0 being month 1. Callers compare against these exact spellings
     * (ignoring case), so they must not change.
     */
    private static final String[] MONTH_NAMES = {
            "Muharram", "Safar", "Rabi Awwal", "Rabi Akhir", "Jumadal Ula", "Jumadal Akhira",
            "Rajab", "Shaaban", "Ramadhan", "Shawwal", "Dhulqaada", "Dhulhijja"
    };

    private HijriCalendarDate() {
    }

    /** Hijri day of month, 1 to 30, as a decimal string without padding, such as "7". */
    public static String getSimpleDateDay(Calendar calendar, int offsetDays) {
        return String.valueOf(getSimpleDateDayInt(calendar, offsetDays));
    }

    /** Hijri day of month, 1 to 30. */
    public static int getSimpleDateDayInt(Calendar calendar, int offsetDays) {
        return toHijrah(calendar, offsetDays).get(ChronoField.DAY_OF_MONTH);
    }

    /** English name of the Hijri month, such as "Ramadhan". */
    public static String getSimpleDateMonth(Calendar calendar, int offsetDays) {
        int month = toHijrah(calendar, offsetDays).get(ChronoField.MONTH_OF_YEAR);
        return MONTH_NAMES[month - 1];
    }

    /** Hijri year as a decimal string, such as "1448". */
    public static String getSimpleDateYear(Calendar calendar, int offsetDays) {
        return String.valueOf(toHijrah(calendar, offsetDays).get(ChronoField.YEAR));
    }

    private static HijrahDate toHijrah(Calendar calendar, int offsetDays) {
        LocalDate day;
        if (calendar.getClass() == GregorianCalendar.class) {
            day = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            // Any other Calendar class may number its years differently (the JDK's Thai Buddhist
            // calendar extends GregorianCalendar, say), so the day is taken from the instant in
            // the Calendar's time zone instead. For a Gregorian calendar both ways agree.
            day = calendar.toInstant().atZone(calendar.getTimeZone().toZoneId()).toLocalDate();
        }
        return HijrahDate.from(day.plusDays(offsetDays));
    }
}
