/*
 * Wraps a preference key string. forCanShowAds builds a new instance for the fixed key canShowAds
 * on every call.
 */
package app.model;

public class PrefKey {
    public final String key;

    public PrefKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public static PrefKey forCanShowAds() {
        return new PrefKey("canShowAds");
    }

    public static PrefKey of(String key) {
        return new PrefKey(key);
    }
}
