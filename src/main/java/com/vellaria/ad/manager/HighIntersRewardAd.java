/*
 * Loads, shows and reports one rewarded interstitial ad through the Google Mobile Ads SDK, held as
 * a lazily created singleton. requestAdWithCallback starts a load with AdSdkManager.appOpenKey
 * unless an ad is already ready or loading. loadCallback stores the ad and sets rewardReady, and
 * show attaches fullScreenCallback and passes this object as the reward listener. The rewardedAd,
 * rewardReady, loading and placement fields are shared by all callbacks, and dismissal clears the
 * ad and schedules a new load 200 ms later. Lifecycle, revenue and reward events go to
 * AdEventLogger, mostly inside try/catch so a logging failure stays inside the SDK callback.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import io.reactivex.Observable;
import app.rx.SchedulerTransformers;

import java.util.concurrent.TimeUnit;

public class HighIntersRewardAd implements OnUserEarnedRewardListener, OnPaidEventListener {

    private static final String TAG = "HiIntersRewardAd";

    private static HighIntersRewardAd instance;
    /**
     * Non-null only from a successful load until dismissal, a failed show or clearAd; isAdLoaded
     * reads nothing else.
     */
    private RewardedInterstitialAd rewardedAd;

    private InterstitialCallback interstitialCallback;
    private RewardEarnedListener rewardListener;
    /**
     * True from load success until the ad is shown, a reward is earned, or it is dismissed or
     * fails; while true, requestAdWithCallback skips loading.
     */
    private boolean rewardReady = false;
    /**
     * Set by show and attached to the click, show, close, revenue and reward logs of that display;
     * null until the first show.
     */
    private String placement = null;

    /**
     * Start of the current load, used for the logged duration: a request at 1000 ms and a load at
     * 3500 ms logs 2500.
     */
    private long loadStartTime = 0;
    /**
     * Blocks overlapping loads; both load callbacks clear it.
     */
    private boolean loading = false;

    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {



        private void reloadAd() {
            // Passing null replaces any interstitialCallback set earlier, so the automatic reload
            // reports to no callback.
            HighIntersRewardAd.this.requestAdWithCallback(null);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            try {
                // The try/catch covers a null rewardedAd as well as logger exceptions; either is
                // only printed.
                AdEventLogger.logClickEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                        AdSdkManager.appOpenKey, placement);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Logged before rewardedAd is nulled below, because the log reads its response info.
            AdEventLogger.logCloseEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                    AdSdkManager.appOpenKey, placement);

            rewardReady = false;
            rewardedAd = null;
            InterstitialAdManager2.getInstance().resetBlockFlag();

            // The Handler uses the looper of the thread running this callback; the reload runs 200
            // ms later.
            new Handler().postDelayed(() -> reloadAd(), 200);
            if (interstitialCallback != null) {
                interstitialCallback.onAdClicked();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // A failed show discards the ad without reloading; the next load must come from a
            // caller.
            rewardReady = false;
            rewardedAd = null;
            AdEventLogger.logFeedbackDisabled("HighIntersReward_" + placement, "ShowFail");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // Cleared on show, so a request made while the ad is on screen is no longer skipped by
            // the rewardReady check.
            rewardReady = false;
            if (interstitialCallback != null) {
                interstitialCallback.onAdClosed();
            }

            try {
                AdEventLogger.logShowEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                        AdSdkManager.appOpenKey, placement);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private  RewardedInterstitialAdLoadCallback loadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
            loading = false;
            rewardReady = true;
            rewardedAd = ad;
            // Registers this object for paid events, so onPaidEvent logs revenue for this ad.
            ad.setOnPaidEventListener(HighIntersRewardAd.this);
            if (interstitialCallback != null) {
                interstitialCallback.onInterstitialAdLoaded();
            }
            try {
                // Wall-clock time since requestAdWithCallback set loadStartTime.
                long duration = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logLoadSuccessEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                        AdSdkManager.appOpenKey, duration);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            loading = false;
            rewardReady = false;
            rewardedAd = null;
            if (interstitialCallback != null) {
                interstitialCallback.onAdShown();
            }

            try {
                // Same duration rule as on success; the error code is logged with it.
                long duration = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logLoadFailEvent("RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                        AdSdkManager.appOpenKey, loadAdError.getCode(), duration);
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public static HighIntersRewardAd getInstance() {
        if (instance == null) {
            synchronized (HighIntersRewardAd.class) {
                if (instance == null) {
                    instance = new HighIntersRewardAd();
                }
            }
        }
        return instance;
    }




    public HighIntersRewardAd() {
        init();
    }

    private void init() {
    }

    public boolean isAdLoaded() {
        return rewardedAd != null;
    }
    public void requestAd() {
        requestAdWithCallback(null);
    }

    public void clearAd() {
        rewardedAd = null;
    }

    /**
     * The callback is replaced on every call, even when the call returns early because an ad is
     * ready or loading.
     */
    public void requestAdWithCallback(InterstitialCallback callback) {

        this.interstitialCallback = callback;

        // no ad unit yet: report failure to the callback after a short delay
        if (TextUtils.isEmpty(AdSdkManager.appOpenKey)) {
            // With no ad unit key, no load is made; after 300 ms onDelayedLoad notifies the
            // callback, and the emitted value is ignored.
            Observable.just("")
                    .delay(300, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformers.computationToMain())
                    .subscribe(value-> onDelayedLoad(value));
            return;
        }

        // An ad that is already loaded is kept, and the new callback gets no load event for it.
        if (rewardReady) {
            return;
        }

        if (loading) {
            return;
        }
        // Set before the asynchronous load, so calls made during it return at the check above.
        loading = true;
        try {
            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loads with the application context from AdSdkManager, not an activity.
            RewardedInterstitialAd.load(AdSdkManager.appContext, AdSdkManager.appOpenKey, adRequest, loadCallback);
            AdEventLogger.logAdRequestEvent("RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                    AdSdkManager.appOpenKey);
        }catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onDelayedLoad(String value) throws Exception {
        if (interstitialCallback != null) {
            interstitialCallback.onAdShown();
        }
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {

        try {
            // Reads rewardedAd for response info; if it is null, the exception is caught and no
            // revenue is logged.
            AdEventLogger.logRevenueEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                    AdSdkManager.appOpenKey, placement, adValue);

            AdEventLogger.logAdPaidEvent(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());

            AdEventLogger.reportPurchaseAd(adValue, 0.0);
        }catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Handle the reward.
        rewardReady = false;
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward();
        }
        try {
            AdEventLogger.logRewardedEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd",
                    AdSdkManager.appOpenSecret, AdSdkManager.appOpenKey, placement, rewardItem);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInterstitialCallback(InterstitialCallback callback) {
        this.interstitialCallback = callback;
    }

    public void setRewardListener(RewardEarnedListener listener) {
        this.rewardListener = listener;
    }

    /**
     * Does nothing when no ad is loaded; placement is stored before show so that every callback of
     * this display logs it.
     */
    public void show(Activity activity, String placement) {

        try {
            if (isAdLoaded()) {
                this.placement = placement;
                // Attached just before show, so the full-screen events of this display reach
                // fullScreenCallback.
                rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                rewardedAd.show(activity, this);
                InterstitialAdManager2.getInstance().resetBlockFlag();
                AdEventLogger.logPlaceholder("RewardedInterstitialAd", AdSdkManager.appOpenSecret,
                        AdSdkManager.appOpenKey, placement);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
