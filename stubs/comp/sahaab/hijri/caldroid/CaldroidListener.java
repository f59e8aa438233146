/*
 * Stand-in for CaldroidListener of the comp.sahaab Hijri calendar library, which no package
 * registry serves. Written from the app's call sites only.
 */
package comp.sahaab.hijri.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Callbacks from {@link CaldroidFragment}. Only onSelectDate must be implemented; the others do
 * nothing unless overridden.
 */
public abstract class CaldroidListener {

    /**
     * A day cell was tapped.
     *
     * @param date that day at 00:00 local time
     * @param view the tapped cell
     */
    public abstract void onSelectDate(Date date, View view);

    /** A day cell was long-pressed. Same arguments as onSelectDate. */
    public void onLongClickDate(Date date, View view) {
    }

    /** The fragment's view has been built; getLeftArrowButton() is usable from here on. */
    public void onCaldroidViewCreated() {
    }

    /**
     * A month has been shown, on first display and after every change.
     *
     * @param month 1 (January) to 12
     * @param year  the Gregorian year
     */
    public void onChangeMonth(int month, int year) {
    }
}
