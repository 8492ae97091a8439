// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a loaded native ad.
// The stand-in's native ad has a plain headline, no body text and no icon.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final ResponseInfo responseInfo = ResponseInfo.ofAdMob();
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public NativeAd() {
    }

    public String getHeadline() {
        // A fixed headline; the SDK returns the advertiser's.
        return "Ad";
    }

    public String getBody() {
        return null;
    }

    /** The advertiser's icon; the stand-in's ad has none. */
    public Image getIcon() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        // Never called, unlike the SDK, which reports impression revenue here.
        this.onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
        onPaidEventListener = null;
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image of a native ad. */
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
