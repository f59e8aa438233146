// Stand-in for Firebase (firebase-common), which no registry serves.
// No Firebase server is ever reached; this only keeps the application context.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Holds the single default app, which is just the application context. */
public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The default app if initialized, otherwise an empty list. */
    public static synchronized List<FirebaseApp> getApps(Context context) {
        return defaultApp == null
                ? Collections.<FirebaseApp>emptyList()
                : Collections.singletonList(defaultApp);
    }

    /** Stores the application context; a second call returns the existing app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    /** @throws IllegalStateException if initializeApp was not called first */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException(
                    "Default FirebaseApp is not initialized. Call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
