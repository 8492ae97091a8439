package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CustomTextView btnNext;

  @NonNull
  public final View guideBtn;

  @NonNull
  public final ImageView guideFinger;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout lyMain;

  @NonNull
  public final FrameLayout lyTitle;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull CustomTextView btnNext, @NonNull View guideBtn, @NonNull ImageView guideFinger,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivBg,
      @NonNull ConstraintLayout lyMain, @NonNull FrameLayout lyTitle, @NonNull FrameLayout root,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.guideBtn = guideBtn;
    this.guideFinger = guideFinger;
    this.indicatorView = indicatorView;
    this.ivBg = ivBg;
    this.lyMain = lyMain;
    this.lyTitle = lyTitle;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CustomTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      View guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guide_finger;
      ImageView guideFinger = ViewBindings.findChildViewById(rootView, id);
      if (guideFinger == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ly_main;
      ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_title;
      FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, btnClose, btnNext, guideBtn,
          guideFinger, indicatorView, ivBg, lyMain, lyTitle, root, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
