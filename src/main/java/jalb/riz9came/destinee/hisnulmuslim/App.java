package jalb.riz9came.destinee.hisnulmuslim;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import jalb.riz9came.destinee.AdOpenAds;
import jalb.riz9came.destinee.AlarmNotiJob.AppModule;
import jalb.riz9came.destinee.AlarmNotiJob.ApplicationComponent;
import jalb.riz9came.destinee.AlarmNotiJob.DaggerApplicationComponent;
import jalb.riz9came.destinee.FireBaseAdConfig;

/**
 * Application subclass: onCreate reads the ad settings (FireBaseAdConfig), registers the app-open ad
 * and builds the Dagger component whose worker factory WorkManager gets (the default initializer
 * is off in the manifest, so WorkManager asks this class for its configuration).
 */
public class App extends Application implements Configuration.Provider {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
       super.onCreate();
       new FireBaseAdConfig(this);
       new AdOpenAds(this);
       applicationComponent = DaggerApplicationComponent.builder().appModule(new AppModule(this)).build();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(applicationComponent.workerProviderFactory())
                .build();
    }
}
