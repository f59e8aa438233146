/*
 * Binds seven layout rows, each a checkbox and a time view, to AppSetting2 by a row index from 0
 * to 6 that follows the order of CHECKS and TIMES. A checkbox change stores the flag, cancels that
 * row's alarm when switched off, then asks PrayerAlarmScheduler to rebuild the reminders. Tapping
 * a time opens a 24-hour picker; the picked time is stored, shown and rescheduled the same way.
 * Rows 0 to 3 read their time from their alarm receiver, and the others from stored hour and
 * minute values. The switches in isOn, setOn, cancel, time and setTime must all keep this same row
 * order.
 */
package jalb.riz9came.destinee.Settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import jalb.riz9came.destinee.AdkarAlarme.DuhaDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.IstiykadDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.LaylDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MatinDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MisbahaAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.NawmDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.SoirDhikrAlarmReceiver;
import jalb.riz9came.destinee.AlarmNotiJob.PrayerAlarmScheduler;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.R;

/**
 * Switches each adkar reminder on or off and sets its time; every change reschedules the
 * reminders. Rows in order: morning, evening, sleep, night prayer, duha, wake-up, misbaha.
 */
public class AdkarSetting extends AppCompatActivity {

    /**
     * CHECKS[i] and TIMES[i] are the same row. The two arrays must stay the same length, because
     * the loop runs over CHECKS and also indexes TIMES.
     */
    private static final int[] CHECKS = {R.id.check_matin, R.id.check_soir, R.id.check_nawm,
            R.id.check_layl, R.id.check_duha, R.id.check_istiykad, R.id.check_misbaha};
    private static final int[] TIMES = {R.id.time_matin, R.id.time_soir, R.id.time_nawm,
            R.id.time_layl, R.id.time_duha, R.id.time_istiykad, R.id.time_misbaha};

    private AppSetting2 settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adkar_setting);
        settings = new AppSetting2(this);

        for (int i = 0; i < CHECKS.length; i++) {
            // Copied into a final local so that each pair of listeners keeps its own row.
            final int row = i;
            CheckBox check = findViewById(CHECKS[i]);
            // Set before the listener is attached, so restoring the initial state does not trigger
            // setOn, cancel or a reschedule.
            check.setChecked(isOn(row));
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    setOn(row, b);
                    // Only switching off cancels directly; switching on goes straight to the
                    // reschedule.
                    if (!b) cancel(row);
                    reschedule();
                }
            });
            showTime(row);
            findViewById(TIMES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTimePicker(row);
                }
            });
        }
    }

    private void dialogTimePicker(final int row) {
        // The picker opens at the row's current time, whether that time was chosen by the user or
        // computed from the prayers.
        Calendar time = time(row);
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int seconds) {
                // The picker's seconds are dropped. The time is stored first because showTime
                // reads it back through time(row), and the reschedule comes last so it sees the
                // new value.
                setTime(row, hourOfDay, minute);
                showTime(row);
                reschedule();
            }
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true);
        timePickerDialog.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    private void reschedule() {
        new PrayerAlarmScheduler(this, settings).scheduleAlarmsAndReminders();
    }

    private void showTime(int row) {
        Calendar time = time(row);
        // Only the minutes get a leading zero: 6:05 shows as "6 : 05" and 18:30 as "18 : 30".
        int m = time.get(Calendar.MINUTE);
        ((TextView) findViewById(TIMES[row])).setText(time.get(Calendar.HOUR_OF_DAY) + (m < 10 ? " : 0" : " : ") + m);
    }

    private boolean isOn(int row) {
        switch (row) {
            case 0: return settings.isMatinAlarmSetFor();
            case 1: return settings.isSoirAlarmSetFor();
            case 2: return settings.isNawmAlarmSetFor();
            case 3: return settings.isLaylAlarmSetFor();
            case 4: return settings.isDuhaAlarmSetFor();
            case 5: return settings.isWakeupAlarmSetFor();
            // The default branch serves row 6, the misbaha row, and also catches any other index.
            default: return settings.isMisbahaAlarmSetFor();
        }
    }

    private void setOn(int row, boolean on) {
        switch (row) {
            case 0: settings.setMatinAlarmFor(on); break;
            case 1: settings.setSoirAlarmFor(on); break;
            case 2: settings.setNawmAlarmFor(on); break;
            case 3: settings.setLaylAlarmFor(on); break;
            case 4: settings.setDuhaAlarmFor(on); break;
            case 5: settings.setWakeupAlarmFor(on); break;
            default: settings.setMisbahaAlarmFor(on);
        }
    }

    /** Cancels the row's alarm and disables its boot receiver. */
    private void cancel(int row) {
        switch (row) {
            case 0: new MatinDhikrAlarmReceiver().cancelAlarm(this); break;
            case 1: new SoirDhikrAlarmReceiver().cancelAlarm(this); break;
            case 2: new NawmDhikrAlarmReceiver().cancelAlarm(this); break;
            case 3: new LaylDhikrAlarmReceiver().cancelAlarm(this); break;
            case 4: new DuhaDhikrAlarmReceiver().cancelAlarm(this); break;
            case 5: new IstiykadDhikrAlarmReceiver().cancelAlarm(this); break;
            default: new MisbahaAlarmReceiver().cancelAlarm(this);
        }
    }

    /** The row's time; the first four rows ring at the prayer-based time their receiver computes until the user picks one. */
    private Calendar time(int row) {
        // Rows 4 to 6 start from now and overwrite only the hour and minute, so the date and
        // seconds stay those of the current moment.
        Calendar time = Calendar.getInstance();
        switch (row) {
            case 0: return new MatinDhikrAlarmReceiver().ringTime(this);
            case 1: return new SoirDhikrAlarmReceiver().ringTime(this);
            case 2: return new NawmDhikrAlarmReceiver().ringTime(this);
            case 3: return new LaylDhikrAlarmReceiver().ringTime(this);
            // Duha, wake-up and misbaha read their stored hour and minutes directly, with no
            // prayer-based fallback in this method.
            case 4: time.set(Calendar.HOUR_OF_DAY, settings.getDuhaHour()); time.set(Calendar.MINUTE, settings.getDuhaMinutes()); break;
            case 5: time.set(Calendar.HOUR_OF_DAY, settings.getWakeupHour()); time.set(Calendar.MINUTE, settings.getWakeupMinutes()); break;
            default: time.set(Calendar.HOUR_OF_DAY, settings.getMisbahaHour()); time.set(Calendar.MINUTE, settings.getMisbahaMinutes());
        }
        return time;
    }

    /** Stores the user's time and marks it as chosen, so it replaces the prayer-based time. */
    private void setTime(int row, int h, int m) {
        switch (row) {
            case 0: settings.setMatinHour(h); settings.setMatinMinutes(m); settings.setMatinChangeTime(true); break;
            case 1: settings.setSoirHour(h); settings.setSoirMinutes(m); settings.setSoirChangeTime(true); break;
            case 2: settings.setNawmHour(h); settings.setNawmMinutes(m); settings.setNawmChangeTime(true); break;
            case 3: settings.setLaylHour(h); settings.setLaylMinutes(m); settings.setLaylChangeTime(true); break;
            case 4: settings.setDuhaHour(h); settings.setDuhaMinutes(m); settings.setDuhaChangeTime(true); break;
            case 5: settings.setWakeupHour(h); settings.setWakeupMinutes(m); settings.setWakeupChangeTime(true); break;
            // The default branch writes the misbaha row, row 6.
            default: settings.setMisbahaHour(h); settings.setMisbahaMinutes(m); settings.setMisbahaChangeTime(true);
        }
    }
}
