/*
 * Stand-in for ITL Java (org.arabeyes.itl), which no package registry serves. Written from the
 * app's call sites only; the astronomy is handed to com.batoulapps.adhan.
 */
package org.arabeyes.itl.prayertime;

import com.batoulapps.adhan.Madhab;

/** The Asr shadow rule: SHAFII uses one shadow length, HANAFI two. */
public enum Mathhab {
    SHAFII(Madhab.SHAFI),
    HANAFI(Madhab.HANAFI);

    private final Madhab madhab;

    Mathhab(Madhab madhab) {
        this.madhab = madhab;
    }

    Madhab toAdhan() {
        return madhab;
    }
}
