/*
 * Dagger module that gives out a singleton Context. It keeps the application context of whatever
 * context it is given, so it holds no activity.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application context to the components.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return context;
    }
}
