/*
 * Keeps one reusable AdMob native ad per slot, storing holders in a static map keyed by slotId, or
 * by a hash of the ad unit id when slotId is empty. getInstance creates or returns a holder and
 * updates its ad unit id and cache strategy. requestAd builds an AdLoader whose listeners store
 * the loaded ad, record it in the Cache strategy, log load, show, click and revenue analytics, and
 * publish AdSlotEvent, Label or Identifier objects on RxBus after a 100 ms main-thread delay. If
 * AdMob is not initialized when the holder is built, it waits for a Token on RxBus and then
 * replays any request attempted meanwhile.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.Cache;
import com.vellaria.ad.util.NetworkUtil;

import bus.RxBus;
import io.reactivex.disposables.Disposable;
import app.model.AdSlotEvent;
import app.model.Identifier;
import app.model.Label;
import app.model.Token;
import app.rx.SchedulerTransformers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class NativeAdHolder {

    /**
     * Shared by every holder; getContext hands it to each AdLoader while it is alive.
     */
    private static Activity currentActivity;
    /**
     * Maps cacheKey to holder. onNativeAdLoaded destroys an arriving ad whose holder is no longer
     * in this map.
     */
    private static Map<String, NativeAdHolder> holderCache = new HashMap<>();
    private AdLoader adLoader = null;
    private String slotId;
    private String admobId;
    private NativeAd nativeAd = null;
    /**
     * Set once loadAd returns, and cleared by a load result, setAdUnitId or an exception; while
     * set, it blocks non-forced requests.
     */
    private boolean isRequesting = false;
    /**
     * While false, postDelayedEvent drops events. preload clears it; refresh, forceRequest and a
     * click (onAdOpened) set it again.
     */
    private boolean canPostEvents = true;
    // 广告请求开始时的时间
    private long requestStartTime = 0;
    private Handler handler = new Handler(Looper.getMainLooper());
    private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private AdListener adListener;
    @NonNull
    private Cache<String> cacheStrategy;
    private String entrance;
    private Disposable initSubscription;
    /**
     * Set at the start of each requestAd, even one that returns early, so onInitEvent can retry
     * after AdMob init; load success and failure clear it.
     */
    private boolean pendingRequest = false;
    /**
     * Starts true so the first non-forced request is not held back. A fresh load sets it false
     * until onAdImpression fires.
     */
    private boolean isImpressed = true;
    /**
     * When false, a non-forced request keeps a held ad that the cache strategy does not contain
     * instead of loading a new one.
     */
    private boolean autoRequest = true;

    private NativeAdHolder(String slotId, String admobId, @NonNull Cache<String> cacheStrategy) {
        this.slotId = slotId;
        this.admobId = admobId;
        this.cacheStrategy = cacheStrategy;

        initListeners();

        // Subscribes only while AdMob is uninitialized. computationToMain delivers the Token to
        // onInitEvent on the main thread.
        if (!AdSdkManager.isAdmobInitialized()) {
            if (initSubscription == null || initSubscription.isDisposed()) {
                initSubscription = RxBus.getInstance()
                        .observe(Token.class)
                        .compose(SchedulerTransformers.computationToMain())
                        .subscribe(token -> onInitEvent(token));
            }
        }
    }

    private void initListeners() {
        nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull final NativeAd nativeAd) {
                try {
                    String cacheKey = cacheKey(slotId, admobId);
                    // cacheKey never returns an empty string, so this lookup always runs. A
                    // missing entry means destroy2 removed the holder, and the late ad is
                    // destroyed instead of being stored.
                    if (!TextUtils.isEmpty(cacheKey)) {
                        NativeAdHolder cacheHolder = holderCache.get(cacheKey);
                        if (cacheHolder == null) {
                            nativeAd.destroy();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                isRequesting = false;
                pendingRequest = false;
                isImpressed = false;
                NativeAdHolder.this.nativeAd = nativeAd;
                try {
                    AdEventLogger.logLoadSuccessEvent(nativeAd.getResponseInfo(), "Native", slotId,
                            admobId, (System.currentTimeMillis() - requestStartTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NativeAdHolder.this.nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        try {
                            AdEventLogger.logRevenueEvent(NativeAdHolder.this.nativeAd.getResponseInfo(),
                                    "Native", slotId, admobId, entrance, adValue);
                            AdEventLogger.logAdPaidEvent(adValue,
                                    nativeAd.getResponseInfo() == null ? "unknown"
                                            : nativeAd.getResponseInfo().getMediationAdapterClassName());
                            AdEventLogger.reportPurchaseAd(adValue, 0);
                            String iconUrl = null;
                            if (NativeAdHolder.this.nativeAd.getIcon() != null
                                    && NativeAdHolder.this.nativeAd.getIcon().getUri() != null) {
                                iconUrl = NativeAdHolder.this.nativeAd.getIcon().getUri().toString();
                            }
                            String headline = NativeAdHolder.this.nativeAd.getHeadline();
                            String body = NativeAdHolder.this.nativeAd.getBody();

                            // 380000 micros is 0.38 currency units. At or above that, an extra
                            // ad_high_revenue event records the creative's icon URL, headline and
                            // body.
                            if (adValue.getValueMicros() >= 380000L) {
                                AdEventLogger.logPairsEvent("ad_high_revenue", new Pair<>("ad_format", "Native"),
                                        new Pair<>("ad_icon", iconUrl),
                                        new Pair<>("ad_headline", headline),
                                        new Pair<>("ad_body", body));
                            }

                            if (AdSdkManager.isFullscreenEnabled()) {
                                AdEventLogger.logPairsEvent("test_user_native_ad", new Pair<>("ad_format", "Native"),
                                        new Pair<>("ad_icon", iconUrl),
                                        new Pair<>("ad_headline", headline),
                                        new Pair<>("ad_body", body));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The cache duration has a floor of 300000 ms: a strategy duration of 60000
                // becomes 300000, while 600000 is kept.
                long cacheInterval = getCacheDuration();
                cacheInterval = Math.max(cacheInterval, 300000);
                cacheStrategy.put(NativeAdHolder.this.slotId, cacheInterval);
                // AdSlotEvent code 2 is posted after a load, 4 after a failure, and 1 when
                // requestAd or refresh finds an ad already held.
                postDelayedEvent(AdSlotEvent.of(NativeAdHolder.this.slotId, admobId, 2));
            }
        };

        adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                postDelayedEvent(Label.of(admobId));
                AdLog.log("CCCNative", "onAdClosed:" + slotId + ", entrance: " + entrance);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isRequesting = false;
                pendingRequest = false;
                AdLog.log("CCCNative", "onAdFailedToLoad:" + slotId + ", entrance: " + entrance + ", " + loadAdError.getMessage());
                postDelayedEvent(AdSlotEvent.of(slotId, admobId, 4));
                try {
                    AdEventLogger.logLoadFailEvent("Native", slotId, admobId, loadAdError.getCode(),
                            (System.currentTimeMillis() - requestStartTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdImpression() {
                // Marks the slot in the cache strategy and sets isImpressed, which lets the next
                // non-forced request replace this ad.
                cacheStrategy.markImpressed(slotId);
                isImpressed = true;
                AdLog.log("CCCNative", "onAdImpression " + slotId + ", entrance: " + entrance);
                try {
                    AdEventLogger.logShowEvent(nativeAd.getResponseInfo(), "Native", slotId, admobId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                AdLog.log("CCCNative", "onAdLoaded " + slotId + ", entrance: " + entrance);
            }

            @Override
            public void onAdClicked() {
                AdLog.log("CCCNative", "onAdClicked " + slotId + ", entrance: " + entrance);
            }

            @Override
            public void onAdOpened() {
                AdLog.log("CCCNative", "onAdOpened " + slotId + ", entrance: " + entrance);
                try {
                    AdEventLogger.logClickEvent(nativeAd.getResponseInfo(), "Native", slotId, admobId, entrance);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A click clears the held reference, re-enables events and forces a new load, so
                // the next display gets a different ad.
                nativeAd = null;
                canPostEvents = true;
                postDelayedEvent(Identifier.of(admobId));

                requestAd(true);
            }
        };
    }

    /**
     * Runs at most once: it disposes the subscription first, then replays a request only if one
     * was attempted before AdMob came up.
     */
    private void onInitEvent(Token token) throws Exception {
        if (initSubscription != null && !initSubscription.isDisposed()) {
            initSubscription.dispose();
        }

        if (pendingRequest) {
            pendingRequest = false;
            autoRequestAfterInit();
        }
    }

    private static void postEventToBus(Object event) {
        RxBus.getInstance().post(event);
    }

    public static void setCurrentActivity(Activity activity) {
        if (currentActivity == activity) {
            return;
        }
        currentActivity = activity;
    }

    /**
     * Loading is refused when ads are removed or the network is unavailable. preload, forceRequest
     * and refresh check this before requestAd.
     */
    private boolean canLoadAds() {
        if (AdSdkManager.isAdsRemoved()) {
            return false;
        }
        if (!NetworkUtil.isNetworkAvailable(AdSdkManager.appContext)) {
            return false;
        }

        return true;
    }

    /**
     * Uses a non-forced request, so the guards in requestAd still apply after init.
     */
    private void autoRequestAfterInit() {
        if (!AdSdkManager.isAdmobInitialized()) return;

        if (AdSdkManager.adsRemoved) return;

        AdLog.log("CCCNative", "autoRequestAfterInit: slotId:" + slotId + ", admobId:" + admobId);
        requestAd(false);
    }

    /**
     * An empty slotId yields the decimal string of ObjectsCompat.hash(admobId); otherwise slotId
     * itself is the key. Holders that share a slotId therefore share one instance whatever their
     * ad unit.
     */
    private static String cacheKey(String slotId, String admobId) {
        return TextUtils.isEmpty(slotId) ? String.valueOf(ObjectsCompat.hash(admobId)) : slotId;
    }

    /**
     * 注意，这可能不是 Activity 的 Context
     */
    @Nullable
    public static ContextThemeWrapper getContext() {
        // Falls back to AdSdkManager's theme context when no activity is set or the current one is
        // destroyed.
        if (currentActivity == null || currentActivity.isDestroyed()) {
            return AdSdkManager.getThemeContext();
        }

        return currentActivity == null ? AdSdkManager.getThemeContext() : currentActivity;
    }

    /**
     * @param slotId  场景主键ID，多场景会复用
     * @param admobId adUnitId，场景下可切换
     */
    public static NativeAdHolder getInstance(String slotId, String admobId) {
        return getInstance(slotId, admobId, null);
    }

    /**
     * @param slotId        场景主键ID，多场景会复用
     * @param admobId       adUnitId，场景下可切换
     * @param cacheStrategy 缓存策略
     */
    public static NativeAdHolder getInstance(String slotId, String admobId, Cache<String> cacheStrategy) {
        // Creation is double-checked under the class lock, and a missing strategy defaults to a
        // clone of AdSdkManager.splashCache. A newly created holder is returned at once, skipping
        // the update steps below.
        String cacheKey = cacheKey(slotId, admobId);
        if (holderCache.get(cacheKey) == null) {
            synchronized (NativeAdHolder.class) {
                if (holderCache.get(cacheKey) == null) {
                    if (cacheStrategy == null) {
                        cacheStrategy = AdSdkManager.splashCache.clone();
                    }
                    NativeAdHolder holder = new NativeAdHolder(slotId, admobId, cacheStrategy);
                    holderCache.put(cacheKey, holder);
                    return holder;
                }
            }
        }
        NativeAdHolder adHolder = holderCache.get(cacheKey);
        // A direct assignment keeps the held ad and its listeners, unlike setAdUnitId, which
        // destroys both.
        if (!Objects.equals(admobId, adHolder.admobId)) {
            adHolder.admobId = admobId;
        }
        if (adHolder.cacheStrategy == null) {
            adHolder.cacheStrategy = cacheStrategy;
        } else if (cacheStrategy != null) {
            // A strategy passed for an existing holder is merged into the current one rather than
            // replacing it.
            adHolder.cacheStrategy = adHolder.cacheStrategy.merge(cacheStrategy);
        }
        return adHolder;
    }

    /**
     * 判断广告是否有效，只判断缓存
     *
     * @return true 表示广告有效
     */
    public boolean hasValidAd() {
        // True only when an ad is held and the cache strategy does not report slotId as contained.
        return nativeAd != null && !cacheStrategy.contains(slotId);
    }

    /**
     * 获取广告展示状态
     */
    public boolean isImpressed() {
        return isImpressed;
    }

    public void postDelayedEvent(Object event) {
        if (canPostEvents) {
            // canPostEvents is read when this is called; the post itself runs 100 ms later on the
            // main looper.
            handler.postDelayed(() -> postEventToBus(event), 100);
        }
    }

    /**
     * 预加载广告（强制请求）
     */
    public void preload() {
        // canPostEvents is cleared before the availability check, so even a rejected preload keeps
        // delayed events suppressed until refresh, forceRequest or a click.
        canPostEvents = false;
        if (!canLoadAds()) {
            return;
        }
        new StringBuilder().append("preloadAd ").append(slotId).append(", entrance: ").append(entrance);
        requestAd(true);
    }

    public void preload(boolean isForce) {
        canPostEvents = false;
        if (!canLoadAds()) {
            return;
        }
        new StringBuilder().append("preloadAd ").append(slotId).append(", entrance: ").append(entrance)
                .append(", isForce: ").append(isForce);
        requestAd(isForce);
    }

    /**
     * Guards run in order: AdMob init, ads removed, empty ad unit id, a request in flight, and a
     * held ad. A non-forced call with a held ad posts code 1 and returns unless the cache strategy
     * contains the slot, or autoRequest and isImpressed are both true.
     */
    protected void requestAd(final boolean isForce) {
        pendingRequest = true;
        AdLog.log("CCCNative",
                "requestAdmob " + slotId + " = " + admobId + ", isAmRequesting = " + isRequesting + ", isForce = " + isForce);

        try {
            if (!AdSdkManager.isAdmobInitialized()) {
                return;
            }

            if (AdSdkManager.isAdsRemoved()) {
                return;
            }

            if (TextUtils.isEmpty(admobId)) {
                return;
            }

            if (!isForce && isRequesting) {
                return;
            }

            if (!isForce && nativeAd != null) {
                postDelayedEvent(new AdSlotEvent(slotId, admobId, 1));

                if (!cacheStrategy.contains(slotId)) {
                    if (!autoRequest || !isImpressed) {
                        return;
                    }

                }
            }

            // The start time feeds the load-duration values logged by the success and failure
            // listeners.
            requestStartTime = System.currentTimeMillis();
            adLoader = new AdLoader.Builder(getContext(), admobId)
                    .forNativeAd(nativeAdLoadedListener)
                    .withAdListener(adListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build())
                    .build();
            AdRequest.Builder adRequest = new AdRequest.Builder();
            adLoader.loadAd(adRequest.build());
            // isRequesting is set only after loadAd returns; an exception from building or loading
            // clears it instead.
            isRequesting = true;
            AdEventLogger.logAdRequestEvent("Native", slotId, admobId);
        } catch (Exception e) {
            e.printStackTrace();
            isRequesting = false;
        }
    }

    public void forceRequest() {
        if (!canLoadAds()) {
            return;
        }
        // Unlike preload, this re-enables delayed events before forcing a request.
        canPostEvents = true;
        requestAd(true);
    }

    public void setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
    }

    public void setCacheStrategy(Cache<String> cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public boolean isCached(String slotId) {
        return cacheStrategy.contains(slotId);
    }

    public void setAdUnitId(String adUnitId) {
        // A null or unchanged id is ignored. Otherwise the held ad is destroyed and isRequesting
        // is reset so the next request is not blocked, and listeners are rebuilt for the new id.
        if (adUnitId == null || Objects.equals(admobId, adUnitId)) {
            return;
        }
        admobId = adUnitId;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        isRequesting = false;
        initListeners();
    }

    public void releaseAd(Object nativeAd) {
        try {
            if (nativeAd instanceof NativeAd) {
                // Only the ad currently held is released: its slot is removed from the cache
                // strategy and it is destroyed. Any other object is ignored.
                if (nativeAd == this.nativeAd) {
                    cacheStrategy.remove(slotId);
                    ((NativeAd) nativeAd).destroy();
                    this.nativeAd = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy2() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            if (initSubscription != null) {
                if (!initSubscription.isDisposed()) {
                    initSubscription.dispose();
                }
                initSubscription = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Removing the map entry makes the next getInstance build a fresh holder and makes a
            // load still in flight be destroyed on arrival.
            String cacheKey = cacheKey(slotId, admobId);
            if (holderCache != null && cacheKey != null) {
                holderCache.remove(cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        refresh(true, true);
    }

    /**
     * With autoRequest false, only canPostEvents is updated. Otherwise a held ad is kept after
     * posting code 1, unless the slot is in the cache strategy or check, this.autoRequest and
     * isImpressed are all true. In that case the non-forced requestAd applies its own guards
     * again, posting a second code 1.
     */
    public void refresh(boolean check, boolean autoRequest) {
        canPostEvents = true;
        if (!canLoadAds()) {
            return;
        }

        if (autoRequest) {
            if (!TextUtils.isEmpty(admobId) && nativeAd != null) {
                postDelayedEvent(new AdSlotEvent(slotId, admobId, 1));

                if (!cacheStrategy.contains(slotId)) {
                    if (!check || !this.autoRequest || !isImpressed) {
                        return;
                    }

                }
            }
            requestAd(false);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * 获取广告缓存时长
     */
    public long getCacheDuration() {
        // This value is also the basis for the 300000 ms floor applied when an ad loads.
        return cacheStrategy.getDuration();
    }
}
