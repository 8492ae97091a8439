/*
 * Sends named analytics events with parameter maps to the AppsFlyer SDK through one lazily created
 * shared instance. logFirstShowAd and logAdRevenue fix the event name and delegate to logEvent.
 * logEvent passes AdSdkManager.appContext, so AdSdkManager's builder must have run first.
 */
package com.vellaria.ad.manager;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public final class AppsFlyerLogger {
    private static AppsFlyerLogger instance;
    private static final String tag = "AppsFlyerLoggerManager";
    private static final String adRevenueEvent = "ad_revenue_sdk";
    private static final String firstShowAdEvent = "first_show_ad";

    private AppsFlyerLogger() {
    }

    /**
     * Double-checked locking creates the instance once, even when it is first requested from
     * several threads.
     */
    public static AppsFlyerLogger getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerLogger.class) {
                if (instance == null) {
                    instance = new AppsFlyerLogger();
                }
            }
        }
        return instance;
    }

    public void logFirstShowAd(Map<String, Object> params) {
        logEvent(firstShowAdEvent, params);
    }

    public void logAdRevenue(Map<String, Object> params) {
        logEvent(adRevenueEvent, params);
    }

    public void logEvent(String eventName, Map<String, Object> params) {
        // Any exception thrown while submitting is printed and swallowed, so callers never see a
        // failure. The delivery result arrives later on the listener.
        try {
            AppsFlyerLib.getInstance().logEvent(AdSdkManager.appContext, eventName, params, new AppsFlyerRequestListener() {
                @Override
                public void onError(int errorCode, @NonNull String errorDesc) {
                    new StringBuilder().append(eventName).append(" Event failed to be sent:\nError code: ").append(errorCode).append("\nError description: ").append(errorDesc);
                }

                @Override
                public void onSuccess() {
                    new StringBuilder().append(eventName).append(" Event sent successfully");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
