package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdAdmobWallSmallCardBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final CustomTextView adBody;

  @NonNull
  public final CustomTextView adCallToAction;

  @NonNull
  public final CustomTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final ConstraintLayout lyMedia;

  private AdAdmobWallSmallCardBinding(@NonNull NativeAdView rootView,
      @NonNull CustomTextView adBody, @NonNull CustomTextView adCallToAction,
      @NonNull CustomTextView adHeadline, @NonNull MediaView adMedia,
      @NonNull RelativeLayout lyContent, @NonNull ConstraintLayout lyMedia) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.lyContent = lyContent;
    this.lyMedia = lyMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdmobWallSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdmobWallSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_admob_wall_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdmobWallSmallCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that cannot be found.
    int id;
    missingId: {
      id = R.id.ad_body;
      CustomTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      CustomTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      CustomTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ly_content;
      RelativeLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_media;
      ConstraintLayout lyMedia = ViewBindings.findChildViewById(rootView, id);
      if (lyMedia == null) {
        break missingId;
      }

      return new AdAdmobWallSmallCardBinding((NativeAdView) rootView, adBody, adCallToAction,
          adHeadline, adMedia, lyContent, lyMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
