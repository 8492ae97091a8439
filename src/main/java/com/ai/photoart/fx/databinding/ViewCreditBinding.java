package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ViewCreditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout creditContainer;

  @NonNull
  public final FrameLayout lyCredit;

  @NonNull
  public final CustomTextView tvCredit;

  @NonNull
  public final CustomTextView tvCreditAnim;

  private ViewCreditBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout creditContainer,
      @NonNull FrameLayout lyCredit, @NonNull CustomTextView tvCredit,
      @NonNull CustomTextView tvCreditAnim) {
    this.rootView = rootView;
    this.creditContainer = creditContainer;
    this.lyCredit = lyCredit;
    this.tvCredit = tvCredit;
    this.tvCreditAnim = tvCreditAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.credit_container;
      FrameLayout creditContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditContainer == null) {
        break missingId;
      }

      id = R.id.ly_credit;
      FrameLayout lyCredit = ViewBindings.findChildViewById(rootView, id);
      if (lyCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      CustomTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_anim;
      CustomTextView tvCreditAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAnim == null) {
        break missingId;
      }

      return new ViewCreditBinding((FrameLayout) rootView, creditContainer, lyCredit, tvCredit,
          tvCreditAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
