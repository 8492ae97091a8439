/*
 * Persists the custom user value state in one private SharedPreferences file reached through the
 * ad SDK's application context. Every method first fetches the prefs; while
 * AdSdkManager.appContext is null, reads give null or 0 and writes are dropped. Lists are stored
 * as Gson JSON strings under fixed keys. All writes use apply, so they are queued rather than
 * written to disk before the call returns.
 */
package com.vellaria.ad.util.customuservalue;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.ad.manager.AdSdkManager;

import java.util.List;

/**
 * SharedPreferences store of the custom user value tracking: the last custom_events config, the
 * running LTV and the behavior and event counts (as JSON lists). A list getter returns null both
 * when nothing is stored and when the stored JSON cannot be read; the has* methods tell the two
 * apart.
 */
public class CustomUserValueStore {
    private static final String PREFS_NAME = "custom_user_value";
    private static final String KEY_CONFIG = "custom_events_config";
    private static final String KEY_LTV = "custom_ltv";
    private static final String KEY_BEHAVIOR_COUNTS = "behavior_count_list";
    private static final String KEY_EVENT_COUNTS = "event_count_list";

    private static SharedPreferences getPrefs() {
        // Looked up on every call rather than cached, so the store starts working as soon as the
        // context is set.
        Context context = AdSdkManager.appContext;
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getSavedConfig() {
        SharedPreferences prefs = getPrefs();
        return prefs == null ? null : prefs.getString(KEY_CONFIG, null);
    }

    /**
     * A null config removes the saved one.
     */
    public static void saveConfig(String config) {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_CONFIG, config).apply();
        }
    }

    public static float getLtv() {
        SharedPreferences prefs = getPrefs();
        return prefs == null ? 0f : prefs.getFloat(KEY_LTV, 0f);
    }

    /**
     * synchronized so that two additions through this method read and write the total one after
     * the other; e.g. 1.5 then 0.25 on a stored 2.0 gives 3.75.
     */
    public static synchronized void addLtv(float value) {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            // apply updates the in-memory value at once, so the next getFloat, even in a following
            // call, already sees the new total.
            prefs.edit().putFloat(KEY_LTV, prefs.getFloat(KEY_LTV, 0f) + value).apply();
        }
    }

    public static List<BehaviorCountBean> getBehaviorCountList() {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // BehaviorCountBean objects rather than plain maps.
        return readList(KEY_BEHAVIOR_COUNTS, new TypeToken<List<BehaviorCountBean>>() {
        });
    }

    public static boolean hasBehaviorCountData() {
        return hasData(KEY_BEHAVIOR_COUNTS);
    }

    public static void saveBehaviorCountList(List<BehaviorCountBean> list) {
        writeList(KEY_BEHAVIOR_COUNTS, list);
    }

    public static List<EventCountBean> getEventCountList() {
        return readList(KEY_EVENT_COUNTS, new TypeToken<List<EventCountBean>>() {
        });
    }

    public static boolean hasEventCountData() {
        return hasData(KEY_EVENT_COUNTS);
    }

    public static void saveEventCountList(List<EventCountBean> list) {
        writeList(KEY_EVENT_COUNTS, list);
    }

    private static boolean hasData(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs != null && !TextUtils.isEmpty(prefs.getString(key, null));
    }

    private static <T> List<T> readList(String key, TypeToken<List<T>> type) {
        SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            return null;
        }
        String json = prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void writeList(String key, List<?> list) {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            // A null list stores null, which SharedPreferences treats as removing the key, so
            // hasData then reports false.
            prefs.edit().putString(key, list == null ? null : new Gson().toJson(list)).apply();
        }
    }
}
