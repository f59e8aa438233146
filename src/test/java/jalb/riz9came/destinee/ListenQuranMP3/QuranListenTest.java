/*
 * Drives the Quran listening screen end to end under Robolectric: tabs, reciter choice, surah
 * list, the playback service, its notification buttons, and storing a recitation to external
 * storage. Reciter files are read from a temporary local folder whose URI replaces the audio
 * server, so URLs can be compared as base + "reciter/NNN.mp3". A tapped row starts
 * MyMediaPlayerService; the test builds that service itself and stores its binder in ShadowPeek.
 * Notification buttons are then delivered straight to AlarmReceiverActivity, which reaches the
 * player through peekService. The main looper is idled after each step so posted work has run
 * before anything is asserted.
 */
package jalb.riz9came.destinee.ListenQuranMP3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;

import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;
import jalb.riz9came.destinee.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuranListenTest.ShadowPeek.class)
public class QuranListenTest {

    /** peekService finds the running player, as on a device once the service has been bound. */
    @Implements(BroadcastReceiver.class)
    public static class ShadowPeek extends ShadowBroadcastReceiver {
        /**
         * Static and shared across all tests; tapAndPlay sets it after each service is built.
         * Until then peekService returns null, so a notification button pressed before any service
         * is bound finds no player.
         */
        static IBinder binder;

        @Implementation
        protected IBinder peekService(Context context, Intent service) {
            return binder;
        }
    }

    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private String base;

    @Before
    public void setUp() {
        // The reciters' files are served from this machine: a local folder.
        base = server.getRoot().toURI().toString();
        // The selected reciter is reset to index 0 before every test, since AudioListManager is a
        // singleton whose state would otherwise carry over from an earlier test.
        AudioListManager.audioServer = base;
        AudioListManager.getInstance().setSelectedReciter(AudioListManager.getInstance().getReciters().get(0));
        // Every data source reports a 60000 ms duration, so the shadow player can prepare and play
        // any URL or file path without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private ListView page(QuranListenTabsActivity activity, int tab, int listId) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Tab changes post their work to the main looper; idling lets the page for the selected
        // tab be built before its ListView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(listId);
    }

    /** Taps a row and runs the service the tap starts. */
    private MyMediaPlayerService tapAndPlay(ListView list, int row) {
        // The same value is passed as position and id, so row 0 means the first surah.
        list.performItemClick(null, row, row);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyMediaPlayerService.class.getName(), started.getComponent().getClassName());
        MyMediaPlayerService service = Robolectric.buildService(MyMediaPlayerService.class, started)
                .create().startCommand(0, 1).get();
        // Binding here lets later notification presses, routed through peekService, reach this
        // running service.
        ShadowPeek.binder = service.onBind(started);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** A notification button, delivered to the receiver it names. */
    private void press(Notification notification, int button) {
        // The pending intent is not sent through the system; its saved intent is handed directly
        // to a new AlarmReceiverActivity, the same path as a real button press.
        new AlarmReceiverActivity().onReceive(app, shadowOf(notification.actions[button].actionIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DataSource playing(MyMediaPlayerService service) {
        // The shadow records the last data source set on the player, which is how the tests tell
        // which file or URL is playing.
        return shadowOf(service.mediaPlayer).getDataSource();
    }

    @Test
    public void chosenReciterPlaysTappedSurah_withPlayNextAndExitButtons() {
        QuranListenTabsActivity activity = Robolectric.buildActivity(QuranListenTabsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("القراء", tabs.getTabAt(1).getText().toString());

        // Row 2 of the reciters tab is the reciter whose folder is husary, as the URL check below
        // shows.
        page(activity, 1, R.id.lv_reciters).performItemClick(null, 2, 2);
        ListView surahs = page(activity, 0, R.id.lv_verses);
        // The list holds all 114 surahs, so row n plays file number n + 1, zero-padded to three
        // digits.
        assertEquals(114, surahs.getCount());

        MyMediaPlayerService service = tapAndPlay(surahs, 0);
        assertEquals(DataSource.toDataSource(base + "husary/001.mp3"), playing(service));
        assertTrue(service.mediaPlayer.isPlaying());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("محمود خليل الحصري", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Button 0 toggles pause and play: while playing it is titled pause, and after a press the
        // new notification titles it play.
        assertEquals("إيقاف مؤقت", notification.actions[0].title.toString());

        press(notification, 0);
        assertFalse(service.mediaPlayer.isPlaying());
        notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("تشغيل", notification.actions[0].title.toString());
        press(notification, 0);
        assertTrue(service.mediaPlayer.isPlaying());

        // Button 1 advances to the next surah: from 001.mp3 to 002.mp3 for the same reciter.
        press(notification, 1);
        assertEquals(DataSource.toDataSource(base + "husary/002.mp3"), playing(service));
        assertTrue(service.mediaPlayer.isPlaying());

        // Exit while the screen is open only hides the notification; the recitation goes on.
        press(notification, 2);
        // The foreground notification is dropped, but since the service did not stop itself and
        // the player is still playing, only the notification is gone.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertTrue(service.mediaPlayer.isPlaying());
    }

    @Test
    public void nextAfterLastSurahStaysOnIt_exitWithScreenClosedStops() {
        ActivityController<QuranListenTabsActivity> controller = Robolectric.buildActivity(QuranListenTabsActivity.class).setup();
        // Row 113 is the last surah, file 114.mp3, read from the afasy folder of the default
        // reciter set in setUp.
        MyMediaPlayerService service = tapAndPlay(page(controller.get(), 0, R.id.lv_verses), 113);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        press(notification, 1);
        // Pressing next on the last surah keeps 114.mp3 as the source instead of moving past the
        // end.
        assertEquals(DataSource.toDataSource(base + "afasy/114.mp3"), playing(service));
        assertTrue(service.mediaPlayer.isPlaying());

        // With the screen destroyed, the same exit button now makes the service stop itself.
        controller.destroy();
        press(notification, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Long-presses a surah and returns the toast that tells how its storing went. */
    private String store(ListView surahs, int row) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        surahs.getOnItemLongClickListener().onItemLongClick(surahs, null, row, row);
        // The store runs off the main thread and shows a toast when done. The loop polls every 10
        // ms and idles the looper, for at most 500 rounds, about 5 seconds, until a new toast
        // appears.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void longPressStoresTheRecitation_storedTabListsAndPlaysIt() throws Exception {
        // Only surah 36 of the afasy reciter exists on the local server, with three known bytes to
        // compare after copying.
        File served = new File(server.getRoot(), "afasy/036.mp3");
        assertTrue(served.getParentFile().mkdirs());
        Files.write(served.toPath(), new byte[]{1, 2, 3});
        QuranListenTabsActivity activity = Robolectric.buildActivity(QuranListenTabsActivity.class).setup().get();
        // Before anything is stored, the stored-files tab lists nothing and shows its empty-state
        // text.
        assertEquals(0, page(activity, 2, R.id.lv_folders).getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());

        ListView surahs = page(activity, 0, R.id.lv_verses);
        // Row 34 is surah 35, which has no file on the server, so storing it fails. Row 35 is
        // surah 36, which is served, so storing it succeeds.
        assertEquals(app.getString(R.string.recitation_failed), store(surahs, 34));
        assertEquals(app.getString(R.string.recitation_stored), store(surahs, 35));
        File file = new File(app.getExternalFilesDir(null), "QuranMP3/afasy/036.mp3");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        // Only the one successful file is in the reciter's folder; the failed attempt leaves
        // nothing behind.
        assertEquals(1, new File(app.getExternalFilesDir(null), "QuranMP3/afasy").list().length);

        ListView stored = page(activity, 2, R.id.lv_folders);
        assertEquals(1, stored.getCount());
        // The stored entry is labelled with the surah number, name and reciter name, and tapping
        // it plays the local file path instead of a server URL.
        assertEquals("36. يس - مشاري راشد العفاسي", stored.getItemAtPosition(0));
        MyMediaPlayerService service = tapAndPlay(stored, 0);
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), playing(service));
    }
}
