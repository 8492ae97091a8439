// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the size of a banner,
// in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private static final int MIN_ADAPTIVE_HEIGHT = 50;
    private static final int MAX_ADAPTIVE_HEIGHT = 90;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as width dp: the standard banner's shape scaled to that width, 50 to 90 dp high.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.round(width * (float) BANNER.height / BANNER.width);
        return new AdSize(width, Math.max(MIN_ADAPTIVE_HEIGHT, Math.min(MAX_ADAPTIVE_HEIGHT, height)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
