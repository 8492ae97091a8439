package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.SelectGroupView;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdBannerView;

public final class ActivityConfigConvertCompressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomTextView btnContinue;

  @NonNull
  public final ImageView ivOriginImg;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyContainer;

  @NonNull
  public final CardView lyOriginImg;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final SeekBar sbQuality;

  @NonNull
  public final SelectGroupView selectViewFormat;

  @NonNull
  public final CustomTextView tvOriginMime;

  @NonNull
  public final CustomTextView tvOriginSize;

  @NonNull
  public final CustomTextView tvOriginWh;

  @NonNull
  public final CustomTextView tvQuality;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleFormat;

  @NonNull
  public final CustomTextView tvTitleQuality;

  private ActivityConfigConvertCompressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AdBannerView bannerView,
      @NonNull ImageView btnBack, @NonNull CustomTextView btnContinue,
      @NonNull ImageView ivOriginImg, @NonNull LinearLayout lyBottom,
      @NonNull ConstraintLayout lyContainer, @NonNull CardView lyOriginImg,
      @NonNull LinearLayout lyTitle, @NonNull SeekBar sbQuality,
      @NonNull SelectGroupView selectViewFormat, @NonNull CustomTextView tvOriginMime,
      @NonNull CustomTextView tvOriginSize, @NonNull CustomTextView tvOriginWh,
      @NonNull CustomTextView tvQuality, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitleFormat, @NonNull CustomTextView tvTitleQuality) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.ivOriginImg = ivOriginImg;
    this.lyBottom = lyBottom;
    this.lyContainer = lyContainer;
    this.lyOriginImg = lyOriginImg;
    this.lyTitle = lyTitle;
    this.sbQuality = sbQuality;
    this.selectViewFormat = selectViewFormat;
    this.tvOriginMime = tvOriginMime;
    this.tvOriginSize = tvOriginSize;
    this.tvOriginWh = tvOriginWh;
    this.tvQuality = tvQuality;
    this.tvTitle = tvTitle;
    this.tvTitleFormat = tvTitleFormat;
    this.tvTitleQuality = tvTitleQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigConvertCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigConvertCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_convert_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigConvertCompressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_view;
      AdBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CustomTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_origin_img;
      ImageView ivOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginImg == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_container;
      ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_origin_img;
      CardView lyOriginImg = ViewBindings.findChildViewById(rootView, id);
      if (lyOriginImg == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.sb_quality;
      SeekBar sbQuality = ViewBindings.findChildViewById(rootView, id);
      if (sbQuality == null) {
        break missingId;
      }

      id = R.id.select_view_format;
      SelectGroupView selectViewFormat = ViewBindings.findChildViewById(rootView, id);
      if (selectViewFormat == null) {
        break missingId;
      }

      id = R.id.tv_origin_mime;
      CustomTextView tvOriginMime = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginMime == null) {
        break missingId;
      }

      id = R.id.tv_origin_size;
      CustomTextView tvOriginSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginSize == null) {
        break missingId;
      }

      id = R.id.tv_origin_wh;
      CustomTextView tvOriginWh = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginWh == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      CustomTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_format;
      CustomTextView tvTitleFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFormat == null) {
        break missingId;
      }

      id = R.id.tv_title_quality;
      CustomTextView tvTitleQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuality == null) {
        break missingId;
      }

      return new ActivityConfigConvertCompressBinding((ConstraintLayout) rootView, adContainer,
          bannerView, btnBack, btnContinue, ivOriginImg, lyBottom, lyContainer, lyOriginImg,
          lyTitle, sbQuality, selectViewFormat, tvOriginMime, tvOriginSize, tvOriginWh, tvQuality,
          tvTitle, tvTitleFormat, tvTitleQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
