/*
 * Keeps one process-wide AdMob interstitial ad, loading it, showing it on request and passing its
 * lifecycle events to logging and to registered listeners. A load starts in requestAd, or later in
 * autoRequest once a Token event arrives on the bus; the SDK answers on loadCallback, and the
 * loaded ad gets fullScreenCallback, whose events clear the held ad so another can be loaded. The
 * loading, hasAd and ad fields are shared by these paths: a load starts only when neither loading
 * nor hasAd is set, and the callbacks reset them. A request made before the SDK is ready is
 * remembered in pendingRequest and replayed on the first Token event.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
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

import java.util.concurrent.CopyOnWriteArrayList;

import bus.RxBus;
import io.reactivex.disposables.Disposable;
import app.model.Token;
import app.rx.SchedulerTransformers;

public final class InterstitialAdManager {

    /**
     * Created lazily by getInstance under a lock on the class; the private constructor keeps other
     * code from making a second instance.
     */
    private static InterstitialAdManager instance = null;

    /**
     * True from a load call that did not throw until either load callback runs; while set,
     * requestAd and autoRequest start no second load.
     */
    private boolean loading = false;
    private long requestTime = 0;
    /**
     * Set on load and cleared on load failure, show, show failure and dismiss. While the ad is on
     * screen, hasAd is false but ad is still set.
     */
    private boolean hasAd = false;

    private InterstitialAd ad;

    /**
     * Copy-on-write, so a listener can add or remove listeners from inside a callback without
     * breaking the loops that iterate this list.
     */
    private CopyOnWriteArrayList<InterstitialCallback> listeners;

    /**
     * Subscription to Token events on the RxBus, disposed when the first Token arrives.
     */
    private Disposable subscription;
    private boolean pendingRequest = false;

    private InterstitialAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenCallback;

    /**
     * Set by showAd just before show so the click, show and close events carry it; cleared on
     * dismiss.
     */
    private String placement = null;
    private long timeout = 200L;
    /**
     * Paid value per thousand, computed in onPaidEvent; stays -1 until the first paid event.
     */
    private double lastRevenue = -1.0;


    public static InterstitialAdManager getInstance() {

        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    private InterstitialAdManager() {
        initCallbacks();
    }

    private void initCallbacks() {

        listeners = new CopyOnWriteArrayList<>();
        loadCallback = new InterstitialAdLoadCallback() {

            // Runs on the SDK's paid event for the loaded ad. All steps share one try block, so an
            // exception in a logging step skips the rest, including the lastRevenue update.
            private void onPaidEvent(AdValue adValue) {

                try {

                    AdEventLogger.logRevenueEvent(ad.getResponseInfo(), "InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey, placement, adValue);
                    AdEventLogger.logAdPaidEvent(adValue, ad.getResponseInfo().getMediationAdapterClassName());
                    AdEventLogger.reportPurchaseAd(adValue, 0.0);
                    notifyRevenue(adValue);

                    // fullscreen eCPM控制
                    long rawRevenue = adValue.getValueMicros();
                    // Example: 2,500 micros gives 0.0025 here and 2.5 after the next line.
                    lastRevenue = rawRevenue / 1000_000.0;
                    lastRevenue = lastRevenue * 1000d;

                    // Fullscreen is enabled only when the computed value is zero or below; any
                    // positive paid value disables it.
                    AdSdkManager.setFullscreenEnabled(lastRevenue <= 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                loading = false;
                hasAd = true;

                try {
                    // The ad is stored before the listener loop below, so a listener that calls
                    // showAd from its loaded callback finds it ready.
                    ad = interstitialAd;
                    AdLog.info("CCCBidLow", "Interstitial onAdLoaded:" + ad.getAdUnitId());
                    // Load latency in milliseconds, measured from requestTime, which is set just
                    // before the load call.
                    long cost = System.currentTimeMillis() - requestTime;
                    AdEventLogger.logLoadSuccessEvent(ad.getResponseInfo(), "InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey, cost);
                    // Both callbacks are attached here, before any show, so every full-screen and
                    // paid event of this ad reaches this class.
                    ad.setFullScreenContentCallback(fullScreenCallback);
                    ad.setOnPaidEventListener(this::onPaidEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A separate try, so listeners are still notified even if the logging above threw.
                try {
                    if (listeners != null) {
                        for (com.vellaria.ad.manager.InterstitialCallback listener : listeners) {
                            if (listener != null) {
                                listener.onInterstitialAdLoaded();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clearing loading and hasAd lets the next requestAd start a fresh load.
                loading = false;
                hasAd = false;
                ad = null;
                AdLog.log("CCCBidLow", "Interstitial onAdFailedToLoad:" + loadAdError.getMessage());

                try {
                    long cost = System.currentTimeMillis() - requestTime;
                    AdEventLogger.logLoadFailEvent("InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey, loadAdError.getCode(), cost);
                    if (listeners != null) {
                        for (com.vellaria.ad.manager.InterstitialCallback listener : listeners) {
                            if (listener != null) {
                                listener.onAdShown();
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
                    AdEventLogger.logClickEvent(ad.getResponseInfo(), "InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey, placement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLog.log("CCCBidLow", "onInterstitial Ad Dismissed");

                // Logged before ad is cleared because it reads the ad's response info.
                AdEventLogger.logCloseEvent(ad.getResponseInfo(), "InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey, placement);

                // Clearing state on dismiss is what allows the next requestAd to load a new ad.
                hasAd = false;
                ad = null;
                placement = null;
                try {
                    if (listeners != null) {
                        for (com.vellaria.ad.manager.InterstitialCallback listener : listeners) {
                            if (listener != null) {
                                listener.onAdClicked();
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
                AdLog.log("CCCBidLow", "onInterstitial Ad failed to Show");

                hasAd = false;
                ad = null;

                // If no placement was set, string concatenation gives "LowInters_null".
                String queue = "LowInters_" + placement;
                AdEventLogger.logFeedbackDisabled(queue, "ShowFail");

                if (listeners != null) {
                    for (com.vellaria.ad.manager.InterstitialCallback listener : listeners) {
                        if (listener != null) {
                            listener.onAdFailedToLoad();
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
                // Only hasAd is cleared; ad is kept until dismiss, so the click and close handlers
                // can still read its response info, and hasLoadedAd keeps returning true
                // meanwhile.
                hasAd = false;

                AdLog.log("CCCBidLow", "onInterstitial Ad Showed");
                try {
                    AdEventLogger.logShowEvent(ad.getResponseInfo(), "InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey, placement);

                    if (listeners != null) {
                        for (InterstitialCallback listener : listeners) {
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // A subscription is made only when none is live, keeping a single Token subscription.
        if (subscription == null || subscription.isDisposed()) {
            subscription = RxBus.getInstance().ofType(Token.class).compose(SchedulerTransformers.computationToMain())
                    .subscribe(this::onInitComplete);
        }
    }

    /**
     * Disposes the subscription on the first Token, so later Token events never reach this method.
     */
    private void onInitComplete(Token token) throws Exception {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        // Replays a request only if requestAd was called while the SDK was not ready.
        if (pendingRequest) {
            pendingRequest = false;
            autoRequest();
        }
    }

    /**
     * Same guards and load as requestAd, except it never sets pendingRequest, so if the SDK is
     * still not ready the request is dropped.
     */
    private void autoRequest() {
        if (!AdSdkManager.isAdmobInitialized()) {
            return;
        }

        if (AdSdkManager.adsRemoved) {
            return;
        }

        AdLog.log("CCCBidLow", "autoRequestAfterInit: " + loading + ", hasAd = " + hasAd + ", id = " + AdSdkManager.uploadKey);
        if (!TextUtils.isEmpty(AdSdkManager.uploadKey) && !loading && !hasAd) {

            try {
                requestTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.uploadKey, adRequest,
                        loadCallback);
                loading = true;
                AdEventLogger.logAdRequestEvent("InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only listeners that are CountdownInterstitialCallback receive the raw micros value; other
     * listeners are skipped.
     */
    private void notifyRevenue(AdValue adValue) {
        try {
            if (listeners != null) {
                for (com.vellaria.ad.manager.InterstitialCallback l : listeners) {

                    if (l instanceof CountdownInterstitialCallback) {
                        ((CountdownInterstitialCallback) l).onCountdown(adValue.getValueMicros());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a loaded ad was handed to show; returns false for a null activity,
     * removed ads, or no ad ready.
     */
    public boolean showAd(Activity activity, String placement) {

        if (activity == null) return false;

        if (!isAdEnabled()) {
            return false;
        }

        AdLog.log("CCCBidLow", "BidIntersAd: " + placement + ", should_show");
        if (ad != null && hasAd) {
            // Stored before show so the full-screen callbacks log this placement.
            this.placement = placement;
            ad.show(activity);
            InterstitialAdManager2.getInstance().resetBlockFlag();
            AdLog.log("CCCBidLow", "BidIntersAd: " + placement + ", shown");

            AdEventLogger.logPlaceholder("InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey, placement);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ignores null and any listener already registered, comparing by identity rather than equals.
     */
    public void addListener(InterstitialCallback listener) {
        if (listener == null) return;
        for (com.vellaria.ad.manager.InterstitialCallback fullScreenListener : listeners) {
            if (fullScreenListener == listener) {
                return;
            }
        }

        listeners.add(listener);
    }

    public boolean hasLoadedAd() {
        // Returns false whenever the adsRemoved flag is set, even if an ad is held.
        if (AdSdkManager.adsRemoved) return false;

        try {
            return ad != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears ad state but leaves listeners and placement; a load already in flight still reports
     * to loadCallback and can set hasAd again.
     */
    public void reset() {
        ad = null;
        loading = false;
        hasAd = false;
    }

    public void clearListeners() {
        if (listeners == null) return;

        listeners.clear();
    }

    public void removeListener(InterstitialCallback listener) {
        if (listeners == null) return;

        listeners.remove(listener);
    }

    /**
     * Entry point for loading. If the SDK is not ready, the request is remembered and replayed by
     * onInitComplete on the first Token event.
     */
    public void requestAd() {
        if (!AdSdkManager.isAdmobInitialized()) {
            pendingRequest = true;
            AdLog.log("CCCBidLow", "admob sdk没有初始化完成，不请求splash广告");
            return;
        }

        if (AdSdkManager.adsRemoved) {
            return;
        }

        AdLog.log("CCCBidLow", "requestInterstitialAd: " + loading + ", hasAd = " + hasAd + ", id = " + AdSdkManager.uploadKey);
        // A load starts only with a non-empty ad unit id, no load in flight and no ad held;
        // otherwise the call does nothing.
        if (!TextUtils.isEmpty(AdSdkManager.uploadKey) && !loading && !hasAd) {

            try {
                requestTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.uploadKey, adRequest,
                        loadCallback);
                // Set after the load call, so if load throws, loading stays false and a later call
                // can retry.
                loading = true;
                AdEventLogger.logAdRequestEvent("InterstitialAd", AdSdkManager.uploadToken, AdSdkManager.uploadKey);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Reflects only the adsRemoved flag, not whether an ad is loaded; showAd and hasLoadedAd each
     * add their own ready checks.
     */
    public boolean isAdEnabled() {
        return !AdSdkManager.adsRemoved;
    }

}
