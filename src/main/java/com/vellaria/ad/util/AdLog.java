/*
 * Thin static wrapper over android.util.Log for the ad module, where the many method names are
 * aliases of only three levels: debug, info and error. Every message goes through String.valueOf,
 * so a null message logs as the text "null" instead of throwing. Every two-argument form routes
 * its tag through tagOf.
 */
package com.vellaria.ad.util;

import android.util.Log;

/**
 * Static logger of the ad module. Every name forwards to android.util.Log; the one-argument forms
 * log under the module tag.
 */
public final class AdLog {
    /**
     * Used by the one-argument forms, and whenever a caller passes a null or empty tag.
     */
    private static final String DEFAULT_TAG = "VellariaAd";

    private AdLog() {
    }

    public static void log(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logTag(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    /**
     * error and e are the only paths to Log.e; there is no warning level here.
     */
    public static void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    // An empty or null tag falls back to the module tag.
    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
