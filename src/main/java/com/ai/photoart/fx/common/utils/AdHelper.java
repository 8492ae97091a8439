package com.ai.photoart.fx.common.utils;

import android.app.Activity;
import android.content.Context;

import com.ai.photoart.fx.SkuProvider;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.BidInterstitialAdManager;
import com.vellaria.ad.manager.InterstitialAdManager2;
import com.vellaria.ad.manager.InterstitialAdShow;

public final class AdHelper {

    public static void setupAdSlots(Context context) {
        if (null != AdSdkManager.configBuilder) {
            if (!AppPrefs.shouldShowPromo(context)) {
                AdSdkManager.configBuilder.banner("",
                        context.getString(R.string.slot_banner));

                AdSdkManager.configBuilder.addAdUnit("",
                                context.getString(R.string.slot_native_wall))
                        .addAdUnit("",
                                context.getString(R.string.slot_native_home))
                        .addAdUnit("",
                                context.getString(R.string.slot_native_intro))
                        .addAdUnit("",
                                context.getString(R.string.slot_native_page))
                        .addAdUnit("",
                                context.getString(R.string.slot_native_language));
            } else {
                AdSdkManager.configBuilder.banner(SkuProvider.getSecondarySku(context),
                                context.getString(R.string.slot_banner))
                        .addAdUnit(SkuProvider.getPlusTrialSku(context),
                                context.getString(R.string.slot_native_wall))
                        .addAdUnit(SkuProvider.getBasicSku(context),
                                context.getString(R.string.slot_native_home))
                        .addAdUnit(SkuProvider.getPremiumSku(context),
                                context.getString(R.string.slot_native_intro))
                        .addAdUnit(SkuProvider.getStarterSku(context),
                                context.getString(R.string.slot_native_page))
                        .addAdUnit(SkuProvider.getPlusSku(context),
                                context.getString(R.string.slot_native_language));
            }
        }
    }

    public static boolean showAdIfLoaded(Activity activity, String showTag) {
        if (AppPrefs.isBannerShown(activity)) {
            return false;
        }

        if (!AppPrefs.shouldShowPromo(activity)) {
            if (!InterstitialAdManager2.getInstance().hasLoadedAd()) {
                InterstitialAdManager2.getInstance().requestAd();
            } else if (!BidInterstitialAdManager.getInstance().isAdReady()) {
                BidInterstitialAdManager.getInstance().requestFallbackAd();
            }
            return false;
        }

        if (BidInterstitialAdManager.getInstance().isAdReady()) {
            // just use bid ad
        } else if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
            StringDecoder.decode("", "");
            new StringBuilder().append(showTag).append(StringDecoder.decode("", ""));
            // request a new bid ad
            BidInterstitialAdManager.getInstance().requestFallbackAd();
        }

        return InterstitialAdShow.showInters(activity, showTag);
    }

    public static boolean showAdOrPreload(Activity activity, String showTag) {
        if (AppPrefs.isBannerShown(activity)) {
            return false;
        }

        if (!AppPrefs.shouldShowPromo(activity)) {
            if (!InterstitialAdManager2.getInstance().hasLoadedAd()) {
                InterstitialAdManager2.getInstance().requestAd();
            } else if (!BidInterstitialAdManager.getInstance().isAdReady()) {
                BidInterstitialAdManager.getInstance().requestFallbackAd();
            }
            return false;
        }

        if (InterstitialAdManager2.getInstance().canShow()) {
            if (BidInterstitialAdManager.getInstance().isAdReady()) {
                // just use bid ad
            } else if (InterstitialAdManager2.getInstance().hasLoadedAd()) {
                StringDecoder.decode("", "");
                new StringBuilder().append(showTag).append(StringDecoder.decode("", ""));
                // request a new bid ad
                BidInterstitialAdManager.getInstance().requestFallbackAd();
            }
        } else {
            // if full screen ad not show up, preload this scene's ad
            if (!BidInterstitialAdManager.getInstance().isAdReady()) {
                if(!InterstitialAdManager2.getInstance().hasLoadedAd()) {
                    InterstitialAdManager2.getInstance().requestAd();
                }
            }
        }


        return InterstitialAdShow.showIntersWithCount(activity, showTag);
    }
}
