/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

import com.batoulapps.adhan.HighLatitudeRule;

/**
 * High-latitude handling of Fajr and Isha. The names are those the app stores and passes to
 * valueOf. Each maps to an adhan HighLatitudeRule, which adhan applies as a bound: Fajr is never
 * earlier than sunrise minus the rule's share of the night, and Isha never later than sunset plus
 * it; the angle time is kept when it lies inside that bound.
 */
public enum ExtremeMethod {
    /** No rule of its own: adhan's loosest bound (half the night) is kept as a fallback. */
    NONE_EX(HighLatitudeRule.MIDDLE_OF_THE_NIGHT),
    /** The share of the night is the twilight angle divided by 60. */
    ANGLE_BASED(HighLatitudeRule.TWILIGHT_ANGLE),
    /** A seventh of the night. */
    SEVEN_NIGHT_ALWAYS(HighLatitudeRule.SEVENTH_OF_THE_NIGHT),
    /** Half of the night. */
    HALF_ALWAYS(HighLatitudeRule.MIDDLE_OF_THE_NIGHT);

    private final HighLatitudeRule rule;

    ExtremeMethod(HighLatitudeRule rule) {
        this.rule = rule;
    }

    HighLatitudeRule toAdhan() {
        return rule;
    }
}
