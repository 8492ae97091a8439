package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.DraggableConstraintLayout;
import com.ai.photoeditor.fx.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DraggableConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout btnBilling;

  @NonNull
  public final ImageView btnFloatingClose;

  @NonNull
  public final FrameLayout btnFloatingCountdown;

  @NonNull
  public final ImageView btnUserProfile;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CreditView creditView;

  @NonNull
  public final ImageView ivFloatingCountdown;

  @NonNull
  public final FrameLayout lyTitle;

  @NonNull
  public final DraggableConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvFloatingCountdown;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUnreadCount;

  private ActivityMainBinding(@NonNull DraggableConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout btnBilling,
      @NonNull ImageView btnFloatingClose, @NonNull FrameLayout btnFloatingCountdown,
      @NonNull ImageView btnUserProfile, @NonNull FrameLayout container,
      @NonNull CreditView creditView, @NonNull ImageView ivFloatingCountdown,
      @NonNull FrameLayout lyTitle, @NonNull DraggableConstraintLayout rootLayout,
      @NonNull CustomTextView tvFloatingCountdown, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvUnreadCount) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnBilling = btnBilling;
    this.btnFloatingClose = btnFloatingClose;
    this.btnFloatingCountdown = btnFloatingCountdown;
    this.btnUserProfile = btnUserProfile;
    this.container = container;
    this.creditView = creditView;
    this.ivFloatingCountdown = ivFloatingCountdown;
    this.lyTitle = lyTitle;
    this.rootLayout = rootLayout;
    this.tvFloatingCountdown = tvFloatingCountdown;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public DraggableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_billing;
      LinearLayout btnBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnBilling == null) {
        break missingId;
      }

      id = R.id.btn_floating_close;
      ImageView btnFloatingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingClose == null) {
        break missingId;
      }

      id = R.id.btn_floating_countdown;
      FrameLayout btnFloatingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingCountdown == null) {
        break missingId;
      }

      id = R.id.btn_user_profile;
      ImageView btnUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProfile == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.credit_view;
      CreditView creditView = ViewBindings.findChildViewById(rootView, id);
      if (creditView == null) {
        break missingId;
      }

      id = R.id.iv_floating_countdown;
      ImageView ivFloatingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingCountdown == null) {
        break missingId;
      }

      id = R.id.ly_title;
      FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      DraggableConstraintLayout rootLayout = (DraggableConstraintLayout) rootView;

      id = R.id.tv_floating_countdown;
      CustomTextView tvFloatingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      CustomTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ActivityMainBinding((DraggableConstraintLayout) rootView, bottomContainer,
          btnBilling, btnFloatingClose, btnFloatingCountdown, btnUserProfile, container,
          creditView, ivFloatingCountdown, lyTitle, rootLayout, tvFloatingCountdown, tvTitle,
          tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
