/*
 * Shows an app-open ad each time the whole app comes back to the foreground, over the activity
 * that started most recently. The constructor hooks into both the per-activity callbacks and the
 * process lifecycle. onActivityStarted and onActivityDestroyed keep currentActivity up to date.
 * onStart then either shows the held ad and drops it, or, when the switch read through
 * FirebaseAdPrefs is "yes", starts a load whose result waits in appOpenAd for a later
 * foregrounding.
 */
package jalb.riz9came.destinee;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import jalb.riz9came.destinee.HeurePriereVilles.FirebaseAdPrefs;

/**
 * App-open ad. Each time the app comes to the foreground (ProcessLifecycleOwner's ON_START, which
 * AdOpenAds_LifecycleAdapter forwards to onStart) a loaded ad is shown over the current screen;
 * without one, an ad is requested when the adopen switch is "yes".
 */
public class AdOpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AdOpenAds";
    private final Application myApplication;
    /**
     * The loaded ad waiting to be shown; null when none is held and right after one is shown.
     */
    private AppOpenAd appOpenAd;
    /**
     * The last activity to start, used as the host for show; null until one starts or after it is
     * destroyed.
     */
    private Activity currentActivity;

    public AdOpenAds(Application application) {
        this.myApplication = application;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both a held ad and a started activity are needed to show. With an ad but no activity,
        // the else branch runs, and when the switch allows it a new load replaces the held ad once
        // that load arrives.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // Cleared so the same ad object is not shown twice; the next foregrounding then takes
            // the load path.
            appOpenAd = null;
        } else if (new FirebaseAdPrefs(myApplication).getAdOpen().equalsIgnoreCase("yes")) {
            // The ad unit id comes from Remote Config under ADOPEN_KEY. The load is asynchronous,
            // so nothing shows now and the result only serves a later onStart.
            AppOpenAd.load(myApplication, FirebaseRemoteConfig.getInstance().getString(FireBaseAdConfig.ADOPEN_KEY),
                    new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, "App open ad not loaded: " + loadAdError.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so the destruction of an older
        // activity does not wipe a newer reference.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
