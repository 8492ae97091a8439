/*
 * Static store for device identifiers. The three ids are read and written through the app's
 * SharedPreferences under fixed keys. The public IP lives only in a static field and is null until
 * savePublicIp runs in the current process.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.quametix.common.utils.SharedPrefsUtils;

/**
 * Keeps the device's ids once they are found, so they stay the same across launches. The public
 * IP is kept for the running process only, since it changes with the network.
 */
public final class DeviceIdStore {

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_FALLBACK_ID = "fallback_id";
    private static final String KEY_ADVERTISING_ID = "advertising_id";

    /**
     * Volatile, so a value saved on one thread is seen by readers on other threads.
     */
    private static volatile String publicIp;

    private DeviceIdStore() {
    }

    public static String getDeviceId(Context context) {
        return get(context, KEY_DEVICE_ID);
    }

    public static void saveDeviceId(Context context, String deviceId) {
        save(context, KEY_DEVICE_ID, deviceId);
    }

    public static String getFallbackId(Context context) {
        return get(context, KEY_FALLBACK_ID);
    }

    public static void saveFallbackId(Context context, String fallbackId) {
        save(context, KEY_FALLBACK_ID, fallbackId);
    }

    public static String getAdvertisingId(Context context) {
        return get(context, KEY_ADVERTISING_ID);
    }

    public static void saveAdvertisingId(Context context, String advertisingId) {
        save(context, KEY_ADVERTISING_ID, advertisingId);
    }

    public static String getPublicIp() {
        return publicIp;
    }

    public static void savePublicIp(String ip) {
        publicIp = ip;
    }

    private static String get(Context context, String key) {
        SharedPreferences prefs = SharedPrefsUtils.getPreferences(context);
        // A key that was never saved reads as an empty string rather than null.
        return prefs.getString(key, "");
    }

    private static void save(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after a save sees the new value. Saving null removes the key, which then
        // reads as empty again.
        SharedPrefsUtils.getEditor(context).putString(key, value).apply();
    }
}
