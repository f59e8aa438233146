/*
 * Stand-in for CaldroidFragment of the comp.sahaab Hijri calendar library, which no package
 * registry serves. Written from the app's call sites only; it covers just the members the app
 * calls. The library's layouts and drawables do not exist here, so the whole view is built in
 * code from plain framework widgets.
 */
package comp.sahaab.hijri.caldroid;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shows one Gregorian month as a grid of days, weeks starting on Sunday, with a header holding
 * the month title between a previous and a next arrow.
 *
 * <p>The month shown comes from the arguments {@link #MONTH} (1 to 12) and {@link #YEAR}; other
 * arguments are {@link #ENABLE_SWIPE} (horizontal fling changes month, default true) and
 * {@link #SIX_WEEKS_IN_CALENDAR} (always draw six week rows, default true). Without arguments the
 * current month is shown.
 *
 * <p>Days before the min date or after the max date are drawn grey and do not respond to taps.
 * Dates are compared by calendar day in the default time zone; the time of day is ignored.
 * Setters that change what a day looks like (bounds, selection, colours) take effect when the
 * view is built or at the next {@link #refreshView()}.
 */
public class CaldroidFragment extends Fragment {

    /** Argument key: month to show, 1 (January) to 12. */
    public static final String MONTH = "month";
    /** Argument key: Gregorian year to show. */
    public static final String YEAR = "year";
    /** Argument key: whether a horizontal fling changes month. */
    public static final String ENABLE_SWIPE = "enableSwipe";
    /** Argument key: whether six week rows are always drawn, whatever the month. */
    public static final String SIX_WEEKS_IN_CALENDAR = "sixWeeksInCalendar";

    private static final String STATE_MONTH = "caldroid_shown_month";
    private static final String STATE_YEAR = "caldroid_shown_year";
    private static final String STATE_ENABLE_SWIPE = "caldroid_enable_swipe";
    private static final String STATE_SIX_WEEKS = "caldroid_six_weeks";
    private static final String STATE_SHOW_ARROWS = "caldroid_show_arrows";
    private static final String STATE_MIN_DAY = "caldroid_min_day";
    private static final String STATE_MAX_DAY = "caldroid_max_day";
    private static final String STATE_SELECTED_FROM = "caldroid_selected_from";
    private static final String STATE_SELECTED_TO = "caldroid_selected_to";
    private static final String STATE_BACKGROUND_DAYS = "caldroid_background_days";
    private static final String STATE_BACKGROUND_RES = "caldroid_background_res";
    private static final String STATE_TEXT_COLOR_DAYS = "caldroid_text_color_days";
    private static final String STATE_TEXT_COLOR_RES = "caldroid_text_color_res";

    private static final int FIRST_DAY_OF_WEEK = Calendar.SUNDAY;

    private static final int COLOR_TEXT = 0xFF212121;
    private static final int COLOR_TEXT_OTHER_MONTH = 0xFF9E9E9E;
    private static final int COLOR_TEXT_DISABLED = 0xFFD6D6D6;
    private static final int COLOR_WEEKDAY_LABEL = 0xFF757575;
    private static final int COLOR_SELECTED_BACKGROUND = 0xFFDCEBFA;

    private static final int CELL_HEIGHT_DP = 44;
    private static final int SWIPE_MIN_DISTANCE_DP = 60;

    /** Month shown, 1 to 12. */
    private int month;
    private int year;
    private boolean enableSwipe = true;
    private boolean sixWeeksInCalendar = true;
    private boolean showNavigationArrows = true;

    /** Day keys (see dayKey) of the bounds and the selected range; null when not set. */
    private Integer minDay;
    private Integer maxDay;
    private Integer selectedFrom;
    private Integer selectedTo;

    /** Resource ids keyed by day key. */
    private final Map<Integer, Integer> backgroundResources = new HashMap<>();
    private final Map<Integer, Integer> textColorResources = new HashMap<>();

    private CaldroidListener caldroidListener;

    private Button leftArrowButton;
    private Button rightArrowButton;
    private TextView monthTitle;
    private LinearLayout weeksContainer;

    /** Month last passed to onChangeMonth for the current view, 0 when none yet. */
    private int reportedMonth;
    private int reportedYear;

    public CaldroidFragment() {
        Calendar today = Calendar.getInstance();
        month = today.get(Calendar.MONTH) + 1;
        year = today.get(Calendar.YEAR);
    }

    /**
     * Also reads the calendar arguments at once, so a setter called after setArguments (such as
     * setEnableSwipe) overrides the argument, and refreshView() after new arguments shows the
     * month they name.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            readArguments(args);
        }
    }

    private void readArguments(Bundle args) {
        int argMonth = args.getInt(MONTH, month);
        if (argMonth >= 1 && argMonth <= 12) {
            month = argMonth;
        }
        year = args.getInt(YEAR, year);
        enableSwipe = args.getBoolean(ENABLE_SWIPE, enableSwipe);
        sixWeeksInCalendar = args.getBoolean(SIX_WEEKS_IN_CALENDAR, sixWeeksInCalendar);
    }

    public void setCaldroidListener(CaldroidListener listener) {
        caldroidListener = listener;
    }

    /** The "previous month" button; null until the view has been created. */
    public Button getLeftArrowButton() {
        return leftArrowButton;
    }

    /** Days before this one are disabled; null removes the bound. */
    public void setMinDate(Date minDate) {
        minDay = minDate == null ? null : dayKey(minDate);
    }

    /** Days after this one are disabled; null removes the bound. */
    public void setMaxDate(Date maxDate) {
        maxDay = maxDate == null ? null : dayKey(maxDate);
    }

    /**
     * Marks every day from fromDate to toDate, both included, as selected (drawn on a light
     * background). A null argument clears the selection.
     */
    public void setSelectedDates(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null) {
            selectedFrom = null;
            selectedTo = null;
            return;
        }
        int from = dayKey(fromDate);
        int to = dayKey(toDate);
        selectedFrom = Math.min(from, to);
        selectedTo = Math.max(from, to);
    }

    /** Draws the day's cell with this background resource (a drawable or a colour). */
    public void setBackgroundResourceForDate(int backgroundRes, Date date) {
        if (date != null) {
            backgroundResources.put(dayKey(date), backgroundRes);
        }
    }

    /** Draws the day's number in this colour resource, unless the day is disabled. */
    public void setTextColorForDate(int textColorRes, Date date) {
        if (date != null) {
            textColorResources.put(dayKey(date), textColorRes);
        }
    }

    /** Shows or hides the two arrow buttons; applies at once if the view exists. */
    public void setShowNavigationArrows(boolean show) {
        showNavigationArrows = show;
        applyArrowVisibility();
    }

    public void setEnableSwipe(boolean enable) {
        enableSwipe = enable;
    }

    /**
     * Redraws the grid with the current month, bounds, selection and colours, and reports the
     * month through onChangeMonth if it differs from the one last reported. Does nothing before
     * the view exists.
     */
    public void refreshView() {
        if (weeksContainer == null) {
            return;
        }
        drawMonth();
        reportMonthIfChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = requireContext();
        final GestureDetector swipeDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        return handleFling(e1, e2);
                    }
                });

        LinearLayout root = new LinearLayout(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (enableSwipe && swipeDetector.onTouchEvent(event)) {
                    // A fling changed the month: cancel the gesture for the cell it began on, so
                    // that cell does not also report a tap.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                boolean handled = super.dispatchTouchEvent(event);
                // Keep receiving the gesture even when it starts on a view that takes no touches
                // (a disabled day, a weekday label), so a fling there is still seen.
                if (enableSwipe && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                return handled;
            }
        };
        root.setOrientation(LinearLayout.VERTICAL);
        // The grid and arrows are laid out left to right in every locale, so the left arrow is
        // always "previous".
        root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(buildHeader(context));
        root.addView(buildWeekdayLabels(context));

        weeksContainer = new LinearLayout(context);
        weeksContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(weeksContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportedMonth = 0;
        reportedYear = 0;
        drawMonth();
        if (caldroidListener != null) {
            caldroidListener.onCaldroidViewCreated();
        }
        reportMonthIfChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        leftArrowButton = null;
        rightArrowButton = null;
        monthTitle = null;
        weeksContainer = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_MONTH, month);
        outState.putInt(STATE_YEAR, year);
        outState.putBoolean(STATE_ENABLE_SWIPE, enableSwipe);
        outState.putBoolean(STATE_SIX_WEEKS, sixWeeksInCalendar);
        outState.putBoolean(STATE_SHOW_ARROWS, showNavigationArrows);
        putDay(outState, STATE_MIN_DAY, minDay);
        putDay(outState, STATE_MAX_DAY, maxDay);
        putDay(outState, STATE_SELECTED_FROM, selectedFrom);
        putDay(outState, STATE_SELECTED_TO, selectedTo);
        putMap(outState, STATE_BACKGROUND_DAYS, STATE_BACKGROUND_RES, backgroundResources);
        putMap(outState, STATE_TEXT_COLOR_DAYS, STATE_TEXT_COLOR_RES, textColorResources);
    }

    private void restoreState(Bundle state) {
        month = state.getInt(STATE_MONTH, month);
        year = state.getInt(STATE_YEAR, year);
        enableSwipe = state.getBoolean(STATE_ENABLE_SWIPE, enableSwipe);
        sixWeeksInCalendar = state.getBoolean(STATE_SIX_WEEKS, sixWeeksInCalendar);
        showNavigationArrows = state.getBoolean(STATE_SHOW_ARROWS, showNavigationArrows);
        minDay = getDay(state, STATE_MIN_DAY);
        maxDay = getDay(state, STATE_MAX_DAY);
        selectedFrom = getDay(state, STATE_SELECTED_FROM);
        selectedTo = getDay(state, STATE_SELECTED_TO);
        getMap(state, STATE_BACKGROUND_DAYS, STATE_BACKGROUND_RES, backgroundResources);
        getMap(state, STATE_TEXT_COLOR_DAYS, STATE_TEXT_COLOR_RES, textColorResources);
    }

    private View buildHeader(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        leftArrowButton = buildArrowButton(context, "\u2039");
        leftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviousMonth();
            }
        });
        rightArrowButton = buildArrowButton(context, "\u203A");
        rightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextMonth();
            }
        });

        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        monthTitle.setTextColor(COLOR_TEXT);

        header.addView(leftArrowButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(monthTitle, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrowButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyArrowVisibility();
        return header;
    }

    private Button buildArrowButton(Context context, String label) {
        Button button = new Button(context);
        button.setText(label);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        button.setMinWidth(dp(context, 48));
        button.setMinimumWidth(dp(context, 48));
        return button;
    }

    private View buildWeekdayLabels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // getShortWeekdays() is indexed by Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
            int weekday = (FIRST_DAY_OF_WEEK - 1 + i) % 7 + 1;
            TextView label = new TextView(context);
            label.setText(names[weekday]);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(COLOR_WEEKDAY_LABEL);
            label.setPadding(0, dp(context, 4), 0, dp(context, 4));
            row.addView(label, new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private void applyArrowVisibility() {
        int visibility = showNavigationArrows ? View.VISIBLE : View.INVISIBLE;
        if (leftArrowButton != null) {
            leftArrowButton.setVisibility(visibility);
        }
        if (rightArrowButton != null) {
            rightArrowButton.setVisibility(visibility);
        }
    }

    private void drawMonth() {
        Context context = getContext();
        if (context == null || weeksContainer == null) {
            return;
        }
        applyArrowVisibility();

        Calendar firstOfMonth = new GregorianCalendar(year, month - 1, 1);
        monthTitle.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault())
                .format(firstOfMonth.getTime()));

        int daysInMonth = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int leadingDays = (firstOfMonth.get(Calendar.DAY_OF_WEEK) - FIRST_DAY_OF_WEEK + 7) % 7;
        int weeks = sixWeeksInCalendar ? 6 : (leadingDays + daysInMonth + 6) / 7;
        int todayKey = dayKey(Calendar.getInstance());

        Calendar cursor = (Calendar) firstOfMonth.clone();
        cursor.add(Calendar.DAY_OF_MONTH, -leadingDays);

        weeksContainer.removeAllViews();
        for (int week = 0; week < weeks; week++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                boolean inMonth = cursor.get(Calendar.MONTH) == month - 1;
                TextView cell = buildDayCell(context, cursor, inMonth, todayKey);
                row.addView(cell, new LinearLayout.LayoutParams(0, dp(context, CELL_HEIGHT_DP), 1f));
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeksContainer.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView buildDayCell(Context context, Calendar day, boolean inMonth, int todayKey) {
        final int key = dayKey(day);
        final Date date = day.getTime();
        boolean enabled = (minDay == null || key >= minDay) && (maxDay == null || key <= maxDay);
        boolean selected = selectedFrom != null && key >= selectedFrom && key <= selectedTo;

        TextView cell = new TextView(context);
        cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (key == todayKey) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }

        Integer backgroundRes = backgroundResources.get(key);
        if (backgroundRes != null) {
            cell.setBackgroundResource(backgroundRes);
        } else if (selected) {
            cell.setBackgroundColor(COLOR_SELECTED_BACKGROUND);
        }

        Integer textColorRes = textColorResources.get(key);
        if (!enabled) {
            cell.setTextColor(COLOR_TEXT_DISABLED);
        } else if (textColorRes != null) {
            cell.setTextColor(ContextCompat.getColor(context, textColorRes));
        } else {
            cell.setTextColor(inMonth ? COLOR_TEXT : COLOR_TEXT_OTHER_MONTH);
        }

        cell.setEnabled(enabled);
        if (enabled) {
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (caldroidListener != null) {
                        caldroidListener.onSelectDate(date, v);
                    }
                }
            });
            cell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (caldroidListener != null) {
                        caldroidListener.onLongClickDate(date, v);
                    }
                    return true;
                }
            });
        }
        return cell;
    }

    private boolean handleFling(MotionEvent start, MotionEvent end) {
        if (start == null || end == null || weeksContainer == null) {
            return false;
        }
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        if (Math.abs(dx) <= Math.abs(dy)
                || Math.abs(dx) < dp(weeksContainer.getContext(), SWIPE_MIN_DISTANCE_DP)) {
            return false;
        }
        if (dx < 0) {
            showNextMonth();
        } else {
            showPreviousMonth();
        }
        return true;
    }

    private void showPreviousMonth() {
        month--;
        if (month < 1) {
            month = 12;
            year--;
        }
        refreshView();
    }

    private void showNextMonth() {
        month++;
        if (month > 12) {
            month = 1;
            year++;
        }
        refreshView();
    }

    private void reportMonthIfChanged() {
        if (month == reportedMonth && year == reportedYear) {
            return;
        }
        reportedMonth = month;
        reportedYear = year;
        if (caldroidListener != null) {
            caldroidListener.onChangeMonth(month, year);
        }
    }

    /** The calendar day as yyyymmdd, so that day order is plain int order. */
    private static int dayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static int dayKey(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return dayKey(calendar);
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    private static void putDay(Bundle bundle, String key, Integer day) {
        if (day != null) {
            bundle.putInt(key, day);
        }
    }

    private static Integer getDay(Bundle bundle, String key) {
        return bundle.containsKey(key) ? bundle.getInt(key) : null;
    }

    private static void putMap(Bundle bundle, String daysKey, String resKey,
                               Map<Integer, Integer> map) {
        int[] days = new int[map.size()];
        int[] resources = new int[map.size()];
        int i = 0;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            days[i] = entry.getKey();
            resources[i] = entry.getValue();
            i++;
        }
        bundle.putIntArray(daysKey, days);
        bundle.putIntArray(resKey, resources);
    }

    private static void getMap(Bundle bundle, String daysKey, String resKey,
                               Map<Integer, Integer> map) {
        int[] days = bundle.getIntArray(daysKey);
        int[] resources = bundle.getIntArray(resKey);
        if (days == null || resources == null || days.length != resources.length) {
            return;
        }
        map.clear();
        for (int i = 0; i < days.length; i++) {
            map.put(days[i], resources[i]);
        }
    }
}
