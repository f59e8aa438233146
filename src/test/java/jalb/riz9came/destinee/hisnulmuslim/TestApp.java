package jalb.riz9came.destinee.hisnulmuslim;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * The app under the tests. WorkManager keeps its instance in statics that outlive one test's
 * application, so its workers would read an earlier test's prefs while this test reads its own;
 * each test's application drops them, and WorkManager starts again with it.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field f = WorkManagerImpl.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
