package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.vellaria.ad.manager.AdBannerView;
import com.zhpan.indicator.IndicatorView;

public final class ActivityMultiFaceUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomButtonView btnContinue;

  @NonNull
  public final ShapeableImageView btnFaceAdd;

  @NonNull
  public final ShapeableImageView btnFaceNone;

  @NonNull
  public final CreditView creditView;

  @NonNull
  public final ConstraintLayout facesContainer;

  @NonNull
  public final HorizontalScrollView facesScrollView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ShapeableImageView ivFace0;

  @NonNull
  public final ShapeableImageView ivFace1;

  @NonNull
  public final ShapeableImageView ivFace2;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyMain;

  @NonNull
  public final ConstraintLayout lyRecentFaces;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final LinearLayout numIndicatorView;

  @NonNull
  public final CustomTextView tvPageIndex;

  @NonNull
  public final CustomTextView tvPageSize;

  @NonNull
  public final CustomTextView tvPageSizeFake;

  @NonNull
  public final CustomTextView tvSelectFace;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMultiFaceUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull AdBannerView bannerView,
      @NonNull ImageView btnBack, @NonNull CustomButtonView btnContinue,
      @NonNull ShapeableImageView btnFaceAdd, @NonNull ShapeableImageView btnFaceNone,
      @NonNull CreditView creditView, @NonNull ConstraintLayout facesContainer,
      @NonNull HorizontalScrollView facesScrollView, @NonNull Flow flow,
      @NonNull IndicatorView indicatorView, @NonNull ShapeableImageView ivFace0,
      @NonNull ShapeableImageView ivFace1, @NonNull ShapeableImageView ivFace2,
      @NonNull ConstraintLayout lyBottom, @NonNull ConstraintLayout lyMain,
      @NonNull ConstraintLayout lyRecentFaces, @NonNull LinearLayout lyTitle,
      @NonNull LinearLayout numIndicatorView, @NonNull CustomTextView tvPageIndex,
      @NonNull CustomTextView tvPageSize, @NonNull CustomTextView tvPageSizeFake,
      @NonNull CustomTextView tvSelectFace, @NonNull CustomTextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnFaceAdd = btnFaceAdd;
    this.btnFaceNone = btnFaceNone;
    this.creditView = creditView;
    this.facesContainer = facesContainer;
    this.facesScrollView = facesScrollView;
    this.flow = flow;
    this.indicatorView = indicatorView;
    this.ivFace0 = ivFace0;
    this.ivFace1 = ivFace1;
    this.ivFace2 = ivFace2;
    this.lyBottom = lyBottom;
    this.lyMain = lyMain;
    this.lyRecentFaces = lyRecentFaces;
    this.lyTitle = lyTitle;
    this.numIndicatorView = numIndicatorView;
    this.tvPageIndex = tvPageIndex;
    this.tvPageSize = tvPageSize;
    this.tvPageSizeFake = tvPageSizeFake;
    this.tvSelectFace = tvSelectFace;
    this.tvTitle = tvTitle;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiFaceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiFaceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_face_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiFaceUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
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
      CustomButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_face_add;
      ShapeableImageView btnFaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceAdd == null) {
        break missingId;
      }

      id = R.id.btn_face_none;
      ShapeableImageView btnFaceNone = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceNone == null) {
        break missingId;
      }

      id = R.id.credit_view;
      CreditView creditView = ViewBindings.findChildViewById(rootView, id);
      if (creditView == null) {
        break missingId;
      }

      id = R.id.faces_container;
      ConstraintLayout facesContainer = ViewBindings.findChildViewById(rootView, id);
      if (facesContainer == null) {
        break missingId;
      }

      id = R.id.faces_scroll_view;
      HorizontalScrollView facesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (facesScrollView == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_face0;
      ShapeableImageView ivFace0 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace0 == null) {
        break missingId;
      }

      id = R.id.iv_face1;
      ShapeableImageView ivFace1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace1 == null) {
        break missingId;
      }

      id = R.id.iv_face2;
      ShapeableImageView ivFace2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace2 == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      ConstraintLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_main;
      ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_recent_faces;
      ConstraintLayout lyRecentFaces = ViewBindings.findChildViewById(rootView, id);
      if (lyRecentFaces == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.num_indicator_view;
      LinearLayout numIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (numIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      CustomTextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_page_size;
      CustomTextView tvPageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSize == null) {
        break missingId;
      }

      id = R.id.tv_page_size_fake;
      CustomTextView tvPageSizeFake = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSizeFake == null) {
        break missingId;
      }

      id = R.id.tv_select_face;
      CustomTextView tvSelectFace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMultiFaceUploadBinding((ConstraintLayout) rootView, adContainer, bannerView,
          btnBack, btnContinue, btnFaceAdd, btnFaceNone, creditView, facesContainer,
          facesScrollView, flow, indicatorView, ivFace0, ivFace1, ivFace2, lyBottom, lyMain,
          lyRecentFaces, lyTitle, numIndicatorView, tvPageIndex, tvPageSize, tvPageSizeFake,
          tvSelectFace, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
