package com.ai.photoart.fx;

import static com.ai.photoart.fx.StringDecoder.decode;

import android.content.Context;

/**
 * Product ids; the promo ids are returned when {@link UserPrefs#isAllowed()} holds
 * and {@link UserPrefs#getEnabled(Context)} is set.
 */
public class SkuProvider {

    private static final String primarySkuId = decode("", "");
    private static final String secondarySkuId = decode("", "");

    private static final String placeholderSkuId = null;
    private static final String weeklySkuId = decode("", "");
    private static final String yearlySkuId = decode("", "");
    private static final String lifetimeSkuId = decode("", "");
    private static final String trialSkuId = decode("", "");
    private static final String yearlyTrialSkuId = decode("", "");

    private static final String basicSkuId = decode("", "");

    private static final String premiumSkuId = decode("", "");

    private static final String starterSkuId = decode("", "");

    private static final String plusSkuId = decode("", "");

    private static final String proSkuId = decode("", "");

    private static final String creditsSkuId = decode("",
            "");

    private static final String primaryPromoSkuId = decode("",
            "");

    private static final String secondaryPromoSkuId = decode("",
            "");

    private static final String promoSkuId = decode("",
            "");

    private static final String weeklyPromoSkuId = decode("",
            "");

    private static final String trialPromoSkuId = decode("",
            "");

    private static final String sharedPromoSkuId = decode("",
            "");

    private static final String lifetimePromoSkuId = decode("",
            "");

    private static final String premiumPromoSkuId = decode("",
            "");

    private static final String basicPromoSkuId = decode("",
            "");

    public static String getPrimarySku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return primaryPromoSkuId;
        }
        return primarySkuId;
    }

    public static String getSecondarySku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return secondaryPromoSkuId;
        }
        return basicSkuId;
    }

    public static String getWeeklySku(Context context) {
        if (UserPrefs.isAllowed()) {
            if (!UserPrefs.getSoundEnabled(context)) {
                return "";
            } else if (UserPrefs.getEnabled(context)) {
                return weeklyPromoSkuId;
            }
            return weeklySkuId;
        }
        return weeklySkuId;
    }

    public static String getYearlySku(Context context) {
        if (UserPrefs.isAllowed()) {
            if (!UserPrefs.getVibrateEnabled(context)) {
                return "";
            } else if (UserPrefs.getEnabled(context)) {
                return sharedPromoSkuId;
            }
            return lifetimeSkuId;
        }
        return lifetimeSkuId;
    }

    public static String getLifetimeSku(Context context) {
        if (UserPrefs.isAllowed()) {
            if (!UserPrefs.getNotifyEnabled(context)) {
                return "";
            } else if (UserPrefs.getEnabled(context)) {
                return lifetimePromoSkuId;
            }
            return yearlyTrialSkuId;
        }
        return yearlyTrialSkuId;
    }

    public static String getTrialSku(Context context) {
        if (UserPrefs.isAllowed()) {
            if (!UserPrefs.getSoundEnabled(context)) {
                return "";
            } else if (UserPrefs.getEnabled(context)) {
                return trialPromoSkuId;
            }
            return secondarySkuId;
        }
        return secondarySkuId;
    }

    public static String getYearlyTrialSku(Context context) {
        if (UserPrefs.isAllowed()) {
            if (!UserPrefs.getVibrateEnabled(context)) {
                return "";
            } else if (UserPrefs.getEnabled(context)) {
                return sharedPromoSkuId;
            }
            return yearlySkuId;
        }
        return yearlySkuId;
    }

    public static String getBasicSku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return basicPromoSkuId;
        }
        return starterSkuId;
    }

    public static String getPremiumSku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return premiumPromoSkuId;
        }
        return proSkuId;
    }

    public static String getPlusSku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return basicPromoSkuId;
        }
        return plusSkuId;
    }

    public static String getStarterSku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return premiumPromoSkuId;
        }
        return creditsSkuId;
    }

    public static String getPlusTrialSku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return premiumPromoSkuId;
        }
        return premiumSkuId;
    }

    public static String getProSku(Context context) {
        if (UserPrefs.isAllowed() && UserPrefs.getEnabled(context)) {
            return promoSkuId;
        }
        return "";
    }

    public static String getCreditsSku(Context context) {
        if (UserPrefs.isAllowed()) {
            if (!UserPrefs.getNotifyEnabled(context)) {
                return "";
            } else if (UserPrefs.getEnabled(context)) {
                return lifetimePromoSkuId;
            }
            return trialSkuId;
        }
        return trialSkuId;
    }
}
