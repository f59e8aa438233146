/*
 * Checks that the subject list screen shows three entries and that tapping the second one opens
 * ReadArticle with that entry's title and text. The test builds the list activity and lays out its
 * RecyclerView by hand. It clicks a row, catches the intent the click starts, then builds
 * ReadArticle from that intent and reads its views.
 */
package jalb.riz9came.destinee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListSubjectTest {

    @Test
    public void tappedArticleOpensWithItsText() {
        ListSubjectDinya activity = Robolectric.buildActivity(ListSubjectDinya.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric never draws the screen, so the list is measured and laid out by hand.
        // Without this the RecyclerView creates no child rows and getChildAt(1) has nothing to
        // click.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());

        // Child 1 is the second row, so the article text expected below is texts[1] of
        // days_sahaba.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadArticle.class.getName(), intent.getComponent().getClassName());

        ReadArticle article = Robolectric.buildActivity(ReadArticle.class, intent).setup().get();
        String[] texts = activity.getResources().getStringArray(R.array.days_sahaba);
        assertEquals("عمر بن الخطاب", ((TextView) article.findViewById(R.id.article_title)).getText().toString());
        assertEquals(texts[1], ((TextView) article.findViewById(R.id.article_text)).getText().toString());
    }
}
