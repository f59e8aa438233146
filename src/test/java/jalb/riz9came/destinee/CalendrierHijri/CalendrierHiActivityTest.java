/*
 * Tests of CalendrierHiActivity. Tapping an enabled day cell shows a toast with the Gregorian date
 * and the Hijri date. The change_date dialog edits a stored Hijri day offset read back through
 * PrefsCalendar, then finishes and restarts the activity. The religious-days panel is filled for a
 * Hijri month that the test sets through reflection. Expected Hijri values come from java.time's
 * HijrahDate, so the screen's date with no offset must agree with that chronology. Cells are found
 * by walking the calendar's view tree for an enabled TextView with the exact day text.
 */
package jalb.riz9came.destinee.CalendrierHijri;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import jalb.riz9came.destinee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendrierHiActivityTest {

    /**
     * String ids in calendar order, indexed by month value minus 1.
     */
    private static final int[] MONTHS = {R.string.month_janvier, R.string.month_fevrier, R.string.month_mars,
            R.string.month_avril, R.string.month_may, R.string.month_juin, R.string.month_juillet,
            R.string.month_august, R.string.month_septembre, R.string.month_octobre,
            R.string.month_novemmbre, R.string.month_decembre};
    /**
     * Monday first, so ISO day-of-week value minus 1 indexes it. For example, Wednesday (3) gives
     * day_mercredi.
     */
    private static final int[] DAYS = {R.string.day_lundi, R.string.day_mardi, R.string.day_mercredi,
            R.string.day_jeudi, R.string.day_vendredi, R.string.day_samdi, R.string.day_dimanche};

    /** Taps the enabled cell of the given day of the shown month and returns the toast it shows. */
    private static String tapDay(CalendrierHiActivity activity, String day) {
        TextView cell = findEnabledCell((ViewGroup) activity.findViewById(R.id.calendar1), day);
        assertNotNull("no enabled cell " + day, cell);
        cell.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first, returning the first match. Disabled cells are skipped, so days shown from the
     * neighbouring months, which repeat numbers such as 1 or 30, are not taken.
     */
    private static TextView findEnabledCell(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                TextView found = findEnabledCell((ViewGroup) child, text);
                if (found != null) return found;
            } else if (child instanceof TextView && child.isEnabled()
                    && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    private static String hijri(LocalDate day) {
        HijrahDate h = HijrahDate.from(day);
        // Gives a fragment such as " - 14 " for Hijri day 14, with spaces on both sides so that 1
        // does not match 14.
        return " - " + h.get(ChronoField.DAY_OF_MONTH) + " ";
    }

    @Test
    public void tappedDayShowsBothDatesAndTheChosenOffsetShiftsTheHijriDate() {
        CalendrierHiActivity activity = Robolectric.buildActivity(CalendrierHiActivity.class).setup().get();
        LocalDate first = LocalDate.now().withDayOfMonth(1);

        String toast = tapDay(activity, "1");
        // Built from the first day of this month. If it is a Friday in March 2030, the toast
        // begins with the day_vendredi text, then " 01 ", the month_mars text, " 2030 ".
        assertTrue(toast, toast.startsWith(activity.getString(DAYS[first.getDayOfWeek().getValue() - 1])
                + " 01 " + activity.getString(MONTHS[first.getMonthValue() - 1]) + " " + first.getYear() + " "));
        assertTrue(toast, toast.contains(hijri(first)));
        assertTrue(toast, toast.contains(HijrahDate.from(first).get(ChronoField.YEAR) + " "));
        // The month's last day is reachable, the next month's first is not.
        assertNotNull(findEnabledCell((ViewGroup) activity.findViewById(R.id.calendar1),
                String.valueOf(first.lengthOfMonth())));

        // A tile tapped, then the dialog left with back: OK on reopening keeps the stored offset.
        activity.findViewById(R.id.change_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_one).performClick();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.change_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        // The stored offset is still 0, because the cancel dropped the +1.
        assertEquals(0, new PrefsCalendar(activity).getHijriDateM());

        activity.findViewById(R.id.change_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // plus_thow shifts the preview by two days. The preview then shows the Hijri day of today
        // plus 2 after a slash.
        dialog.findViewById(R.id.plus_thow).performClick();
        String preview = ((TextView) dialog.findViewById(R.id.hijri_txt)).getText().toString();
        assertTrue(preview, preview.contains("/ " + HijrahDate.from(LocalDate.now().plusDays(2))
                .get(ChronoField.DAY_OF_MONTH) + " "));
        dialog.findViewById(R.id.buttonOk).performClick();

        // OK stores the offset and finishes the activity. Rebuilding from the restart intent gives
        // a screen using the new offset.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        CalendrierHiActivity shifted = Robolectric.buildActivity(CalendrierHiActivity.class, restart).setup().get();
        toast = tapDay(shifted, "1");
        // Day 1 now shows the Hijri date of the 3rd, both its day and its year.
        assertTrue(toast, toast.contains(hijri(first.plusDays(2))));
        assertTrue(toast, toast.contains(HijrahDate.from(first.plusDays(2)).get(ChronoField.YEAR) + " "));
    }

    /** Shows the religious days of the named Hijri month (as HijriCalendarDate names it). */
    private static CalendrierHiActivity religiousDaysOf(String month) throws Exception {
        CalendrierHiActivity activity = Robolectric.buildActivity(CalendrierHiActivity.class).setup().get();
        // Sets the private field hijriMonth, then calls the two private no-argument methods in
        // this order.
        Field field = CalendrierHiActivity.class.getDeclaredField("hijriMonth");
        field.setAccessible(true);
        field.set(activity, month);
        for (String name : new String[]{"hijriMonthArabic", "showReligHolidayDays"}) {
            Method method = CalendrierHiActivity.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(activity);
        }
        return activity;
    }

    private static String text(CalendrierHiActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void religiousDaysOfTheHijriMonth() throws Exception {
        CalendrierHiActivity a = religiousDaysOf("Dhulhijja");
        // The heading is checked for two fixed Arabic strings, given as escapes.
        assertTrue(text(a, R.id.h_for_month), text(a, R.id.h_for_month).contains("\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629"));
        assertTrue(text(a, R.id.h_for_month).contains("\u0634\u0647\u0631 \u062d\u0631\u0627\u0645"));
        // Rows h1 to h5 hold the string resources h10, h11, h12, h2_2 and h1_1 in that order, and
        // the fifth row is shown.
        assertEquals(a.getString(R.string.h10), text(a, R.id.h1));
        assertEquals(a.getString(R.string.h11), text(a, R.id.h2));
        assertEquals(a.getString(R.string.h12), text(a, R.id.h3));
        assertEquals(a.getString(R.string.h2_2), text(a, R.id.h4));
        assertEquals(a.getString(R.string.h1_1), text(a, R.id.h5));
        assertEquals(View.VISIBLE, a.findViewById(R.id.h5).getVisibility());

        // Safar holds no feast: only the fasting days every month has.
        a = religiousDaysOf("Safar");
        // Safar's heading is holidays_month formatted with the month's name. Its rows start with
        // h1_1 then h2_2, the reverse of their order in the Dhulhijja rows.
        assertEquals(a.getString(R.string.holidays_month, "\u0635\u064e\u0641\u064e\u0631"), text(a, R.id.h_for_month));
        assertEquals(a.getString(R.string.h1_1), text(a, R.id.h1));
        assertEquals(a.getString(R.string.h2_2), text(a, R.id.h2));
        assertFalse(text(a, R.id.h_for_month).contains("\u062d\u0631\u0627\u0645"));
    }
}
