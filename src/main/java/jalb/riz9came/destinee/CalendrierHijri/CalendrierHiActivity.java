/*
 * Shows a month grid built with a Caldroid fragment and limited to the current month, a list of
 * holiday strings chosen by the current Hijri month, and a dialog that shifts the Hijri date by -3
 * to +3 days. The Hijri day, month and year come from HijriCalendarDate using a day offset stored
 * in PrefsCalendar. The Gregorian parts come from French-locale formatters and are then swapped
 * for string resources. onCreate fills the shared date fields, and the dialog's offset buttons
 * overwrite them for a preview. hijriMonthArabic has to run after each Hijri fetch, because both
 * the holiday matching and the displayed text depend on the converted month. Confirming an offset
 * saves it and restarts the activity, so onCreate recomputes everything with the new value.
 */
package jalb.riz9came.destinee.CalendrierHijri;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import comp.sahaab.hijri.caldroid.CaldroidFragment;
import comp.sahaab.hijri.caldroid.CaldroidListener;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import jalb.riz9came.destinee.ListenQuranMP3.controllers.SharedPreferencesManager;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Activity that owns the calendar grid, the holiday panel and the Hijri offset dialog; all state
 * lives in instance fields that onCreate and the dialog handlers share.
 */
public class CalendrierHiActivity extends FragmentActivity {

    /**
     * caldroidFragment is the grid that onCreate places into R.id.calendar1; the listener, date
     * bounds and colour helpers all act on this one instance.
     */
    private CaldroidFragment dialogCaldroidFragment,caldroidFragment; //dialogue caldroid
    private boolean undo = false;
    /**
     * Inflated dialog layout, kept in a field so the offset click handlers can reach its views and
     * invalidate it after changing the preview.
     */
    private View dialogView;
    /**
     * Pair of toggle buttons restyled together by initButton and initButtonMiladi, which always
     * give one of them the selected style and the other the unselected style.
     */
    private Button hijri,miladi;
    /**
     * Date line inside the offset dialog; showDate writes into it, so it must be looked up before
     * showDate is first called.
     */
    private  TextView hijri_txt;
    /**
     * Holds the persisted Hijri day offset and the calendar type; getHijriDateM is read again at
     * each use instead of being cached.
     */
    private PrefsCalendar prefsCalendar;
    /**
     * The three Hijri fields are filled by getHijriDateToday or by an offset button; hijriMonth
     * may then be replaced in place by hijriMonthArabic.
     */
    private String hijriDay = null;
    private String hijriMonth = null;
    private String hijriYear = null;
    /**
     * Gregorian display parts for today; onCreate first fills MonthM and dayofWeek from formatters
     * and then overwrites them with resource strings.
     */
    private String toDayM = null;
    private String MonthM = null;
    private String yearM = null;
    private String dayofWeek = null;
    /**
     * Offset currently previewed in the dialog, from -3 to 3. It is seeded from PrefsCalendar,
     * written back only by the OK button, and reset from the stored value when the dialog is
     * cancelled.
     */
    private int hijriChanged = 0;
    /**
     * Last Hijri and Gregorian halves of the dialog text that showDate built.
     */
    private  String hijday;
    private  String milday;
    /**
     * Dialog indicators for the seven offsets: indic1 stands for -3, indic4 for 0 and indic7 for
     * +3, as the setHijriDate methods show.
     */
    ImageView indic1,indic2,indic3,indic4,indic5,indic6,indic7;
    private String hijritxt_ar;
    private String hijritxt_fr;
    /**
     * Dialog labels, one per offset. The "moin" names cover -3 to 0 and the "plus" names cover +1
     * to +3. h_for_month is the holiday header on the main screen.
     */
    TextView plus_one,plus_thow,plus_three,moin_one,moin_thow,moin_three,moin_zero,h_for_month;
    /**
     * Holiday lines. Each month sets h1 and h2, while h3 to h5 and their dividers v_h2 to v_h4 are
     * only made visible by months that have that many entries.
     */
    TextView  h1,h2,h3,h4,h5;
    LinearLayout lin_hol;

    /**
     * First and last day of the month passed to the fragment as its bounds; onCreate and
     * initDataArg both rewrite these.
     */
    Date minDate = null;
    Date maxDate = null;

    /**
     * Range marked as selected in the grid; both code paths set it equal to minDate and maxDate,
     * so the whole bounded month is highlighted.
     */
    Date fromDate = null;
    Date toDate = null;

    /**
     * Colours the first day of the current month blue and the last day green, with white text on
     * both. It must run after caldroidFragment exists, otherwise the guard skips it silently.
     */
    private void setCustomResourceForDates() {
        Calendar cal = Calendar.getInstance();

        // First day of the current month
        Calendar minDate =  Calendar.getInstance();
        // Moves to day 1 of the current month and sets the hour to 0; the same Calendar is then
        // moved again to produce the last day.
        minDate.set(Calendar.DAY_OF_MONTH, 1);
        minDate.set(Calendar.HOUR_OF_DAY,0);
        // getTime returns a separate Date, so moving the calendar to the month's end afterwards
        // leaves firsdt unchanged.
        Date firsdt = minDate.getTime();
        Log.e("MinDate",""+firsdt);
        // Last day of the current month
        minDate.set(Calendar.DAY_OF_MONTH, minDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDate = minDate.getTime();
        Log.e("MaxDate",""+lastDate);

        // In onCreate this is called after the fragment is created, so the guard only matters if
        // the method is called earlier.
        if (caldroidFragment != null) {

            caldroidFragment.setBackgroundResourceForDate(R.color.blue,
                    firsdt);
            caldroidFragment.setBackgroundResourceForDate(R.color.green,
                    lastDate);

            caldroidFragment.setTextColorForDate(R.color.white, firsdt);
            caldroidFragment.setTextColorForDate(R.color.white, lastDate);
        }
    }
    /**
     * Order matters: preferences and GlobalConfig are loaded first, then the Hijri and Gregorian
     * fields are computed, the month name is converted, the fragment is configured and committed,
     * and last the holiday panel is filled from the converted hijriMonth.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_calendar);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        prefsCalendar = new PrefsCalendar(this);
        // Starts the dialog's preview from the stored offset, so opening the dialog without
        // pressing an offset shows the saved choice.
        hijriChanged = prefsCalendar.getHijriDateM();
        // The change button only opens the offset dialog; nothing is saved until the dialog's OK
        // is pressed.
        ImageButton change_Calendar =findViewById(R.id.change_date);
        change_Calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomDialog();
            }
        });

        h_for_month = findViewById(R.id.h_for_month);
        lin_hol  = findViewById(R.id.lin_hol);

        h1 = findViewById(R.id.h1);
        h2 = findViewById(R.id.h2);
        h3 = findViewById(R.id.h3);
        h4 = findViewById(R.id.h4);
        h5 = findViewById(R.id.h5);

        // CaldroidSampleCustomFragment is assigned to a CaldroidFragment field, so it is a
        // CaldroidFragment subclass and takes the same arguments and listener.
        caldroidFragment = new CaldroidSampleCustomFragment();

        SharedPreferencesManager manager = SharedPreferencesManager.getInstance(this);
        // Copies the saved locale and language id into the GlobalConfig statics, keeping their
        // current values as defaults. This has to happen before hijriMonthArabic and showDate,
        // which branch on GlobalConfig.local.
        GlobalConfig.local = manager.GetStringPreferences(SharedPreferencesManager._local,GlobalConfig.local);
        GlobalConfig.lang_id = manager.GetStringPreferences(SharedPreferencesManager._lang_id,GlobalConfig.lang_id);
        // A French locale is used so that the weekday and month text matches the French names that
        // getMMonthDay and getMMonth search for.
        Locale locale = new Locale("FR", "FR");
        Calendar dat = Calendar.getInstance(locale);
        Log.e("Calendar type",""+prefsCalendar.getCalendarType());

        Date dt = dat.getTime();
        // Fills hijriDay, hijriMonth and hijriYear for today using the stored offset, not
        // hijriChanged.
        getHijriDateToday();
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd", locale);
        SimpleDateFormat formatterDay1 = new SimpleDateFormat("EEEE", locale);
        SimpleDateFormat formatterM = new SimpleDateFormat("MMM", locale);
        SimpleDateFormat formatterY = new SimpleDateFormat("yyyy", locale);

        // toDayM is the two-digit day, for example "05", and yearM is the four-digit year; MonthM
        // and dayofWeek are replaced a few lines below.
        toDayM = formatterDay.format(dt);
        MonthM = formatterM.format(dt);
        yearM = formatterY.format(dt);

        dayofWeek = formatterDay1.format(dt);

        // Calendar.MONTH is zero-based, so January gives 0, month2 becomes 1, and
        // getMiladiMonth(1) returns R.string.month_janvier.
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int month2 = month+1;
        Log.e("Miladi Month",""+month2);
        MonthM = getMiladiMonth(month2);
        // Turns the French weekday, for example "vendredi", into R.string.day_vendredi; a name
        // that matches no key leaves null.
        dayofWeek = getMMonthDay(dayofWeek);
        Log.e("HijriDay",""+hijriDay);
        Log.e("HijriMonth",""+hijriMonth);
        Log.e("HijriYear",""+hijriYear);
        // Converts hijriMonth before showReligHolidayDays runs, because the holiday branches
        // compare against the converted strings.
        hijriMonthArabic();
        Log.e("MiladiDay",""+toDayM);
        Log.e("DayOf Week",""+dayofWeek);
        Log.e("MiladiMonth",""+MonthM);
        Log.e("MiladiYear",""+yearM);
        // The arguments must be set before the transaction below attaches the fragment. "month" is
        // one-based, so a Calendar.MONTH of 0 is passed as 1.
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        args.putInt("month", cal.get(Calendar.MONTH) + 1);
        args.putInt("year", cal.get(Calendar.YEAR));
        args.putBoolean("enableSwipe", true);
        args.putBoolean("sixWeeksInCalendar", true);
        caldroidFragment .setArguments(args);
        // Applies the first-day and last-day colours to the fragment before it is committed.
        setCustomResourceForDates();
        // replace swaps whatever fragment is in R.id.calendar1 for this one; the later setter
        // calls act on the same fragment object.
        FragmentTransaction t =   getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        // A tap and a long press both show the same toast for the chosen date; month changes are
        // ignored.
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {
                showDateToast(date);
            }


            @Override
            public void onLongClickDate(Date date, View view) {
                showDateToast(date);
            }

            @Override
            public void onCaldroidViewCreated() {
                caldroidFragment.getLeftArrowButton();
            }
            @Override
            public void onChangeMonth(int month, int year) {

            }
        };
        caldroidFragment .setCaldroidListener(listener);

        final TextView textView = (TextView) findViewById(R.id.textview);

        // _calendar is the same object as dat, not a copy. dt was already taken from dat, so the
        // moves below do not change the values formatted earlier.
        Calendar _calendar = dat;

        //get current month's first date
        _calendar.set(Calendar.DAY_OF_MONTH, 1);
        _calendar.set(Calendar.HOUR_OF_DAY,0);
        minDate = _calendar.getTime();
        Log.e("MinDate2",""+minDate);
        _calendar.set(Calendar.DAY_OF_MONTH, _calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        maxDate = _calendar.getTime();
        Log.e("MaxDate2",""+maxDate);

        // The selection equals the bounds, so every day of the current month is shown as selected.
        fromDate = minDate;
        toDate = maxDate;

        // Passes the current month's first and last days to the fragment as its minimum and
        // maximum.
        caldroidFragment .setMinDate(minDate);
        caldroidFragment .setMaxDate(maxDate);

        caldroidFragment .setSelectedDates(fromDate, toDate);
        // Runs last because it reads hijriMonth after hijriMonthArabic and writes to views looked
        // up earlier in onCreate.
        showReligHolidayDays();
    }
    /**
     * Sets the header from R.string.holidays_month with the month name, then picks entries for
     * that month. The branches compare against the same escaped strings that hijriMonthArabic
     * assigns, so when GlobalConfig.local is not "ar" the month keeps its plain name, no branch
     * matches and only the header is set. Views made visible here are never hidden again; a new
     * month needs the activity to restart, which the OK button does.
     */
    private void showReligHolidayDays(){
        h_for_month.setText(getString(R.string.holidays_month,hijriMonth));
        // First branch: the header gets a fixed suffix and four entries are shown, so the v_h2 and
        // v_h3 dividers and the views h3 and h4 become visible.
        if (hijriMonth.equalsIgnoreCase("\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645")){
            h_for_month.setText(getString(R.string.holidays_month,hijriMonth)+" (\u0634\u0647\u0631 \u062d\u0631\u0627\u0645) ");
            h1.setText(getString(R.string.h1));
            h2.setText(getString(R.string.h2));
            findViewById(R.id.v_h2).setVisibility(View.VISIBLE);
            h3.setVisibility(View.VISIBLE);
            h3.setText(getString(R.string.h2_2));
            findViewById(R.id.v_h3).setVisibility(View.VISIBLE);
            h4.setVisibility(View.VISIBLE);
            h4.setText(getString(R.string.h1_1));
        }else  if (hijriMonth.equalsIgnoreCase("\u0635\u064e\u0641\u064e\u0631")){
            h1.setText(getString(R.string.h1_1));
            h2.setText(getString(R.string.h2_2));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644")){
            h1.setText(getString(R.string.h3));
            h2.setText(getString(R.string.h2_2));
            findViewById(R.id.v_h2).setVisibility(View.VISIBLE);
            h3.setVisibility(View.VISIBLE);
            h3.setText(getString(R.string.h1_1));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a")){
            h1.setText(getString(R.string.h1_1));
            h2.setText(getString(R.string.h2_2));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644")){
            h1.setText(getString(R.string.h1_1));
            h2.setText(getString(R.string.h2_2));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a")){
            h1.setText(getString(R.string.h1_1));
            h2.setText(getString(R.string.h2_2));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0631\u064e\u062c\u064e\u0628")){
            h_for_month.setText(getString(R.string.holidays_month,hijriMonth)+" (\u0634\u0647\u0631 \u062d\u0631\u0627\u0645) ");
            h1.setText(getString(R.string.h4));
            h2.setText(getString(R.string.h2_2));
            findViewById(R.id.v_h2).setVisibility(View.VISIBLE);
            h3.setVisibility(View.VISIBLE);
            h3.setText(getString(R.string.h1_1));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646")){
            h1.setText(getString(R.string.h5));
            h2.setText(getString(R.string.h2_2));
            findViewById(R.id.v_h2).setVisibility(View.VISIBLE);
            h3.setVisibility(View.VISIBLE);
            h3.setText(getString(R.string.h1_1));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646")){
            h1.setText(getString(R.string.h6));
            h2.setText(getString(R.string.h7));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0634\u064e\u0648\u064e\u0651\u0627\u0644")){
            h1.setText(getString(R.string.h8));
            h2.setText(getString(R.string.h9));
            findViewById(R.id.v_h2).setVisibility(View.VISIBLE);
            h3.setVisibility(View.VISIBLE);
            h3.setText(getString(R.string.h2_2));
            findViewById(R.id.v_h3).setVisibility(View.VISIBLE);
            h4.setVisibility(View.VISIBLE);
            h4.setText(getString(R.string.h1_1));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629")){
            h_for_month.setText(getString(R.string.holidays_month,hijriMonth)+" (\u0634\u0647\u0631 \u062d\u0631\u0627\u0645) ");
            h1.setText(getString(R.string.h2_2));
            h2.setText(getString(R.string.h1_1));
        }
        else  if (hijriMonth.equalsIgnoreCase("\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629")){
            h_for_month.setText(getString(R.string.holidays_month,hijriMonth)+" (\u0634\u0647\u0631 \u062d\u0631\u0627\u0645) ");
            h1.setText(getString(R.string.h10));
            h2.setText(getString(R.string.h11));
            findViewById(R.id.v_h2).setVisibility(View.VISIBLE);
            h3.setVisibility(View.VISIBLE);
            h3.setText(getString(R.string.h12));
            findViewById(R.id.v_h3).setVisibility(View.VISIBLE);
            h4.setVisibility(View.VISIBLE);
            h4.setText(getString(R.string.h2_2));
            findViewById(R.id.v_h4).setVisibility(View.VISIBLE);
            h5.setVisibility(View.VISIBLE);
            h5.setText(getString(R.string.h1_1));
        }
    }
    /**
     * Rebounds the grid by calendar type. For "hijri" it uses a fixed year and month; for any
     * other type it uses the current month. It then rebuilds the arguments, turns off arrows and
     * swipe, and redraws.
     */
    private void initDataArg() {
        Calendar _calendar = Calendar.getInstance();
        Log.e("Calendar type",""+prefsCalendar.getCalendarType());
        // The calendar type is compared without regard to case, so "Hijri" and "HIJRI" also take
        // this branch.
        if (prefsCalendar.getCalendarType().equalsIgnoreCase("hijri")){
            _calendar.set(Calendar.YEAR, 2021);
            // Calendar.MONTH is zero-based, so 1 means February; the bounds then run from day 1 to
            // that month's getActualMaximum.
            _calendar.set(Calendar.MONTH, 1);
            _calendar.set(Calendar.DAY_OF_MONTH, 1);
            _calendar.set(Calendar.HOUR_OF_DAY,0);
            minDate = _calendar.getTime();
            _calendar.set(Calendar.DAY_OF_MONTH, _calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            maxDate = _calendar.getTime();
            fromDate = minDate;
            toDate = maxDate;
            Log.e("MinDate2",""+minDate);
            Log.e("MaxDate2",""+maxDate);

            caldroidFragment.setMinDate(minDate);
            caldroidFragment.setMaxDate(maxDate);

            caldroidFragment .setSelectedDates(fromDate, toDate);
        } else {
            //get current month's first date
            _calendar.set(Calendar.DAY_OF_MONTH, 1);
            _calendar.set(Calendar.HOUR_OF_DAY,0);
            minDate = _calendar.getTime();
            Log.e("MinDate2",""+minDate);
            _calendar.set(Calendar.DAY_OF_MONTH, _calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            maxDate = _calendar.getTime();
            Log.e("MaxDate2",""+maxDate);
            fromDate = minDate;
            toDate = maxDate;
            ArrayList<Date> selectedDays = new ArrayList<>();

            for (int day = 5; day < 8; day++) {
                _calendar = Calendar.getInstance();
                _calendar.add(Calendar.DAY_OF_MONTH, day);
                selectedDays.add(_calendar.getTime());
            }
            caldroidFragment .setMinDate(minDate);
            caldroidFragment .setMaxDate(maxDate);
            caldroidFragment .setSelectedDates(fromDate, toDate);
        }
        Bundle args = new Bundle();
        args.putInt("month", _calendar.get(Calendar.MONTH) + 1);
        args.putInt("year", _calendar.get(Calendar.YEAR));
        args.putBoolean("enableSwipe", true);
        args.putBoolean("sixWeeksInCalendar", true);
        caldroidFragment.setArguments(args);
        // Hides the arrows and stops swiping so the view stays on the bounded month; refreshView
        // redraws with the new bounds and arguments.
        caldroidFragment.setShowNavigationArrows(false);
        caldroidFragment.setEnableSwipe(false);
        caldroidFragment.refreshView();
    }
    /**
     * Styles hijri as selected (red_button2 with white text) and miladi as unselected (red_button
     * with black text).
     */
    private void initButton(){
        hijri.setBackground(getResources().getDrawable(R.drawable.red_button2));
        hijri.setTextColor(getResources().getColor(R.color.white));
        miladi.setBackground(getResources().getDrawable(R.drawable.red_button));
        miladi.setTextColor(getResources().getColor(R.color.black));
    }
    /**
     * Mirror of initButton: miladi gets the selected style and hijri the unselected one.
     */
    private void initButtonMiladi(){
        hijri.setBackground(getResources().getDrawable(R.drawable.red_button));
        hijri.setTextColor(getResources().getColor(R.color.black));
        miladi.setBackground(getResources().getDrawable(R.drawable.red_button2));
        miladi.setTextColor(getResources().getColor(R.color.white));
    }
    /**
     * Restarts with the same intent, extras included; finish runs first, but the new instance is
     * still started because startActivity is called on this activity.
     */
    private void refresh(){
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * Builds the offset dialog. Each offset label previews its shift by updating hijriChanged, the
     * highlight and the date text. OK saves the previewed offset and restarts the activity. Back,
     * an outside touch or the No button cancels, which restores the stored values.
     */
    private void showCustomDialog() {
        //create variables
         Button buttonOk;
         Button buttonNo;
         TextView text;
        // The content view is passed only so the inflated root gets matching layout params; with
        // attachToRoot false the dialog view is not added to the activity.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        //then we will inflate the custom alert dialog xml that we created
        dialogView = LayoutInflater.from(this).inflate(R.layout.hijri_date_popup, viewGroup, false);
        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);
        // Cancelling reloads the stored offset and recomputes the Hijri fields, which throws away
        // any preview. dismiss() from the OK button does not call this listener, so a saved offset
        // is not undone here.
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hijriChanged = prefsCalendar.getHijriDateM();
                getHijriDateToday();
                hijriMonthArabic();
            }
        });

        //finally creating the alert dialog and displaying it
       final AlertDialog alertDialog = builder.create();
        // The dialog is shown before the lookups, but dialogView already holds the inflated views,
        // so findViewById still finds them.
        alertDialog.show();
        text = dialogView.findViewById(R.id.text_head);

        hijri_txt  = dialogView.findViewById(R.id.hijri_txt);
        // Shows the fields as they are now, so the first text reflects the stored offset or the
        // last restored values.
        showDate();


        buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonNo = dialogView.findViewById(R.id.buttonNo);

        moin_three = dialogView.findViewById(R.id.moins_three);
        moin_thow = dialogView.findViewById(R.id.moins_thwo);
        moin_one =  dialogView.findViewById(R.id.moins_one);
        moin_zero =  dialogView.findViewById(R.id.moins_zero);

        plus_one =  dialogView.findViewById(R.id.plus_one);
        plus_thow = dialogView.findViewById(R.id.plus_thow);
        plus_three = dialogView.findViewById(R.id.plus_three);

        indic1 = dialogView.findViewById(R.id.indic1);
        indic2 = dialogView.findViewById(R.id.indic2);
        indic3 = dialogView.findViewById(R.id.indic3);
        indic4 = dialogView.findViewById(R.id.indic4);
        indic5 = dialogView.findViewById(R.id.indic5);
        indic6 = dialogView.findViewById(R.id.indic6);
        indic7 = dialogView.findViewById(R.id.indic7);
       // Highlights the stored offset when the dialog opens. A value outside -3 to 3 matches no
       // branch, and every indicator keeps its layout default.
       if (prefsCalendar.getHijriDateM()==-3){
           setHijriDateMinus3();
       }
       else if (prefsCalendar.getHijriDateM()==-2){
           setHijriDateMinus2();
       }
       else if (prefsCalendar.getHijriDateM()==-1){
           setHijriDateMinus1();
       }
       else if (prefsCalendar.getHijriDateM()==0){
           setHijriDate0();
       }
       else if (prefsCalendar.getHijriDateM()==1){
           setHijriDatePlus1();
       }
       else if (prefsCalendar.getHijriDateM()==2){
           setHijriDatePlus2();
       }
       else if (prefsCalendar.getHijriDateM()==3){
           setHijriDatePlus3();
       }

       // All seven handlers follow the same pattern. For example, plus_one sets hijriChanged to 1,
       // highlights +1, asks HijriCalendarDate for today shifted by 1, converts the month for
       // "ar", and rewrites the dialog text. Nothing is saved at this point.
       moin_three.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               hijriChanged = -3;
               setHijriDateMinus3();
               // The preview always starts from the current time, so a shift of -3 is three days
               // before today, whatever offset was previewed before.
               Calendar hijriCalendar = Calendar.getInstance();
               hijriDay = HijriCalendarDate.getSimpleDateDay(hijriCalendar, hijriChanged);
               hijriMonth = HijriCalendarDate.getSimpleDateMonth(hijriCalendar,hijriChanged);
               hijriYear = HijriCalendarDate.getSimpleDateYear(hijriCalendar, hijriChanged);
               hijriMonthArabic();
               // invalidate asks the dialog view to redraw, and showDate then replaces the text
               // with the new preview.
               dialogView.invalidate();
               showDate();
           }
       });
        moin_thow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hijriChanged = -2;
                setHijriDateMinus2();
                Calendar hijriCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(hijriCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(hijriCalendar,hijriChanged);
                hijriYear = HijriCalendarDate.getSimpleDateYear(hijriCalendar, hijriChanged);
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });
        moin_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hijriChanged = -1;
                setHijriDateMinus1();
                Calendar hijriCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(hijriCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(hijriCalendar,hijriChanged);
                hijriYear = HijriCalendarDate.getSimpleDateYear(hijriCalendar, hijriChanged);
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });
        moin_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hijriChanged = 0;
                setHijriDate0();
                Calendar hijriCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(hijriCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(hijriCalendar,hijriChanged);
                hijriYear = HijriCalendarDate.getSimpleDateYear(hijriCalendar, hijriChanged);
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });
        plus_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hijriChanged = 1;
                setHijriDatePlus1();
                Calendar hijriCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(hijriCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(hijriCalendar,hijriChanged);
                hijriYear = HijriCalendarDate.getSimpleDateYear(hijriCalendar, hijriChanged);
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });
        plus_thow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hijriChanged = 2;
                setHijriDatePlus2();
                Calendar hijriCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(hijriCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(hijriCalendar,hijriChanged);
                hijriYear = HijriCalendarDate.getSimpleDateYear(hijriCalendar, hijriChanged);
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });
        plus_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hijriChanged = 3;
                setHijriDatePlus3();
                Calendar hijriCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(hijriCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(hijriCalendar,hijriChanged);
                hijriYear = HijriCalendarDate.getSimpleDateYear(hijriCalendar, hijriChanged);
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });

        // Saves the offset before restarting, so the new instance's onCreate reads the new value
        // through getHijriDateM. The dialog is dismissed after the restart is requested because it
        // belongs to this finishing activity.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefsCalendar.setHijriDateM(hijriChanged);
                refreshAct();
                alertDialog.dismiss();
            }
        });
        // Dismisses the dialog and goes back to the stored offset; PrefsCalendar is left unchanged.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
    }
    /**
     * Selects -3. Each setter writes all seven indicators and all seven labels, so the previous
     * highlight is always cleared: one indicator gets ic_indic_name, one label gets
     * circle_selected with white text, and the rest get the transparent indicator, circle and
     * grey_10.
     */
    private void setHijriDateMinus3(){
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));

        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.white));
        moin_thow.setTextColor(getResources().getColor(R.color.grey_10));
        moin_one.setTextColor(getResources().getColor(R.color.grey_10));
        moin_zero.setTextColor(getResources().getColor(R.color.grey_10));

        plus_one.setTextColor(getResources().getColor(R.color.grey_10));
        plus_thow.setTextColor(getResources().getColor(R.color.grey_10));
        plus_three.setTextColor(getResources().getColor(R.color.grey_10));
    }
    /**
     * Selects -2: indic2 and moin_thow are highlighted.
     */
    private void setHijriDateMinus2(){
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));

        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.grey_10));
        moin_thow.setTextColor(getResources().getColor(R.color.white));
        moin_one.setTextColor(getResources().getColor(R.color.grey_10));
        moin_zero.setTextColor(getResources().getColor(R.color.grey_10));

        plus_one.setTextColor(getResources().getColor(R.color.grey_10));
        plus_thow.setTextColor(getResources().getColor(R.color.grey_10));
        plus_three.setTextColor(getResources().getColor(R.color.grey_10));
    }
    /**
     * Selects -1: indic3 and moin_one are highlighted.
     */
    private void setHijriDateMinus1(){
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));

        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.grey_10));
        moin_thow.setTextColor(getResources().getColor(R.color.grey_10));
        moin_one.setTextColor(getResources().getColor(R.color.white));
        moin_zero.setTextColor(getResources().getColor(R.color.grey_10));

        plus_one.setTextColor(getResources().getColor(R.color.grey_10));
        plus_thow.setTextColor(getResources().getColor(R.color.grey_10));
        plus_three.setTextColor(getResources().getColor(R.color.grey_10));
    }
    /**
     * Selects 0, meaning no shift: the middle indicator indic4 and moin_zero are highlighted.
     */
    private void setHijriDate0(){
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle_selected));

        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.grey_10));
        moin_thow.setTextColor(getResources().getColor(R.color.grey_10));
        moin_one.setTextColor(getResources().getColor(R.color.grey_10));
        moin_zero.setTextColor(getResources().getColor(R.color.white));

        plus_one.setTextColor(getResources().getColor(R.color.grey_10));
        plus_thow.setTextColor(getResources().getColor(R.color.grey_10));
        plus_three.setTextColor(getResources().getColor(R.color.grey_10));
    }
    /**
     * Selects +1: indic5 and plus_one are highlighted.
     */
    private void setHijriDatePlus1(){
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));

        plus_one.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.grey_10));
        moin_thow.setTextColor(getResources().getColor(R.color.grey_10));
        moin_one.setTextColor(getResources().getColor(R.color.grey_10));
        moin_zero.setTextColor(getResources().getColor(R.color.grey_10));

        plus_one.setTextColor(getResources().getColor(R.color.white));
        plus_thow.setTextColor(getResources().getColor(R.color.grey_10));
        plus_three.setTextColor(getResources().getColor(R.color.grey_10));
    }
    /**
     * Selects +2: indic6 and plus_thow are highlighted. Background and text colour are set label
     * by label, but the result matches the other setters.
     */
    private void setHijriDatePlus2(){
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.grey_10));

        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setTextColor(getResources().getColor(R.color.grey_10));

        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setTextColor(getResources().getColor(R.color.grey_10));

        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setTextColor(getResources().getColor(R.color.grey_10));

        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setTextColor(getResources().getColor(R.color.grey_10));

        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_thow.setTextColor(getResources().getColor(R.color.white));

        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setTextColor(getResources().getColor(R.color.grey_10));
    }
    /**
     * Selects +3: indic7 and plus_three are highlighted.
     */
    private void setHijriDatePlus3(){
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));

        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle_selected));

        moin_three.setTextColor(getResources().getColor(R.color.grey_10));
        moin_thow.setTextColor(getResources().getColor(R.color.grey_10));
        moin_one.setTextColor(getResources().getColor(R.color.grey_10));
        moin_zero.setTextColor(getResources().getColor(R.color.grey_10));

        plus_one.setTextColor(getResources().getColor(R.color.grey_10));
        plus_thow.setTextColor(getResources().getColor(R.color.grey_10));
        plus_three.setTextColor(getResources().getColor(R.color.white));
    }
    /**
     * Unlike refresh, this starts the activity from a new explicit intent without the original
     * extras, then finishes this instance, so onCreate runs again with the latest preferences.
     */
    private void refreshAct(){
        Intent i = new Intent(this, CalendrierHiActivity.class);
        startActivity(i);
        finish();
    }
    /**
     * Only when GlobalConfig.local equals "ar" (ignoring case), replaces one of twelve plain month
     * names in hijriMonth with a fixed Unicode string. An unmatched name, or any other locale,
     * leaves the field as it is. Running it twice is harmless, because a converted value matches
     * none of the plain names.
     */
    private void hijriMonthArabic(){
        if (GlobalConfig.local.equalsIgnoreCase("ar")){
            if (hijriMonth.equalsIgnoreCase("Muharram")) {
                hijriMonth = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645";
            }
            else if (hijriMonth.equalsIgnoreCase("Safar")){
                hijriMonth = "\u0635\u064e\u0641\u064e\u0631";
            }
            else if (hijriMonth.equalsIgnoreCase("Rabi Awwal")){
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if (hijriMonth.equalsIgnoreCase("Rabi Akhir")){
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if (hijriMonth.equalsIgnoreCase("Jumadal Ula")){
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if (hijriMonth.equalsIgnoreCase("Jumadal Akhira")){
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if (hijriMonth.equalsIgnoreCase("Rajab")){
                hijriMonth = "\u0631\u064e\u062c\u064e\u0628";
            }
            else if (hijriMonth.equalsIgnoreCase("Shaaban")){
                hijriMonth = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            }
            else if (hijriMonth.equalsIgnoreCase("Ramadhan")){
                hijriMonth = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            }
            else if (hijriMonth.equalsIgnoreCase("Shawwal")){
                hijriMonth = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            }
            else if (hijriMonth.equalsIgnoreCase("Dhulqaada")){
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            }
            else if (hijriMonth.equalsIgnoreCase("Dhulhijja")){
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
            }
        }
    }
    /**
     * Uses the stored offset from PrefsCalendar, not the dialog's hijriChanged, which is why the
     * cancel listener can call it to drop a preview. The month comes back unconverted, so callers
     * follow it with hijriMonthArabic.
     */
    private void getHijriDateToday() {
      Calendar today = Calendar.getInstance();
      hijriDay = HijriCalendarDate.getSimpleDateDay(today, prefsCalendar.getHijriDateM());
      hijriMonth = HijriCalendarDate.getSimpleDateMonth(today,prefsCalendar.getHijriDateM());
     hijriYear = HijriCalendarDate.getSimpleDateYear(today, prefsCalendar.getHijriDateM());
        Log.e("HijriMonth",""+hijriMonth);
    }

    /**
     * Builds "weekday day month year / Hijri day month year" from the shared fields, each part
     * followed by a space. Both branches produce the same format, so the text looks the same for
     * every locale.
     */
    private void showDate(){
        if (GlobalConfig.local.equalsIgnoreCase("ar")){
            milday = dayofWeek+" "+toDayM+" "+MonthM+" "+yearM+" ";
            hijday = hijriDay+" "+hijriMonth+" "+hijriYear+" ";
            hijri_txt.setText(milday+" / "+hijday);
        } else {
            milday = dayofWeek+" "+toDayM+" "+MonthM+" "+yearM+" ";
            hijday = hijriDay+" "+hijriMonth+" "+hijriYear+" ";
            hijri_txt.setText(milday+" / "+hijday);
        }
    }
    /**
     * Builds a toast for a tapped date. The Gregorian weekday and month are formatted in French
     * and mapped to resource strings. The Hijri parts use the stored offset, and the month goes
     * through gethijriMonthArabic. The two halves are joined with " - ", unlike the " / " in the
     * dialog text.
     */
    private void showDateToast(Date date){
            Locale locale = new Locale("FR", "FR");
            SimpleDateFormat formatterDay = new SimpleDateFormat("dd", locale);
            SimpleDateFormat formatterM = new SimpleDateFormat("MMM", locale);
            SimpleDateFormat formatterY = new SimpleDateFormat("yyyy", locale);
            SimpleDateFormat formatterDay2 = new SimpleDateFormat("EEEE", locale);
            // _calendar starts at the current time and is moved to the tapped date before the
            // Hijri calls, so the conversion uses that date and not today.
            Calendar _calendar = Calendar.getInstance();

            String toDayM2 = formatterDay.format(date);
            String dayofWeek2 = formatterDay2.format(date);
            String MonthM2 = formatterM.format(date);
            String yearM2 = formatterY.format(date);



            // Using contains lets an abbreviation with a trailing period, such as "janv.", still
            // match its key "jan".
            String monthAr=getMMonth(MonthM2);
            String dayAr=getMMonthDay(dayofWeek2);

        _calendar.setTime(date);
        String hijriDay = HijriCalendarDate.getSimpleDateDay(_calendar, prefsCalendar.getHijriDateM());
        String hijriMonth2 = HijriCalendarDate.getSimpleDateMonth(_calendar,prefsCalendar.getHijriDateM());
        String hijriYear2 = HijriCalendarDate.getSimpleDateYear(_calendar, prefsCalendar.getHijriDateM());

        // Under "ar" an unknown month name comes back as null; under any other locale the plain
        // name is returned unchanged.
        String arabMonth = gethijriMonthArabic(hijriMonth2);
            // Both branches build the same text, for example "weekday 05 month 2024 - day month
            // year", and show it for Toast.LENGTH_SHORT.
            if (GlobalConfig.local.equalsIgnoreCase("ar")){
                String milday2 = dayAr+" "+toDayM2+" "+monthAr+" "+yearM2+" ";
                String hijday2 = hijriDay+" "+arabMonth+" "+hijriYear2+" ";
                String date_txt = milday2+" - "+hijday2;
                Toast.makeText(getApplicationContext(), date_txt, Toast.LENGTH_SHORT).show();
            } else {
                String milday2 = dayAr+" "+toDayM2+" "+monthAr+" "+yearM2+" ";
                String hijday2 = hijriDay+" "+arabMonth+" "+hijriYear2+" ";
                String date_txt = milday2+" - "+hijday2;
                Toast.makeText(getApplicationContext(), date_txt, Toast.LENGTH_SHORT).show();
            }

    }
    // Maps the French short month name to the localized month string
    private String  getMMonth(String str){
        Log.e("Month befor",""+str);
        // The checks are separate ifs without else, and the result stays null when the input
        // contains none of the twelve keys.
        String month_ar = null;
        if (str.contains("jan")){
            month_ar = getString(R.string.month_janvier);
        }
        if (str.contains("f\u00e9v")){
            month_ar = getString(R.string.month_fevrier);
        }
        if (str.contains("mar")){
            month_ar = getString(R.string.month_mars);
        }
        if (str.contains("avr")){
            month_ar = getString(R.string.month_avril);
        }
        if (str.contains("mai")){
            month_ar = getString(R.string.month_may);
        }
        if (str.contains("juin")){
            month_ar = getString(R.string.month_juin);
        }
        if (str.contains("juil")){
            month_ar = getString(R.string.month_juillet);

        }
        if (str.contains("ao\u00fbt")){
            month_ar = getString(R.string.month_august);
        }
        if (str.contains("sep")){
            month_ar = getString(R.string.month_septembre);
        }
        if (str.contains("oct")){
            month_ar = getString(R.string.month_octobre);
        }
        if (str.contains("nov")){
            month_ar = getString(R.string.month_novemmbre);
        }
        if (str.contains("d\u00e9c")){
            month_ar = getString(R.string.month_decembre);
        }

        return  month_ar;
    }
    /**
     * Maps a French weekday name to its resource string with case-sensitive contains checks, so
     * "lundi" matches but "Lundi" does not; an unmatched name returns null.
     */
    private String  getMMonthDay(String str){
        String month_ar = null;
        if (str.contains("lundi")){
            month_ar = getString(R.string.day_lundi);
        }
        if (str.contains("mardi")){
            month_ar = getString(R.string.day_mardi);
        }
        if (str.contains("mercredi")){
            month_ar = getString(R.string.day_mercredi);
        }
        if (str.contains("jeudi")){
            month_ar = getString(R.string.day_jeudi);
        }
        if (str.contains("vendredi")){
            month_ar = getString(R.string.day_vendredi);
        }
        if (str.contains("samedi")){
            month_ar = getString(R.string.day_samdi);
        }
        if (str.contains("dimanche")){
            month_ar = getString(R.string.day_dimanche);
        }
        return  month_ar;
    }
/**
 * Returns a value instead of changing a field. Under "ar" the twelve plain names map to fixed
 * Unicode strings and anything else becomes null. Under any other locale the input is returned
 * unchanged, null included.
 */
private  String gethijriMonthArabic(String str){

        if (GlobalConfig.local.equalsIgnoreCase("ar")){
            if (str.equalsIgnoreCase("Muharram")) {
                str = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645";
            }
            else if (str.equalsIgnoreCase("Safar")){
                str = "\u0635\u064e\u0641\u064e\u0631";
            }
            else if (str.equalsIgnoreCase("Rabi Awwal")){
                str = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if (str.equalsIgnoreCase("Rabi Akhir")){
                str = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if (str.equalsIgnoreCase("Jumadal Ula")){
                str = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if (str.equalsIgnoreCase("Jumadal Akhira")){
                str = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if (str.equalsIgnoreCase("Rajab")){
                str = "\u0631\u064e\u062c\u064e\u0628";
            }
            else if (str.equalsIgnoreCase("Shaaban")){
                str = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            }
            else if (str.equalsIgnoreCase("Ramadhan")){
                str = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            }
            else if (str.equalsIgnoreCase("Shawwal")){
                str = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            }
            else if (str.equalsIgnoreCase("Dhulqaada")){
                str = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            }
            else if (str.equalsIgnoreCase("Dhulhijja")){
                str = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
            }
            else {
                str = null;
            }
        }

        return  str;
}
    /**
     * Maps a one-based Gregorian month number to its resource string, for example 3 to
     * R.string.month_mars. Numbers outside 1 to 12 return null.
     */
    private String  getMiladiMonth(int month){

        String month_ar = null;
        if (month==1){
            month_ar = getString(R.string.month_janvier);
        }
        if (month==2){
            month_ar = getString(R.string.month_fevrier);
        }
        if (month==3){
            month_ar = getString(R.string.month_mars);
        }
        if (month==4){
            month_ar = getString(R.string.month_avril);
        }
        if (month==5){
            month_ar = getString(R.string.month_may);
        }
        if (month==6){
            month_ar = getString(R.string.month_juin);
        }
        if (month==7){
            month_ar = getString(R.string.month_juillet);

        }
        if (month==8){
            month_ar = getString(R.string.month_august);
        }
        if (month==9){
            month_ar = getString(R.string.month_septembre);
        }
        if (month==10){
            month_ar = getString(R.string.month_octobre);
        }
        if (month==11){
            month_ar = getString(R.string.month_novemmbre);
        }
        if (month==12){
            month_ar = getString(R.string.month_decembre);
        }

        return  month_ar;
    }

}
