/*
 * Picks an interstitial from three sources in a fixed priority: the bid manager's ready ad, then
 * InterstitialAdManager2's loaded ad, then an InterstitialAdManager fallback that is gated by
 * AdDisplayUtil.canShowFullscreen. The show methods hide banners before handing the activity to
 * the chosen manager, and they return whatever that manager's showAd reports. When nothing is
 * loaded, they start a load on InterstitialAdManager2, prepare the fallback (reloading it when
 * AdDisplayUtil asks for that), and log a feedback reason through AdEventLogger.
 * showIntersWithCount also checks InterstitialAdManager2's interval limit before any of this.
 */
package com.vellaria.ad.manager;

import android.app.Activity;

import com.vellaria.ad.util.AdDisplayUtil;
import com.vellaria.ad.util.AdLog;

public final class InterstitialAdShow {

    /**
     * The interval limit is checked first. When it blocks, clearBlock is called and false is
     * returned even if an ad is loaded. Otherwise it applies the same source priority as
     * showInters, without starting any load.
     */
    public static boolean canShowInters(Activity activity) {
        if (!InterstitialAdManager2.getInstance().canShow()) {
            AdLog.log("CCCIntersAdShow", "limit");
            InterstitialAdManager2.getInstance().clearBlock();
            return false;
        }

        if (BidInterstitialAdManager.getInstance().isAdReady()) return true;

        if (InterstitialAdManager2.getInstance().hasLoadedAd()) return true;

        if (AdDisplayUtil.canShowFullscreen(activity) && InterstitialAdManager.getInstance().hasLoadedAd()) {
            return true;
        }

        return false;
    }

    /**
     * Uses the same source check as canShowInters but ignores the interval limit entirely and
     * never calls clearBlock.
     */
    public static boolean hasFillableInters(Activity activity) {
        if (BidInterstitialAdManager.getInstance().isAdReady()) return true;

        if (InterstitialAdManager2.getInstance().hasLoadedAd()) return true;

        if (AdDisplayUtil.canShowFullscreen(activity) && InterstitialAdManager.getInstance().hasLoadedAd()) {
            return true;
        }

        return false;
    }

    public static void preloadLowInters() {
        InterstitialAdManager2.getInstance().requestAd();
    }

    /**
     * Does not consult InterstitialAdManager2's interval limit; showIntersWithCount is the variant
     * that does.
     */
    public static boolean showInters(Activity activity, String scene) {

        if (BidInterstitialAdManager.getInstance().isAdReady()) {
            AdLog.log("CCCIntersAdShow", scene + ": high");
            AdDisplayUtil.hideBanners(activity);
            return BidInterstitialAdManager.getInstance().showAd(activity, scene);
        } else if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
            AdLog.log("CCCIntersAdShow", scene + ": low");
            AdDisplayUtil.hideBanners(activity);
            return InterstitialAdManager2.getInstance().showAd(activity, scene);
        } else {
            AdLog.log("CCCIntersAdShow", scene + ": empty");
            // Starts a load that only serves later calls; on this call, only an already loaded
            // fallback ad can still be shown.
            InterstitialAdManager2.getInstance().requestAd();
            boolean shownLow = false;
            // When adsRemoved is true, no fallback is tried and the outcome is logged as
            // RemoveAds. The flag is used here as a removal switch, so true means skip.
            if (AdSdkManager.adsRemoved) {
                AdEventLogger.logFeedbackDisabled(scene, "RemoveAds");
            } else {
                // 兜底
                AdDisplayUtil.prepareInterstitial(activity);

                if (AdDisplayUtil.needsReload(activity)) {
                    InterstitialAdManager.getInstance().requestAd();
                }

                // The fallback is shown only if it is already loaded and canShowFullscreen allows
                // it. Otherwise shownLow stays false and NoFill is logged.
                if (AdDisplayUtil.canShowFullscreen(activity) && InterstitialAdManager.getInstance().hasLoadedAd()) {
                    AdDisplayUtil.hideBanners(activity);
                    shownLow = InterstitialAdManager.getInstance().showAd(activity, scene);
                }

                if (!shownLow) {
                    AdEventLogger.logFeedbackDisabled(scene, "NoFill");
                }
            }
            return shownLow;
        }
    }

    /**
     * 指定场景展示，受间隔次数控制
     */
    public static boolean showIntersWithCount(Activity activity, String scene) {
        // When the interval limit blocks, the result is false after clearBlock, but a reason is
        // still chosen. RemoveAds wins when ads are removed. IntervalLimit is logged if a bid or
        // low ad is waiting. Otherwise a fallback load is prepared and IntervalLimitAndNoFill is
        // logged.
        if (!InterstitialAdManager2.getInstance().canShow()) {
            InterstitialAdManager2.getInstance().clearBlock();
            AdLog.log("CCCIntersAdShow", scene + ": limit");
            if (AdSdkManager.adsRemoved) {
                AdEventLogger.logFeedbackDisabled(scene, "RemoveAds");
            } else {
                if (!BidInterstitialAdManager.getInstance().isAdReady() && !InterstitialAdManager2.getInstance().hasLoadedAd()) {
                    //  兜底补充广告
                    AdDisplayUtil.prepareInterstitial(activity);
                    if (AdDisplayUtil.needsReload(activity)) {
                        InterstitialAdManager.getInstance().requestAd();
                    }
                    AdEventLogger.logFeedbackDisabled(scene, "IntervalLimitAndNoFill");
                } else {
                    AdEventLogger.logFeedbackDisabled(scene, "IntervalLimit");
                }
            }
            return false;
        }

        boolean shown = false;
        if (BidInterstitialAdManager.getInstance().isAdReady()) {
            // hasStoredFlag only adds a showIntersByCnt analytics event tagged with the ad source;
            // it does not change which ad is shown.
            if (InterstitialAdManager2.getInstance().hasStoredFlag()) {
                AdEventLogger.logSingleParamEvent("showIntersByCnt", "type", "splashInters");
            }
            AdDisplayUtil.hideBanners(activity);
            AdLog.log("CCCIntersAdShow", scene + ": high");
            shown = BidInterstitialAdManager.getInstance().showAd(activity, scene);
        } else if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
            if (InterstitialAdManager2.getInstance().hasStoredFlag()) {
                AdEventLogger.logSingleParamEvent("showIntersByCnt", "type", "homeInters");
            }
            AdDisplayUtil.hideBanners(activity);
            AdLog.log("CCCIntersAdShow", scene + ": low");
            shown = InterstitialAdManager2.getInstance().showAd(activity, scene);
        } else {
            // Nothing is loaded, so it mirrors showInters' fallback: request the low ad for later,
            // prepare and maybe reload the fallback, show it only if already loaded, and otherwise
            // log NoFill.
            AdLog.log("CCCIntersAdShow", scene + ": empty");
            InterstitialAdManager2.getInstance().requestAd();
            // 兜底
            AdDisplayUtil.prepareInterstitial(activity);
            if (AdDisplayUtil.needsReload(activity)) {
                InterstitialAdManager.getInstance().requestAd();
            }
            if (AdDisplayUtil.canShowFullscreen(activity) && InterstitialAdManager.getInstance().hasLoadedAd()) {
                if (InterstitialAdManager2.getInstance().hasStoredFlag()) {
                    AdEventLogger.logSingleParamEvent("showIntersByCnt", "type", "lowInters");
                }
                AdDisplayUtil.hideBanners(activity);
                shown = InterstitialAdManager.getInstance().showAd(activity, scene);
            }
            if (!shown) {
                AdEventLogger.logFeedbackDisabled(scene, "NoFill");
            }
        }
        return shown;
    }
}
