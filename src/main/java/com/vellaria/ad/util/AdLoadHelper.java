/*
 * Asks the ad managers to preload the low interstitial pool and both rewarded tiers once an
 * activity is available. The lazily created singleton holds no state of its own, and each call to
 * loadAds forwards to the managers again.
 */
package com.vellaria.ad.util;

import android.app.Activity;

import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.InterstitialAdShow;
import com.vellaria.ad.manager.LowRewardAdManager;
import com.vellaria.ad.manager.RewardAdManager;

/**
 * Preloads the ads the app shows after the splash. The managers defer a request made before the
 * ads SDK is initialized until it is; nothing is loaded while ads are removed.
 */
public final class AdLoadHelper {
    private static volatile AdLoadHelper instance;

    private AdLoadHelper() {
    }

    public static AdLoadHelper getInstance() {
        // Double-checked locking: the first read skips the lock once the instance exists, and the
        // volatile field makes other threads see a fully built instance.
        if (instance == null) {
            synchronized (AdLoadHelper.class) {
                if (instance == null) {
                    instance = new AdLoadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Requests the low interstitial pool and both rewarded tiers. A finished activity, or the
     * ads-removed state (AdSdkManager.isAdsRemoved() set, see InterstitialAdShow), loads nothing.
     */
    public void loadAds(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (AdSdkManager.isAdsRemoved()) {
            return;
        }
        InterstitialAdShow.preloadLowInters();
        RewardAdManager.getInstance().preloadAd();
        LowRewardAdManager.getInstance().preload();
    }
}
