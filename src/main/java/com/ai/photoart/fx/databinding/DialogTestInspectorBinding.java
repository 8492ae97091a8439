package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;

public final class DialogTestInspectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCopyDeviceId;

  @NonNull
  public final TextView btnCopyUid;

  @NonNull
  public final Spinner spinnerConfigApiType;

  @NonNull
  public final Spinner spinnerConfigVersion;

  @NonNull
  public final Spinner spinnerCountryCode;

  @NonNull
  public final Spinner spinnerForceUserStatus;

  @NonNull
  public final Spinner spinnerStyleApiType;

  @NonNull
  public final Switch switchIntersAd;

  @NonNull
  public final Switch switchRewardAd;

  @NonNull
  public final Switch switchRewardIntersAd;

  @NonNull
  public final Switch switchShowId;

  @NonNull
  public final Switch switchTestAd;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvUid;

  private DialogTestInspectorBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnCopyDeviceId, @NonNull TextView btnCopyUid,
      @NonNull Spinner spinnerConfigApiType, @NonNull Spinner spinnerConfigVersion,
      @NonNull Spinner spinnerCountryCode, @NonNull Spinner spinnerForceUserStatus,
      @NonNull Spinner spinnerStyleApiType, @NonNull Switch switchIntersAd,
      @NonNull Switch switchRewardAd, @NonNull Switch switchRewardIntersAd,
      @NonNull Switch switchShowId, @NonNull Switch switchTestAd, @NonNull TextView tvDeviceId,
      @NonNull TextView tvUid) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnCopyDeviceId = btnCopyDeviceId;
    this.btnCopyUid = btnCopyUid;
    this.spinnerConfigApiType = spinnerConfigApiType;
    this.spinnerConfigVersion = spinnerConfigVersion;
    this.spinnerCountryCode = spinnerCountryCode;
    this.spinnerForceUserStatus = spinnerForceUserStatus;
    this.spinnerStyleApiType = spinnerStyleApiType;
    this.switchIntersAd = switchIntersAd;
    this.switchRewardAd = switchRewardAd;
    this.switchRewardIntersAd = switchRewardIntersAd;
    this.switchShowId = switchShowId;
    this.switchTestAd = switchTestAd;
    this.tvDeviceId = tvDeviceId;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTestInspectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestInspectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_test_inspector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestInspectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy_device_id;
      TextView btnCopyDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDeviceId == null) {
        break missingId;
      }

      id = R.id.btn_copy_uid;
      TextView btnCopyUid = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUid == null) {
        break missingId;
      }

      id = R.id.spinner_config_api_type;
      Spinner spinnerConfigApiType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConfigApiType == null) {
        break missingId;
      }

      id = R.id.spinner_config_version;
      Spinner spinnerConfigVersion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConfigVersion == null) {
        break missingId;
      }

      id = R.id.spinner_country_code;
      Spinner spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.spinner_force_user_status;
      Spinner spinnerForceUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerForceUserStatus == null) {
        break missingId;
      }

      id = R.id.spinner_style_api_type;
      Spinner spinnerStyleApiType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStyleApiType == null) {
        break missingId;
      }

      id = R.id.switch_inters_ad;
      Switch switchIntersAd = ViewBindings.findChildViewById(rootView, id);
      if (switchIntersAd == null) {
        break missingId;
      }

      id = R.id.switch_reward_ad;
      Switch switchRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (switchRewardAd == null) {
        break missingId;
      }

      id = R.id.switch_reward_inters_ad;
      Switch switchRewardIntersAd = ViewBindings.findChildViewById(rootView, id);
      if (switchRewardIntersAd == null) {
        break missingId;
      }

      id = R.id.switch_show_id;
      Switch switchShowId = ViewBindings.findChildViewById(rootView, id);
      if (switchShowId == null) {
        break missingId;
      }

      id = R.id.switch_test_ad;
      Switch switchTestAd = ViewBindings.findChildViewById(rootView, id);
      if (switchTestAd == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      return new DialogTestInspectorBinding((FrameLayout) rootView, btnClose, btnCopyDeviceId,
          btnCopyUid, spinnerConfigApiType, spinnerConfigVersion, spinnerCountryCode,
          spinnerForceUserStatus, spinnerStyleApiType, switchIntersAd, switchRewardAd,
          switchRewardIntersAd, switchShowId, switchTestAd, tvDeviceId, tvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
