/*
 * Keeps a singleton registry of NativeAdWorker objects, keyed by placement or, when placement is
 * empty, by a hash of the ad unit id, and routes request and preload calls to them. Calls made
 * before the AdMob SDK is initialized set pendingAutoRequest. The first Token event on RxBus then
 * disposes the subscription and preloads every registered worker. createOrUpdateAd either creates
 * a worker with a request limiter or updates an existing worker's layout mode, ad unit id and
 * cache store. adCounts holds per-slot loading flags for hasActiveAds, and the stored activity
 * supplies the themed context.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.RateLimiter;
import com.vellaria.ad.view.NativeViewMulti;

import bus.RxBus;
import app.model.Token;
import io.reactivex.disposables.Disposable;
import app.rx.SchedulerTransformers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class NativeAdManagerMulti {

    private String TAG = "CCCNativeManagerMulti";

    private static NativeAdManagerMulti instance;

    /**
     * Keys come from resolveKey; entries are added only in createOrUpdateAd.
     */
    private Map<String, NativeAdWorker> nativeAds;

    /**
     * Slot to 1 while loading and 0 otherwise, written only by setLoadingState.
     */
    private HashMap<Integer, Integer> adCounts = new HashMap<>();
    private Activity activity;

    private RateLimiter<String> throttle;

    private Disposable admobInitSubscription;
    /**
     * Set when a request or preload arrives before SDK init; consumed once in onAdmobInit.
     */
    private boolean pendingAutoRequest = false;

    private NativeAdManagerMulti() {
        nativeAds = new HashMap<>();

        // Subscribing in the constructor means an init Token posted after the first getInstance
        // call is seen.
        subscribeAdmobInit();
    }

    /**
     * Preloads every registered worker without forcing, but only when the SDK is initialized and
     * AdSdkManager.adsRemoved is false.
     */
    private void autoRequestAfterInit() {
        if (!AdSdkManager.isAdmobInitialized()) {
            return;
        }
        if (AdSdkManager.adsRemoved) {
            return;
        }
        AdLog.log(TAG, "autoRequestAfterInit");
        try {
            for (Map.Entry<String, NativeAdWorker> entry : nativeAds.entrySet()) {
                // false means a normal preload, without forcing.
                entry.getValue().preloadAd2(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public static NativeAdManagerMulti getInstance() {
        if (instance == null) {
            synchronized (NativeAdManagerMulti.class) {
                if (instance == null) {
                    instance = new NativeAdManagerMulti();
                }
            }
        }

        return instance;
    }

    private void subscribeAdmobInit() {
        // Subscribes only when there is no live subscription, so repeated calls do not stack
        // listeners.
        if (admobInitSubscription == null || admobInitSubscription.isDisposed()) {
            admobInitSubscription = RxBus.getInstance().toObservable(Token.class)
                    .compose(SchedulerTransformers.computationToMain())
                    .subscribe(token -> onAdmobInit(token));
        }
    }

    private void onAdmobInit(Token token) throws Exception {
        AdLog.log(TAG, "initAd() receive admob sdk init event");

        // Disposing after the first Token makes the listener one-shot.
        if (admobInitSubscription != null && !admobInitSubscription.isDisposed()) {
            admobInitSubscription.dispose();
        }
        // Without an earlier request, no automatic preload runs at init.
        if (pendingAutoRequest) {
            pendingAutoRequest = false;
            autoRequestAfterInit();
        }
    }


    public NativeAdWorker getAd(String key) {
        return nativeAds.get(key);
    }

    public NativeAdWorker getAdByKey(String placement, String adUnitId){
        String key = resolveKey(placement, adUnitId);
        return nativeAds.get(key);
    }

    public boolean hasAd(String placement, String adUnitId) {
        String key = resolveKey(placement, adUnitId);
        return nativeAds.get(key) != null;
    }

    /**
     * Uses mode 2 and refreshes at once even before SDK init; the flag then arranges another
     * preload when init arrives.
     */
    public void requestAd(String placement, String adUnitId) {

        if (!AdSdkManager.isAdmobInitialized()) {
            pendingAutoRequest = true;
        }

        NativeAdWorker adWorker = createOrUpdateAd(placement, adUnitId, null, 2);
        adWorker.refresh();
    }

    /**
     * "home" maps to "home"; an empty or null placement maps to the hash of the ad unit id as a
     * string, so a null id gives ObjectsCompat.hash(null) = 31, that is "31".
     */
    public String resolveKey(String placement, String adUnitId) {
        if (TextUtils.isEmpty(placement)) {
            return String.valueOf(ObjectsCompat.hash(adUnitId));
        } else {
            return placement;
        }
    }

    /**
     * Same as createOrUpdateAd with mode 0.
     */
    public NativeAdWorker getOrCreateAd(String placement, String adUnitId, RateLimiter<String> requestLimiter) {
        return createOrUpdateAd(placement, adUnitId, requestLimiter, 0);
    }

    /**
     * A new worker gets the given limiter or a clone of AdSdkManager.requestLimiter. For an
     * existing worker, mode and ad unit id are overwritten on every call. A given limiter is added
     * through withFallback when a cache store exists, or becomes the store when none exists. When
     * neither a store nor a limiter is present, the store is a default clone.
     */
    public NativeAdWorker createOrUpdateAd(String placement, String adUnitId, RateLimiter<String> requestLimiter, @NativeViewMulti.ModeFlag  Integer mode) {

        String key = resolveKey(placement, adUnitId);

        if (nativeAds.get(key) == null) {
            synchronized (NativeAdWorker.class) {
                // Checked again under the lock so two callers cannot both create a worker for the
                // same key.
                if (nativeAds.get(key) == null) {
                    NativeAdWorker worker;
                    if (requestLimiter != null) {
                        worker = new NativeAdWorker(placement, adUnitId, requestLimiter, mode);
                    } else {
                        worker = new NativeAdWorker(placement, adUnitId, AdSdkManager.requestLimiter.clone(), mode);
                    }
                    nativeAds.put(key, worker);
                    // A new worker is returned without the update steps below.
                    return worker;
                }
            }
        }

        NativeAdWorker worker = nativeAds.get(key);
        worker.setLayoutStyle(mode);
        worker.setAdUnitId(adUnitId);
        if (worker.getCacheStore() != null && requestLimiter != null) {
            worker.setCacheStore(worker.getCacheStore().withFallback(requestLimiter));
        } else if (worker.getCacheStore() == null) {
            if (requestLimiter != null) {
                worker.setCacheStore(requestLimiter);
            } else {
                worker.setCacheStore(AdSdkManager.requestLimiter.clone());
            }
        }
        return worker;
    }

    public NativeAdWorker getOrCreateAdDefault(String placement, String adUnitId, String defaultAdUnitId) {
        return createOrUpdateAd(placement, adUnitId, null, 0);
    }

    @Nullable
    public ContextThemeWrapper getContext() {
        // Returns null only when no activity is set and AdSdkManager has no theme context.
        return activity == null ? AdSdkManager.getThemeContext() : activity;

    }

    public synchronized boolean hasActiveAds() {
        // Sums the per-slot flags: {1:1, 2:0} gives 1, so this returns true.
        int count = 0;
        for (int value : adCounts.values()) {
            count += value;
        }

        return count > 0;
    }

    public void preloadAd(String placement, String adUnitId) {
        if (!AdSdkManager.isAdmobInitialized()) {
            pendingAutoRequest = true;
        }

        NativeAdWorker worker = createOrUpdateAd(placement, adUnitId, null, 2);
        // Same set-up as requestAd, but it forces a preload instead of refreshing.
        worker.forcePreload();
    }

    public void preloadAdWithFlag(String placement, String adUnitId, boolean forcePreload) {
        if (!AdSdkManager.isAdmobInitialized()) {
            pendingAutoRequest = true;
        }

        NativeAdWorker worker = createOrUpdateAd(placement, adUnitId, null, 2);
        worker.preloadAd2(forcePreload);
    }

    public void removeAd(String placement) {
        // Removes by the raw string; entries created with an empty placement are stored under
        // their hashed key instead.
        nativeAds.remove(placement);
    }

    public void setThrottle(long timeout, long maxActions, TimeUnit timeUnit) {
        throttle = new RateLimiter<>(timeout, maxActions, timeUnit);
    }

    public void setActivity(Activity activity) {
        // The same reference is a no-op.
        if (this.activity == activity) {
            return;
        }

        this.activity = activity;
    }

    /**
     * Synchronized with hasActiveAds; a repeated slot overwrites its earlier flag.
     */
    public synchronized void setLoadingState(int slot, boolean loading) {

        if (loading) {
            adCounts.put(slot, 1);
        } else {
            adCounts.put(slot, 0);
        }
    }
}
