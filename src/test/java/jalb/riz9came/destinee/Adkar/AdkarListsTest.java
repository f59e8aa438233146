/*
 * Robolectric checks that four adkar list screens start with the right heading, row count and
 * first row text. assertList builds and fully sets up the activity. It then reads the heading
 * TextView tt, the RecyclerView adapter's count and the first laid-out child.
 */
package jalb.riz9came.destinee.Adkar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdkarListsTest {

    private static void assertList(Class<? extends Activity> cls, int title, int count, int firstText) {
        Activity screen = Robolectric.buildActivity(cls).setup().get();
        assertEquals(screen.getString(title), ((TextView) screen.findViewById(R.id.tt)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(count, list.getAdapter().getItemCount());
        // getChildAt(0) relies on setup() having laid out the list so the first row view exists.
        TextView first = list.getChildAt(0).findViewById(R.id.thikr_text);
        assertEquals(screen.getString(firstText), first.getText().toString());
    }

    @Test
    public void sleepAdkarListed() {
        // The keyguard is locked before the sleep screen is built; the other three screens in this
        // file are built with it unlocked.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertList(AdkarNawm.class, R.string.menu_nawm, 16, R.string.adkarnawm1);
    }

    @Test
    public void wakeUpDuhaAndNightPrayerListed() {
        // Each call builds its own activity; the count of 3 is read from the adapter, not from the
        // rows on screen.
        assertList(AdkarIstiykad.class, R.string.menu_istiykad, 3, R.string.adkaristiykad1);
        assertList(SalatDuha.class, R.string.menu_duha, 3, R.string.salatduha1);
        assertList(KyamLaylActivity.class, R.string.menu_layl, 3, R.string.kyamlayl1);
    }
}
