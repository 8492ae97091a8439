/*
 * Turns the ConnectivityManager query for the active network into a boolean that is false on any
 * failure.
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used before native ad requests.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when the active network is connected or connecting. A null context, a missing
     * ConnectivityManager or a failing query counts as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Any exception from the system service query, such as a SecurityException, is caught
            // and ends in false.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            // isConnectedOrConnecting also counts a network that is still being set up, so a
            // request may start before the link is fully up.
            return info != null && info.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
