/*
 * Loads and shows one interstitial at a time through a lazily created singleton, switching between
 * a primary unit (bannerKey/bannerSecret) and a backup unit (rewardKey/rewardSecret) according to
 * usingBackupId. A failed primary load flips to the backup and retries once after 500 ms; a failed
 * backup load flips back without retrying. Dismissal resets to the primary unit and reloads after
 * reloadDelayMillis. Each paid event updates ecpm, which shapes user_group targeting on source-1
 * requests and toggles AdSdkManager's fullscreen setting. Requests made before SDK initialization
 * are deferred until the first RxBus Token.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.AdRemoteSettings;
import com.vellaria.ad.util.AdRemoteSettings.AdSource;

import java.util.concurrent.CopyOnWriteArrayList;

import bus.RxBus;
import io.reactivex.disposables.Disposable;
import app.model.Token;
import app.rx.SchedulerTransformers;

public final class BidInterstitialAdManager {
    private static BidInterstitialAdManager instance;
    /**
     * Registered callbacks, deduplicated by identity in addListener; the copy-on-write list lets
     * callbacks iterate a snapshot while listeners change.
     */
    private CopyOnWriteArrayList<InterstitialCallback> listeners;

    private InterstitialAd interstitialAd;

    /**
     * True from a successful InterstitialAd.load call until a load callback runs; it blocks
     * overlapping requests.
     */
    private boolean requesting = false;
    private long requestStartTime = 0;

    /**
     * True from onAdLoaded until the ad is shown, dismissed or fails to show; while true, requests
     * return early.
     */
    private boolean hasAd = false;
    private boolean pendingRequest = false;
    private String placement = null;
    /**
     * Delay before the reload that follows dismissal; 200 by default, changed through
     * setReloadDelayMillis.
     */
    private long reloadDelayMillis = 200;

    private InterstitialAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenCallback;
    private Disposable subscription;
    /**
     * Stays -1 until the first paid event, then holds the value derived in onPaidEvent and is
     * passed to AdRemoteSettings for source-1 requests.
     */
    private double ecpm = -1;

    // 默认是 false， 1 : 对应启动id寄了以后，备用广告id使用时是 true
    private boolean usingBackupId = false;

    private BidInterstitialAdManager() {
        initCallbacks();
    }

    public static BidInterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (BidInterstitialAdManager.class) {
                if (instance == null) {
                    instance = new BidInterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for every source except 1.
     */
    private Bundle buildRequestExtras(@AdSource int source) {
        Bundle extras = null;
        if (source == 1) {
            extras = AdRemoteSettings.createExtras(ecpm, 3);
        }
        return extras;
    }

    /**
     * An empty result makes callers build the request without custom targeting; only source 1
     * produces a group, computed from the current ecpm.
     */
    private String buildUserGroup(@AdSource int source) {
        return source == 1 ? AdRemoteSettings.createUserGroup(ecpm, 3) : "";
    }

    private void initCallbacks() {
        listeners = new CopyOnWriteArrayList<>();

        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                // The flags change outside the try, so a logging failure still records the ad as
                // held and unblocks requests.
                requesting = false;
                hasAd = true;
                try {
                    interstitialAd = ad;
                    AdLog.logInfo("CCCBidSplash", "Interstitial onAdLoaded:" + interstitialAd.getAdUnitId());
                    final long loadTime = System.currentTimeMillis() - requestStartTime;
                    // Which key pair is logged depends on usingBackupId when the callback fires,
                    // which matches the unit that requestInterstitialAd loaded.
                    if (!usingBackupId) {
                        AdEventLogger.logLoadSuccessEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey, loadTime);
                    } else {
                        AdEventLogger.logLoadSuccessEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey, loadTime);
                    }
                    interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                    // The full-screen callback has to be set before show so that dismissal clears
                    // state and schedules the reload.
                    interstitialAd.setOnPaidEventListener(adValue -> onPaidEvent(adValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (listeners != null) {
                        for (InterstitialCallback cb : listeners) {
                            if (cb != null) {
                                cb.onInterstitialAdLoaded();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void onPaidEvent(@NonNull AdValue adValue) {
                try {
                    if (!usingBackupId) {
                        AdEventLogger.logRevenueEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey, placement, adValue);
                    } else {
                        AdEventLogger.logRevenueEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey, placement, adValue);
                    }

                    AdEventLogger.logAdPaidEvent(adValue, interstitialAd.getResponseInfo().getMediationAdapterClassName());
                    AdEventLogger.reportPurchaseAd(adValue, 0.0);
                    // Countdown listeners receive the raw micros before ecpm is recomputed below.
                    notifyPaidEvent(adValue);

                    long valueMicros = adValue.getValueMicros();
                    // Converts micros to currency units and then to a per-thousand figure: 2,500
                    // micros gives 0.0025 and then 2.5, so fullscreenEnabled becomes false. Only a
                    // value of zero or less enables it.
                    ecpm = valueMicros / 1_000_000d;
                    ecpm = ecpm * 1_000;
                    boolean fullscreenEnabled = ecpm <= 0;
                    AdSdkManager.setFullscreenEnabled(fullscreenEnabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                requesting = false;
                hasAd = false;
                interstitialAd = null;
                AdLog.logDebug("CCCBidSplash", "Interstitial onAdFailedToLoad:" + loadAdError.getMessage());
                try {
                    final long loadTime = System.currentTimeMillis() - requestStartTime;
                    if (!usingBackupId) {
                        AdEventLogger.logLoadFailEvent("InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey, loadAdError.getCode(), loadTime);
                    } else {
                        AdEventLogger.logLoadFailEvent("InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey, loadAdError.getCode(), loadTime);
                    }

                    // Listeners are told through onAdShown before the backup retry is scheduled.
                    if (listeners != null) {
                        for (InterstitialCallback cb : listeners) {
                            if (cb != null) {
                                cb.onAdShown();
                            }
                        }
                    }
                    // 启动id失败后，改用备用id重新请求一次
                    if (!usingBackupId) {
                        // Set before posting, so requestInterstitialAd(1) loads rewardKey. If
                        // rewardKey is empty, that call resets the flag and returns without
                        // loading.
                        usingBackupId = true;
                        new Handler().postDelayed(() -> {
                            requestFallbackAd();
                        }, 500);
                    } else {
                        // A backup failure returns to the primary unit without another retry; the
                        // next load waits for a new request.
                        usingBackupId = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        fullScreenCallback = new FullScreenContentCallback() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                try {
                    if (!usingBackupId) {
                        AdEventLogger.logClickEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey, placement);
                    } else {
                        AdEventLogger.logClickEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey, placement);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLog.logDebug("CCCBidSplash", "onInterstitial Ad Dismissed");
                // The close event uses the current key pair and placement, so it must run before
                // the reset below.
                if (!usingBackupId) {
                    AdEventLogger.logCloseEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey, placement);
                } else {
                    AdEventLogger.logCloseEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey, placement);
                }
                // 主动置换回启动id
                usingBackupId = false;
                // reset
                hasAd = false;
                interstitialAd = null;
                placement = null;
                // usingBackupId is already false, so this reload targets bannerKey but as source
                // 1. For example, with ecpm 2.5 the request carries user_group from
                // createUserGroup(2.5, 3).
                new Handler().postDelayed(() -> {
                    requestFallbackAd();
                }, reloadDelayMillis);

                try {
                    if (listeners != null) {
                        // On dismissal, each listener is told through onAdClicked.
                        for (InterstitialCallback cb : listeners) {
                            if (cb != null) {
                                cb.onAdClicked();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AdLog.logDebug("CCCBidSplash", "onInterstitial Ad failed to Show");
                // The ad is dropped without scheduling a reload; placement is kept here so the
                // feedback event below can include it.
                hasAd = false;
                interstitialAd = null;
                // 展示失败后，短时间内禁止再次展示
                InterstitialAdManager2.getInstance().blockShowFor(10000);
                AdEventLogger.logFeedbackDisabled("SplashInters_" + placement, "ShowFail");
                if (listeners != null) {
                    for (InterstitialCallback cb : listeners) {
                        if (cb != null) {
                            cb.onAdFailedToLoad();
                        }
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // hasAd goes false on show while interstitialAd is kept until dismissal, because
                // the show, click and close events read its response info.
                hasAd = false;
                AdLog.logDebug("CCCBidSplash", "onInterstitial Ad Showed");
                try {
                    if (!usingBackupId) {
                        AdEventLogger.logShowEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey, placement);
                    } else {
                        AdEventLogger.logShowEvent(interstitialAd.getResponseInfo(), "InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey, placement);
                    }
                    if (listeners != null) {
                        for (InterstitialCallback cb : listeners) {
                            if (cb != null) {
                                cb.onAdClosed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Token events are observed on the computation scheduler and delivered on the main thread.
        if (subscription == null || subscription.isDisposed()) {
            subscription = RxBus.getInstance()
                    .ofType(Token.class)
                    .compose(SchedulerTransformers.computationToMain())
                    .subscribe(token -> onConfigChanged(token));
        }
    }

    /**
     * Disposes the subscription before checking, so only the first Token replays a deferred
     * request; later Tokens are ignored.
     */
    private void onConfigChanged(Token token) throws Exception {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (pendingRequest) {
            pendingRequest = false;
            autoRequestAfterInit();
        }
    }

    /**
     * Always loads the primary unit regardless of usingBackupId. buildUserGroup(0) returns an
     * empty string, so the request has no custom targeting. If the SDK is still uninitialized,
     * nothing retries, because pendingRequest is already cleared.
     */
    private void autoRequestAfterInit() {
        if (!AdSdkManager.isAdmobInitialized()) {
            return;
        }
        // When adsRemoved is true, ads are suppressed; isAdEnabled returns the inverse of this
        // flag.
        if (AdSdkManager.adsRemoved) {
            return;
        }
        AdLog.logDebug("CCCBidSplash", "autoRequestAfterInit: " + requesting + ", hasAd = " + hasAd + ", id = " + AdSdkManager.bannerKey);
        if (TextUtils.isEmpty(AdSdkManager.bannerKey)) {
            return;
        }
        if (requesting) {
            return;
        }
        if (hasAd) {
            return;
        }
        try {
            requestStartTime = System.currentTimeMillis();
            String userGroup = buildUserGroup(0);
            AdRequest adRequest;
            if (!TextUtils.isEmpty(userGroup)) {
                adRequest = new AdRequest.Builder().addCustomTargeting("user_group", userGroup).build();
            } else {
                adRequest = new AdRequest.Builder().build();
            }
            InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.bannerKey, adRequest, loadCallback);
            requesting = true;

            AdEventLogger.logAdRequestEvent("InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only listeners that are CountdownInterstitialCallback instances receive the paid value in
     * micros; all others are skipped.
     */
    private void notifyPaidEvent(@NonNull AdValue adValue) {
        try {
            if (listeners != null) {
                for (InterstitialCallback cb : listeners) {
                    if (cb instanceof CountdownInterstitialCallback) {
                        ((CountdownInterstitialCallback) cb).onCountdown(adValue.getValueMicros());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Source 0 only removes user_group targeting; which unit loads still depends on usingBackupId.
     */
    public void requestAd() {
        requestInterstitialAd(0);
    }

    /**
     * Source 1 adds ecpm-based user_group targeting; it loads rewardKey only while usingBackupId
     * is true.
     */
    public void requestFallbackAd() {
        requestInterstitialAd(1);
    }

    public void requestInterstitialAd(@AdSource int source) {
        if (!AdSdkManager.isAdmobInitialized()) {
            pendingRequest = true;
            AdLog.logDebug("CCCBidSplash", "admob sdk没有初始化完成，不请求splash广告");
            return;
        }

        if (AdSdkManager.adsRemoved) {
            return;
        }

        // A backup attempt with no backup key resets to the primary unit and loads nothing, which
        // ends the fallback chain.
        if (usingBackupId && TextUtils.isEmpty(AdSdkManager.rewardKey)) {
            usingBackupId = false;
            return;
        }

        AdLog.logDebug("CCCBidSplash", "requestInterstitialAd: " + requesting + ", hasAd = " + hasAd + ", id = " + (!usingBackupId ? AdSdkManager.bannerKey : AdSdkManager.rewardKey));
        // bannerKey must be non-empty even when the backup unit would be loaded.
        if (TextUtils.isEmpty(AdSdkManager.bannerKey)) {
            return;
        }
        if (requesting) {
            return;
        }
        if (hasAd) {
            return;
        }
        try {
            requestStartTime = System.currentTimeMillis();
            String userGroup = buildUserGroup(source);
            AdRequest adRequest;
            if (!TextUtils.isEmpty(userGroup)) {
                adRequest = new AdRequest.Builder().addCustomTargeting("user_group", userGroup).build();
            } else {
                adRequest = new AdRequest.Builder().build();
            }

            if (!usingBackupId) {
                InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.bannerKey, adRequest, loadCallback);
                AdEventLogger.logAdRequestEvent("InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey);
            } else {
                InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.rewardKey, adRequest, loadCallback);
                AdEventLogger.logAdRequestEvent("InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey);
            }
            // Set only after load returns, so an exception from load leaves requesting false for a
            // later retry.
            requesting = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setReloadDelayMillis(long reloadDelayMillis) {
        this.reloadDelayMillis = reloadDelayMillis;
    }

    /**
     * Removes all listeners, including ones that would otherwise receive countdown values from
     * paid events.
     */
    public void clearListeners() {
        if (listeners == null) {
            return;
        }
        listeners.clear();
    }

    public void removeListener(InterstitialCallback listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public boolean isAdEnabled() {
        return !AdSdkManager.adsRemoved;
    }

    /**
     * Returns true once show has been called on a held, unshown ad, and false for a null activity,
     * removed ads or no ready ad. The placement is stored first so all later events carry it.
     */
    public boolean showAd(Activity context, String place) {
        if (context == null) {
            return false;
        }
        if (!isAdEnabled()) {
            return false;
        }
        AdLog.logDebug("CCCBidSplash", "BidIntersAd: " + place + ", should_show");
        if (interstitialAd != null && hasAd) {
            placement = place;

            interstitialAd.show(context);
            InterstitialAdManager2.getInstance().resetBlockFlag();
            AdLog.logDebug("CCCBidSplash", "BidIntersAd: " + place + ", shown");
            if (!usingBackupId) {
                AdEventLogger.logPlaceholder("InterstitialAd", AdSdkManager.bannerSecret, AdSdkManager.bannerKey, placement);
            } else {
                AdEventLogger.logPlaceholder("InterstitialAd", AdSdkManager.rewardSecret, AdSdkManager.rewardKey, placement);
            }
            return true;
        }
        return false;
    }

    public void addListener(InterstitialCallback listener) {
        if (listener == null) {
            return;
        }
        for (InterstitialCallback item : listeners) {
            if (item == listener) {
                return;
            }
        }
        listeners.add(listener);
    }

    /**
     * Checks only interstitialAd, so the result stays true while the ad is on screen, until
     * dismissal or show failure clears it.
     */
    public boolean isAdReady() {
        if (AdSdkManager.adsRemoved) {
            return false;
        }
        try {
            if (interstitialAd != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears the held ad and both flags. usingBackupId, placement, ecpm and any reload already
     * posted to a Handler are left as they are.
     */
    public void reset() {
        interstitialAd = null;
        requesting = false;
        hasAd = false;
    }

}
