/*
 * Two static helpers: one builds a random 16-character id from a UUID with its dashes removed, and
 * one uses the stored launch count to tell a new install.
 */
package com.ai.photoart.fx.users;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.settings.AppPrefs;

import java.util.UUID;

/**
 * Identity of this installation.
 */
public class DeviceIdentity {

    /**
     * A new random id of 16 hex digits, for codes the app keeps itself.
     */
    @NonNull
    public static String createId(Context context) {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /**
     * Whether this is the first launch after the app was installed.
     */
    public static boolean isNewInstall(Context context) {
        // A stored count of 0 or 1 both count as a new install.
        return AppPrefs.LaunchPrefs.getLaunchCount(context) <= 1;
    }
}
