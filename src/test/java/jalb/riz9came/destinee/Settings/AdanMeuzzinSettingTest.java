/*
 * Drives the adhan settings screen: the test changes switches and spinners, presses the save
 * button and checks what was stored. AppSetting2 is expected to hold the on/off, mute, douae,
 * ascending and minutes-before choices, and CityPrefs the Asr muezzin. The test then checks that
 * the adhan alarm and the reminder alarm were rescheduled from the prayer times AdhanTestSupport
 * computes for the city, and that the screen finishes.
 */
package jalb.riz9came.destinee.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanTestSupport;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver_FiveMins;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

/** A4: the adhan settings screen stores the choices and reschedules. */
@RunWith(RobolectricTestRunner.class)
public class AdanMeuzzinSettingTest {
    /**
     * The default time zone is saved before the test so tearDown can restore it after
     * AdhanTestSupport.city changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void savingStoresTheChoicesAndReschedulesTheAdhanAndReminder() {
        // Sets Casablanca's coordinates and time zone as the current city, so the prayer times and
        // expected alarm times are fixed for the test.
        Application app = AdhanTestSupport.city(33.5731, -7.5898, "Africa/Casablanca");
        AdanMeuzzinSetting screen = Robolectric.buildActivity(AdanMeuzzinSetting.class).setup().get();
        // every prayer starts on, with its own default muezzin
        assertTrue(screen.adanOn[0].isChecked());
        assertEquals(app.getString(R.string.muezzem2), screen.muezzin[2].getSelectedItem());

        // Turns off indexes 0, 1, 3 and 4 and leaves index 2 on; the asserts below show index 0 is
        // Fajr and index 2 is Asr.
        for (int p : new int[]{0, 1, 3, 4}) screen.adanOn[p].setChecked(false);
        // Index 5 is the Friday adhan, as isFridayAdan checks below.
        screen.adanOn[5].setChecked(true);
        screen.mute[2].setChecked(true);
        screen.douae[2].setChecked(true);
        // Muezzin position 4 is stored as id "adan4" with the muezzem4 label.
        screen.muezzin[2].setSelection(4);
        screen.ascending.setChecked(true);
        // Spinner position 2 is stored as 10 minutes, as getTimesBAdan checks below.
        screen.minutesBefore.setSelection(2);
        // The save button is taken as the last child of the root layout, so adding a view after it
        // would make this cast fail or press the wrong view.
        Button save = (Button) screen.root.getChildAt(screen.root.getChildCount() - 1);
        save.performClick();

        AppSetting2 setting = new AppSetting2(app);
        assertFalse(setting.isFajrSetFor());
        assertTrue(setting.isAsrSetFor());
        assertTrue(setting.isFridayAdan());
        assertTrue(setting.isAdanAsrMute());
        assertTrue(setting.isAsrDouaeAfterAdhanEnabled());
        assertTrue(setting.isAscendingAdan());
        assertEquals(10, setting.getTimesBAdan());
        assertEquals("adan4", new CityPrefs(app).getAsrMuezzinID());
        assertEquals(app.getString(R.string.muezzem4), new CityPrefs(app).getAsrMuezzin());
        // Only Asr is left among the daily prayers, so the adhan alarm is expected at the next Asr
        // time.
        assertEquals(AdhanTestSupport.nextOf("Asr"), AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver.class).getTriggerAtMs());
        // The reminder is expected 10 × 60 × 1000 = 600000 ms before the time
        // AdhanTestSupport.nextOf gives for all five prayers together.
        assertEquals(AdhanTestSupport.nextOf("Fajr", "Dhuhr", "Asr", "Maghrib", "Isha") - 10 * 60 * 1000,
                AdhanTestSupport.alarmFor(AdanSalaatAlarmReceiver_FiveMins.class).getTriggerAtMs());
        // Saving also closes the screen.
        assertTrue(screen.isFinishing());
    }
}
