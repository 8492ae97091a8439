/*
 * Implements all five InterstitialCallback methods with empty bodies, so subclasses override only
 * the events they need.
 */
package com.vellaria.ad.manager;

public abstract class InterstitialCallbackAdapter implements InterstitialCallback {

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }
}
