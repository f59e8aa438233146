/*
 * Checks the Duha reminder on the adhkar settings screen: switching it on stores the flag and
 * schedules a DuhaDhikrAlarmReceiver alarm. The picker's 06:45 is stored and shown, and the alarm
 * is moved to it. Switching it off clears the flag. duhaAlarm finds that alarm among all alarms
 * the screen scheduled, since other adhkar alarms may be scheduled too.
 */
package jalb.riz9came.destinee.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import jalb.riz9came.destinee.AdkarAlarme.DuhaDhikrAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AdkarSettingTest {

    /**
     * Returns the trigger time of the first scheduled alarm whose saved intent targets
     * DuhaDhikrAlarmReceiver.
     */
    private static long duhaAlarm(AdkarSetting screen) {
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(screen.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(DuhaDhikrAlarmReceiver.class.getName())) {
                return a.triggerAtTime;
            }
        }
        // -1 means no Duha alarm is scheduled, which makes the later "> 0" check fail.
        return -1;
    }

    @Test
    public void duhaReminderSwitchedOnTimedAndOff() {
        AdkarSetting screen = Robolectric.buildActivity(AdkarSetting.class).setup().get();
        AppSetting2 settings = new AppSetting2(screen);
        CheckBox duha = screen.findViewById(R.id.check_duha);
        // Duha starts off while the morning adhkar box starts checked.
        assertFalse(duha.isChecked());
        assertTrue(((CheckBox) screen.findViewById(R.id.check_matin)).isChecked());

        duha.performClick();
        assertTrue(settings.isDuhaAlarmSetFor());
        assertTrue(duhaAlarm(screen) > 0);

        // The time picker sets 06:45: stored as the user's time and the alarm moved to it.
        screen.findViewById(R.id.time_duha).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the dialog up by the tag the screen shows it under; the looper was idled first so
        // the fragment transaction has run.
        TimePickerDialog picker = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        // Calls the listener directly with hour 6, minute 45, second 0, as if the user had
        // confirmed the dialog.
        picker.getOnTimeSetListener().onTimeSet(picker, 6, 45, 0);
        assertEquals(6, settings.getDuhaHour());
        assertEquals(45, settings.getDuhaMinutes());
        assertTrue(settings.isDuhaTimeChanged());
        // Hour and minute are shown without zero padding, so 06:45 reads "6 : 45".
        assertEquals("6 : 45", ((TextView) screen.findViewById(R.id.time_duha)).getText().toString());
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 6);
        expected.set(Calendar.MINUTE, 45);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        // A time already past today is expected tomorrow: at 08:00 the alarm is due at 06:45 on
        // the next day.
        if (expected.getTimeInMillis() < System.currentTimeMillis()) {
            expected.add(Calendar.DAY_OF_YEAR, 1);
        }
        assertEquals(expected.getTimeInMillis(), duhaAlarm(screen));

        // A second click unchecks the box and clears the stored flag.
        duha.performClick();
        assertFalse(settings.isDuhaAlarmSetFor());
    }
}
