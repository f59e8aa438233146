package jalb.riz9came.destinee.hisnulmuslim;

import android.app.Application;

/**
 * Application subclass whose onCreate only runs the base setup.
 */
public class App extends Application {
    @Override
    public void onCreate() {
       super.onCreate();

    }
}
