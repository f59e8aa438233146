/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

import com.batoulapps.adhan.CalculationParameters;

/** A standard method plus the settings the app changes on it. The setters return this. */
public final class Method {

    private final StandardMethod standard;
    private Mathhab mathhab;
    private ExtremeMethod extremeMethod = ExtremeMethod.NONE_EX;
    private boolean useOffset;
    private final double[] offsetMinutes = new double[TimeType.values().length];

    private Method(StandardMethod standard) {
        this.standard = standard;
        this.mathhab = standard.mathhab;
    }

    public static Method fromStandard(StandardMethod standard) {
        if (standard == null) {
            throw new NullPointerException("standard");
        }
        return new Method(standard);
    }

    public Method setMathhab(Mathhab mathhab) {
        this.mathhab = mathhab;
        return this;
    }

    public Method setExtremeMethod(ExtremeMethod extremeMethod) {
        this.extremeMethod = extremeMethod;
        return this;
    }

    /** The offsets shift the times only while this is true. */
    public Method setUseOffset(boolean useOffset) {
        this.useOffset = useOffset;
        return this;
    }

    /**
     * Minutes added to each time, in TimeType order (Fajr, Shurooq, Zuhr, Assr, Maghrib, Ishaa);
     * negative values move a time earlier. Missing entries count as 0, extra ones are ignored.
     */
    public Method setOffsetMinutes(double[] minutes) {
        for (int i = 0; i < offsetMinutes.length; i++) {
            offsetMinutes[i] = minutes != null && i < minutes.length ? minutes[i] : 0.0;
        }
        return this;
    }

    /** The minutes to add to the given time: 0 unless offsets are switched on. */
    double offsetFor(TimeType type) {
        return useOffset ? offsetMinutes[type.ordinal()] : 0.0;
    }

    CalculationParameters toAdhan() {
        CalculationParameters params = standard.ishaInterval > 0
                ? new CalculationParameters(standard.fajrAngle, standard.ishaInterval)
                : new CalculationParameters(standard.fajrAngle, standard.ishaAngle);
        params.madhab = mathhab.toAdhan();
        params.highLatitudeRule = extremeMethod.toAdhan();
        return params;
    }
}
