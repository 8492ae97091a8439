/*
 * Shows a Google Mobile Ads banner owned by each instance, loaded and reloaded under the loading
 * and loadable flags. Together they allow one request in flight and no new request after a load
 * until that ad has an impression. attachAd runs whenever the view becomes visible and either
 * destroys the ad (ads removed) or requests one and places it in this container at adaptive or
 * wrap-content height. With reloadOnClick, each attach and each click also requests a new ad
 * through the same gates. Requests carry a "user_group" targeting value derived from the last paid
 * event, kept in a static shared by all instances. Lifecycle observation starts on window attach
 * and ends on detach, and a finishing Activity detaches the ad on pause and destroys it on
 * destroy.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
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
import com.vellaria.ad.util.AdRemoteSettings;
import app.config.AdResources;

public class AdBannerView extends FrameLayout implements DefaultLifecycleObserver{

    private static final String TAG = "CCCBanner";

    /**
     * Owned by this instance; created lazily in loadAd and cleared only by destroyAd(true).
     */
    public AdView adView = null;
    /**
     * Set only when loadAd creates a new AdView, so reloads into the same AdView do not re-arm
     * callback.onImpression.
     */
    public boolean awaitingImpression = false;
    public String currentEntrance = "Banner";

    private BannerCallback callback;

    private String entrance = "Banner";
    private long lastLoadTime = 0;
    private boolean adaptive = false;
    /**
     * True from loadAd until onAdLoaded or onAdFailedToLoad, blocking overlapping requests.
     */
    private boolean loading = false;
    /**
     * XML attribute, default true; makes both clicks and every visible transition request a new
     * ad.
     */
    private boolean reloadOnClick = true;
    /**
     * Cleared when an ad loads and set again by its impression or by destroyAd, so a loaded but
     * unseen ad is never replaced.
     */
    private boolean loadable = true;

    /**
     * An instance field, unlike the static variant, so its handlers update this view's own flags
     * and AdView.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            try {
                AdEventLogger.logClickEvent(
                        adView.getResponseInfo(), "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        currentEntrance);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerView) {
                AdBannerView view = (AdBannerView) adView.getParent();
                if (view.callback != null) {
                    view.callback.onClick();
                }
                // Reloads after a click; loadAd still applies its gates, and the impression that
                // preceded the click has normally reopened loadable.
                if (AdBannerView.this.getContext() != null && reloadOnClick) {
                    loadAd(AdBannerView.this.getContext());
                }
            }
        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            AdLog.log(TAG, "banner onAdFailedToLoad, id:" + AdSdkManager.adUnitId);
            // Clearing loading lets the next attach retry; loadable is left true, so a failure
            // never blocks later requests.
            loading = false;
            try {
                final long duration = System.currentTimeMillis() - lastLoadTime;
                AdEventLogger.logLoadFailEvent(
                        "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        adError.getCode(), duration);
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerView) {
                AdBannerView view = (AdBannerView) adView.getParent();
                if (view.callback != null) {
                    view.callback.onFailed();
                }
            }
        }

        @Override
        public void onAdImpression() {
            try {
                // Reopens loading: once the loaded ad has been seen, the next attach or click may
                // replace it.
                loadable = true;
                AdLog.log(TAG, "banner ad onAdImpression");
                AdEventLogger.logShowEvent(
                        adView.getResponseInfo(), "BannerAd",
                        AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId,
                        currentEntrance);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerView) {
                AdBannerView view = (AdBannerView) adView.getParent();
                // Fires callback.onImpression once per created AdView, and only while this
                // AdBannerView hosts it.
                if (awaitingImpression) {
                    awaitingImpression = false;
                    if (view.callback != null) {
                        view.callback.onImpression();
                    }
                }
            }
        }

        @Override
        public void onAdLoaded() {
            AdLog.log(TAG, "banner ad loaded, id:" + AdSdkManager.adUnitId  + ", entrance: " + currentEntrance);
            // Blocks further requests until this ad records an impression or destroyAd resets the
            // flags.
            loadable = false;
            loading = false;
            try {
                final long duration = System.currentTimeMillis() - lastLoadTime;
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
     * Static, so the latest paid value from any instance feeds every instance's next targeting
     * request; -1 until the first paid event.
     */
    private static double lastRevenue = -1;
    private final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                // Example: 2,500 micros gives 0.0025 here and 2.5 after the multiplication by 1000
                // below.
                lastRevenue = adValue.getValueMicros() / 1e6;
                lastRevenue = lastRevenue * 1000;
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


    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * 设置广告回调
     */
    public void setCallback(BannerCallback cb) {
        callback = cb;
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around an Activity, until an Activity
     * is found; returns null when the chain ends without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /** 添加广告ad */
    private void attachAd() {
        if (AdSdkManager.isAdsRemoved()) {
            destroyAd(true);
            setMinimumHeight(0);
        } else {
            // Requests when there is no AdView yet or reloadOnClick is on; with reloadOnClick
            // every visible transition tries a reload, subject to loadAd's gates.
            if (adView == null || reloadOnClick) {
                loadAd(getContext());
            }
            // Events from a load started above still read currentEntrance at event time, so they
            // carry this new value.
            currentEntrance = entrance;

            if (adaptive) {
                final int height = getAdHeight(getContext());
                setMinimumHeight(height);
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
        return (int) (density * AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth).getHeight());
    }

    /**
     * 请求广告
     */
    private void loadAd(final Context ctx) {
        // Three gates: an empty ad unit id, a request still in flight, or a loaded ad not yet
        // shown all skip the request.
        if (TextUtils.isEmpty(AdSdkManager.adUnitId)) return;
        if (loading) return;
        if (!loadable) return;

        final Context context;
        // The application context from AdSdkManager is preferred when set; otherwise the caller's
        // context is used.
        if (hasAppContext()) {
            context = AdSdkManager.getAppContext();
        } else {
            context = ctx;
        }
        // An existing AdView is reused for reloads; only first creation sets size, unit id and
        // listeners and arms awaitingImpression.
        if (adView == null) {
            adView = new AdView(context);
            adView.setAdSize(buildAdSize(context));
            adView.setAdUnitId(AdSdkManager.adUnitId);
            adView.setAdListener(adListener);
            adView.setOnPaidEventListener(paidEventListener);

            awaitingImpression = true;
        }

        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        lastLoadTime = System.currentTimeMillis();
        // Asks AdRemoteSettings for a group from lastRevenue; an empty result sends an untargeted
        // request.
        String userGroup = AdRemoteSettings.getUserGroup(lastRevenue, 0);
        final AdRequest request;
        if (!TextUtils.isEmpty(userGroup)) {
            request = new AdRequest.Builder().addCustomTargeting("user_group", userGroup).build();
        } else {
            request = new AdRequest.Builder().build();
        }
        adView.loadAd(request);
        // Set after loadAd is issued; cleared by either load callback.
        loading = true;
        AdEventLogger.logAdRequestEvent(
                "BannerAd",
                AdSdkManager.adUnitSecInfo, AdSdkManager.adUnitId);
        AdLog.log(TAG, "banner ad request, id:" + AdSdkManager.adUnitId + ", entrance: " + currentEntrance);
    }

    /**
     * Adds a third fallback over the static variant: the Activity found by unwrapping the context.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner)getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner)getContext()).getLifecycle();
        } else if (getActivity() instanceof LifecycleOwner) {
            return ((LifecycleOwner)getActivity()).getLifecycle();
        } else {
            return null;
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AdResources.BannerStyleable.banner);
        if (typedArray.hasValue(AdResources.BannerStyleable.bannerEntrance)) {
            entrance = typedArray.getString(AdResources.BannerStyleable.bannerEntrance);
        }
        adaptive = typedArray.getBoolean(AdResources.BannerStyleable.bannerAdaptive, false);
        // Read with default true, so reloading is on unless the layout turns it off.
        reloadOnClick = typedArray.getBoolean(AdResources.BannerStyleable.bannerReloadOnClick, true);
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
     * Exceptions from detaching or destroying are printed and swallowed, so lifecycle callbacks
     * never throw from here.
     */
    private void destroyAd(boolean destroy) {
        try {
            if (adView != null) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup)adView.getParent()).removeView(adView);
                    // Listeners are cleared only when the ad had a parent, so a detached ad no
                    // longer reports to this view's handlers.
                    adView.setAdListener(null);
                    adView.setOnPaidEventListener(null);
                }
                if (destroy) {
                    adView.destroy();
                    adView = null;
                }
                // Resetting both flags lets the next attachAd start a request immediately.
                loading = false;
                loadable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterLifecycle();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // On a finishing Activity the ad is detached and destroyed, releasing its AdView.
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyAd(true);
        }

    }


    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            attachAd();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

        // A finishing Activity only detaches the ad here; onDestroy then destroys it.
        if (getActivity() != null) {
            if (getActivity().isFinishing()) {
                destroyAd(false);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setEntrance(String entrance) {
        // Applied at the next attachAd, which copies it into currentEntrance.
        this.entrance = entrance;
    }


    /**
     * 广告回调定义
     */
    public interface BannerCallback {
        /**
         * Called at most once per AdView this view creates, when its first impression arrives
         * while hosted here.
         */
        void onImpression();
        void onClick();
        void onFailed();
    }

}
