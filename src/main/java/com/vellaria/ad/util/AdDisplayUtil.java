/*
 * Decides whether the fallback interstitial may show or should be loaded, and hides on-screen
 * banners during a full-screen ad. The checks combine the activity's state with
 * AdSdkManager.isUploadReady and with whether InterstitialAdManager holds a loaded ad.
 * prepareInterstitial runs before them, so a held ad from a switched-off unit is dropped first.
 * hideBanners walks the window's view tree and restores the banners the next time the window gains
 * focus.
 */
package com.vellaria.ad.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.vellaria.ad.manager.AdBannerCollapsibleView;
import com.vellaria.ad.manager.AdBannerMultiModeView;
import com.vellaria.ad.manager.AdBannerStaticView;
import com.vellaria.ad.manager.AdBannerView;
import com.vellaria.ad.manager.AdRectBannerView;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.InterstitialAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Display checks for the fallback ("guarantee") interstitial of InterstitialAdShow, and hiding the
 * banners of an activity while a full-screen ad covers it.
 */
public final class AdDisplayUtil {

    private AdDisplayUtil() {
    }

    private static boolean isAlive(Activity activity) {
        // A finishing or destroyed activity cannot show an ad, and a null activity counts as not
        // alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The fallback interstitial may show: the activity is alive and the fallback unit is ready
     * (both of its values set and the remote show_guarantee_low_inters switch on).
     */
    public static boolean canShowFullscreen(Activity activity) {
        return isAlive(activity) && AdSdkManager.isUploadReady();
    }

    /**
     * A fallback ad should be requested: it may show and none is held yet.
     */
    public static boolean needsReload(Activity activity) {
        return canShowFullscreen(activity) && !InterstitialAdManager.getInstance().hasLoadedAd();
    }

    /**
     * Drops a held fallback ad once the fallback unit is switched off, so the source matches the
     * current switch before the reload and show checks.
     */
    public static void prepareInterstitial(Activity activity) {
        // Resets only when the unit is off and an ad is held; otherwise the held ad stays for the
        // show check.
        if (!AdSdkManager.isUploadReady() && InterstitialAdManager.getInstance().hasLoadedAd()) {
            InterstitialAdManager.getInstance().reset();
        }
    }

    /**
     * Makes the visible banner views of the activity invisible while a full-screen ad is shown;
     * they become visible again when the activity's window regains focus, that is after the ad.
     */
    public static void hideBanners(Activity activity) {
        // Without a window there is no view tree to search.
        if (!isAlive(activity) || activity.getWindow() == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        List<View> banners = new ArrayList<>();
        collectBanners(root, banners);
        // When no banner is visible, nothing is hidden and no listener is added.
        if (banners.isEmpty()) {
            return;
        }
        for (View banner : banners) {
            // INVISIBLE rather than GONE keeps the banners' space, so the layout does not shift
            // under the ad.
            banner.setVisibility(View.INVISIBLE);
        }
        final ViewTreeObserver observer = root.getViewTreeObserver();
        observer.addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // Focus loss, such as when the ad opens, is ignored; only regaining focus restores
                // the banners.
                if (!hasFocus) {
                    return;
                }
                for (View banner : banners) {
                    // Only banners that are still INVISIBLE are restored, so a banner set GONE in
                    // the meantime stays gone.
                    if (banner.getVisibility() == View.INVISIBLE) {
                        banner.setVisibility(View.VISIBLE);
                    }
                }
                // The observer is fetched again because the one captured at registration may no
                // longer be alive. The listener removes itself after the first restore.
                ViewTreeObserver current = root.getViewTreeObserver();
                if (current.isAlive()) {
                    current.removeOnWindowFocusChangeListener(this);
                }
            }
        });
    }

    private static boolean isBanner(View view) {
        return view instanceof AdBannerView
                || view instanceof AdBannerStaticView
                || view instanceof AdRectBannerView
                || view instanceof AdBannerCollapsibleView
                || view instanceof AdBannerMultiModeView;
    }

    private static void collectBanners(View view, List<View> out) {
        if (isBanner(view)) {
            // Banners that are invisible or gone are skipped, so they are never made visible
            // later.
            if (view.getVisibility() == View.VISIBLE) {
                out.add(view);
            }
            // The search does not go into a banner's own children.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectBanners(group.getChildAt(i), out);
            }
        }
    }
}
