// Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the app's config
// values, from the defaults the app sets (a defaults XML resource). No Remote Config server is reachable here and
// the app's own backend serves no config, so a fetch succeeds without new values and the defaults stay in force.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** The value of a key that has neither a default nor an activated value. */
    public static final int VALUE_SOURCE_STATIC = 0;
    /** The value of a key that comes from the defaults. */
    public static final int VALUE_SOURCE_DEFAULT = 1;

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The Remote Config of the default FirebaseApp. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            // Stored only; no fetch happens, so settings such as the minimum fetch interval never
            // take effect.
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Sets the defaults from an XML resource of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Map<String, String> parsed = parseDefaults(resourceId);
            synchronized (this) {
                defaults.clear();
                defaults.putAll(parsed);
            }
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
    }

    private Map<String, String> parseDefaults(int resourceId) throws XmlPullParserException, IOException {
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            // A key without value text is kept as an empty string; Firebase's own
                            // parser skips such an entry.
                            parsed.put(key, value != null ? value : "");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } finally {
            parser.close();
        }
        return parsed;
    }

    /**
     * Fetches the config and activates it. There is no config server to reach, so the fetch brings nothing new:
     * the task succeeds with false (no fetched values were activated).
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        // Only defaults are consulted; the SDK first checks activated fetched values.
        String fallback = defaults.get(key);
        if (fallback != null) {
            return new FirebaseRemoteConfigValue(fallback, VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }
}
