/*
 * Hosts a Google Mobile Ads collapsible banner in a FrameLayout, creating and loading the AdView
 * when the view becomes visible and keeping it across refreshes until a shared expiring cache
 * reports that the last impression is stale. Visibility changes drive refreshAdView, which checks
 * the ads-removed flag and the cache, calls createAdView when no AdView exists, and attaches it
 * with either a reserved adaptive height or wrap-content height. The listeners log request, load,
 * impression, click and revenue events and forward impression, click and load failure to the
 * Callback of the AdBannerCollapsibleView that currently parents the AdView. The static
 * currentContext, set by setCurrentContext, supplies the context for new AdViews and the lifecycle
 * this view observes while attached.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.ExpiringCache;

import app.config.AdResources;

import java.util.UUID;

public class AdBannerCollapsibleView extends FrameLayout implements DefaultLifecycleObserver {

    /**
     * Methods fire only while the AdView is attached to an AdBannerCollapsibleView, because each
     * listener looks up the callback through the AdView's parent.
     */
    public interface Callback {
        void onImpression();

        void onClick();

        void onLoadFailed();
    }

    private static final String TAG = "CCCBannerCollapsible";
    /**
     * Single cache key shared by every instance, so one impression from any collapsible banner
     * resets the expiry for all of them.
     */
    private static final String COLLAPSIBLE_KEY_NAME = "COLLAPSIBLE_BANNER_KEY";
    private Callback callback;
    /**
     * Null until createAdView runs, and set back to null whenever removeAdView destroys it.
     */
    public AdView adView = null;
    /**
     * Set true by each new request and cleared by the first impression, so onImpression and the
     * cache put happen at most once per request.
     */
    public boolean awaitingImpression = false;
    /**
     * Copied from entrance on every refresh and attached to click, impression and revenue logs.
     */
    public String adPlacement = "Banner";
    private String entrance = "Banner";
    /**
     * Read from the XML attribute and false when absent; when true the container reserves the
     * adaptive banner height before the ad loads.
     */
    private boolean adaptive = false;
    /**
     * True from loadAd until onAdLoaded or onAdFailedToLoad; while true an expired cache entry
     * does not drop the banner.
     */
    private boolean loading;
    /**
     * Static and shared by all instances. It is used for AdView creation and for lifecycle lookup,
     * not the view's own context.
     */
    private static Context currentContext;
    /**
     * Start of the current request, used to compute the load cost and reset after each load
     * result.
     */
    private long requestStartTime = 0;

    public AdBannerCollapsibleView(Context context) {
        this(context, null);
    }

    public AdBannerCollapsibleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerCollapsibleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Must be set to a LifecycleOwner before the view attaches, otherwise getLifecycle returns
     * null and no observer is registered.
     */
    public static void setCurrentContext(Context context) {
        currentContext = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerLifecycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterLifecycle();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // A plain pause keeps the banner; only a finishing activity destroys it. This check uses
        // the view's own context rather than currentContext.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            removeAdView(true);
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Each time the view becomes visible the banner is re-evaluated, so returning to a screen
        // can reuse or replace the AdView.
        if (isVisible) {
            refreshAdView();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void refreshAdView() {
        // Destroys the banner and drops the reserved height so no empty space remains.
        if (AdSdkManager.isAdsRemoved()) {
            removeAdView(true);
            setMinimumHeight(0);
            return;
        }
        // Drop the current banner when the cached impression has expired and no request is pending
        ExpiringCache<String> cache = AdSdkManager.collapsibleCache;
        // With no cache configured the banner is never dropped here.
        if (!loading && cache != null && cache.isExpired(COLLAPSIBLE_KEY_NAME)) {
            AdLog.debug(TAG, "addAdView removeAdView");
            removeAdView(true);
        } else {
            AdLog.debug(TAG, "addAdView collapsible cache");
        }

        if (adView == null) {
            AdLog.debug(TAG, "addAdView collapsible ad banner view is null, create a new one.");
            // Creating a view issues a new ad request right away.
            createAdView();
        } else {
            AdLog.debug(TAG, "addAdView collapsible ad banner view exists.");
        }

        // A value passed to setEntrance therefore takes effect on the next refresh.
        adPlacement = entrance;

        if (adaptive) {
            // For example, a 1080px wide screen at density 3.0 gives a 360dp request; if the SDK
            // reports a 55dp height, the minimum height becomes 165px.
            int adHeight = getAdHeight(getContext());
            setMinimumHeight(adHeight);
            // A view that already has a parent cannot be added again, so it is detached from any
            // other container first.
            if (adView != null && adView.getParent() != this) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (adView != null && adView.getParent() != this) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts the screen width from pixels to dp, truncating; for example, 1080 / 2.75 = 392.7
     * becomes 392dp.
     */
    private static AdSize getAdSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Repeats the getAdSize width calculation, then converts the returned dp height back to
     * pixels, truncating the result.
     */
    public static int getAdHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        int adWidth = (int) (widthPixels / density);

        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        return (int) (size.getHeight() * density);
    }

    /**
     * Returns null when currentContext is null or not a LifecycleOwner, which callers treat as
     * "nothing to observe".
     */
    private Lifecycle getLifecycle() {
        if (currentContext instanceof LifecycleOwner) {
            return ((LifecycleOwner) currentContext).getLifecycle();
        }
        return null;
    }

    private void createAdView() {
        // Falls back to the view's own context when setCurrentContext has not been called.
        Context context = currentContext == null ? getContext() : currentContext;

        adView = new AdView(context);
        adView.setAdSize(getAdSize(context));
        adView.setAdUnitId(AdSdkManager.adUnitId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);
        // Blocks the banner's children from taking focus.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Starts the load timer and arms the one-time impression handling for this request.
        requestStartTime = System.currentTimeMillis();
        awaitingImpression = true;
        Bundle extras = new Bundle();
        // The "collapsible" extra set to "bottom" asks AdMob for a bottom-anchored collapsible
        // banner; a fresh random id is sent with every request.
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adView.loadAd(adRequest);

        AdEventLogger.logAdRequestEvent("BannerAd", AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId);

        loading = true;
        AdLog.debug(TAG, "request collapsible ad");
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, AdResources.BannerStyleable.AdBannerCollapsibleView);
        // The hasValue check keeps the default "Banner" when the attribute is absent.
        if (a.hasValue(AdResources.BannerStyleable.AdBannerCollapsibleView_entrance)) {
            entrance = a.getString(AdResources.BannerStyleable.AdBannerCollapsibleView_entrance);
        }
        adaptive = a.getBoolean(AdResources.BannerStyleable.AdBannerCollapsibleView_adaptive, false);

        // TypedArray must be recycled after reading.
        a.recycle();
    }

    private boolean hasAdConfig() {
        return AdSdkManager.getAdConfig() != null;
    }

    private void registerLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With destroy true the AdView is destroyed and the field cleared, so the next refresh builds
     * and requests a new one.
     */
    private void removeAdView(boolean destroy) {
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
                adView.setAdListener(null);
                adView.setOnPaidEventListener(null);
            }
            if (destroy) {
                adView.destroy();
                adView = null;
            }
        }
    }

    private void unregisterLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single listener instance per view, reading the outer adView, adPlacement and
     * requestStartTime fields at event time.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            try {
                // Any logging exception, including one from a null adView, is caught so the
                // callback below still runs.
                AdEventLogger.logClickEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId, adPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerCollapsibleView) {
                AdBannerCollapsibleView parent = (AdBannerCollapsibleView) adView.getParent();
                if (parent.callback != null) {
                    parent.callback.onClick();
                }
            }
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // Clearing loading lets a later refresh drop the banner again once the cache expires.
            loading = false;
            AdLog.debug(TAG, "banner onAdFailedToLoad, id:" + AdSdkManager.adUnitId);
            try {
                long cost = System.currentTimeMillis() - requestStartTime;
                AdEventLogger.logLoadFailEvent("BannerAd", AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId, adError.getCode(), cost);
                // Resets the timer so the next load result measures from this point.
                requestStartTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerCollapsibleView) {
                AdBannerCollapsibleView parent = (AdBannerCollapsibleView) adView.getParent();
                if (parent.callback != null) {
                    parent.callback.onLoadFailed();
                }
            }
        }

        @Override
        public void onAdImpression() {
            try {
                AdEventLogger.logShowEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId, adPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerCollapsibleView) {
                AdBannerCollapsibleView parent = (AdBannerCollapsibleView) adView.getParent();
                // Later impressions of the same request are logged above but neither reach the
                // callback nor touch the cache.
                if (awaitingImpression) {
                    awaitingImpression = false;
                    if (parent.callback != null) {
                        parent.callback.onImpression();
                    }
                    ExpiringCache<String> cache = AdSdkManager.collapsibleCache;
                    if (cache != null) {
                        // Records the impression time that later refreshAdView calls test with
                        // isExpired.
                        cache.put(COLLAPSIBLE_KEY_NAME);
                    }
                }
            }
        }

        @Override
        public void onAdLoaded() {
            // Clears loading before logging, so a logging failure cannot leave the view stuck in
            // the loading state.
            loading = false;
            AdLog.debug(TAG, "banner ad loaded, id:" + AdSdkManager.adUnitId);
            try {
                long cost = System.currentTimeMillis() - requestStartTime;
                AdEventLogger.logLoadSuccessEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId, cost);
                requestStartTime = System.currentTimeMillis();
                AdLog.debug(TAG, "banner ad isCollapsible: " + adView.isCollapsible());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdOpened() {
        }
    };

    /**
     * Revenue is reported three times: a revenue log with placement, a paid event tagged with the
     * mediation adapter class name ("unknown" when no response info exists), and a purchase report
     * with 0.0.
     */
    private final OnPaidEventListener paidEventListener = new OnPaidEventListener() {

        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                AdEventLogger.logRevenueEvent(adView.getResponseInfo(), "BannerAd", AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId, adPlacement, adValue);
                AdEventLogger.logAdPaidEvent(adValue, (adView != null && adView.getResponseInfo() != null) ? adView.getResponseInfo().getMediationAdapterClassName() : "unknown");
                AdEventLogger.reportPurchaseAd(adValue, 0.0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Stored only; it is copied into adPlacement on the next refreshAdView.
     */
    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }
}
