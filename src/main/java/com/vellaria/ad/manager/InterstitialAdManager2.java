/*
 * Keeps a single interstitial ad for the app: requestAd loads it through the mobile ads SDK,
 * showAd or showAdIfReady displays it, and the SDK's load and full-screen callbacks update the
 * shared flags, log each stage through AdEventLogger and notify registered listeners. A failed
 * load from the primary unit (analyticsKey) switches useBackupUnit on and retries once after 500
 * ms with interstitialKey; a second failure switches back. Dismissing a shown ad clears it and
 * requests the next one after reloadDelay. A request made before the SDK is initialized sets
 * pendingInit, and the first Token event on RxBus then triggers one load. A show gate is kept as
 * the KEY_NAME entry in AdSdkManager.interstitialCache.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.AdRemoteSettings;
import com.vellaria.ad.util.AdRemoteSettings.UserGroupType;

import bus.RxBus;
import app.model.Token;
import app.rx.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

final public class InterstitialAdManager2 {

    private static final String KEY_NAME = "BID_INTERSTITIAL_KEY";

    private static final String TAG = "CCCBid";

    /**
     * loading is true from a completed load() call until either load callback runs; hasAd is true
     * from onAdLoaded until the ad shows, fails to show, is dismissed or reset. requestAd and
     * autoRequest start a load only when both are false.
     */
    private boolean loading = false;
    private boolean hasAd = false;
    /**
     * Set when requestAd runs before the SDK is initialized; onInitEvent consumes it once to start
     * autoRequest.
     */
    private boolean pendingInit = false;

    private FullScreenContentCallback contentCallback;
    private InterstitialAdLoadCallback loadCallback;
    private InterstitialAd interstitialAd;

    private CopyOnWriteArrayList<InterstitialCallback> listeners;
    private Disposable initDisposable;

    /**
     * Placement from the last showAd or showAdIfReady call, attached to show, click, close and
     * revenue events; cleared on dismissal.
     */
    private String placementId = null;

    /**
     * Set at each load start; the load callbacks subtract it to log request cost, e.g. a request
     * started at 1000 ms and loaded at 1850 ms logs 850.
     */
    private long requestTime = 0;
    /**
     * Milliseconds between a dismissal and the next requestAd; changed by setReloadDelay.
     */
    private long reloadDelay = 200;
    /**
     * eCPM from the last paid event, -1 until one arrives; passed with targetingGroup to
     * AdRemoteSettings.getUserGroup for the next request's targeting.
     */
    private double ecpm = -1;

    /**
     * Selects the unit and key pair used to load and log: false uses analyticsKey and
     * analyticsSecret, true uses interstitialKey and interstitialSecret. Every logging branch
     * reads it at event time, so it must match the unit that served the current ad.
     */
    private boolean useBackupUnit = false;

    @UserGroupType
    private int targetingGroup = 2;

    private static InterstitialAdManager2 instance;

    /**
     * Lazily creates the shared instance, repeating the null check inside the class lock so
     * concurrent first calls build it once.
     */
    public static InterstitialAdManager2 getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager2.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager2();
                }
            }
        }
        return instance;
    }

    private InterstitialAdManager2() {

        initCallbacks();
    }


    /**
     * Builds the load and full-screen callbacks once, then subscribes to Token events on RxBus so
     * a load deferred by pendingInit can start when initialization is announced.
     */
    private void initCallbacks() {
        listeners = new CopyOnWriteArrayList<>();

        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);

                loading = false;
                hasAd = true;
                try {
                    interstitialAd = ad;
                    AdLog.info(TAG, "Interstitial onAdLoaded:" + interstitialAd.getAdUnitId());
                    long requestCost = System.currentTimeMillis() - requestTime;
                    if (!useBackupUnit) {
                        AdEventLogger.logLoadSuccessEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, requestCost);
                    } else {
                        //回传备份广告位Id
                        AdEventLogger.logLoadSuccessEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, requestCost);
                    }

                    // The content callback is attached to each loaded ad, so the show, click,
                    // dismiss and failure events of this ad reach the handlers below.
                    interstitialAd.setFullScreenContentCallback(contentCallback);

                    // Paid events go to handlePaidEvent, which reads the interstitialAd field when
                    // the event arrives.
                    interstitialAd.setOnPaidEventListener(value -> handlePaidEvent(value));


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    if (listeners != null) {
                        for (InterstitialCallback l : listeners) {
                            if (l != null) l.onInterstitialAdLoaded();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            private void retryLoad() {
                requestAd();
            }

            // Logs revenue against the active unit, then derives eCPM: getValueMicros gives the
            // impression value in micros, so 2500 micros becomes 0.0025 and an eCPM of 2.5.
            private void handlePaidEvent(AdValue value) {
                //收入事件
                try {
                    if (!useBackupUnit) {
                        AdEventLogger.logRevenueEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, placementId, value);
                    } else {
                        //使用备份广告位进行收入事件回传
                        AdEventLogger.logRevenueEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, placementId, value);
                    }

                    AdEventLogger.logAdPaidEvent(value, interstitialAd.getResponseInfo().getMediationAdapterClassName());

                    final double purchaseAdjust = 0;
                    AdEventLogger.reportPurchaseAd(value, purchaseAdjust);

                    //eCPM
                    double microFcpm = value.getValueMicros() / 1000000.0;
                    ecpm = microFcpm * 1000;

                    // Fullscreen is enabled only when the derived eCPM is zero or less; any
                    // positive paid value disables it.
                    AdSdkManager.setFullscreenEnabled(ecpm <= 0);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                // The flags are cleared first so that the retry below passes requestAd's check
                // that no load is running and no ad is held.
                loading = false;
                hasAd = false;
                interstitialAd = null;
                AdLog.debug(TAG, "Interstitial onAdFailedToLoad, code: "
                        + adError.getCode() + ", message: " + adError.getMessage() + ", cause: " + adError.getCause());

                try {

                    long requestCost = System.currentTimeMillis() - requestTime;

                    if (!useBackupUnit) {
                        AdEventLogger.logLoadFailEvent("InterstitialAd",
                                AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, adError.getCode(), requestCost);
                    } else {
                        AdEventLogger.logLoadFailEvent("InterstitialAd",
                                AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, adError.getCode(), requestCost);
                    }

                    if (listeners != null) {
                        for (InterstitialCallback l : listeners) {
                            if (l != null) l.onAdShown();
                        }
                    }

                    // Only the first failure of a cycle retries: it switches to the backup unit
                    // and calls requestAd after 500 ms on the calling thread's looper, and
                    // requestAd ends the cycle at once if interstitialKey is empty. A failure
                    // while already on the backup unit switches back without retrying, so the next
                    // request starts with the primary unit.
                    if (!useBackupUnit) {
                        useBackupUnit = true;
                        Handler handler = new Handler();
                        Runnable backupCallback = () -> retryLoad();
                        handler.postDelayed(backupCallback, 500);
                    } else {
                        //已经使用了Backup广告位，失败无法再重试
                        useBackupUnit = false;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };

        contentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();

                try {
                    if (!useBackupUnit) {
                        AdEventLogger.logClickEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, placementId);
                    } else {
                        AdEventLogger.logClickEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, placementId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                AdLog.debug(TAG, "onInterstitial Ad Dismissed");

                // The close event is logged before the ad is cleared below. A failed load or a reset
                // while the ad showed has cleared it already; then only the logging is skipped.
                try {
                    if (!useBackupUnit) {
                        AdEventLogger.logCloseEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, placementId);
                    } else {
                        AdEventLogger.logCloseEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, placementId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Reset only after the close event is logged, so the close is attributed to the
                // unit that served this ad and the next load starts from the primary unit.
                useBackupUnit = false;

                hasAd = false;
                interstitialAd = null;

                placementId = null;

                // The reload is posted after reloadDelay (200 ms by default) on the calling
                // thread's looper; requestAd still applies its own checks when it runs.
                Handler handler = new Handler();
                Runnable retryCb = () -> retryRequest();

                handler.postDelayed(retryCb, reloadDelay);

                try {

                    if (listeners != null) {
                        for (InterstitialCallback l : listeners) {
                            if (l != null) l.onAdClicked();
                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            private void retryRequest() {

                requestAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);


                AdLog.debug(TAG, "onInterstitial Ad failed to Show");

                // The failed ad is dropped without scheduling a reload; blockShowFor then stores
                // 10000 under KEY_NAME, and the failure is logged with the placement.
                hasAd = false;
                interstitialAd = null;

                blockShowFor(10000);
                AdEventLogger.logFeedbackDisabled("BidInters_" + placementId, "ShowFail");

                if (listeners != null) {
                    for (InterstitialCallback l : listeners) {
                        if (l != null) l.onAdFailedToLoad();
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

                // hasAd is cleared at display time, so showAd and showAdIfReady won't show the
                // same ad again, while interstitialAd is kept until dismissal for click and close
                // logging.
                hasAd = false;

                AdLog.debug(TAG, "onInterstitial Ad Showed");

                try {
                    if (!useBackupUnit) {
                        AdEventLogger.logShowEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, placementId);
                    } else {
                        AdEventLogger.logShowEvent(interstitialAd.getResponseInfo(), "InterstitialAd",
                                AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, placementId);
                    }

                    if (listeners != null) {
                        for (InterstitialCallback l : listeners) {
                            if (l != null) l.onAdClosed();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };

        // initDisposable is null on the first call, so the subscription is made once; a later call
        // while it is live returns here.
        if (initDisposable != null && !initDisposable.isDisposed()) return;

        // Token events are received on the computation scheduler and handled on the main thread
        // through computationToMain.
        initDisposable = RxBus.getInstance()
                .toObservable(Token.class)
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(this::onInitEvent);
    }


    /**
     * Handles only the first Token event: the subscription is disposed on entry, and autoRequest
     * runs only if a requestAd call was deferred while the SDK was uninitialized.
     */
    private void onInitEvent(Token event) throws Exception {
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
        }

        if (pendingInit) {
            pendingInit = false;
            autoRequest();
        }
    }

    /**
     * Stores delay under KEY_NAME; while the cache exists, canShow and isReady return true only if
     * that key is present. Without a cache this is a no-op.
     */
    public void blockShowFor(long delay) {
        if (AdSdkManager.interstitialCache == null) return;

        AdSdkManager.interstitialCache.put(KEY_NAME, delay);
    }

    /**
     * After the key is removed, canShow and isReady return false whenever the cache exists.
     */
    public void clearBlock() {
        if (AdSdkManager.interstitialCache == null) return;

        AdSdkManager.interstitialCache.remove(KEY_NAME);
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
     * Starts one load when the SDK is initialized, ads are not removed, analyticsKey is non-empty
     * and no load is running or ad is held; useBackupUnit picks the unit. Calls that fail these
     * checks are dropped, except the uninitialized case, which sets pendingInit for onInitEvent.
     */
    public void requestAd() {
        if (AdSdkManager.isAdmobInitialized() == false) {
            pendingInit = true;
            AdLog.debug(TAG, "admob sdk没有初始化完成，不请求splash广告");
            return;
        }

        // A true adsRemoved suppresses all loading here. canShow, isReady and isAdEnabled apply
        // the same rule.
        if (AdSdkManager.adsRemoved) {
            return;
        }

        // A backup retry without a backup key ends the cycle and resets to the primary unit.
        if (useBackupUnit && TextUtils.isEmpty(AdSdkManager.interstitialKey)) {
            //没有备份广告位，取消
            useBackupUnit = false;
            return;
        }

        AdLog.debug(TAG, "requestInterstitialAd: " + loading + ", hasAd = " + hasAd + ", id = " + (!useBackupUnit ? AdSdkManager.analyticsKey : AdSdkManager.interstitialKey));
        // analyticsKey must be non-empty even when the load uses the backup unit.
        if (!TextUtils.isEmpty(AdSdkManager.analyticsKey) && !loading && !hasAd) {

            try {

                requestTime = System.currentTimeMillis();

                // A non-empty user group is sent under the user_group custom targeting key; an
                // empty one sends a plain request.
                String userGroup = AdRemoteSettings.getUserGroup(ecpm, targetingGroup);
                AdRequest request;
                if (!TextUtils.isEmpty(userGroup)) {
                    request = new AdRequest.Builder().addCustomTargeting("user_group", userGroup).build();
                } else {
                    request = new AdRequest.Builder().build();
                }

                if (!useBackupUnit) {
                    InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.analyticsKey, request, loadCallback);
                    AdEventLogger.logAdRequestEvent("InterstitialAd",
                            AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey);
                } else {
                    InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.interstitialKey, request, loadCallback);
                    AdEventLogger.logAdRequestEvent("InterstitialAd",
                            AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey);
                }

                // If load or the request logging throws, the catch skips this line and loading
                // stays false.
                loading = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public void setReloadDelay(long delay) {
        this.reloadDelay = delay;
    }

    public void setTargetingGroup(@UserGroupType int targetingGroup) {
        this.targetingGroup = targetingGroup;
    }

    /**
     * Applies the same checks and builds the same request as requestAd, but always loads the
     * primary unit and does not defer when the SDK is uninitialized; only onInitEvent calls it.
     */
    private void autoRequest() {
        if (AdSdkManager.isAdmobInitialized() == false) return;

        if (AdSdkManager.adsRemoved) {
            return;
        }

        AdLog.debug(TAG, "autoRequestAfterInit: " + loading + ", hasAd = " + hasAd + ", id = " + AdSdkManager.analyticsKey);
        if (!TextUtils.isEmpty(AdSdkManager.analyticsKey) && !loading && !hasAd) {


            try {

                requestTime = System.currentTimeMillis();

                String userGroup = AdRemoteSettings.getUserGroup(ecpm, targetingGroup);
                AdRequest request;
                if (!TextUtils.isEmpty(userGroup)) {
                    request = new AdRequest.Builder().addCustomTargeting("user_group", userGroup).build();
                } else {
                    request = new AdRequest.Builder().build();
                }

                InterstitialAd.load(AdSdkManager.appContext, AdSdkManager.analyticsKey, request, loadCallback);

                loading = true;

                AdEventLogger.logAdRequestEvent("InterstitialAd",
                        AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public void onActivityPaused(Activity activity) {

    }

    /**
     * True when ads are not removed and either no cache exists or the cache holds KEY_NAME; it
     * does not check whether an ad is loaded.
     */
    public boolean canShow() {

        if (AdSdkManager.adsRemoved) {
            return false;
        }

        if (AdSdkManager.interstitialCache != null && !AdSdkManager.interstitialCache.contains(KEY_NAME)) {
            return false;
        }

        return true;
    }

    public boolean isAdEnabled() {
        if (AdSdkManager.adsRemoved) {
            return false;
        }

        return true;
    }

    /**
     * Shows the held ad when the activity is non-null, ads are enabled and an ad is loaded and not
     * yet shown, without checking the KEY_NAME gate; returns whether show was called. The
     * placement is stored before show so the callbacks log it, and resetBlockFlag then clears the
     * gate.
     */
    public boolean showAd(Activity activity, String placementId) {
        if (activity == null) return false;

        if (!isAdEnabled()) {
            return false;
        }

        AdLog.debug(TAG, "BidIntersAd: " + placementId + ", should_show");

        boolean shown = false;

        if (interstitialAd != null && hasAd) {
            this.placementId = placementId;
            interstitialAd.show(activity);
            shown = true;
            resetBlockFlag();
            AdLog.debug(TAG, "BidIntersAd: " + placementId + ", shown");

            if (!useBackupUnit) {
                AdEventLogger.logPlaceholder("InterstitialAd",
                        AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, this.placementId);
            } else {
                //使用备份广告位
                AdEventLogger.logPlaceholder("InterstitialAd",
                        AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, this.placementId);
            }
        }

        return shown;
    }

    /**
     * Like showAd, but it also requires canShow, returns nothing and clears KEY_NAME directly.
     */
    public void showAdIfReady(Activity activity, String placementId) {
        if (activity == null) return;

        if (!canShow()) {
            return;
        }

        AdLog.debug(TAG, "BidIntersAd: " + placementId + ", should_show");

        if (interstitialAd != null && hasAd) {
            this.placementId = placementId;
            interstitialAd.show(activity);

            if (AdSdkManager.interstitialCache != null)
                AdSdkManager.interstitialCache.clear(KEY_NAME);

            if (!useBackupUnit) {
                AdEventLogger.logPlaceholder("InterstitialAd",
                        AdSdkManager.analyticsSecret, AdSdkManager.analyticsKey, this.placementId);
            } else {
                AdEventLogger.logPlaceholder("InterstitialAd",
                        AdSdkManager.interstitialSecret, AdSdkManager.interstitialKey, this.placementId);
            }

            AdLog.debug(TAG, "BidIntersAd: " + placementId + ", shown");
        }
    }


    /**
     * Ignores null and any listener already present by identity. The copy-on-write list lets
     * callbacks iterate while listeners are added or removed.
     */
    public void addListener(InterstitialCallback listener) {
        if (listener == null) return;

        for (InterstitialCallback l : listeners) {
            if (l == listener) return;
        }

        listeners.add(listener);

    }

    /**
     * Requires the same gate as canShow plus a held ad; it checks interstitialAd only, not hasAd,
     * so it stays true from display until dismissal.
     */
    public boolean isReady() {

        if (AdSdkManager.adsRemoved) {
            return false;
        }

        if (AdSdkManager.interstitialCache != null && !AdSdkManager.interstitialCache.contains(KEY_NAME)) {
            return false;
        }

        try {
            if (interstitialAd != null) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Like isReady but without the KEY_NAME gate.
     */
    public boolean hasLoadedAd() {
        if (AdSdkManager.adsRemoved) {
            return false;
        }

        try {
            if (interstitialAd != null) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Drops the ad and the load flags so the next requestAd can load; useBackupUnit and
     * placementId keep their values.
     */
    public void reset() {

        interstitialAd = null;
        loading = false;
        hasAd = false;

    }

    /**
     * Reads from interstitialCache and returns 0 when there is no cache; hasStoredFlag likewise
     * returns false.
     */
    public int getStoredCounter() {
        if (AdSdkManager.interstitialCache == null) return 0;

        return AdSdkManager.interstitialCache.count();
    }

    public boolean hasStoredFlag() {
        if (AdSdkManager.interstitialCache == null) return false;

        return AdSdkManager.interstitialCache.hasFlag();
    }

    /**
     * Called after a show here, and from LowRewardAdManager after a rewarded show or dismissal.
     */
    public void resetBlockFlag() {
        if (AdSdkManager.interstitialCache != null)
            AdSdkManager.interstitialCache.clear(KEY_NAME);
    }


}
