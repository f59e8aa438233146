/*
 * Robolectric checks the app-open ad start-up. Firebase must be initialised for the app, and
 * Remote Config must return a default for ADOPEN_KEY. With the ad-open preference set to "yes",
 * starting ListSubject must lead AdOpenAds to request an ad, seen as a "No fill" log line.
 * Afterwards no activity has been started and AdManager holds no ad.
 */
package jalb.riz9came.destinee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import jalb.riz9came.destinee.HeurePriereVilles.FirebaseAdPrefs;
import jalb.riz9came.destinee.ListenQuranMP3.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void startReadsAdDefaultsAndRequestsNoShownAd() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                FirebaseRemoteConfig.getInstance().getString(FireBaseAdConfig.ADOPEN_KEY));

        // Robolectric starts no manifest provider (robolectric#8461); the system starts this one.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        new FirebaseAdPrefs(app).setAdOpen("yes");
        Robolectric.buildActivity(ListSubject.class).setup();
        // Idling runs the lifecycle callbacks and any ad-load results queued on the main looper.
        ShadowLooper.idleMainLooper();
        boolean requested = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdOpenAds")) {
            // Using |= keeps the flag true once any AdOpenAds log line contains "No fill".
            requested |= item.msg.contains("No fill");
        }
        assertTrue("ON_START reached AdOpenAds", requested);
        assertNull(shadowOf(app).getNextStartedActivity());
        // No ad is held, because the request came back unfilled.
        assertNull(AdManager.getAd());
    }
}
