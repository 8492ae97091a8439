package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdBannerView;

public final class ActivitySimpleCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final AdBannerView bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCamAlbum;

  @NonNull
  public final ImageView btnCamCapture;

  @NonNull
  public final ImageView btnCamSwitch;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final LinearLayout lyCameraPanel;

  @NonNull
  public final LinearLayout lyTips;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final FrameLayout permissionContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPermissionAccessBinding viewPermission;

  private ActivitySimpleCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull AdBannerView bannerView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCamAlbum, @NonNull ImageView btnCamCapture,
      @NonNull ImageView btnCamSwitch, @NonNull ImageView btnHelp,
      @NonNull LinearLayout lyCameraPanel, @NonNull LinearLayout lyTips,
      @NonNull LinearLayout lyTitle, @NonNull FrameLayout permissionContainer,
      @NonNull PreviewView previewView, @NonNull ConstraintLayout root,
      @NonNull ViewPermissionAccessBinding viewPermission) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnCamAlbum = btnCamAlbum;
    this.btnCamCapture = btnCamCapture;
    this.btnCamSwitch = btnCamSwitch;
    this.btnHelp = btnHelp;
    this.lyCameraPanel = lyCameraPanel;
    this.lyTips = lyTips;
    this.lyTitle = lyTitle;
    this.permissionContainer = permissionContainer;
    this.previewView = previewView;
    this.root = root;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleCameraBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_cam_album;
      ImageView btnCamAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnCamAlbum == null) {
        break missingId;
      }

      id = R.id.btn_cam_capture;
      ImageView btnCamCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCamCapture == null) {
        break missingId;
      }

      id = R.id.btn_cam_switch;
      ImageView btnCamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnCamSwitch == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.ly_camera_panel;
      LinearLayout lyCameraPanel = ViewBindings.findChildViewById(rootView, id);
      if (lyCameraPanel == null) {
        break missingId;
      }

      id = R.id.ly_tips;
      LinearLayout lyTips = ViewBindings.findChildViewById(rootView, id);
      if (lyTips == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.permission_container;
      FrameLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view_permission;
      View viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }
      ViewPermissionAccessBinding binding_viewPermission = ViewPermissionAccessBinding.bind(viewPermission);

      return new ActivitySimpleCameraBinding((ConstraintLayout) rootView, adContainer, bannerView,
          btnBack, btnCamAlbum, btnCamCapture, btnCamSwitch, btnHelp, lyCameraPanel, lyTips, lyTitle,
          permissionContainer, previewView, root, binding_viewPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
