// Stand-in for Firebase Remote Config (firebase-config), which no registry serves.
// No Firebase server is ever reached: values come only from the defaults XML resource.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers from the in-app defaults only. setDefaultsAsync parses the XML synchronously, so
 * values are readable as soon as it returns; fetch and fetchAndActivate never bring new values.
 */
public final class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Uses the context stored by FirebaseApp.initializeApp; throws if that was not called. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads every {@code <entry><key>..</key><value>..</value></entry>} of the XML resource,
     * whatever the root element, and replaces the defaults with them. On a missing or unreadable
     * resource the defaults stay as they were and the task fails.
     */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Map<String, String> parsed = new HashMap<>();
        try {
            XmlResourceParser parser = context.getResources().getXml(xmlResId);
            try {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType();
                     event != XmlPullParser.END_DOCUMENT;
                     event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if ("entry".equals(tag)) {
                            key = null;
                            value = null;
                        }
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null) {
                            parsed.put(key.trim(), value == null ? "" : value);
                        }
                        tag = null;
                    }
                }
            } finally {
                parser.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read defaults from XML resource " + xmlResId, e);
            return Tasks.forException(e);
        }
        synchronized (values) {
            values.clear();
            values.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** The default for key, or "" when there is none. */
    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }

    /** True for 1/true/t/yes/y/on (any case); false otherwise, including a missing key. */
    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(java.util.Locale.ROOT);
        switch (value) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }

    /** The default parsed as a long, or 0 when missing or not a number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Completes successfully at once; nothing is fetched. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Completes at once with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
