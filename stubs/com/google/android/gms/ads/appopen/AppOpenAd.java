// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an app-open ad. It
// reaches no network: a load succeeds at once, and a show runs through its callbacks at once (shown, impression,
// dismissed) on the main thread.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final int ERROR_CODE_AD_REUSED = 1;

    private final String adUnitId;
    private final ResponseInfo responseInfo = ResponseInfo.ofAdMob();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for adUnitId: the callback's onAdLoaded follows on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback loadCallback) {
        // Always succeeds a main-loop turn later; the SDK can instead call onAdFailedToLoad.
        MAIN_HANDLER.post(() -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)));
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
        // Stored but never called, whereas the SDK reports each impression's revenue to it.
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
                // Dismissal follows at once; the SDK sends it only when the user closes the ad.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** Told how an app-open ad load ended. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
