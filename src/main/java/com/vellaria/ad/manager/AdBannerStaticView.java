/*
 * Shows one Google Mobile Ads banner that every instance of this view shares through static
 * fields. Whenever the view becomes visible, attachAd either tears the ad down (ads removed) or
 * moves it into this container, first loading it if no shared ad exists yet. The container's
 * height is either the anchored adaptive height or wrap-content. A single static AdListener and
 * OnPaidEventListener log load, impression, click and revenue events, and forward callbacks to
 * whichever AdBannerStaticView currently parents the ad. The view observes the nearest Lifecycle
 * from window attach to detach, and a finishing Activity's onPause detaches or destroys the shared
 * ad.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLog;
import app.config.AdResources;

/**
 * Implements DefaultLifecycleObserver so onCreate and onPause arrive from the lifecycle found by
 * getLifecycle once registerLifecycle has run.
 */
public class AdBannerStaticView extends FrameLayout implements DefaultLifecycleObserver {

    private static final String TAG = "CCCBannerStatic";
    private static final int MODE_DEFAULT = 1;

    /**
     * Shared by all instances; null before the first loadNewAd and again after destroyAd(true),
     * which is what makes the next attachAd request a fresh ad.
     */
    public static AdView adView = null;
    /**
     * Overwritten from the attaching view's entrance on every attachAd, so click, show and revenue
     * events are labelled with the most recently attached view.
     */
    public static String currentEntrance = "Banner";
    /**
     * Armed by loadNewAd and cleared by the first impression, so callback.onImpression fires at
     * most once per created AdView even if the SDK reports further impressions.
     */
    public static boolean pendingImpression = false;

    /**
     * Holds the time of the last request or load result; load durations are measured from it and
     * it is then reset to the result time.
     */
    private static long lastLoadTime = 0;
    private String entrance = "Banner";
    private boolean adaptive = false;

    private StaticBannerCallback callback;

    /**
     * Static and shared by every AdView built here, so it has no view of its own; it reaches a
     * callback only through adView.getParent(), meaning only the view hosting the ad at that
     * moment is notified.
     */
    private static final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            // Any exception from reading the response info or logging is printed, and the callback
            // dispatch below still runs.
            try {
                AdEventLogger.logClickEvent(
                        adView.getResponseInfo(), "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        AdBannerStaticView.currentEntrance);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerStaticView) {
                AdBannerStaticView view = (AdBannerStaticView) adView.getParent();
                if (view.callback != null) {
                    view.callback.onClick();
                }
            }
        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            AdLog.log(TAG, "banner onAdFailedToLoad, id:" + AdSdkManager.adUnitId);
            try {
                // Example: request at 10,000 ms and failure at 12,500 ms gives a logged duration
                // of 2,500 ms.
                final long duration = System.currentTimeMillis() - getLastLoadTime();
                AdEventLogger.logLoadFailEvent(
                        "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        adError.getCode(), duration);
                // Restarting the clock here means a later result is timed from this failure, not
                // from the original request.
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerStaticView) {
                AdBannerStaticView view = (AdBannerStaticView) adView.getParent();
                if (view.callback != null) {
                    view.callback.onFailed();
                }
            }
        }

        @Override
        public void onAdImpression() {
            try {
                AdLog.log(TAG, "banner ad onAdImpression");
                AdEventLogger.logShowEvent(
                        adView.getResponseInfo(), "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        currentEntrance);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerStaticView) {
                AdBannerStaticView view = (AdBannerStaticView) adView.getParent();
                // The flag is checked only when the ad has an AdBannerStaticView parent, so an
                // impression while detached leaves it armed for the next host.
                if (AdBannerStaticView.pendingImpression) {
                    AdBannerStaticView.pendingImpression = false;
                    if (view.callback != null) {
                        view.callback.onImpression();
                    }
                }
            }
        }

        @Override
        public void onAdLoaded() {
            AdLog.log(TAG, "banner ad loaded, id:" + AdSdkManager.adUnitId);
            try {
                final long duration = System.currentTimeMillis() - getLastLoadTime();
                AdEventLogger.logLoadSuccessEvent(
                        adView.getResponseInfo(), "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        duration);
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdOpened() {

        }

    };

    /**
     * Reports each paid event three ways; the mediation adapter name falls back to "unknown" when
     * the ad or its response info is absent.
     */
    private static final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                AdEventLogger.logRevenueEvent(
                        adView.getResponseInfo(),
                        "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        currentEntrance, adValue);
                AdEventLogger.logAdPaidEvent(adValue, adView != null && adView.getResponseInfo() != null
                        ? adView.getResponseInfo().getMediationAdapterClassName() : "unknown");
                AdEventLogger.reportPurchaseAd(adValue, 0.0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public AdBannerStaticView(Context context) {
        this(context, null);
    }

    public AdBannerStaticView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerStaticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads entrance and adaptive before any attach; with null attrs from the code
        // constructors the defaults "Banner" and false remain.
        readAttributes(attrs);
    }

    static long getLastLoadTime() {
        return lastLoadTime;
    }


    /**
     * 设置广告回调
     */
    public void setCallback(StaticBannerCallback cb) {
        callback = cb;
    }

    /**
     * 添加广告ad
     */
    private void attachAd() {
        // When isAdsRemoved() returns true the shared ad is destroyed and the reserved height
        // released; only the false branch shows or loads an ad.
        if (AdSdkManager.isAdsRemoved()) {
            // destroyAd(true) also nulls the static adView, so re-enabling ads later makes
            // attachAd build a new one.
            destroyAd(true);
            setMinimumHeight(0);
        } else {
            // An ad already loaded by any instance is reused as is; only a missing ad triggers a
            // request.
            if (adView == null) {
                loadNewAd();
            }
            currentEntrance = entrance;

            if (adaptive) {
                // Pixel height reserved as minimum height so the container keeps its size before
                // the ad has content.
                final int height = getAdHeight(getContext());
                setMinimumHeight(height);
                // A View can have only one parent, so the ad is removed from its previous
                // container before addView; skipped when this view already hosts it.
                if (adView != null && adView.getParent() != this) {
                    if (adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    try {
                        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, height);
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
                        addView(adView,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 获取最佳的广告大小
     */
    private static AdSize buildAdSize(Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        float adWidthPixels = dm.widthPixels;
        // Converts screen width to dp for the adaptive size, e.g. 1080 px at density 2.75 gives
        // 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth);
    }

    /**
     * 获取广告安全高度
     */
    public static int getAdHeight(Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        float adWidthPixels = dm.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        // Same width as buildAdSize, with the returned dp height scaled back to pixels; if the
        // library returns 61 dp at density 2.75 the result is 167.75, truncated to 167 px.
        return (int) (density * AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth).getHeight());
    }

    /**
     * 请求广告
     */
    private void loadNewAd() {
        final Context ctx;
        // The static AdView outlives any one screen, so it is built on the application context
        // when AdSdkManager supplies one and on this view's context otherwise.
        if (hasAppContext()) {
            ctx = AdSdkManager.getAppContext();
        } else {
            ctx = getContext();
        }
        adView = new AdView(ctx);
        adView.setAdSize(buildAdSize(ctx));
        adView.setAdUnitId(AdSdkManager.adUnitId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);

        // Keeps the ad's child views from taking focus from the surrounding layout.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        lastLoadTime = System.currentTimeMillis();

        // Armed before loadAd so the first impression of this request triggers onImpression.
        pendingImpression = true;
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        AdEventLogger.logAdRequestEvent(
                "BannerAd",
                AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId);
        AdLog.log(TAG, "banner ad request, id:" + AdSdkManager.adUnitId);
    }

    /**
     * Tries the parent, then the context; when neither is a LifecycleOwner no observer is
     * registered and onCreate and onPause never run.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner)getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner)getContext()).getLifecycle();
        } else {
            return null;
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AdResources.BannerStyleable.staticBanner);
        if (typedArray.hasValue(AdResources.BannerStyleable.staticBannerEntrance)) {
            entrance = typedArray.getString(AdResources.BannerStyleable.staticBannerEntrance);
        }
        adaptive = typedArray.getBoolean(AdResources.BannerStyleable.staticBannerAdaptive, false);
        // TypedArray must be recycled after reading; the values above are already copied into
        // fields.
        typedArray.recycle();
    }

    private boolean hasAppContext() {
        return AdSdkManager.getAppContext() != null;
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
     * With destroy false the ad is only detached and kept for the next attachAd; with true it is
     * also destroyed and the static reference cleared.
     */
    private static void destroyAd(boolean destroy) {
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup)adView.getParent()).removeView(adView);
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

    // === Lifecycle ===

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerLifecycle();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // addObserver replays ON_CREATE to an observer added to an already-created owner, so this
        // runs on each attach; without an application context the shared ad was built on some
        // Activity context and is destroyed so the next attachAd builds one on the current
        // context.
        if (!hasAppContext()) {
            destroyAd(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterLifecycle();
    }


    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Every transition to visible re-runs attachAd, which reparents the shared ad here;
        // becoming hidden does nothing.
        if (isVisible) {
            attachAd();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Only a context that is itself an Activity is checked; a wrapped Activity context skips
        // this cleanup.
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                if (hasAppContext()) {
                    // With an application context the ad is only detached so another screen can
                    // reuse it; otherwise it is destroyed along with the finishing screen.
                    destroyAd(false);
                } else {
                    destroyAd(true);
                }
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setEntrance(String entrance) {
        // Takes effect at the next attachAd, which copies it into currentEntrance.
        this.entrance = entrance;
    }


    /**
     * 静态广告回调定义
     */
    public interface StaticBannerCallback {
        /**
         * Called at most once per AdView created by loadNewAd, and only on the view hosting it at
         * impression time.
         */
        void onImpression();
        void onClick();
        void onFailed();
    }

}
