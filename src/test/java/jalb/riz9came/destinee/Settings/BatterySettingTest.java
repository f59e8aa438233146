/*
 * Checks that the battery settings screen opens in Arabic, and that its language button finishes
 * the screen and restarts it in English. The intent it starts is used to build the new instance,
 * so any language choice carried by that intent or by stored state reaches the English screen.
 */
package jalb.riz9came.destinee.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatterySettingTest {

    @Test
    public void buttonSwitchesArabicAndEnglish() {
        BatterySetting arabic = Robolectric.buildActivity(BatterySetting.class).setup().get();
        assertEquals(View.VISIBLE, arabic.findViewById(R.id.bat_sett_arab).getVisibility());
        assertEquals(View.GONE, arabic.findViewById(R.id.bat_sett_english).getVisibility());

        // fab_ar is the button pressed on the Arabic screen; pressing it finishes this instance
        // instead of swapping views in place.
        arabic.findViewById(R.id.fab_ar).performClick();
        assertTrue(arabic.isFinishing());
        // The restart is another BatterySetting, and its intent is reused below so the new
        // instance opens with the same input.
        Intent restart = shadowOf(arabic).getNextStartedActivity();
        assertEquals(BatterySetting.class.getName(), restart.getComponent().getClassName());

        // In the restarted screen the English text and note are visible and both Arabic blocks are
        // gone.
        BatterySetting english = Robolectric.buildActivity(BatterySetting.class, restart).setup().get();
        assertEquals(View.VISIBLE, english.findViewById(R.id.bat_sett_english).getVisibility());
        assertEquals(View.VISIBLE, english.findViewById(R.id.last_note_english).getVisibility());
        assertEquals(View.GONE, english.findViewById(R.id.bat_sett_arab).getVisibility());
        assertEquals(View.GONE, english.findViewById(R.id.last_note_arab).getVisibility());
    }
}
