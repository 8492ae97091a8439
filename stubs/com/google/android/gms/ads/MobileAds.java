// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the SDK entry point. It
// reaches no network: initialisation completes at once, with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static float appVolume = 1f;

    private MobileAds() {
    }

    /** Reports on the main thread that the SDK is ready; no adapter is initialised. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        // An empty map, whereas the SDK's map lists the status of each adapter it initialised.
        InitializationStatus status = new InitializationStatus(Collections.<String, AdapterStatus>emptyMap());
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** The volume ads play at, from 0 (muted) to 1. */
    public static void setAppVolume(float volume) {
        appVolume = volume;
    }
}
