package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewBabyPredictionUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChangeFather;

  @NonNull
  public final ImageView btnChangeMother;

  @NonNull
  public final CustomButtonView btnNext;

  @NonNull
  public final ImageView ivAddFather;

  @NonNull
  public final ImageView ivAddMother;

  @NonNull
  public final ShapeableImageView ivFatherPhoto;

  @NonNull
  public final ShapeableImageView ivMotherPhoto;

  @NonNull
  public final ConstraintLayout lyAddFather;

  @NonNull
  public final ConstraintLayout lyAddMother;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvFatherPhoto;

  @NonNull
  public final CustomTextView tvMotherPhoto;

  @NonNull
  public final CustomTextView tvSubtitle;

  private ViewBabyPredictionUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChangeFather, @NonNull ImageView btnChangeMother,
      @NonNull CustomButtonView btnNext, @NonNull ImageView ivAddFather,
      @NonNull ImageView ivAddMother, @NonNull ShapeableImageView ivFatherPhoto,
      @NonNull ShapeableImageView ivMotherPhoto, @NonNull ConstraintLayout lyAddFather,
      @NonNull ConstraintLayout lyAddMother, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomTextView tvFatherPhoto, @NonNull CustomTextView tvMotherPhoto,
      @NonNull CustomTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnChangeFather = btnChangeFather;
    this.btnChangeMother = btnChangeMother;
    this.btnNext = btnNext;
    this.ivAddFather = ivAddFather;
    this.ivAddMother = ivAddMother;
    this.ivFatherPhoto = ivFatherPhoto;
    this.ivMotherPhoto = ivMotherPhoto;
    this.lyAddFather = lyAddFather;
    this.lyAddMother = lyAddMother;
    this.rootLayout = rootLayout;
    this.tvFatherPhoto = tvFatherPhoto;
    this.tvMotherPhoto = tvMotherPhoto;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBabyPredictionUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBabyPredictionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_baby_prediction_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBabyPredictionUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_change_father;
      ImageView btnChangeFather = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFather == null) {
        break missingId;
      }

      id = R.id.btn_change_mother;
      ImageView btnChangeMother = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMother == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CustomButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_add_father;
      ImageView ivAddFather = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFather == null) {
        break missingId;
      }

      id = R.id.iv_add_mother;
      ImageView ivAddMother = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMother == null) {
        break missingId;
      }

      id = R.id.iv_father_photo;
      ShapeableImageView ivFatherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFatherPhoto == null) {
        break missingId;
      }

      id = R.id.iv_mother_photo;
      ShapeableImageView ivMotherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMotherPhoto == null) {
        break missingId;
      }

      id = R.id.ly_add_father;
      ConstraintLayout lyAddFather = ViewBindings.findChildViewById(rootView, id);
      if (lyAddFather == null) {
        break missingId;
      }

      id = R.id.ly_add_mother;
      ConstraintLayout lyAddMother = ViewBindings.findChildViewById(rootView, id);
      if (lyAddMother == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_father_photo;
      CustomTextView tvFatherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherPhoto == null) {
        break missingId;
      }

      id = R.id.tv_mother_photo;
      CustomTextView tvMotherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherPhoto == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ViewBabyPredictionUploadBinding((ConstraintLayout) rootView, btnChangeFather,
          btnChangeMother, btnNext, ivAddFather, ivAddMother, ivFatherPhoto, ivMotherPhoto,
          lyAddFather, lyAddMother, rootLayout, tvFatherPhoto, tvMotherPhoto, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
