package jalb.riz9came.destinee.hisnulmuslim;

import android.app.Application;

import jalb.riz9came.destinee.AdOpenAds;
import jalb.riz9came.destinee.FireBaseAdConfig;

/**
 * Application subclass: onCreate reads the ad settings (FireBaseAdConfig) and registers the app-open ad.
 */
public class App extends Application {
    @Override
    public void onCreate() {
       super.onCreate();
       new FireBaseAdConfig(this);
       new AdOpenAds(this);

    }
}
