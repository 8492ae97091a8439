/*
 * Sends ad revenue to the Facebook app-events logger through one lazily created singleton. The
 * logger can only be built once the Facebook SDK reports itself initialized, and every revenue
 * call retries that creation, so events arriving before SDK init are dropped rather than queued.
 * Each paid event becomes an AdImpression event carrying the value, currency and format, plus a
 * purchase when AdSdkManager's banner switch is on.
 */
package com.vellaria.ad.manager;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.vellaria.ad.util.AdLog;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * 用于接入 facebook sdk,追踪广告收入
 */
public final class FacebookLoggerManager {
    private static final String TAG = "FacebookLoggerManager";
    private static FacebookLoggerManager instance;
    private AppEventsLogger logger;

    private FacebookLoggerManager() {
        initLogger();
    }

    /**
     * The constructor runs initLogger once; if the SDK was not ready at that moment, isLoggerReady
     * creates the logger on a later call.
     */
    public static FacebookLoggerManager getInstance() {
        if (instance == null) {
            synchronized (FacebookLoggerManager.class) {
                if (instance == null) {
                    instance = new FacebookLoggerManager();
                }
            }
        }
        return instance;
    }

    private void initLogger() {
        if (!FacebookSdk.isInitialized()) return;

        logger = AppEventsLogger.newLogger(AdSdkManager.appContext);
    }

    /**
     * Returns false while the SDK is uninitialized; otherwise it builds the logger on first need,
     * so a manager created too early starts logging as soon as the SDK is up.
     */
    private boolean isLoggerReady() {
        if (!FacebookSdk.isInitialized()) return false;
        if (logger == null) {
            initLogger();
            if (logger == null) return false;
        }
        return true;
    }

    /**
     * 记录广告收入
     */
    public void logRevenueEvent(AdValue adValue, String format) {
        try {
            if (!isLoggerReady()) return;

            if (AdSdkManager.isBannerEnabled()) {
                // Micros are converted to currency units, so 1,500,000 micros becomes 1.5.
                // Currency.getInstance throws on an unknown code; the outer catch absorbs that,
                // and the AdImpression event is then skipped as well.
                BigDecimal amount = BigDecimal.valueOf(adValue.getValueMicros() / 1000000.0);
                Currency currency = Currency.getInstance(adValue.getCurrencyCode());
                logger.logPurchase(amount, currency);
            }

            Bundle params = new Bundle();
            params.putString("fb_currency", adValue.getCurrencyCode());
            params.putString("ad_type", format);

            double value = adValue.getValueMicros() / 1000000.0;
            logger.logEvent("AdImpression", value, params);

            AdLog.log(TAG, "logRevenueEvent: " + format + ", " + adValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
