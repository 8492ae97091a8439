/*
 * Keeps at most one app-open ad from the Google Mobile Ads SDK in a lazily created singleton,
 * shows it on demand, and reports load, show, click, close and revenue events through
 * AdEventLogger with the primaryKey/primarySecret pair. requestAppOpenAd starts a load.
 * loadCallback stores the ad and attaches fullScreenCallback, which clears the held state when the
 * ad is dismissed or fails to show, and can schedule a reload. The requesting flag blocks
 * overlapping loads, and hasAd blocks reloading while an unshown ad is held. A request made before
 * SDK initialization is deferred and replayed when the first Token arrives on RxBus.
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
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vellaria.ad.util.AdLog;

import java.util.concurrent.CopyOnWriteArrayList;

import bus.RxBus;
import io.reactivex.disposables.Disposable;
import app.model.Token;
import app.rx.SchedulerTransformers;

public final class AppOpenAdManager {
    private static AppOpenAdManager instance;
    /**
     * Registered callbacks, deduplicated by identity in addListener. The copy-on-write list lets
     * the SDK callbacks iterate a snapshot even if a listener adds or removes itself during
     * notification.
     */
    private CopyOnWriteArrayList<InterstitialCallback> listeners;

    private AppOpenAd appOpenAd;
    /**
     * Set by requestAppOpenAd just before loading; both load callbacks report the milliseconds
     * elapsed since this value as the load time.
     */
    private long requestStartTime = 0;

    /**
     * True from a successful AppOpenAd.load call until onAdLoaded or onAdFailedToLoad runs; while
     * true, further requests return early.
     */
    private boolean requesting = false;
    /**
     * True from onAdLoaded until the ad is shown, dismissed or fails to show; while true, no new
     * load is started.
     */
    private boolean hasAd = false;
    /**
     * Set when a request arrives before the SDK is initialized, and consumed once by
     * onConfigChanged.
     */
    private boolean pendingRequest = false;

    /**
     * Placement label from showAd. It is set before show so that revenue, click, show, close and
     * show-fail events carry it, and it is cleared on dismissal or show failure.
     */
    private String placement = null;
    private Disposable subscription;

    private static final String TAG = "CCCOpenAd";
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenCallback;

    /**
     * The callbacks and the RxBus subscription are built once here, so every load reuses the same
     * loadCallback and fullScreenCallback instances.
     */
    private AppOpenAdManager() {
        initCallbacks();
    }

    /**
     * Double-checked creation under the class lock, so concurrent first callers share one
     * instance.
     */
    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdManager.class) {
                if (instance == null) {
                    instance = new AppOpenAdManager();
                }
            }
        }
        return instance;
    }

    private void initCallbacks() {
        listeners = new CopyOnWriteArrayList<>();
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // The flags are updated outside the try, so a failure while logging or wiring the
                // ad still unblocks later requests and marks an ad as held.
                super.onAdLoaded(ad);
                requesting = false;
                hasAd = true;
                try {
                    appOpenAd = ad;
                    AdLog.logInfo(TAG, "AppOpenAd onAdLoaded:" + ad.getAdUnitId());
                    final long loadTime = System.currentTimeMillis() - requestStartTime;
                    AdEventLogger.logLoadSuccessEvent(ad.getResponseInfo(), "AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, loadTime);
                    // The full-screen callback must be attached before show; without it, dismissal
                    // would never clear hasAd and appOpenAd or schedule a reload.
                    ad.setFullScreenContentCallback(fullScreenCallback);
                    // The lambda captures this specific ad, so revenue is attributed to the ad
                    // that produced it, even if appOpenAd is later cleared.
                    ad.setOnPaidEventListener(adValue -> onPaidEvent(ad, adValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is a separate try, so an exception from one listener skips the remaining
                // listeners but not the logging above.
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

            // Reads placement at payment time, which showAd set before calling show.
            private void onPaidEvent(AppOpenAd ad, @NonNull AdValue adValue) {
                try {
                    AdEventLogger.logRevenueEvent(ad.getResponseInfo(), "AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, placement, adValue);
                    AdEventLogger.logAdPaidEvent(adValue, ad.getResponseInfo().getMediationAdapterClassName());
                    AdEventLogger.reportPurchaseAd(adValue, 0.0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                requesting = false;
                hasAd = false;
                appOpenAd = null;
                AdLog.logDebug(TAG, "AppOpenAd onAdFailedToLoad:" + loadAdError.getMessage());
                try {
                    final long loadTime = System.currentTimeMillis() - requestStartTime;
                    AdEventLogger.logLoadFailEvent("AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, loadAdError.getCode(), loadTime);
                    if (listeners != null) {
                        for (InterstitialCallback cb : listeners) {
                            if (cb != null) {
                                cb.onAdShown();
                            }
                        }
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
                    AdEventLogger.logClickEvent(appOpenAd.getResponseInfo(), "AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, placement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLog.logDebug(TAG, "onAppOpen Ad Dismissed");
                AdEventLogger.logCloseEvent(appOpenAd.getResponseInfo(), "AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, placement);
                hasAd = false;
                appOpenAd = null;
                placement = null;
                if (AdSdkManager.reloadAppOpenOnDismiss) {
                    // A no-argument Handler posts to the calling thread's Looper; the reload runs
                    // 200 ms later and only when AdSdkManager.reloadAppOpenOnDismiss is set.
                    new Handler().postDelayed(() -> {
                        retryRequest();
                    }, 200);
                }

                try {
                    // On dismissal, each listener is told through onAdClicked.
                    if (listeners != null) {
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
                // The ad is discarded without a reload being scheduled, so the next ad comes only
                // from a later requestAppOpenAd call.
                super.onAdFailedToShowFullScreenContent(adError);
                AdLog.logDebug(TAG, "onAppOpen Ad failed to Show");
                try {
                    AdEventLogger.logShowFailEvent("AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, placement, adError.getCode());
                    placement = null;
                    hasAd = false;
                    appOpenAd = null;
                    if (listeners != null) {
                        for (InterstitialCallback cb : listeners) {
                            if (cb != null) {
                                cb.onAdFailedToLoad();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Goes through all of requestAppOpenAd's guards, so a reload is skipped if ads were
            // removed, the key is empty or a load is already running.
            private void retryRequest() {
                requestAppOpenAd();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // hasAd goes false on show while appOpenAd stays set until dismissal. In this
                // window showAd refuses a second show, but isAdReady still returns true.
                super.onAdShowedFullScreenContent();
                hasAd = false;
                AdLog.logDebug(TAG, "onAppOpen Ad Showed");
                try {
                    AdEventLogger.logShowEvent(appOpenAd.getResponseInfo(), "AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, placement);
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

        // Token events are observed on the computation scheduler and delivered on the main thread
        // via the project's transformer.
        if (subscription == null || subscription.isDisposed()) {
            subscription = RxBus.getInstance()
                    .ofType(Token.class)
                    .compose(SchedulerTransformers.computationToMain())
                    .subscribe(token -> onConfigChanged(token));
        }
    }

    /**
     * Disposes the subscription first, so only the first Token is ever handled. For example,
     * requestAppOpenAd before init sets pendingRequest; the first Token then triggers one
     * autoRequestAfterInit, and later Tokens do nothing.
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
     * Uses the same guards as requestAppOpenAd but does not set requestStartTime, log a request
     * event or set pendingRequest. If the SDK is still uninitialized here, nothing retries the
     * request, because the subscription is already disposed.
     */
    private void autoRequestAfterInit() {
        if (!AdSdkManager.isAdmobInitialized()) {
            return;
        }

        if (AdSdkManager.adsRemoved) {
            return;
        }

        AdLog.logDebug(TAG, "autoRequestAfterInit: " + requesting + ", hasAd = " + hasAd + ", id = " + AdSdkManager.primaryKey);
        if (TextUtils.isEmpty(AdSdkManager.primaryKey)) {
            return;
        }
        if (requesting) {
            return;
        }
        if (hasAd) {
            return;
        }
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(AdSdkManager.appContext, AdSdkManager.primaryKey, adRequest, loadCallback);
            // Set only after load returns, so if load throws, requesting stays false and a later
            // call can try again.
            requesting = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores null and any listener already present by reference, so registering twice yields one
     * notification per event.
     */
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
     * Checks only appOpenAd, not hasAd, so the result is true from load until dismissal or
     * failure, including while the ad is on screen.
     */
    public boolean isAdReady() {
        if (AdSdkManager.adsRemoved) {
            return false;
        }
        try {
            if (appOpenAd != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Guards run in order: an uninitialized SDK defers the request, then removed ads, an empty
     * key, an in-flight load or an already held ad each return without loading.
     */
    public void requestAppOpenAd() {
        if (!AdSdkManager.isAdmobInitialized()) {
            pendingRequest = true;
            AdLog.logDebug(TAG, "admob sdk没有初始化完成，不请求open广告");
            return;
        }

        if (AdSdkManager.adsRemoved) {
            return;
        }

        AdLog.logDebug(TAG, "requestAppOpenAd: " + requesting + ", hasAd = " + hasAd + ", id = " + AdSdkManager.primaryKey);
        if (TextUtils.isEmpty(AdSdkManager.primaryKey)) {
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
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(AdSdkManager.appContext, AdSdkManager.primaryKey, adRequest, loadCallback);
            requesting = true;
            AdEventLogger.logAdRequestEvent("AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * Returns true once show has been called on a held, unshown ad. It returns false for a null
     * activity, removed ads or no ready ad, and never triggers a load itself.
     */
    public boolean showAd(Activity context, String place) {
        if (context == null) {
            return false;
        }
        if (!isAdEnabled()) {
            return false;
        }
        if (appOpenAd != null && hasAd) {
            placement = place;
            appOpenAd.show(context);
            // Clears InterstitialAdManager2's show block right after show is invoked, before any
            // full-screen callback reports the outcome.
            InterstitialAdManager2.getInstance().resetBlockFlag();
            AdEventLogger.logPlaceholder("AppOpen", AdSdkManager.primarySecret, AdSdkManager.primaryKey, placement);
            return true;
        }
        return false;
    }

}
