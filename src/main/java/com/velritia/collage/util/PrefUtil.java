/*
 * Thin wrappers that get the preferences and their editor from SharedPrefsUtils with the
 * application context, so callers need no Context of their own.
 */
package com.velritia.collage.util;

import com.ai.photoart.fx.App;
import com.quametix.common.utils.SharedPrefsUtils;

/**
 * The module's small settings (recent stickers, unlocked categories, collage defaults), kept in the app's shared
 * preferences.
 */
public class PrefUtil {

    public static boolean getBoolean(String key, boolean defValue) {
        return SharedPrefsUtils.getPreferences(App.context()).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPrefsUtils.getEditor(App.context()).putBoolean(key, value).apply();
    }

    /**
     * defValue comes back when the key has never been written, and CollageSettings passes null
     * here to tell that no colour is saved.
     */
    public static String getString(String key, String defValue) {
        return SharedPrefsUtils.getPreferences(App.context()).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPrefsUtils.getEditor(App.context()).putString(key, value).apply();
    }
}
