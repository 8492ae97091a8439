// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): told how
// a rewarded interstitial ad load ended.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
