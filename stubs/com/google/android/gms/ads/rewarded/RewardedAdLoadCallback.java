// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): told how
// a rewarded ad load ended.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
