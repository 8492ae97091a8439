/*
 * Shows one banner ad in a FrameLayout and uses a second ad unit as a fallback when the first
 * fails to load. The constructor reads the XML attributes and, if auto-load is on, starts loading
 * the first unit. A failure on unit one starts unit two, and whichever unit loads stays visible
 * while the other view is destroyed. Both AdView references, the ready flag and the current
 * entrance are static, so all instances share one pair of ad views, and an instance moves them
 * into itself on reattach or when it becomes visible. Every load, reattach and loaded callback
 * first checks ad removal and the can-show flag.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLog;
import app.config.AdResources;

public class AdBannerMultiModeView extends FrameLayout {
    private static final String TAG = "CCCBannerMulti";
    private AdStateCallback callback;
    private String placementName1 = "Ad_Banner";
    private String adUnitId1;
    private String placementName2 = "Ad_Banner_2";
    private String adUnitId2;
    private AdSize adSize = AdSize.BANNER;
    /**
     * Static, so a result in one instance is seen by all. It is set true only in a loaded callback
     * after the removal and can-show checks pass, and set false on either unit's failure.
     */
    private static boolean adReady;
    private String entrance = "Banner";
    /**
     * When true, each new AdView gets an anchored adaptive size computed from the screen width,
     * which overwrites adSize.
     */
    private boolean fullWidthAd = true;
    /**
     * Read once in the constructor. When false, nothing loads until reloadBanner1 is called.
     */
    private boolean loadOnAttach = true;
    /**
     * When false, load, reattach and loaded callbacks detach the ad views instead of showing them.
     * The references are kept, so the views can be added back later.
     */
    private boolean canShowAd = true;
    /**
     * Optional outer layout whose visibility follows ad state: shown on load, hidden on removal,
     * on hide, or when the second unit fails.
     */
    private RelativeLayout adContainer;
    /**
     * Request start times used to compute load cost in milliseconds. Each one is reset after a
     * result is logged.
     */
    private long loadStartTime1 = 0;
    private long loadStartTime2 = 0;
    private boolean loading1 = false;

    public AdBannerMultiModeView(Context context) {
        this(context, null);
    }

    public AdBannerMultiModeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerMultiModeView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes must be read before loading, because loadAndUpdateHeight uses the ids and
        // flags they set. Field initializers, including both listeners, have already run at this
        // point.
        readAttributes(attrs);
        loadAndUpdateHeight();
    }

    /**
     * Shared by every instance, so a loaded view is reused by whichever instance attaches it next
     * instead of being requested again.
     */
    public static AdView adView2;
    public static AdView adView1;
    public static String currentEntrance = "Banner";

    private AdListener adListener1 = new AdListener() {

        @Override
        public void onAdClicked() {
            try {
                AdEventLogger.logClickEvent(adView1.getResponseInfo(),"BannerAd", placementName1,adUnitId1,currentEntrance);
                AdLog.debug(TAG,"multi banner1 onAdClicked " + adUnitId1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // Clears the shared ready flag before falling back. If the second unit id is empty,
            // loadBanner2 returns at once and no failure callback fires.
            adReady = false;
            loading1 = false;
            AdLog.debug(TAG,"multi banner1 onAdFailedToLoad " + adUnitId1);
            // fall back to the second ad unit
            loadBanner2();

            try {
                // Load cost is the time elapsed since the request. For example, a request at 1000
                // ms that fails at 3500 ms logs 2500, and then the start time is reset.
                long loadCost = System.currentTimeMillis()-loadStartTime1;
                AdEventLogger.logLoadFailEvent("BannerAd", placementName1, adUnitId1, adError.getCode(), loadCost);
                loadStartTime1 = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdImpression() {
            try {
                AdEventLogger.logShowEvent(adView1.getResponseInfo(), "BannerAd", placementName1, adUnitId1, currentEntrance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdLoaded() {
            AdLog.debug(TAG,"multi banner1 ad loaded " + adUnitId1);
            // A load that arrives after ads were removed detaches and drops both views without
            // marking the ad ready.
            if(AdSdkManager.isAdsRemoved()){
                clearAds();
                return;
            }
            // If showing is disabled, the views are detached but kept, and the ready flag stays
            // unchanged.
            if (!canShowAd) {
                hideAds();
                return;
            }
            adReady = true;
            loading1 = false;
            if (adView1 != null) {
                // Reserves the ad's current height as this view's minimum height so the slot does
                // not collapse.
                AdBannerMultiModeView.this.setMinimumHeight(Math.max(0, adView1.getHeight()));
                adView1.setVisibility(View.VISIBLE);

                // The first unit wins: the fallback view, if attached, is removed and destroyed so
                // only one banner shows.
                destroyAdView(adView2);
            }
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                callback.onBannerReady();
            }
            // Logging has its own try block after the state updates, so a logging failure cannot
            // undo visibility or the callback.
            try {
                long loadCost = System.currentTimeMillis()-loadStartTime1;
                AdEventLogger.logLoadSuccessEvent(adView1.getResponseInfo(), "BannerAd", placementName1, adUnitId1, loadCost);
                loadStartTime1 = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdOpened() {
            AdLog.debug(TAG,"multi banner1 onAdOpened " + adUnitId1);
        }
    };
    private AdListener adListener2 = new AdListener() {

        @Override
        public void onAdClicked() {
            try {
                AdEventLogger.logClickEvent(adView2.getResponseInfo(),"BannerAd", placementName2,adUnitId2,currentEntrance);
                AdLog.debug(TAG,"multi banner2 onAdClicked " + adUnitId2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // The second unit is the last fallback, so its failure hides the container and reports
            // failure to the callback.
            adReady = false;
            AdLog.debug(TAG,"multi banner2 onAdFailedToLoad " + adUnitId2);
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onBannerFailed();
            }

            try {
                long loadCost = System.currentTimeMillis()-loadStartTime2;
                AdEventLogger.logLoadFailEvent("BannerAd", placementName2, adUnitId2, adError.getCode(), loadCost);
                loadStartTime2 = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdImpression() {
            try {
                AdEventLogger.logShowEvent(adView2.getResponseInfo(), "BannerAd", placementName2, adUnitId2, currentEntrance);
                AdLog.debug(TAG,"multi banner2 onAdImpression " + adUnitId2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdLoaded() {
            AdLog.debug(TAG,"multi banner2 ad loaded " + adUnitId2);
            if(AdSdkManager.isAdsRemoved()){
                clearAds();
                return;
            }
            if (!canShowAd) {
                hideAds();
                return;
            }

            // A success of the fallback replaces the first unit's view and destroys that view if
            // it is attached.
            if(adView1 != null) {
                destroyAdView(adView1);
            }

            adReady = true;
            if (adView2 != null) {
                AdBannerMultiModeView.this.setMinimumHeight(Math.max(0, adView2.getHeight()));
                adView2.setVisibility(View.VISIBLE);
            }
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                callback.onBannerReady();
            }
            try {
                long loadCost = System.currentTimeMillis()-loadStartTime2;
                AdEventLogger.logLoadSuccessEvent(adView2.getResponseInfo(), "BannerAd", placementName2, adUnitId2, loadCost);
                loadStartTime2 = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onAdOpened() {
            AdLog.debug(TAG,"multi banner2 onAdOpened " + adUnitId2);
        }
    };

    /**
     * Detaches and destroys the view, then nulls the static reference whose ad unit id matches,
     * compared case-insensitively with this instance's ids. A view with no parent is left alone
     * and keeps its reference. If both ids are equal, the first slot is the one cleared.
     */
    private void destroyAdView(AdView adView) {
        if (adView != null) {
            if(adView.getParent() != null) {
                String actionAdUnit = adView.getAdUnitId();
                this.removeView(adView);
                adView.destroy();

                if (actionAdUnit.equalsIgnoreCase(adUnitId1)) {
                    adView1 = null;
                } else if (actionAdUnit.equalsIgnoreCase(adUnitId2)) {
                    adView2 = null;
                }
            }
        }
    }

    /**
     * Creates a view and requests the first unit only when no shared view exists. Otherwise it
     * moves the existing view into this instance without making a new request.
     */
    private void loadBanner1() {
        try {
            if (TextUtils.isEmpty(adUnitId1)) {
                return;
            }
            if(AdSdkManager.isAdsRemoved()){
                clearAds();
                return;
            }

            if (!canShowAd) {
                hideAds();
                return;
            }

            if(adView1 == null) {
                adView1 = new AdView(getContext());
                AdLog.debug(TAG,"multi banner1 new admobAdView  " + adUnitId1);

                if (fullWidthAd) {
                    // Computed from the current display width each time a view is created.
                    adSize = computeAdaptiveSize(getContext());
                }
                adView1.setAdSize(adSize);
                adView1.setAdUnitId(adUnitId1);
                adView1.setAdListener(adListener1);
                adView1.setOnPaidEventListener(paidListener1);
                adView1.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                addView(adView1,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Records this instance's entrance in the static field that the click, show and
                // revenue logs read.
                currentEntrance = entrance;
                loadStartTime1 = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                adView1.loadAd(adRequest);
                AdEventLogger.logAdRequestEvent("BannerAd", placementName1, adUnitId1);
            } else {
                reattachAdView1();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as loadBanner1, but for the second unit. It is reached from the first unit's
     * failure callback, and an existing second view is only reattached.
     */
    private void loadBanner2() {
        try {
            if(TextUtils.isEmpty(adUnitId2)) {
                return;
            }
            if(AdSdkManager.isAdsRemoved()){
                clearAds();
                return;
            }

            if (!canShowAd) {
                hideAds();
                return;
            }
            if(adView2 == null) {
                AdLog.log("zzz multi banner2 new admobAdView ..." + adUnitId2);
                adView2 = new AdView(getContext());
                if (fullWidthAd) {
                    adSize = computeAdaptiveSize(getContext());
                }
                adView2.setAdSize(adSize);
                adView2.setAdUnitId(adUnitId2);
                adView2.setAdListener(adListener2);
                adView2.setOnPaidEventListener(paidListener2);
                adView2.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                addView(adView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                currentEntrance = entrance;
                loadStartTime2 = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                adView2.loadAd(adRequest);
                AdEventLogger.logAdRequestEvent("BannerAd", placementName2, adUnitId2);
            } else {
                reattachAdView2();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBanners() {
        loadBanner1();
        loadBanner2();
    }

    /**
     * Converts the display width from pixels to dp and truncates it. For example, 1080 px at
     * density 2.75 gives 392.7, so 392 dp. It then asks the SDK for an anchored adaptive banner of
     * that width in the current orientation.
     */
    private static AdSize computeAdaptiveSize(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Implemented by the host: onBannerReady fires when either unit loads, and onBannerFailed
     * fires only when the second unit fails.
     */
    public interface AdStateCallback {
        void onBannerReady();
        void onBannerRemoved();
        void onBannerFailed();
    }

    /**
     * Detaches both views and zeroes the minimum height, but keeps the static references, so a
     * later reattach can show the same ads without reloading.
     */
    private void hideAds() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        if((adView1 != null) && (adView1.getParent() != null)) {
            this.setMinimumHeight(0);
            this.removeView(adView1);
        }
        if((adView2 != null) && (adView2.getParent() != null)) {
            this.setMinimumHeight(0);
            this.removeView(adView2);
        }
    }

    private void hideView(AdView adView) {
        if((adView != null) && (adView.getParent() != null)) {
            this.removeView(adView);
            adView.setVisibility(View.GONE);
        }
    }


    /**
     * Runs from the constructor. A view created here still has height zero until layout, while a
     * shared view already laid out in another instance gives its real height.
     */
    private void loadAndUpdateHeight() {
        if (loadOnAttach) {
            loadBanner1();
        }

        // Sizes this view from an existing shared banner even when auto-load is off, preferring
        // the first unit's view.
        if (!AdSdkManager.isAdsRemoved()) {
            if (adView1 != null) {
                AdBannerMultiModeView.this.setMinimumHeight(Math.max(0, adView1.getHeight()));
            } else {
                if (adView2 != null) {
                    AdBannerMultiModeView.this.setMinimumHeight(Math.max(0, adView2.getHeight()));
                }
            }
        }
    }

    /**
     * Ids and placement names keep their current values unless their attribute is present. The
     * three flags default to true.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, AdResources.BannerStyleable.ATTRS);
        if (attributes.hasValue(AdResources.BannerStyleable.ENTRANCE)) {
            entrance = attributes.getString(AdResources.BannerStyleable.ENTRANCE);
        }
        if (attributes.hasValue(AdResources.BannerStyleable.AD_ID)) {
            adUnitId1 = attributes.getString(AdResources.BannerStyleable.AD_ID);
        }
        if (attributes.hasValue(AdResources.BannerStyleable.AD_PLACEMENT)) {
            placementName1 = attributes.getString(AdResources.BannerStyleable.AD_PLACEMENT);
        }
        if (attributes.hasValue(AdResources.BannerStyleable.AD_ID_2)) {
            adUnitId2 = attributes.getString(AdResources.BannerStyleable.AD_ID_2);
        }
        if (attributes.hasValue(AdResources.BannerStyleable.AD_PLACEMENT_2)) {
            placementName2 = attributes.getString(AdResources.BannerStyleable.AD_PLACEMENT_2);
        }

        fullWidthAd = attributes.getBoolean(AdResources.BannerStyleable.FULL_WIDTH,true);
        loadOnAttach = attributes.getBoolean(AdResources.BannerStyleable.AUTO_LOAD,true);
        canShowAd = attributes.getBoolean(AdResources.BannerStyleable.CAN_SHOW_AD,true);
        // Recycling releases the TypedArray, so it must not be read after this call.
        attributes.recycle();
    }

    /**
     * Moves the shared first view into this instance when another parent holds it. The old parent
     * keeps a minimum height equal to the ad's height, so its layout keeps the space. Nothing
     * happens if the view is null or already a child of this view.
     */
    private void reattachAdView1() {
        if(AdSdkManager.isAdsRemoved()){
            clearAds();
            return;
        }

        if (!canShowAd) {
            hideAds();
            return;
        }

        try {
            if(adView1 != null) {
                if (adView1.getParent() != this) {
                    AdLog.debug(TAG,"multi banner1 reAdd admobAdView  " + adUnitId1);
                    if(adView1.getParent() != null ) {
                        ViewGroup group = (ViewGroup) adView1.getParent();

                        group.setMinimumHeight(Math.max(0, adView1.getHeight()));
                        group.removeView(adView1);
                    }
                    adView1.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                    addView(adView1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    currentEntrance = entrance;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as reattachAdView1, but for the second unit's shared view.
     */
    private void reattachAdView2() {
        if(AdSdkManager.isAdsRemoved()){
            clearAds();
            return;
        }
        if (!canShowAd) {
            hideAds();
            return;
        }

        try {
            if (adView2 != null) {
                if (adView2.getParent() != this) {
                    AdLog.debug(TAG,"multi banner2 reAdd admobAdView  " + adUnitId2);
                    if (adView2.getParent() != null) {
                        ViewGroup group = (ViewGroup) adView2.getParent();
                        group.setMinimumHeight(Math.max(0, adView2.getHeight()));
                        group.removeView(adView2);
                    }
                    adView2.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                    addView(adView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    currentEntrance = entrance;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike hideAds, this drops the static references so the next load creates fresh views. Views
     * without a parent keep their references.
     */
    private void clearAds() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        if((adView1 != null) && (adView1.getParent() != null)) {
            this.setMinimumHeight(0);
            this.removeView(adView1);
            adView1 = null;
        }
        if((adView2 != null) && (adView2.getParent() != null)) {
            this.setMinimumHeight(0);
            this.removeView(adView2);
            adView2 = null;
        }
    }

    /**
     * Public way to load when auto-load is off or after setAId. If a first view already exists, it
     * is only reattached, not reloaded.
     */
    public void reloadBanner1() {
        loadBanner1();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Each time this view becomes visible, it takes both shared ad views from any other instance
     * holding them.
     */
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);

        if (isVisible) {
            reattachAdView1();
            reattachAdView2();
        }
    }

    /**
     * Revenue is logged with this instance's placement and the static entrance. The adapter name
     * falls back to unknown when the view or its response info is missing.
     */
    private OnPaidEventListener paidListener1 = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                AdEventLogger.logRevenueEvent(adView1.getResponseInfo(), "BannerAd", placementName1, adUnitId1, currentEntrance, adValue);

                AdEventLogger.logAdPaidEvent(adValue,adView1!=null && adView1.getResponseInfo()!=null? adView1.getResponseInfo().getMediationAdapterClassName():"unknown");

                AdEventLogger.reportPurchaseAd(adValue, 0.0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same as paidListener1, but for the second unit's view, placement and id.
     */
    private OnPaidEventListener paidListener2 = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {

                AdEventLogger.logRevenueEvent(adView2.getResponseInfo(), "BannerAd", placementName2, adUnitId2, currentEntrance, adValue);

                AdEventLogger.logAdPaidEvent(adValue,adView2!=null && adView2.getResponseInfo()!=null? adView2.getResponseInfo().getMediationAdapterClassName():"unknown");
                AdEventLogger.reportPurchaseAd(adValue, 0.0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Only stores the id; no request is made until the next load.
     */
    public void setAId(String adId) {
        this.adUnitId1 = adId;
    }

    public void setAId2(String adId2) {
        this.adUnitId2 = adId2;
    }

    /**
     * If this view already has a parent, that parent is emptied and hidden, which also detaches
     * this view so it can join the new container. The container is shown at once only when a
     * shared ad is ready.
     */
    public void setAdContainer(RelativeLayout layout) {
        this.adContainer = layout;
        if (this.getParent() != null) {
            ViewGroup parent = (ViewGroup)this.getParent();
            parent.removeAllViews();
            parent.setVisibility(View.GONE);
        }

        if (isAdReady()) {
            layout.setVisibility(View.VISIBLE);
        }

        adContainer.addView(this,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public void setCallback(AdStateCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes effect at the next load, reattach or loaded callback; views already attached stay
     * attached.
     */
    public void setCanShowAd(boolean canShowAd) {
        this.canShowAd = canShowAd;
    }

    public void setEntrance(String adEntrance) {
        this.entrance = adEntrance;
    }

    /**
     * Since the flag is now true, the size computed here is replaced by a fresh one from the
     * view's context whenever a new ad view is created.
     */
    public void setFullWidthAd(Activity activity) {
        fullWidthAd = true;
        adSize = computeAdaptiveSize(activity);
    }

    /**
     * Used only when full-width mode is off; otherwise the next view creation overwrites it.
     */
    public void setmAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * True when the shared ready flag is set and either shared view exists. The flag is static, so
     * it reflects the latest result from any instance.
     */
    public boolean isAdReady() {
        if ((adView1 != null && adReady) || (adView2 != null && adReady)) {
            return true;
        }
        return false;
    }


}
