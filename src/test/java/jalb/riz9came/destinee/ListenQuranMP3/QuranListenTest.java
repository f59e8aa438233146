package jalb.riz9came.destinee.ListenQuranMP3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;
import jalb.riz9came.destinee.R;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuranListenTest {

    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private String base;

    @Before
    public void setUp() {
        // The reciters' files are served from this machine: a local folder.
        base = server.getRoot().toURI().toString();
        AudioListManager.audioServer = base;
        AudioListManager.getInstance().setSelectedReciter(AudioListManager.getInstance().getReciters().get(0));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private ListView page(QuranListenTabsActivity activity, int tab, int listId) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(listId);
    }

    /** Taps a row and runs the service the tap starts. */
    private MyMediaPlayerService tapAndPlay(ListView list, int row) {
        list.performItemClick(null, row, row);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyMediaPlayerService.class.getName(), started.getComponent().getClassName());
        MyMediaPlayerService service = Robolectric.buildService(MyMediaPlayerService.class, started)
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private DataSource playing(MyMediaPlayerService service) {
        return shadowOf(service.mediaPlayer).getDataSource();
    }

    @Test
    public void chosenReciterPlaysTappedSurah_withPlayAndNextControls() {
        QuranListenTabsActivity activity = Robolectric.buildActivity(QuranListenTabsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("القراء", tabs.getTabAt(1).getText().toString());
        assertTrue(MyMediaPlayerService.isMainAppRunning);

        page(activity, 1, R.id.lv_reciters).performItemClick(null, 2, 2);
        ListView surahs = page(activity, 0, R.id.lv_verses);
        assertEquals(114, surahs.getCount());

        MyMediaPlayerService service = tapAndPlay(surahs, 0);
        assertEquals(DataSource.toDataSource(base + "husary/001.mp3"), playing(service));
        assertTrue(service.mediaPlayer.isPlaying());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("محمود خليل الحصري", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("إيقاف مؤقت", notification.actions[0].title.toString());
        String[] actions = {MyMediaPlayerService.WIDGET_PLAY, MyMediaPlayerService.WIDGET_ACTION_NEXT, MyMediaPlayerService.WIDGET_EXIT};
        for (int i = 0; i < 3; i++) {
            Intent button = shadowOf(notification.actions[i].actionIntent).getSavedIntent();
            assertEquals(actions[i], button.getAction());
            assertEquals(MyMediaPlayerService.class.getPackage().getName() + ".AlarmReceiverActivity", button.getComponent().getClassName());
        }

        // The notification's buttons, as AlarmReceiverActivity hands them on.
        service.TogglePlay();
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals("تشغيل", shadowOf(service).getLastForegroundNotification().actions[0].title.toString());
        service.TogglePlay();
        assertTrue(service.mediaPlayer.isPlaying());

        service.NextMp3();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(base + "husary/002.mp3"), playing(service));
        assertTrue(service.mediaPlayer.isPlaying());

        // Exit while the screen is open only hides the notification; the recitation goes on.
        service.HideNotification();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(service.mediaPlayer.isPlaying());
        service.stopService();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void nextAfterLastSurahStaysOnIt() {
        QuranListenTabsActivity activity = Robolectric.buildActivity(QuranListenTabsActivity.class).setup().get();
        MyMediaPlayerService service = tapAndPlay(page(activity, 0, R.id.lv_verses), 113);
        service.NextMp3();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(base + "afasy/114.mp3"), playing(service));
        assertTrue(service.mediaPlayer.isPlaying());
    }

    @Test
    public void storedRecitations_noneThenOnePlayed() throws Exception {
        ActivityController<QuranListenTabsActivity> controller = Robolectric.buildActivity(QuranListenTabsActivity.class).setup();
        ListView stored = page(controller.get(), 2, R.id.lv_folders);
        assertEquals(0, stored.getCount());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.txt_empty).getVisibility());
        controller.destroy();
        assertFalse(MyMediaPlayerService.isMainAppRunning);

        File file = new File(app.getExternalFilesDir(null), "QuranMP3/afasy/036.mp3");
        assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        QuranListenTabsActivity activity = Robolectric.buildActivity(QuranListenTabsActivity.class).setup().get();
        stored = page(activity, 2, R.id.lv_folders);
        assertEquals(1, stored.getCount());
        assertEquals("afasy - 036.mp3", stored.getItemAtPosition(0));
        MyMediaPlayerService service = tapAndPlay(stored, 0);
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), playing(service));
    }
}
