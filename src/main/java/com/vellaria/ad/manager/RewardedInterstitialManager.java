/*
 * Keeps one rewarded interstitial ad in a lazily created singleton and loads it with the unit key
 * held in AdSdkManager. loadAd stores the caller's callback and starts at most one load at a time;
 * it skips the load while an ad is ready. The load callback stores the ad, registers this object
 * for paid events and logs timing. show attaches the full-screen callback and passes this object
 * as the reward listener, so onUserEarnedReward and onPaidEvent run here. Dismissing the ad clears
 * it and schedules a reload after 200 ms, and the placement set in show is used by every later log
 * call.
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

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerTransformers;

/**
 * 激励插屏类广告管理器
 * 目前具备 loadAd ，clearAd, setRewardListener, show方法；
 */

public class RewardedInterstitialManager implements OnUserEarnedRewardListener, OnPaidEventListener {
    private static RewardedInterstitialManager instance;

    private static final String TAG = "IntersRewardAdManager";
    /**
     * True from a successful load until the ad is shown, fails to show, is dismissed or grants a
     * reward; while it is true, loadAd returns without loading.
     */
    private boolean adReady = false;
    private InterstitialCallback listener;
    private RewardEarnedListener rewardListener;
    /**
     * Set only by show, and read by the click, close, show, revenue and reward logs.
     */
    private String placement = null;

    private long loadStartTime = 0;

    /**
     * Stops overlapping loads; both load callbacks clear it.
     */
    private boolean loading = false;

    private RewardedInterstitialAd rewardedAd;


    public RewardedInterstitialManager() {
        init();
    }

    public static RewardedInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (RewardedInterstitialManager.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialManager();
                }
            }
        }
        return instance;
    }

    private void init() {
    }

    /**
     * 回调监听
     */

    private FullScreenContentCallback contentCallback = new FullScreenContentCallback() {

        // Reloads with a null callback, which replaces any callback set by an earlier loadAd.
        private void reloadAd() {
            loadAd(null);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            try {
                AdEventLogger.logClickEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            AdEventLogger.logCloseEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, placement);
            adReady = false;
            rewardedAd = null;
            InterstitialAdManager2.getInstance().resetBlockFlag();

            // The no-argument Handler binds to the current thread's looper; the reload runs 200 ms
            // after dismissal.
            new Handler().postDelayed(this::reloadAd, 200);
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            new StringBuilder().append("reward Ad was failed to show...").append(adError.getMessage());
            // Clearing both fields lets the next loadAd call start a new load.
            adReady = false;
            rewardedAd = null;
            AdEventLogger.logFeedbackDisabled("IntersReward_" + placement, "ShowFail");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            // Only adReady is cleared here; rewardedAd stays set, so isAdLoaded keeps returning
            // true until the ad is dismissed or fails to show.
            adReady = false;
            if (listener != null) {
                listener.onAdClosed();
            }
            try {
                AdEventLogger.logShowEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private RewardedInterstitialAdLoadCallback loadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
            loading = false;
            adReady = true;
            rewardedAd = ad;
            // This manager is the paid listener, so revenue reaches onPaidEvent.
            ad.setOnPaidEventListener(RewardedInterstitialManager.this);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }

            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logLoadSuccessEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            loading = false;
            adReady = false;
            new StringBuilder().append("reward failed, ").append(loadAdError.getMessage());
            rewardedAd = null;
            if (listener != null) {
                listener.onAdShown();
            }

            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logLoadFailEvent("RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, loadAdError.getCode(), duration);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void notifyLoadFail(String s) throws Exception {
        InterstitialCallback listener = this.listener;
        if (listener != null) {
            listener.onAdShown();
        }
    }

    //加载检测
    public boolean isAdLoaded() {
        return rewardedAd != null;
    }

    public void requestAd() {
        loadAd(null);
    }

    /**
     * Only the ad reference is dropped; adReady and loading keep their values.
     */
    public void clearAd() {
        rewardedAd = null;
    }

    /**
     * The listener is replaced before any early return, so even a call that loads nothing changes
     * which callback receives events.
     */
    public void loadAd(InterstitialCallback listener) {
        new StringBuilder().append("requestRewardIntersAd: ").append(AdSdkManager.openAdKey);
        this.listener = listener;
        if (TextUtils.isEmpty(AdSdkManager.openAdKey)) {
            // With no unit key, notifyLoadFail runs after 300 ms on the main thread and no load
            // starts.
            io.reactivex.Observable.just("").delay(300L, TimeUnit.MILLISECONDS).compose(SchedulerTransformers.computationToMain()).subscribe(this::notifyLoadFail);
            return;
        }
        if (adReady) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;

        try {
            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(AdSdkManager.appContext, AdSdkManager.openAdKey, adRequest, loadCallback);
            AdEventLogger.logAdRequestEvent("RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            AdEventLogger.logRevenueEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, placement, adValue);
            AdEventLogger.logAdPaidEvent(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());
            AdEventLogger.reportPurchaseAd(adValue, 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Handle the reward.
        adReady = false;
        RewardEarnedListener rewardListener = this.rewardListener;
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward();
        }

        try {
            AdEventLogger.logRewardedEvent(rewardedAd.getResponseInfo(), "RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, placement, rewardItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setListener(InterstitialCallback listener) {
        this.listener = listener;
    }

    public void setRewardListener(RewardEarnedListener rewardEarnedListener) {
        this.rewardListener = rewardEarnedListener;
    }

    /**
     * Does nothing unless an ad is loaded; the placement is stored before showing, so callbacks
     * fired during the show log it.
     */
    public void show(Activity activity, String placement) {
        try {
            if (isAdLoaded()) {
                this.placement = placement;
                rewardedAd.setFullScreenContentCallback(contentCallback);
                rewardedAd.show(activity, this);
                InterstitialAdManager2.getInstance().resetBlockFlag();
                AdEventLogger.logPlaceholder("RewardedInterstitialAd", AdSdkManager.openAdSecret, AdSdkManager.openAdKey, placement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
