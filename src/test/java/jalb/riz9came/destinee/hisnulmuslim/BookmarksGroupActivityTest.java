/*
 * Opens the bookmarks group list, waits for its loader to fill the RecyclerView from the bundled
 * dua database, and follows a tapped group into its detail screen. The second test clears the fav
 * flag on every dua_group row before the screen is built, so the same load yields no rows.
 */
package jalb.riz9came.destinee.hisnulmuslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.hisnulmuslim.database.ExternalDbOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarksGroupActivityTest {

    /** Waits for the loader's background query and returns the filled list. */
    private static RecyclerView loadedList(BookmarksGroupActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.bookmarksDuaListView);
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so the loader's
        // result is delivered; if no adapter appears, the list is returned without one.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Raw ints act as UNSPECIFIED measure specs of size 480 and 800; measuring and laying out
        // creates the child rows that getChildAt reads.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void tappedGroupOpensItsDuas() throws Exception {
        BookmarksGroupActivity activity = Robolectric.buildActivity(BookmarksGroupActivity.class).setup().get();
        RecyclerView groups = loadedList(activity);
        // The bundled data has two bookmarked groups; the second row is group 3.
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("3 | دعاء دخول الخلاء", ((TextView) groups.getChildAt(1).findViewById(R.id.name)).getText().toString());

        groups.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookmarksDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row passes its group id as dua_id, which the detail screen reads.
        assertEquals(3, intent.getIntExtra("dua_id", 0));

        BookmarksDetailActivity detail = Robolectric.buildActivity(BookmarksDetailActivity.class, intent).setup().get();
        assertEquals("دعاء دخول الخلاء", detail.getSupportActionBar().getTitle().toString());
        RecyclerView duas = detail.findViewById(R.id.bookmarksDuaListView);
        // The detail list is measured and laid out too, so its first row exists as a child.
        duas.measure(480, 800);
        duas.layout(0, 0, 480, 800);
        assertEquals(1, duas.getAdapter().getItemCount());
        assertEquals("بسم الله، اللهم إني أعوذ بك من الخبث والخبائث",
                ((TextView) duas.getChildAt(0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void noBookmarksShowsNoRows() throws Exception {
        ContentValues values = new ContentValues();
        values.put("fav", 0);
        // A null where clause updates every row, so no group stays bookmarked.
        ExternalDbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).openDataBase()
                .update("dua_group", values, null, null);

        BookmarksGroupActivity activity = Robolectric.buildActivity(BookmarksGroupActivity.class).setup().get();
        assertEquals(0, loadedList(activity).getAdapter().getItemCount());
    }
}
