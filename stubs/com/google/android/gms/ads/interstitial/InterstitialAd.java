// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an interstitial ad. It
// reaches no network: a load succeeds at once, and a show runs through its callbacks at once (shown, impression,
// dismissed) on the main thread, reporting a small paid event at the impression as the SDK does.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final int ERROR_CODE_AD_REUSED = 1;

    private final String adUnitId;
    private final ResponseInfo responseInfo = ResponseInfo.ofAdMob();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for adUnitId: the callback's onAdLoaded follows on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        // Always succeeds a main-loop turn later; the SDK can instead call onAdFailedToLoad.
        MAIN_HANDLER.post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * Shows the ad once: calls the content callbacks in their order. A second show fails to show.
     */
    public void show(Activity activity) {
        MAIN_HANDLER.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED,
                            "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (onPaidEventListener != null) {
                // an estimated 0.002 USD (AdValue.PrecisionType.ESTIMATED is 1)
                onPaidEventListener.onPaidEvent(new AdValue(1, "USD", 2_000));
            }
            if (callback != null) {
                // Dismissal follows at once; the SDK sends it only when the user closes the ad.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
