/*
 * Robolectric checks the morning adkar screen: its heading and 21 rows, and the automatic advance
 * after each row's written count of plays. It also covers the next, previous, pause and stop
 * buttons and the count kept across a pause. Every clip lasts one second, so each finishClip call
 * stands for one completed play. The private player field and currentThikrCounter are read to
 * observe playback state.
 */
package jalb.riz9came.destinee.Adkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;

import jalb.riz9came.destinee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdkarSabahTest {

    @Before
    public void clips() {
        // Every clip lasts one second; each start is recorded.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The screen asks to dismiss the lock screen with no callback; Robolectric calls that
        // callback at once unless the keyguard is locked.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    }

    /**
     * Reflection reaches the activity's private MediaPlayer; if that field is renamed, the test
     * fails with NoSuchFieldException.
     */
    private static MediaPlayer player(Object screen) throws Exception {
        Field f = screen.getClass().getDeclaredField("player");
        f.setAccessible(true);
        return (MediaPlayer) f.get(screen);
    }

    private static void finishClip() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void morningAdkarPlayEachClipItsWrittenCountThenTheNext() throws Exception {
        AdkarSabah screen = Robolectric.buildActivity(AdkarSabah.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.dikr_matin), ((TextView) screen.findViewById(R.id.tt)).getText().toString());

        // Play with no row chosen starts at row 0, as the assertion below shows.
        screen.findViewById(R.id.button_play).performClick();
        assertTrue(player(screen).isPlaying());
        assertEquals(0, screen.getCurrentPlaying());

        // Item 0 is said once: after its clip the next item (said 3 times) plays.
        finishClip();
        // Row 0 is said once, so one clip moves playback to row 1.
        assertEquals(1, screen.getCurrentPlaying());
        finishClip();
        finishClip();
        // Two clips later row 1 has finished two of its three plays and stays current, with the
        // counter at 2.
        assertEquals(1, screen.getCurrentPlaying());
        assertEquals(2, screen.currentThikrCounter);
        finishClip();
        // The third play ends and row 2 starts playing at once.
        assertEquals(2, screen.getCurrentPlaying());
        assertTrue(player(screen).isPlaying());

        // Next, previous, pause, stop.
        screen.findViewById(R.id.button_next).performClick();
        // Next and previous move one row from the current one, here from 2 to 3 and back.
        assertEquals(3, screen.getCurrentPlaying());
        screen.findViewById(R.id.button_previous).performClick();
        assertEquals(2, screen.getCurrentPlaying());
        screen.findViewById(R.id.button_pause).performClick();
        assertTrue(!player(screen).isPlaying());
        screen.findViewById(R.id.button_stop).performClick();
        assertTrue(!player(screen).isPlaying());
    }

    @Test
    public void aRowPausedAfterItsFirstPlayIsStillSaidItsWrittenCountInAll() throws Exception {
        AdkarSabah screen = Robolectric.buildActivity(AdkarSabah.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The second row is said 3 times: once, then paused halfway through its second play.
        list.getChildAt(1).performClick();
        // Clip time after the tap: play one ends at 1000 ms, and the pause comes at 1500 ms,
        // halfway through play two.
        finishClip();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.findViewById(R.id.button_pause).performClick();
        screen.findViewById(R.id.button_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Play two ends at 2000 ms, and row 1 still owes one play.
        assertEquals(1, screen.getCurrentPlaying());
        finishClip();
        // The third play ends at 3000 ms and row 2 begins.
        assertEquals(2, screen.getCurrentPlaying());
        // Row 2 paused during its second play; a tap on row 3 (said 3 times) says it 3 times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen.findViewById(R.id.button_pause).performClick();
        list.getLayoutManager().findViewByPosition(3).performClick();
        // The 2500 ms after the tap cover two plays and half of the third, so row 3 is still
        // current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, screen.getCurrentPlaying());
        finishClip();
        // The third play ends at 3000 ms and row 4 follows.
        assertEquals(4, screen.getCurrentPlaying());
    }
}
