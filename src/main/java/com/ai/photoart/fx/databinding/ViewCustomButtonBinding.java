package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ViewCustomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivMagic;

  @NonNull
  public final CustomTextView ivVip;

  @NonNull
  public final LinearLayout lyButton;

  @NonNull
  public final LinearLayout lyCredit;

  @NonNull
  public final CustomTextView tvButton;

  @NonNull
  public final CustomTextView tvCredit;

  private ViewCustomButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCredit,
      @NonNull ImageView ivMagic, @NonNull CustomTextView ivVip, @NonNull LinearLayout lyButton,
      @NonNull LinearLayout lyCredit, @NonNull CustomTextView tvButton,
      @NonNull CustomTextView tvCredit) {
    this.rootView = rootView;
    this.ivCredit = ivCredit;
    this.ivMagic = ivMagic;
    this.ivVip = ivVip;
    this.lyButton = lyButton;
    this.lyCredit = lyCredit;
    this.tvButton = tvButton;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_credit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.iv_magic;
      ImageView ivMagic = ViewBindings.findChildViewById(rootView, id);
      if (ivMagic == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      CustomTextView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      LinearLayout lyButton = (LinearLayout) rootView;

      id = R.id.ly_credit;
      LinearLayout lyCredit = ViewBindings.findChildViewById(rootView, id);
      if (lyCredit == null) {
        break missingId;
      }

      id = R.id.tv_button;
      CustomTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      CustomTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      return new ViewCustomButtonBinding((LinearLayout) rootView, ivCredit, ivMagic, ivVip,
          lyButton, lyCredit, tvButton, tvCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
