/*
 * Drives the Quran settings screen through its controls and checks what each one stores. The
 * reminder switch sets the flag, schedules a QuranAlarmReceiver alarm at the picked time and
 * enables QuranBootReceiver. Switching it off cancels the alarm and disables the boot receiver.
 * The font and background panels save their choices to default preferences, and the notification
 * mode dialog stores sound-only in GeneralPrefs.
 */
package jalb.riz9came.destinee.Settings;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.ReadQuranAlarme.QuranAlarmReceiver;
import jalb.riz9came.destinee.ReadQuranAlarme.QuranBootReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranSettingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsArmTheReminderAndStoreTheReadersChoices() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Used to check that the boot receiver is enabled only while the reminder is on, so the
        // alarm is re-armed after a reboot only then.
        ComponentName boot = new ComponentName(app, QuranBootReceiver.class);
        QuranSetting screen = Robolectric.buildActivity(QuranSetting.class).setup().get();

        screen.findViewById(R.id.alarm).performClick();
        assertTrue(new AppSetting2(app).isReadQuranAlarmSetFor());
        screen.findViewById(R.id.pikertim2).performClick();
        // The time picker is shown through a fragment transaction; idling the main looper lets it
        // be added before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        // 21:05 is fed straight to the listener, standing in for the user confirming the dialog.
        picker.getOnTimeSetListener().onTimeSet(picker, 21, 5, 0);
        // Minutes are not zero padded, so 21:05 is shown as "21 : 5".
        assertEquals("21 : 5", ((TextView) screen.findViewById(R.id.alarmtime_quran)).getText().toString());
        // The next alarm must target QuranAlarmReceiver and fall at 21:05 local time, whatever the
        // day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(QuranAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(boot));

        // The second click switches the reminder off: no alarm remains and the boot receiver is
        // disabled.
        screen.findViewById(R.id.alarm).performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(boot));

        // Each panel is expanded, then saved, then the action bar forward button is pressed; the
        // stored values below are what these clicks produce from the screen's defaults.
        screen.findViewById(R.id.exp3_font).performClick();
        screen.findViewById(R.id.save_font).performClick();
        screen.findViewById(R.id.exp2_background).performClick();
        screen.findViewById(R.id.save_background).performClick();
        screen.findViewById(R.id.action_bar_forward).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("aref", prefs.getString("fonts_styl", "0"));
        assertEquals("white", prefs.getString("fonts_color", "0"));
        assertEquals("black", prefs.getString("background_colour", "0"));
        // Text size 31 is stored as an int under text_sizea, while font, colour and background are
        // stored as strings.
        assertEquals(31, prefs.getInt("text_sizea", 0));

        screen.findViewById(R.id.noti_vib_bip).performClick();
        // The mode dialog is the latest one shown; choosing bip_noti selects sound only, so
        // neither vibration mode may be set.
        ShadowDialog.getLatestDialog().findViewById(R.id.bip_noti).performClick();
        GeneralPrefs mode = new GeneralPrefs(app);
        assertTrue(mode.isJustSoundQuran());
        assertFalse(mode.isVibratorSoundQuran() || mode.isJustVibratorQuran());
    }
}
