/*
 * Loads and holds one AdMob native ad for a placement and ad unit, and announces its state on the
 * RxBus. The preload, force-load and refresh entry points first check the ads-removed flag and the
 * network, then call requestAdmob2, which builds an AdLoader wired to the listeners made in
 * initListeners. Those listeners update the shared fields nativeAd, isRequesting and impressed,
 * set the expiry under cacheKey in the RateLimiter, and post slot events after a 100 ms delay. The
 * needSendEvent flag decides whether those events reach the bus: preloads clear it, while loads
 * with sendEventOnLoad, refreshes and clicks set it. Opening an ad drops it and starts a forced
 * reload.
 */
package com.vellaria.ad.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vellaria.ad.model.AdConfig2;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.NetworkUtil;
import com.vellaria.ad.util.RateLimiter;
import com.vellaria.ad.view.NativeViewMulti;

import app.model.AdSlotEvent;
import app.model.Identifier;
import app.model.Label;

import bus.RxBus;

/**
 * Native广告worker，只管理缓存数据的加载及事件发送
 */
public final class NativeAdWorker {

    private String logTag = "NativeAdWorkerMulti";
    private AdLoader adLoader = null;
    @NonNull
    private RateLimiter<String> cacheStore;
    private NativeAd nativeAd = null;
    private boolean isRequesting = false;
    /**
     * Gates postEventDelayed; preloads clear it so silent loads post nothing, while forceLoad,
     * refreshAd, onAdOpened and sendEventOnLoad turn it back on.
     */
    private boolean needSendEvent = true;
    /**
     * Set just before each load; the success and failure callbacks subtract it from the current
     * time to log load duration in milliseconds.
     */
    private long requestStartTime = 0L;
    private String adUnitId;
    /**
     * Computed once in the constructor from the first placement and unit id; setAdUnitId and
     * onConfigChanged change adUnitId but leave this key unchanged.
     */
    private String cacheKey;
    /**
     * Bound to the main looper, so events sent through postEventDelayed reach the bus on the main
     * thread, whichever thread posted them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, a successful load turns needSendEvent back on, so the load event is posted even
     * after a silent preload.
     */
    private boolean sendEventOnLoad;

    /**
     * Set false by each load and true by each impression; together with reloadAllowed it decides
     * whether a cached ad whose key is not valid may be replaced.
     */
    private boolean impressed = true; //上一个广告是否展示过
    private String placement; //广告位id
    @NativeViewMulti.ModeFlag
    private Integer layoutStyle;
    /**
     * Used only in log lines and in the show, click and revenue events.
     */
    private String entrance;

    //为true时，已展示过的缓存广告允许重新加载
    private boolean reloadAllowed = true;

    //------------------------------------------------ 回调监听begin ----------------------
    private NativeAd.OnNativeAdLoadedListener adLoadedListener;
    private AdListener adListener;

    //------------------------------------------------ 回调监听end ------------------------


    public NativeAdWorker(String placement, String adUnitId, @NonNull RateLimiter<String> cacheStore, @NativeViewMulti.ModeFlag Integer layoutStyle) {
        this.placement = placement;
        this.cacheStore = cacheStore;
        this.layoutStyle = layoutStyle;
        this.adUnitId = adUnitId;
        // The key comes from the manager singleton, so NativeAdManagerMulti must be usable before
        // a worker is built; listeners are created last because they read this instance's fields.
        this.cacheKey = NativeAdManagerMulti.getInstance().resolveKey(placement, adUnitId);
        initListeners();
    }

    /**
     * Every event this worker emits leaves through here to the RxBus singleton; postEventDelayed
     * defers it, while sendEvent calls it at once.
     */
    private static void dispatchEvent(Object event) {
        RxBus.getInstance().post(event);
    }

    /**
     * Returns false when AdSdkManager.isAdsRemoved() is true, so requests are only allowed while
     * that flag is false and the network is reachable.
     */
    private boolean isRequestAllowed() {
        if (AdSdkManager.isAdsRemoved()) {
            return false;
        }
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(AdSdkManager.appContext);
        if (!isNetworkAvailable) {
            return false;
        }
        return true;
    }

    /**
     * Creates new listener objects; it runs from the constructor and again on a config change, and
     * only AdLoaders built after that use the new instances.
     */
    private void initListeners() {

        adLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd ad) {
                // The flag is cleared first, so a later non-forced request can go ahead even if
                // the logging below throws.
                isRequesting = false;
                nativeAd = ad;
                try {
                    long during = System.currentTimeMillis() - requestStartTime;
                    AdEventLogger.logLoadSuccessEvent(nativeAd.getResponseInfo(), "Native", placement, adUnitId, during);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Revenue arrives later, once per paid impression; every logging step shares one
                // try block, so a failure skips only the rest of that callback.
                nativeAd.setOnPaidEventListener(adValue -> {
                    try {
                        //log revenue event
                        AdEventLogger.logRevenueEvent(nativeAd.getResponseInfo(), "Native", placement, adUnitId, entrance, adValue);
                        AdEventLogger.logAdPaidEvent(adValue, ad.getResponseInfo() == null ? "unknown" : ad.getResponseInfo().getMediationAdapterClassName());
                        AdEventLogger.reportPurchaseAd(adValue, 0.0);

                        String icon = null;
                        if (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
                            icon = nativeAd.getIcon().getUri().toString();
                        }
                        String headline = nativeAd.getHeadline();
                        String body = nativeAd.getBody();
                        // getValueMicros is in millionths of the currency unit, so 380_000 is
                        // 0.38; a paid value of 500_000 micros logs ad_high_revenue and 200_000
                        // does not.
                        if (adValue.getValueMicros() >= 380_000) {
                            AdEventLogger.logPairsEvent("ad_high_revenue", new Pair<>("ad_format", "Native"), new Pair<>("ad_icon", icon), new Pair<>("ad_headline", headline), new Pair<>("ad_body", body));
                        }
                        if (AdSdkManager.isFullscreenEnabled()) {
                            AdEventLogger.logPairsEvent("test_user_native_ad", new Pair<>("ad_format", "Native"), new Pair<>("ad_icon", icon), new Pair<>("ad_headline", headline), new Pair<>("ad_body", body));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // The expiry is the RateLimiter's default interval, but never less than 300000 ms;
                // a default of 60000 gives 300000, and a default of 900000 stays 900000.
                long dur = Math.max(getRefreshInterval(), 300000L);
                cacheStore.setExpiry(cacheKey, dur);

                if (sendEventOnLoad) {
                    needSendEvent = true;
                }
                impressed = false;
                // Status 2 is posted only here, after a load; status 1 is posted where a cached ad
                // exists and status 4 on failure.
                postEventDelayed(AdSlotEvent.of(placement, adUnitId, 2));
            }
        };

        adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                AdLog.log("CCCNativeWorker", logTag + " onAdClicked() " + placement + ", entrance: " + entrance);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                postEventDelayed(Label.of(placement));
                AdLog.log("CCCNativeWorker", "onAdClosed:" + placement + ", entrance: " + entrance);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Cleared so that the next non-forced request is not stopped by the in-flight
                // check.
                isRequesting = false;
                AdLog.log("CCCNativeWorker", logTag + " onAdFailedToLoad:" + placement + " " + loadAdError.getMessage());
                postEventDelayed(AdSlotEvent.of(placement, adUnitId, 4));

                try {
                    long during = System.currentTimeMillis() - requestStartTime;
                    AdEventLogger.logLoadFailEvent("Native", placement, adUnitId, loadAdError.getCode(), during);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdImpression() {

                impressed = true;
                // Marking the key as used and setting impressed lets requestAdmob2 and refreshAd
                // replace this ad once the key is no longer valid.
                cacheStore.markUsed(cacheKey);

                AdLog.log("CCCNativeWorker", logTag + " onAdImpression " + placement + ", entrance: " + entrance);

                try {
                    //log  events
                    AdEventLogger.logShowEvent(nativeAd.getResponseInfo(), "Native", placement, adUnitId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                AdLog.log("CCCNativeWorker", logTag + " onAdLoaded " + placement + ", entrance: " + entrance);
            }

            @Override
            public void onAdOpened() {
                //log  events
                try {
                    AdEventLogger.logClickEvent(nativeAd.getResponseInfo(), "Native", placement, adUnitId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The clicked ad is dropped, so hasAd and getAd report no ad until the forced
                // reload below finishes; needSendEvent is turned on so the Identifier event and
                // later load events are posted.
                nativeAd = null;
                AdLog.log("CCCNativeWorker", logTag + " onAdOpened() isNeedSendEvent = true " + placement + ", entrance: " + entrance);
                needSendEvent = true;
                postEventDelayed(Identifier.of(placement));
                //重新加载
                requestAdmob2(true);
            }
        };
    }

    /**
     * needSendEvent is read when this is called, not when the 100 ms delay ends; an event blocked
     * here is dropped, not queued.
     */
    public void postEventDelayed(Object event) {
        if (needSendEvent) {
            mainHandler.postDelayed(() -> dispatchEvent(event), 100L);
        }
    }

    /**
     * Skips both the needSendEvent check and the delay.
     */
    public void sendEvent(Object event) {
        dispatchEvent(event);
    }

    /**
     * Does the same as preloadAd2(true): it loads even if a request is in flight or a cached ad
     * exists, and keeps events silent.
     */
    public void forcePreload() {
        if (!isRequestAllowed()) {
            return;
        }

        AdLog.log("CCCNativeWorker", logTag + ", preloadAd() " + placement + ", entrance: " + entrance + ", isForce: true");
        needSendEvent = false;
        requestAdmob2(true);
    }

    public void preloadAd2(boolean isForce) {

        if (!isRequestAllowed()) {
            return;
        }
        AdLog.log("CCCNativeWorker", logTag + ", preloadAd() " + placement + ", entrance: " + entrance + ", isForce: " + isForce);
        needSendEvent = false;
        requestAdmob2(isForce);
    }

    /**
     * The checks run in this order: the SDK is initialized, ads are not removed, a unit id is set,
     * and then, for non-forced calls only, no load is in flight and the cache rule below holds. A
     * call that passes all of them builds a new AdLoader with muted video and starts a load.
     */
    protected void requestAdmob2(boolean isForce) {
        AdLog.log("CCCNativeWorker", logTag + " requestAdmob(boolean isForce): isForce= " + isForce + ", isAmRequesting: " + isRequesting + ", " + placement + ", " + adUnitId);
        try {
            if (!AdSdkManager.isAdmobInitialized()) {
                AdLog.log("CCCNativeWorker", logTag + " requestAdmob not init VellaRiaAd " + placement + " " + adUnitId);
                return;
            }

            if (AdSdkManager.isAdsRemoved()) {
                return;
            }

            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }

            //如果是强制加载 多次load也没有问题  否则如果已经是loading状态则返回
            if (!isForce && isRequesting) {
                return;
            }

            //非强制加载且已有缓存广告时，先发送cache ok事件，再根据缓存计时及上次展示情况决定是否重新加载
            if (!isForce && nativeAd != null) {
                postEventDelayed(new AdSlotEvent(placement, adUnitId, 1));
                // With a cached ad, the reload is skipped when the key is not valid and either
                // reloading is off or the ad was never shown. For example, isValid false,
                // reloadAllowed true and impressed false returns here, while isValid true always
                // goes on to load.
                if (!cacheStore.isValid(cacheKey) && (!reloadAllowed || !impressed)) {
                    return;
                }
            }

            requestStartTime = System.currentTimeMillis();
            /* 创建AdLoader */
            adLoader =
                    new AdLoader.Builder(NativeAdManagerMulti.getInstance().getContext(), adUnitId)
                            .forNativeAd(adLoadedListener)
                            .withAdListener(adListener)
                            .withNativeAdOptions(
                                    new NativeAdOptions.Builder()
                                            //设置静音
                                            .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                                            .build()
                            ).build();

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            //拉取广告
            adLoader.loadAd(adRequestBuilder.build());
            // Set only after loadAd returns; an exception while building or loading goes to the
            // catch, which clears the flag.
            isRequesting = true;
            AdEventLogger.logAdRequestEvent("Native", placement, adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
            isRequesting = false;
        }
    }

    /**
     * Unlike forcePreload, this turns events on, so the load result is posted.
     */
    public void forceLoad() {
        if (!isRequestAllowed()) {
            return;
        }
        needSendEvent = true;
        requestAdmob2(true);
    }

    public void setReloadAllowed(boolean reloadAllowed) {
        this.reloadAllowed = reloadAllowed;
    }

    /**
     * Only the new store is read from then on; nothing is copied from the previous one.
     */
    public void setCacheStore(RateLimiter<String> cacheStore) {
        this.cacheStore = cacheStore;
    }

    public void setLayoutStyle(@NativeViewMulti.ModeFlag int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setSendEventOnLoad(boolean sendEventOnLoad) {
        this.sendEventOnLoad = sendEventOnLoad;
    }

    //按照计时器判断是否拉取新的数据,判断cache是否存活，如果过期，则拉取数据
    public boolean shouldFetchByTimer() {
        AdLog.log("CCCNativeWorker", logTag + " timerShouldFetch() " + cacheKey);
        return cacheStore.isValid(cacheKey);
    }

    //收到配置变化,需要根据最新的配置刷新对应的状况
    public void onConfigChanged(AdConfig2 adConfig2) {
        if (adConfig2 != null && adConfig2.adUnit != null) {
            AdConfig2.Placement placement = adConfig2.adUnit;
            if (ObjectsCompat.equals(adUnitId, placement.unitId)) {
                return;
            }

            adUnitId = adConfig2.adUnit.unitId;
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }

            isRequesting = false;
            initListeners();
        }
    }

    //动态调整id
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    //保证已经展示过的广告的正常销毁
    public void destroyAd(Object ad) {
        try {
            // Any native ad passed in is destroyed; the cache and field are reset only when it is
            // the worker's current ad.
            if (ad instanceof NativeAd) {
                NativeAd showingAd = (NativeAd) ad;
                if (showingAd == nativeAd) {
                    cacheStore.clear(cacheKey);
                    nativeAd = null;
                }
                showingAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //错误需捕获
    public void destroy3() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (cacheKey != null) {
                NativeAdManagerMulti.getInstance().removeAd(cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        refreshAd(true, true);
    }


    /**
     * needSendEvent is turned on even when the checks below stop the request, and nothing is
     * requested when checkCache is false. With a unit id and a cached ad, a cache event is posted,
     * and a non-forced request follows if the key is valid, or if the call is forced, reloading is
     * allowed and the ad has been shown; otherwise only a log line is written. Without a cached
     * ad, the request is made at once.
     */
    public void refreshAd(boolean forced, boolean checkCache) {
        needSendEvent = true;
        if (!isRequestAllowed()) {
            return;
        }
        if (checkCache) {
            if (!TextUtils.isEmpty(adUnitId) && nativeAd != null) {
                postEventDelayed(new AdSlotEvent(placement, adUnitId, 1));
                if (isCacheValid() || (forced && reloadAllowed && isImpressed())) {
                    requestAdmob2(false);
                } else {
                    AdLog.log("CCCNativeWorker", logTag + " postEvent FLAG_CACHE_NO_EXPIRED " + cacheKey);
                }
            } else {
                requestAdmob2(false);
            }
        }
    }

    public NativeAd getAd() {
        return nativeAd;
    }

    /**
     * The load callback also uses this value as its expiry, raised to at least 300000 ms.
     */
    public final long getRefreshInterval() {
        return this.cacheStore.getDefaultInterval();
    }

    public RateLimiter<String> getCacheStore() {
        return cacheStore;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isCacheValid() {
        return cacheStore.isValid(cacheKey);
    }

    public boolean isImpressed() {
        return impressed;
    }

    public boolean hasAd() {
        return nativeAd != null;
    }

}
