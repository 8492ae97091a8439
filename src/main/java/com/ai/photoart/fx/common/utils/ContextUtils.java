/*
 * Builds short strings for analytics: a device description from the Build constants, and the
 * simple class name of the screen behind a context.
 */
package com.ai.photoart.fx.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What the analytics tell about the device and the screen.
 */
public class ContextUtils {

    /**
     * The device's maker, model and Android version.
     */
    @NonNull
    public static String getDeviceInfo(@Nullable Context context) {
        // The result has the maker, the model, the release name, and then the API level in
        // parentheses.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The class name of the screen the context belongs to, empty when there is none.
     */
    @NonNull
    public static String getScreenClass(@Nullable Context context) {
        Context current = context;
        // Walks the wrapper chain inward until it reaches an Activity or a context that is not a
        // wrapper.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current.getClass().getSimpleName();
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            // A wrapper whose base is itself would otherwise loop forever.
            if (base == current) {
                break;
            }
            current = base;
        }
        // Without an Activity in the chain, the result is the simple name of the context that was
        // passed in; a null context gives an empty string.
        return context != null ? context.getClass().getSimpleName() : "";
    }
}
