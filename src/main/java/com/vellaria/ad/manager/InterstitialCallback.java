package com.vellaria.ad.manager;

/**
 * Listener for interstitial ad lifecycle events.
 */
public interface InterstitialCallback {

    /**
     * Called when the ad is dismissed.
     */
    void onAdClosed();

    /**
     * Called when an ad is loaded.
     */
    void onInterstitialAdLoaded();

    /**
     * Called when an ad failed to load.
     */
    void onAdFailedToLoad();

    /**
     * Called when an ad is shown.
     */
    void onAdShown();

    void onAdClicked();
}
