/*
 * Holds the ad SDK's process-wide settings in static fields and starts the Google Mobile Ads SDK.
 * An app first calls builderFor or builderWithTheme, which records the application context and
 * returns a Builder whose setters write straight into those statics. Builder.start then runs
 * initAdsIfReady, which may wait for a consent event on RxBus, launches MobileAds.initialize on a
 * worker thread, asks RemoteConfigManager to fetch its config and schedules install-time tracking.
 * Completion is broadcast as an "AdmobInit" token on RxBus, either from the SDK callback or early
 * from a delay set through scheduleAdmobInit, and adapter latencies are logged as analytics
 * events.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.vellaria.ad.model.AdConfig;
import com.vellaria.ad.model.AdConfig2;
import com.vellaria.ad.model.AdIdInfo;
import com.vellaria.ad.util.Cache;
import com.vellaria.ad.util.ExpiringCache;
import com.vellaria.ad.util.RateLimiter;

import bus.RxBus;
import app.model.PrefKey;
import app.model.Token;
import app.rx.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AdSdkManager {
    public static ContextThemeWrapper themeContext;
    public static Builder configBuilder;
    /**
     * This one 60-second cache is the starting value of splashCache, interstitialCache and
     * rewardCache. Changing it through setInterstitialCacheEnabled, setInterstitialCacheTimeout or
     * setSplashCacheTimeout therefore changes all three, until a field is given its own instance.
     */
    private static final Cache<String> defaultCache = new Cache<>(60L, TimeUnit.SECONDS);
    static String primaryKey = null;
    static String primarySecret = null;
    static String uploadKey = null;
    static String uploadToken = null;
    static String analyticsKey = null;
    static String analyticsSecret = null;
    static String bannerKey = null;
    static String bannerSecret = null;
    static String interstitialKey = null;
    static String interstitialSecret = null;
    static String rewardKey = null;
    static String rewardSecret = null;
    static String nativeKey = null;
    static String nativeSecret = null;
    static String splashKey = null;
    static String splashSecret = null;
    static String openAdKey = null;
    static String openAdSecret = null;
    static String appOpenKey = null;
    static String appOpenSecret = null;
    /**
     * Banner unit and its source label, read by the banner views. Set by Builder.banner.
     */
    static String adUnitId = null;
    static String adUnitSecInfo = null;
    /**
     * LowRewardAdManager's rewarded unit and source label. Set by Builder.lowReward.
     */
    static String lowRewardKey = null;
    static String lowRewardSecret = null;
    static String mediationKey = null;
    static String mediationSecret = null;
    static String extraKey = null;
    static String extraValue = null;
    static String debugKey = null;
    static String debugValue = null;
    /**
     * Maps a placement name to an ad unit id. It stays null until addAdUnit or applyConfig creates
     * it, and while it is null getAdUnitId returns null for every placement.
     */
    static Map<String, String> adUnitMap = null;
    static String remoteKey = null;
    static String remoteValue = null;
    static String userId = null;
    static String userToken = null;
    static Cache<String> splashCache = defaultCache;
    static Cache<String> interstitialCache = defaultCache;
    static Cache<String> rewardCache = defaultCache;
    /**
     * Show interval of the collapsible banner, set from the remote config; null leaves the banner
     * in place until it is removed.
     */
    static ExpiringCache<String> collapsibleCache = null;
    /**
     * Reload the app-open ad after it is dismissed. Set by Builder.autoLoad.
     */
    static boolean reloadAppOpenOnDismiss = false;
    private static AdConfig adConfig = null;
    /**
     * The default limiter takes its arguments in the order setRequestLimit uses, which gives 10
     * requests per 60 seconds. Builder.setRequestLimit replaces the instance rather than
     * reconfiguring it.
     */
    public static RateLimiter<String> requestLimiter = new RateLimiter<>(10L, 60L, TimeUnit.SECONDS);
    static boolean adsRemoved = false;
    /**
     * Set once "AdmobInit" has been posted or is scheduled, whether by the SDK callback, the
     * delayed signal or scheduleAdmobInit. Once it is true, startAdmobInit does not launch the SDK
     * again.
     */
    static boolean admobInitialized = false;
    /**
     * True from the moment startAdmobInit launches the SDK until onAdmobInitStatus runs.
     * scheduleAdmobInit uses it to tell "started but not finished" apart from "not started".
     */
    static boolean admobInitializing = false;
    public static Context appContext;
    static boolean consentCheckEnabled = false;
    static boolean umpEnabled = false;
    static boolean loggingEnabled = true;
    static boolean bannerEnabled = false;
    static boolean fullscreenEnabled = false;
    /**
     * Wall-clock time at which initialization started. scheduleAdmobInit uses it to work out how
     * much of its delay is left.
     */
    static long admobStartTime = 0;
    /**
     * A delay in milliseconds stored by scheduleAdmobInit before initialization began. A value of
     * zero or less means startAdmobInit schedules no early signal.
     */
    static long admobDelay = -1;
    static List<String> excludedAdapters = null;
    static List<String> includedAdapters = null;
    /**
     * The subscription that waits for a PrefKey consent event. onInitEvent disposes it after the
     * first event arrives.
     */
    private static Disposable initSubscription;

    /**
     * Runs on the worker thread started by startAdmobInit, and the SDK reports back through
     * onAdmobInitStatus. The 0.1 value sets the relative app volume the SDK uses for ad audio.
     */
    private static void initAdsSdk() {
        MobileAds.initialize(appContext, AdSdkManager::onAdmobInitStatus);
        MobileAds.setAppVolume(0.1f);
    }

    /**
     * Fires when admobDelay runs out before the SDK has answered. It marks initialization as done
     * and posts the token early. The SDK callback still posts its own token later, so subscribers
     * can receive "AdmobInit" twice.
     */
    private static void onAdmobInitDelayed() {
        admobInitialized = true;
        RxBus.getInstance().post(Token.of("AdmobInit"));
    }

    private static void logAdmobInit() {
        RxBus.getInstance().post(Token.of("AdmobInit"));
    }

    // Signals "AdmobInit" no earlier than delayMs after init started; stores the delay if init has not begun yet.
    public static void scheduleAdmobInit(long delayMs) {
        // When the SDK is already starting, the flag is set at once and only what is left of the
        // delay is waited. With delayMs 3000 and 1200 ms elapsed, the token is posted after 1800
        // ms; if 3500 ms have already passed, it is posted immediately.
        if (admobInitializing && !admobInitialized) {
            admobInitialized = true;
            long elapsed = System.currentTimeMillis() - admobStartTime;
            long remaining = delayMs - elapsed;
            if (remaining > 0) {
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, usually the main thread.
                new Handler().postDelayed(AdSdkManager::logAdmobInit, remaining);
            } else {
                RxBus.getInstance().post(Token.of("AdmobInit"));
            }
        } else if (!admobInitializing && !admobInitialized) {
            admobDelay = delayMs;
        }
    }

    public static void setAdsRemoved(boolean enabled) {
        adsRemoved = enabled;
    }

    public static void setInterstitialCacheEnabled(boolean enabled) {
        // While interstitialCache is still the shared default, this also turns the splash and
        // reward caches on or off.
        if (interstitialCache != null) interstitialCache.setEnabled(enabled);
    }

    public static void setInterstitialCacheTimeout(long duration, TimeUnit unit) {
        // A new cache is created only when the field is null. Otherwise the existing instance,
        // which may be the shared default, receives the new timeout.
        if (interstitialCache == null) interstitialCache = new Cache<>(duration, unit);
        interstitialCache.setTimeoutMillis(unit.toMillis(duration));
    }

    public static void setFullscreenEnabled(boolean enabled) {
        fullscreenEnabled = enabled;
    }

    public static void setSplashCacheTimeout(long duration, TimeUnit unit) {
        // Same rule as the interstitial timeout: while splashCache is still the shared default,
        // the new timeout also applies to the interstitial and reward caches.
        if (splashCache == null) splashCache = new Cache<>(duration, unit);
        splashCache.setTimeoutMillis(unit.toMillis(duration));
    }

    public static void setBannerEnabled(boolean enabled) {
        bannerEnabled = enabled;
    }

    public static void setBannerCredentials(String key, String secret) {
        bannerKey = key;
        bannerSecret = secret;
    }

    public static void setAnalyticsCredentials(String key, String secret) {
        analyticsKey = key;
        analyticsSecret = secret;
    }

    public static void setRewardCacheTimeout(long seconds) {
        // Always replaces the reward cache with a new instance, which detaches it from the shared
        // default.
        rewardCache = new Cache<>(seconds, TimeUnit.SECONDS);
    }

    @NonNull
    public static Builder builderFor(@NonNull Context context) {
        return builderWithTheme(context, 0);
    }

    @NonNull
    public static Builder builderWithTheme(@NonNull Context context, @StyleRes int themeResId) {
        // The application context outlives any activity. ConsentManager's preferences and
        // AppsFlyerLogger read this field, so this builder call must come before they are used.
        appContext = context.getApplicationContext();
        // builderFor passes theme resource 0, which adds no theme to the wrapper.
        themeContext = new ContextThemeWrapper(appContext, themeResId);
        // Each call replaces the published builder, but settings already written to the static
        // fields remain.
        configBuilder = new Builder();
        return configBuilder;
    }

    static void startAds() {
        initAdsIfReady();
    }

    /**
     * Maps an adapter class name to a short vendor label by substring match, testing in the order
     * shown, so the first match wins. A null, empty or unmatched name gives "UnKnow".
     */
    private static String detectAdapterName(String adapterName) {
        if (!TextUtils.isEmpty(adapterName)) {
            if (adapterName.contains("MobileAds")) return "Admob";
            if (adapterName.contains("FacebookMediationAdapter")) return "Facebook";
            if (adapterName.contains("AppLovinMediationAdapter")) return "Applovin";
            if (adapterName.contains("PangleMediationAdapter")) return "Pangle";
            if (adapterName.contains("MintegralMediationAdapter")) return "Mintegral";
            if (adapterName.contains("VungleMediationAdapter")) return "LiftoffVungle";
        }
        return "UnKnow";
    }

    @Nullable
    public static Context getAppContext() {
        return appContext;
    }

    @Nullable
    public static ContextThemeWrapper getThemeContext() {
        return themeContext;
    }

    /**
     * Truncates milliseconds to whole seconds and then buckets them: 7400 gives "7", 12000 gives
     * "10-15" and 20000 gives "15+".
     */
    private static String formatLatencyBucket(int latencyMs) {
        int seconds = latencyMs / 1000;
        Object bucket = seconds;
        if (seconds >= 10 && seconds < 15) {
            bucket = "10-15";
        } else if (seconds >= 15) {
            bucket = "15+";
        }
        return String.valueOf(bucket);
    }

    public static String getAdUnitId(String placementName) {
        return adUnitMap == null ? null : adUnitMap.get(placementName);
    }

    public static String getUserId() {
        return userId;
    }

    public static String getRemoteKey() {
        return remoteKey;
    }

    @Nullable
    public static AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Runs in this order: start the SDK or wait for consent, then fetch the remote config, then
     * post install-time tracking for 2 s later. Any exception is printed, and the steps after it
     * are skipped.
     */
    private static void initAdsIfReady() {
        try {
            // Consent gating applies only when consentCheckEnabled and isConsentSatisfied are both
            // true. With stored consent the SDK starts now; otherwise it waits for the first
            // PrefKey event, which ConsentManager posts once its consent request finishes.
            if (consentCheckEnabled && isConsentSatisfied()) {
                if (ConsentManager.getInstance().hasConsent(appContext)) startAdmobInit();
                else
                    initSubscription = RxBus.getInstance().toObservable(PrefKey.class).compose(SchedulerTransformers.computationToMain()).subscribe(AdSdkManager::onInitEvent);
            } else {
                startAdmobInit();
            }
            RemoteConfigManager.getInstance().fetchConfig();
            new Handler().postDelayed(AdSdkManager::initSdkTracking, 2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startAdmobInit() {
        // admobInitializing is cleared before the guard. An early signal sets admobInitialized
        // without clearing it, so a repeated call leaves it false.
        admobInitializing = false;
        if (admobInitialized) return;
        admobInitializing = true;
        admobStartTime = System.currentTimeMillis();
        // MobileAds.initialize runs on a new background thread, while the early-signal timer below
        // is posted on the calling thread's Looper.
        new Thread(AdSdkManager::initAdsSdk).start();
        // If scheduleAdmobInit stored a delay before this point, the token is posted after that
        // many milliseconds even when the SDK has not yet answered.
        if (admobDelay > 0) {
            new Handler().postDelayed(AdSdkManager::onAdmobInitDelayed, admobDelay);
        }
    }

    public static boolean isAdsRemoved() {
        return adsRemoved;
    }

    public static boolean isConsentSatisfied() {
        // True when UMP is disabled, or when the device country is in ConsentManager's list.
        return !umpEnabled || ConsentManager.getInstance().isInEea(appContext);
    }

    public static boolean isUploadReady() {
        // Requires both upload values to be non-empty and the remote flag from RemoteConfigManager
        // to be set.
        return !TextUtils.isEmpty(uploadKey) && !TextUtils.isEmpty(uploadToken) && RemoteConfigManager.getInstance().isShowGuaranteeLowInters();
    }

    public static boolean isAdmobInitialized() {
        return admobInitialized;
    }

    public static boolean isFullscreenEnabled() {
        // The local switch and the remote test-user flag must both be true.
        return fullscreenEnabled && RemoteConfigManager.getInstance().isDealTestUser();
    }

    public static boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public static boolean isConsentCheckEnabled() {
        return consentCheckEnabled;
    }

    /**
     * Any PrefKey event starts initialization. The subscription is then disposed so later events
     * have no effect.
     */
    private static void onInitEvent(PrefKey event) throws Exception {
        startAdmobInit();
        if (initSubscription != null && !initSubscription.isDisposed()) {
            initSubscription.dispose();
        }
    }

    private static void initSdkTracking() {
        if (appContext != null) AdEventLogger.recordInstallTime(appContext);
    }

    /**
     * Called by the SDK when initialization finishes. Both flags are set and the token is posted
     * before any logging, so a logging failure cannot hold back the signal.
     */
    private static void onAdmobInitStatus(InitializationStatus status) {
        admobInitialized = true;
        admobInitializing = false;
        RxBus.getInstance().post(Token.of("AdmobInit"));
        try {
            Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
            Bundle bundle = new Bundle();
            int maxLatency = 0;
            String slowestAdapter = "Default";
            // Each adapter that has a status adds its vendor label and latency bucket to one
            // bundle, and a repeated label overwrites the earlier entry. maxLatency starts at 0,
            // so if no adapter reports a positive latency the slowest stays "Default" with bucket
            // "0". For example, Admob at 3200 ms and Pangle at 11000 ms give the bundle
            // {Admob:"3", Pangle:"10-15"} and AdsInitTime Pangle "10-15".
            for (String adapterName : statusMap.keySet()) {
                AdapterStatus adapterStatus = statusMap.get(adapterName);
                String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, adapterStatus != null ? adapterStatus.getDescription() : "null", adapterStatus != null ? adapterStatus.getLatency() : -1);
                if (adapterStatus != null) {
                    int latency = adapterStatus.getLatency();
                    String logName = detectAdapterName(adapterName);
                    bundle.putString(logName, formatLatencyBucket(latency));
                    if (latency > maxLatency) {
                        maxLatency = latency;
                        slowestAdapter = logName;
                    }
                }
            }
            AdEventLogger.logEventBundle("MobileAdsInit", bundle);
            AdEventLogger.logSingleParamEvent("AdsInitTime", slowestAdapter, formatLatencyBucket(maxLatency));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fluent setters that write directly into AdSdkManager's static fields, so each value takes
     * effect at once and the last call wins. Only start triggers initialization. The
     * package-private constructor means instances come from builderFor or builderWithTheme.
     */
    public static class Builder {
        Builder() {
        }

        public Builder setRequestLimit(long maxRequests, long period, TimeUnit unit) {
            requestLimiter = new RateLimiter<>(maxRequests, period, unit);
            return this;
        }

        public Builder setSplashCache(long duration, TimeUnit unit) {
            splashCache = new Cache<>(duration, unit);
            return this;
        }

        public Builder setBannerEnabled(boolean enabled) {
            bannerEnabled = enabled;
            return this;
        }

        public Builder setConsentRequired(boolean required) {
            consentCheckEnabled = required;
            return this;
        }

        /**
         * Writes the same extraKey/extraValue pair that setMediationKeys falls back to.
         */
        public Builder setRemoteKeys(String key, String value) {
            extraKey = key;
            extraValue = value;
            return this;
        }

        public Builder setOpenAdKeys(String key, String secret) {
            openAdKey = key;
            openAdSecret = secret;
            return this;
        }

        @Deprecated
        public Builder applyConfig(AdConfig config) {
            // A null config leaves every setting unchanged.
            if (config == null) return this;
            adConfig = config;
            AdIdInfo info = config.idInfo;
            if (info != null) {
                // An empty id in idInfo leaves the previously set analyticsKey or bannerKey in
                // place.
                if (!TextUtils.isEmpty(info.analyticsId)) {
                    analyticsKey = info.analyticsId;
                }
                if (!TextUtils.isEmpty(info.bannerId)) {
                    bannerKey = info.bannerId;
                }
            }
            List<AdConfig2> list = config.items;
            if (list != null) {
                // When items is present, the whole map is rebuilt, which discards entries added
                // earlier with addAdUnit. A null items list keeps the map as it is.
                if (adUnitMap == null) adUnitMap = new HashMap<>();
                else adUnitMap.clear();
                for (AdConfig2 item : list) {
                    // Each item and its adUnit must be non-null. Entries with an empty placement
                    // or unit id are skipped, and a repeated placement keeps the last unit id.
                    if (!TextUtils.isEmpty(item.placement) && !TextUtils.isEmpty(item.adUnit.unitId)) {
                        adUnitMap.put(item.placement, item.adUnit.unitId);
                        // Also pushes the unit id into the NativeAdHolder for that placement.
                        NativeAdHolder.getInstance(item.placement, item.adUnit.unitId).setAdUnitId(item.adUnit.unitId);
                    }
                }
            }
            return this;
        }

        /**
         * Creates the list on first use and ignores duplicates; insertion order is kept.
         */
        public Builder addExcludedAdapter(String adapterName) {
            if (excludedAdapters == null) excludedAdapters = new ArrayList<>();
            if (!excludedAdapters.contains(adapterName)) excludedAdapters.add(adapterName);
            return this;
        }

        @Deprecated
        public Builder setMediationKeys(String key, String secret) {
            // The first call fills the mediation pair. Once both mediation values are set, later
            // calls write extraKey/extraValue instead, but only while that pair is incomplete. For
            // example, calls with A, then B, then C leave mediation A and extra B.
            if (mediationKey != null && mediationSecret != null) {
                if (extraKey == null || extraValue == null) {
                    extraKey = key;
                    extraValue = secret;
                }
                return this;
            }
            mediationKey = key;
            mediationSecret = secret;
            return this;
        }

        /**
         * Like addExcludedAdapter: the list is created on first use and duplicates are ignored.
         */
        public Builder addIncludedAdapter(String adapterName) {
            if (includedAdapters == null) includedAdapters = new ArrayList<>();
            if (!includedAdapters.contains(adapterName)) includedAdapters.add(adapterName);
            return this;
        }

        public Builder addAdUnit(String adUnitId, String placementName) {
            if (adUnitMap == null) adUnitMap = new HashMap<>();
            // Adds or overwrites one placement. A later applyConfig with a non-null items list
            // clears these entries.
            adUnitMap.put(placementName, adUnitId);
            return this;
        }

        public Builder setClientKeys(String key, String secret) {
            primaryKey = key;
            primarySecret = secret;
            return this;
        }

        public Builder setAdapterKeys(String key, String secret) {
            // Overwrites the mediation pair unconditionally, unlike setMediationKeys.
            mediationKey = key;
            mediationSecret = secret;
            return this;
        }

        public Builder setUmpEnabled(boolean enabled) {
            umpEnabled = enabled;
            return this;
        }

        public Builder setDebugKeys(String key, String value) {
            debugKey = key;
            debugValue = value;
            return this;
        }

        public Builder setRewardCache(long duration, TimeUnit unit) {
            rewardCache = new Cache<>(duration, unit);
            return this;
        }

        public Builder setUploadCredentials(String key, String secret) {
            uploadKey = key;
            uploadToken = secret;
            return this;
        }

        public Builder setBannerKeys(String key, String secret) {
            bannerKey = key;
            bannerSecret = secret;
            return this;
        }

        public Builder setRewardKeys(String key, String secret) {
            rewardKey = key;
            rewardSecret = secret;
            return this;
        }

        public Builder setUserIds(String userId, String userToken) {
            AdSdkManager.userId = userId;
            AdSdkManager.userToken = userToken;
            return this;
        }

        public Builder setSplashKeys(String key, String secret) {
            splashKey = key;
            splashSecret = secret;
            return this;
        }

        public Builder setAppOpenKeys(String key, String secret) {
            appOpenKey = key;
            appOpenSecret = secret;
            return this;
        }

        public Builder lowReward(String key, String secret) {
            lowRewardKey = key;
            lowRewardSecret = secret;
            return this;
        }

        public Builder banner(String key, String secret) {
            adUnitId = key;
            adUnitSecInfo = secret;
            return this;
        }

        /**
         * First value of the remote pair (see setRemoteConfigKeys).
         */
        public Builder key(String key) {
            remoteKey = key;
            return this;
        }

        /**
         * Second value of the remote pair (see setRemoteConfigKeys).
         */
        public Builder secondaryKey(String key) {
            remoteValue = key;
            return this;
        }

        /**
         * Whether AppOpenAdManager loads the next app-open ad after one is dismissed.
         */
        public Builder autoLoad(boolean enabled) {
            reloadAppOpenOnDismiss = enabled;
            return this;
        }

        public void start() {
            // Each call runs initAdsIfReady again, so the config fetch and tracking repeat. The
            // SDK launch is skipped once admobInitialized is true.
            startAds();
        }

        public Builder setInterstitialCache(long duration, TimeUnit unit) {
            interstitialCache = new Cache<>(duration, unit);
            return this;
        }

        public Builder setInterstitialCacheRefresh(long duration, TimeUnit unit, boolean enabled) {
            interstitialCache = new Cache<>(duration, unit, enabled);
            return this;
        }

        public Builder setInterstitialCacheConfig(long duration, TimeUnit unit, boolean enabled, int counter1, int counter2, int counter3) {
            interstitialCache = new Cache<>(duration, unit, enabled, counter1, counter2, counter3);
            return this;
        }

        public Builder setAdsRemoved(boolean enabled) {
            adsRemoved = enabled;
            return this;
        }

        public Builder setLoggingEnabled(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        public Builder setAnalyticsKeys(String key, String secret) {
            analyticsKey = key;
            analyticsSecret = secret;
            return this;
        }

        public Builder setInterstitialKeys(String key, String secret) {
            interstitialKey = key;
            interstitialSecret = secret;
            return this;
        }

        public Builder setRemoteConfigKeys(String key, String secret) {
            // Writes the same fields as key and secondaryKey; whichever is called last wins.
            remoteKey = key;
            remoteValue = secret;
            return this;
        }

        public Builder setNativeKeys(String key, String secret) {
            nativeKey = key;
            nativeSecret = secret;
            return this;
        }
    }
}
