/*
 * Provides one lazily created shared instance, built under double-checked locking, that stores an
 * AdjustParamProvider for token lookups. Both provider methods default to returning null, so an
 * implementation overrides only the tokens it supplies. The revenue and first-show event names are
 * fixed constants on the class.
 */
package com.vellaria.ad.manager;

import java.util.Map;

public class AdjustLoggerManager {
    private static final String revenueEventName = "ad_revenue_sdk";
    private static final String firstShowEventName = "first_show_ad";

    public interface AdjustParamProvider {
        default String getAppToken() {
            return null;
        }

        default String getEventToken() {
            return null;
        }

    }

    private static AdjustLoggerManager instance;
    private static final String logTag = "AdjustLoggerManager";
    private AdjustParamProvider listener;

    private AdjustLoggerManager() {
    }

    public static AdjustLoggerManager getInstance() {
        if (instance == null) {
            synchronized (AdjustLoggerManager.class) {
                if (instance == null) {
                    instance = new AdjustLoggerManager();
                }
            }
        }
        return instance;
    }



    /**
     * Replaces any earlier provider; passing null clears it.
     */
    public void setListener(AdjustParamProvider listener) {
        this.listener = listener;
    }

    public void logRevenue(double revenue, String currencyUnit, Map<String, String> params) {

    }

    public void logEvent(Map<String, String> params) {

    }
}
