/*
 * Robolectric checks the evening adkar screen's playback. Tapping a row plays and highlights it,
 * and each row is repeated its written count. The list stops after its last item, and a pause
 * part-way through a repeat does not change the count. Every clip lasts 1000 ms, so idling the
 * main looper by N ms advances playback by a known amount. The private player field is read by
 * reflection to see whether the MediaPlayer is playing.
 */
package jalb.riz9came.destinee.Adkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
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
public class AdkarMassaaTest {

    @Before
    public void clips() {
        // Duration 1000 ms with a preparation delay of 0, so each clip ends exactly one second
        // after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    }

    private static MediaPlayer player(Object screen) throws Exception {
        // getDeclaredField looks only at the class itself, so player must be declared in the
        // activity class, not in a superclass.
        Field f = screen.getClass().getDeclaredField("player");
        f.setAccessible(true);
        return (MediaPlayer) f.get(screen);
    }

    @Test
    public void eveningAdkarTappedRowPlaysHighlightedAndTheLastItemEndsPlayback() throws Exception {
        AdkarMassaa screen = Robolectric.buildActivity(AdkarMassaa.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // 23 rows, so the last index is 22.
        assertEquals(23, list.getAdapter().getItemCount());

        // A tap on the third row plays night/3.mp3 and highlights that row.
        list.getChildAt(2).performClick();
        // Idling without advancing time runs the work posted by the click, so the player has
        // started and the row is redrawn before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.getCurrentPlaying());
        assertTrue(player(screen).isPlaying());
        View row = list.getLayoutManager().findViewByPosition(2);
        // The highlight is read as a ColorDrawable background; the cast fails if the row uses
        // another drawable.
        assertEquals(ContextCompat.getColor(screen, R.color.adkar_playing), ((ColorDrawable) row.getBackground()).getColor());

        // The last item (said 10 times) ends the list: back to the first item, nothing playing.
        for (int i = 0; i < 22; i++) {
            // From row 2, twenty presses reach index 22. The assertion below shows that the two
            // extra presses leave it there rather than wrapping.
            screen.findViewById(R.id.button_next).performClick();
        }
        assertEquals(22, screen.getCurrentPlaying());
        // 10 repeats × 1000 ms = 10 s, just enough for the last row to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, screen.getCurrentPlaying());
        assertFalse(player(screen).isPlaying());
    }

    @Test
    public void aRowPausedAfterItsFirstPlayIsStillSaidItsWrittenCountInAll() throws Exception {
        AdkarMassaa screen = Robolectric.buildActivity(AdkarMassaa.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The second row is said 3 times: once, then paused halfway through its second play.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen.findViewById(R.id.button_pause).performClick();
        screen.findViewById(R.id.button_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Clip time: play one ended at 1000 ms and the pause came at 1500 ms. Play two ends at
        // 2000 ms, so row 1 still owes its third play.
        assertEquals(1, screen.getCurrentPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The third play ends at 3000 ms, the count of 3 is met and row 2 starts.
        assertEquals(2, screen.getCurrentPlaying());
        // Row 2 paused during its second play; a tap on row 3 (said 3 times) says it 3 times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        screen.findViewById(R.id.button_pause).performClick();
        list.getLayoutManager().findViewByPosition(3).performClick();
        // The 2500 ms after the tap cover two full plays of row 3 and half of the third, so row 3
        // is still current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, screen.getCurrentPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // By 3500 ms the third play ended at 3000 ms, so row 4 follows.
        assertEquals(4, screen.getCurrentPlaying());
    }
}
