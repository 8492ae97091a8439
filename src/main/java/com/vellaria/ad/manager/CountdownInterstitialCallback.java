/*
 * Adds an onCountdown(long leftTimeMills) callback to the interstitial callback contract.
 */
package com.vellaria.ad.manager;

public interface CountdownInterstitialCallback extends InterstitialCallback{

    void onCountdown(long leftTimeMills);
}
