// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the view that holds
// the views of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setNativeAd(NativeAd ad) {
    }
}
