/*
 * Robolectric tests of the Quran reading screens: a loading activity that forwards to a tabbed
 * list of ahzab and surahs, the per-hizb reader activities H1 to H60 (all HizbReader subclasses),
 * and the tab screen's bookmark button. The helpers measure and lay out an activity's decor view
 * at a fixed width of 480 pixels so that the list views create their rows. They also pop the next
 * activity the application started from the shadow's queue. Each test builds its own activities.
 * Where a test needs a bookmark, it first sets up a reader, which stores one, and only then acts
 * on the tabs.
 */
package jalb.riz9came.destinee.Ahzab;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import jalb.riz9came.destinee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranReadingTest {

    /**
     * Robolectric's application for the running test; started activities queue on its shadow, and
     * default shared preferences are read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Lays out at a default height of 800 pixels, enough for the first rows of the tab lists.
     */
    private static void layout(Activity activity) {
        layout(activity, 800);
    }

    /**
     * EXACTLY specs force the 480 by height size whatever the layout params ask, so adapter rows
     * exist and list positions can be read. Idling the main looper afterwards runs work the views
     * posted, such as a pending scroll to the chosen surah.
     */
    private static void layout(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call takes one intent off the shadow's queue, so it also discards an intent (as the
     * bookmark test does), and it returns null when nothing was started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The part of the hizb at the top of the reader's screen, laid out low (the host measures text
     * small) before any other layout, so that the list has room to scroll to it.
     */
    private static String[] shownPart(HizbReader reader) {
        // The parts list holds String pairs: index 0 is a surah name and index 1 that surah's text
        // within the hizb, as the assertions below read them.
        layout(reader, 120);
        return reader.parts.get(reader.lv_hizb.getFirstVisiblePosition());
    }

    @Test
    public void loadingOpensTheTabsOfAhzabAndSurahsWithSearch() {
        // Without an ACTIVITY_ID extra, the loader has started nothing after 300 ms.
        Robolectric.buildActivity(LoadingAhzabActivity.class).setup();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(next());

        // With ACTIVITY_ID 1, the loader starts the tabs screen within 300 ms and finishes itself.
        Activity loading = Robolectric.buildActivity(LoadingAhzabActivity.class,
                new Intent(app, LoadingAhzabActivity.class).putExtra("ACTIVITY_ID", 1)).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent tabsIntent = next();
        assertEquals(QuranReadTabsActivity.class.getName(), tabsIntent.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        QuranReadTabsActivity tabs = Robolectric.buildActivity(QuranReadTabsActivity.class, tabsIntent).setup().get();
        layout(tabs);
        ListView ahzab = tabs.findViewById(R.id.lv_ahzab);
        // Sixty ahzab. Position 4 is the fifth, because adapter positions count from zero.
        assertEquals(60, ahzab.getAdapter().getCount());
        assertEquals("الحزب 5: البقرة 253", ahzab.getAdapter().getItem(4));
        // A click on position 4 opens H5, the reader class of the fifth hizb.
        shadowOf(ahzab).performItemClick(4);
        assertEquals(H5.class.getName(), next().getComponent().getClassName());

        ((TabLayout) tabs.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The surah tab's list only gets its size once the selected tab is laid out again.
        layout(tabs);
        ListView surahs = tabs.findViewById(R.id.lv_verses);
        assertEquals(114, surahs.getAdapter().getCount());
        ((EditText) tabs.findViewById(R.id.verses_Search)).setText("عمران");
        ShadowLooper.idleMainLooper();
        layout(tabs);
        assertEquals(1, surahs.getAdapter().getCount());
        shadowOf(surahs).performItemClick(0);
        Intent reader = next();
        assertEquals(H5.class.getName(), reader.getComponent().getClassName());
        // The reader learns which surah to scroll to from the StringName extra.
        assertEquals("آل عمران", reader.getStringExtra("StringName"));
    }

    @Test
    public void readerShowsItsHizbAtTheChosenSurahAndKeepsTheBookmark() {
        Intent intent = new Intent(app, H5.class).putExtra("StringName", "آل عمران");
        // Only create() is run, so that shownPart's short layout is the first the reader gets.
        H5 h5 = Robolectric.buildActivity(H5.class, intent).create().get();
        // Hizb 5 begins inside the previous surah, so the first part is that surah's tail and
        // begins with the quarter mark.
        assertEquals("البقرة", h5.parts.get(0)[0]);
        assertTrue(h5.parts.get(0)[1].startsWith("۞تِلۡكَ"));
        assertEquals("آل عمران", shownPart(h5)[0]);
        assertTrue(shownPart(h5)[1].startsWith("الٓمٓ ﴿1﴾"));
        assertTrue(shownPart(h5)[1].endsWith("﴿14﴾"));
        // Opening a reader stores its hizb as the bookmark under surah_namex. The stored text has
        // two spaces between the word and the number.
        assertEquals("الحزب  5", PreferenceManager.getDefaultSharedPreferences(app).getString("surah_namex", "0"));

        // The list spells some names with hamza where the text has none.
        H26 h26 = Robolectric.buildActivity(H26.class,
                new Intent(app, H26.class).putExtra("StringName", "إبراهيم")).create().get();
        // The shown part carries the text's spelling of the name, not the spelling of the extra it
        // was asked for.
        assertEquals("ابراهيم", shownPart(h26)[0]);
        assertTrue(shownPart(h26)[1].startsWith("الٓرۚ "));

        // Every hizb but the first starts at a quarter mark of the text or at a surah's first verse.
        for (int n = 2; n <= 60; n++) {
            // setup() runs each reader up to resume, because only the first part's text is
            // checked, not its scroll position.
            String first = Robolectric.buildActivity(classOf(n)).setup().get().parts.get(0)[1];
            // startsWith with an offset checks the text at the first verse-number bracket. A text
            // with no bracket gives indexOf -1, and startsWith then returns false.
            assertTrue("hizb " + n, first.startsWith("۞") || first.startsWith("﴿1﴾", first.indexOf('﴿')));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends HizbReader> classOf(int n) {
        try {
            // The class name is HizbReader's package plus "H" and the number, for example
            // jalb.riz9came.destinee.Ahzab.H12 for n = 12. A missing class fails the test as an
            // assertion.
            return (Class<? extends HizbReader>) Class.forName(HizbReader.class.getPackage().getName() + ".H" + n);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void readerTakesTheFontColoursAndSizeOfTheSettings() {
        // With no stored settings the reader shows black text on white, at text size 29, in the
        // lateefregular font.
        H1 plain = Robolectric.buildActivity(H1.class).setup().get();
        layout(plain);
        TextView text = plain.lv_hizb.getChildAt(0).findViewById(R.id.txt_hizb_text);
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) plain.lv_hizb.getBackground()).getColor());
        assertEquals(29f, text.getTextSize(), 0.01f);
        assertSame(ResourcesCompat.getFont(app, R.font.lateefregular), text.getTypeface());

        // commit() writes synchronously, so the next activity built already reads the new values.
        // The fonts_styl value aref is expected to give the katibeh font.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("fonts_styl", "aref")
                .putString("fonts_color", "white").putString("background_colour", "brown").putInt("text_sizea", 33).commit();
        H1 styled = Robolectric.buildActivity(H1.class).setup().get();
        layout(styled);
        text = styled.lv_hizb.getChildAt(0).findViewById(R.id.txt_hizb_text);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.quran_brown), ((ColorDrawable) styled.lv_hizb.getBackground()).getColor());
        assertEquals(33f, text.getTextSize(), 0.01f);
        assertSame(ResourcesCompat.getFont(app, R.font.katibeh), text.getTypeface());

        // The font style almari leaves the text view on Typeface.DEFAULT.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("fonts_styl", "almari").commit();
        H1 almari = Robolectric.buildActivity(H1.class).setup().get();
        layout(almari);
        assertSame(Typeface.DEFAULT, ((TextView) almari.lv_hizb.getChildAt(0).findViewById(R.id.txt_hizb_text)).getTypeface());
    }

    @Test
    public void tabsButtonContinuesAtTheBookmark() {
        QuranReadTabsActivity tabs = Robolectric.buildActivity(QuranReadTabsActivity.class).setup().get();
        // With no bookmark stored, accepting the dialog shows the quran_no_mark toast and starts
        // nothing.
        tabs.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_accept).performClick();
        assertEquals(app.getString(R.string.quran_no_mark), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // Setting up H12 stores it as the bookmark. The following next() drops one queued intent,
        // so that the later next() sees the intent the button starts.
        Robolectric.buildActivity(H12.class).setup();
        next();
        tabs.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_accept).performClick();
        // Accepting now opens the bookmarked reader and dismisses the dialog.
        assertEquals(H12.class.getName(), next().getComponent().getClassName());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
