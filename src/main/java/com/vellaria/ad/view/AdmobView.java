package com.vellaria.ad.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.config.AdResources;

/**
 * Holds one native ad layout (an ad_admob_wall_* layout with a NativeAdView root) and fills it
 * from a NativeAd: headline, body, icon and, when enabled, the media view; the root then holds the ad.
 */
public class AdmobView extends FrameLayout {
    private final int layoutResId;

    public AdmobView(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
        inflateLayout();
    }

    // A destroyed view is inflated again when it is bound once more.
    private void inflateLayout() {
        if (layoutResId > 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        }
    }

    /**
     * Fills the layout from the ad. A text view whose ad field is empty is hidden; the media view
     * shows only with mediaEnabled.
     */
    public void bindAd(NativeAd ad, boolean mediaEnabled) {
        if (ad == null) {
            return;
        }
        inflateLayout();

        setText(AdResources.Ids.headline, ad.getHeadline());
        setText(AdResources.Ids.body, ad.getBody());

        View iconView = findViewById(AdResources.Ids.icon);
        if (iconView instanceof ImageView) {
            Uri iconUri = ad.getIcon() != null ? ad.getIcon().getUri() : null;
            if (iconUri != null) {
                iconView.setVisibility(VISIBLE);
                try {
                    Glide.with(getContext()).load(iconUri).into((ImageView) iconView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                iconView.setVisibility(GONE);
            }
        }

        View mediaView = findViewById(AdResources.Ids.media);
        if (mediaView != null) {
            mediaView.setVisibility(mediaEnabled ? VISIBLE : GONE);
        }

        // The layout's root registers the ad, so that its clicks and impressions count and its media shows.
        if (getChildAt(0) instanceof NativeAdView) {
            NativeAdView adView = (NativeAdView) getChildAt(0);
            adView.setHeadlineView(findViewById(AdResources.Ids.headline));
            adView.setBodyView(findViewById(AdResources.Ids.body));
            adView.setIconView(iconView);
            adView.setCallToActionView(findViewById(AdResources.Ids.nativeButton));
            if (mediaView instanceof MediaView) {
                adView.setMediaView((MediaView) mediaView);
            }
            adView.setNativeAd(ad);
        }
    }

    private void setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(GONE);
            } else {
                ((TextView) view).setText(text);
                view.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Removes the inflated layout. The NativeAd itself belongs to its holder or worker, which
     * destroys it.
     */
    public void destroy() {
        removeAllViews();
    }
}
