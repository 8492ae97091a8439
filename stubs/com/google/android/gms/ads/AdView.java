// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a banner view.
// It reaches no network: a load succeeds at once (on the main thread) and the banner shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Loads a banner: onAdLoaded follows on the main thread, unless the view is destroyed first. */
    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            responseInfo = ResponseInfo.ofAdMob();
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** What served the banner, null before one has loaded. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** The stand-in's banners never collapse. */
    public boolean isCollapsible() {
        return false;
    }

    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        adListener = null;
        onPaidEventListener = null;
    }
}
