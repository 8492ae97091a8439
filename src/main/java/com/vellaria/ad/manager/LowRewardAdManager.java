/*
 * Loads and shows one rewarded ad from the unit in AdSdkManager.lowRewardKey. load starts a
 * request unless one is running or an unshown ad is held, then reports the outcome to the stored
 * RewardLoadListener and logs it. show attaches contentCallback and shows the ad with this object
 * as reward listener, and this object also receives the ad's paid events. The rewarded flag marks
 * a loaded ad that has not been shown and gates both load and show; after dismissal the ad is
 * dropped, the interstitial show gate is cleared and a new load starts after 200 ms.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.rx.SchedulerTransformers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LowRewardAdManager implements OnUserEarnedRewardListener, OnPaidEventListener {

    private static final String TAG = "CCCLowRewardAdManager";



    private RewardedAd rewardedAd;

    /**
     * True from onAdLoaded until the ad shows, earns a reward, fails to show, is dismissed or is
     * cleared; show requires it, and load returns early while it is set.
     */
    private boolean rewarded = false;
    /**
     * Placement given to show, attached to show, click, close, revenue and reward events.
     */
    private String placementId = null;
    private long requestTime = 0;

    /**
     * Blocks overlapping loads; both load callbacks clear it.
     */
    private boolean loading = false;

    private static LowRewardAdManager instance;

    /**
     * interactionListener is replaced by each show call, and loadListener by each load call,
     * including load(null) from preload and from the reload after dismissal.
     */
    private RewardInteractionListener interactionListener;
    private RewardLoadListener loadListener;

    public interface RewardLoadListener{
        void onRewardLoadFailed(LoadAdError adError);
        void onRewardedAdLoaded();
    }

    public interface RewardInteractionListener {
        void onRewardShowFailed(AdError adError);

        void onRewardShowed();
        void onRewardDismissed();
        void onUserEarnedReward(@NonNull RewardItem item);

    }

    public static LowRewardAdManager getInstance(){
        if (instance == null){
            synchronized (LowRewardAdManager.class){
                if (instance == null){
                    instance = new LowRewardAdManager();
                }
            }
        }

        return instance;
    }

    public LowRewardAdManager() {
        setup();
    }

    private void setup() {
    }

    /**
     * Checks only that an ad object is held; show also requires rewarded.
     */
    public boolean isReady() {
        return rewardedAd != null;
    }

    private FullScreenContentCallback contentCallback = new FullScreenContentCallback(){

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();

            // Cleared as soon as the ad displays, so show cannot present it again.
            rewarded = false;

            if (interactionListener != null){
                interactionListener.onRewardShowed();
            }

            try {
                AdEventLogger.logShowEvent(rewardedAd.getResponseInfo(), "RewardedAd",
                        AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, placementId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();

            // Logged before rewardedAd is cleared below, because it reads the ad's response info.
            AdEventLogger.logCloseEvent(rewardedAd.getResponseInfo(), "RewardedAd",
                    AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, placementId);

            rewarded = false;
            rewardedAd = null;

            // Clears the interstitial manager's KEY_NAME gate once the rewarded ad closes.
            InterstitialAdManager2.getInstance().resetBlockFlag();

            // The next load is posted 200 ms later on the calling thread's looper and runs with no
            // listener.
            Handler h = new Handler();
            Runnable runnable = this::reload;
            h.postDelayed(runnable, 200);
            if (interactionListener != null){
                interactionListener.onRewardDismissed();
            }
        }

        private void reload() {
            load(null);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);

            // Called when ad fails to show.
            if (interactionListener != null){
                interactionListener.onRewardShowFailed(adError);
            }
            rewarded = false;
            // The ad is dropped without scheduling a reload; a new ad comes only from a later load
            // or preload.
            rewardedAd = null;

            AdEventLogger.logFeedbackDisabled("LowReward_" + placementId, "ShowFail");
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            try {
                AdEventLogger.logClickEvent(rewardedAd.getResponseInfo(), "RewardedAd",
                        AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, placementId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    };

    /**
     * With no unit key, the listener gets a failure after 500 ms on the main thread and is not
     * stored. Otherwise the listener is stored, success is reported at once if an unshown ad is
     * held, and a request starts unless one is already running.
     */
    public void load( RewardLoadListener listener) {
        if (TextUtils.isEmpty(AdSdkManager.lowRewardKey)) {
          //没有id，延迟一段时间后回调加载失败事件
            Observable.just("")
                    .delay(500, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformers.computationToMain())
                    .subscribe(s -> notifyMissingAdId(listener, s));
            return;
        }

        // Stored before the early returns, so a caller that arrives while a load is running is
        // notified by that load's callbacks.
        this.loadListener = listener;

        if (rewarded) {
            if (listener != null && rewardedAd != null){
                listener.onRewardedAdLoaded();
            }
            return;
        }
        if (loading) return;
        loading = true;



        try {

            requestTime = System.currentTimeMillis();

            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(AdSdkManager.appContext, AdSdkManager.lowRewardKey , adRequest, loadCallback);

            AdEventLogger.logAdRequestEvent("RewardedAd",
                    AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Builds a LoadAdError with code -1 and the message no reward ad id, wrapping an AdError with
     * the same values.
     */
    private static void notifyMissingAdId(RewardLoadListener listener, String s) throws Exception {
        if (listener != null){
            listener.onRewardLoadFailed(
                    new LoadAdError(-1, "no reward ad id", "domain",
                            new AdError(-1, "no reward ad id", "domain"), null
            ));
        }
    }

    public void preload(){
        load(null);
    }

    private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback(){

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            // Marks the ad available, registers this object for paid events, notifies the stored
            // listener, then logs load time as the current time minus requestTime.
            loading = false;
            rewarded = true;
            // The parameter shadows the field, so the outer instance is named explicitly.
            LowRewardAdManager.this.rewardedAd = rewardedAd;
            rewardedAd.setOnPaidEventListener(LowRewardAdManager.this);

            if (loadListener != null){
                loadListener.onRewardedAdLoaded();
            }

            try {
                long requestCost = System.currentTimeMillis() - requestTime;
                AdEventLogger.logLoadSuccessEvent(rewardedAd.getResponseInfo(), "RewardedAd",
                        AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, requestCost);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            loading = false;
            rewarded = false;
            rewardedAd = null;

            if (loadListener != null){
                loadListener.onRewardLoadFailed(loadAdError);
            }

            try {
                long requestCost = System.currentTimeMillis() - requestTime;
                AdEventLogger.logLoadFailEvent("RewardedAd",
                        AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, loadAdError.getCode(), requestCost);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            // Logs revenue with the placement from the last show, then passes a purchase
            // adjustment of 0 to reportPurchaseAd.
            AdEventLogger.logRevenueEvent(rewardedAd.getResponseInfo(), "RewardedAd",
                    AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, this.placementId, adValue);

            AdEventLogger.logAdPaidEvent(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());

            double purchaseAdjust = 0;
            AdEventLogger.reportPurchaseAd(adValue, purchaseAdjust);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Reached because show passes this object as the reward listener; rewarded is cleared
        // before the interaction listener is notified.
        rewarded = false;
        if (interactionListener != null){
            interactionListener.onUserEarnedReward(rewardItem);
        }

        try {
            AdEventLogger.logRewardedEvent(rewardedAd.getResponseInfo(), "RewardedAd",
                    AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, this.placementId, rewardItem);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops the held ad so isReady returns false and the next load starts a request.
     */
    public void clearAd(){
        rewarded = false;
        rewardedAd = null;
    }

    public void setInteractionListener(RewardInteractionListener listener){
        this.interactionListener = listener;
    }

    public void setLoadListener(RewardLoadListener listener){
        this.loadListener = listener;
    }
    /**
     * Does nothing unless an unshown ad is held. The placement and listener are stored before
     * showing so the callbacks use them; after show, the interstitial gate is cleared and the
     * placement is logged.
     */
    public void show(Activity activity, String placement, RewardInteractionListener listener){
        try {
            if (isReady() && rewarded){
                this.placementId = placement;
                this.interactionListener = listener;
                rewardedAd.setFullScreenContentCallback(contentCallback);
                rewardedAd.show(activity, LowRewardAdManager.this);

                InterstitialAdManager2.getInstance().resetBlockFlag();

                AdEventLogger.logPlaceholder("RewardedAd",
                        AdSdkManager.lowRewardSecret, AdSdkManager.lowRewardKey, placement);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
