package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewAiCoupleUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChangeFemale;

  @NonNull
  public final ImageView btnChangeMale;

  @NonNull
  public final CustomButtonView btnGenerate;

  @NonNull
  public final ImageView ivAddFemale;

  @NonNull
  public final ImageView ivAddMale;

  @NonNull
  public final ShapeableImageView ivFemalePhoto;

  @NonNull
  public final ShapeableImageView ivMalePhoto;

  @NonNull
  public final ConstraintLayout lyAddFemale;

  @NonNull
  public final ConstraintLayout lyAddMale;

  @NonNull
  public final RecyclerView styleRecyclerView;

  @NonNull
  public final CustomTextView tvFemalePhoto;

  @NonNull
  public final CustomTextView tvMalePhoto;

  @NonNull
  public final CustomTextView tvTitleChoosePhotos;

  @NonNull
  public final CustomTextView tvTitleDemo;

  private ViewAiCoupleUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChangeFemale, @NonNull ImageView btnChangeMale,
      @NonNull CustomButtonView btnGenerate, @NonNull ImageView ivAddFemale,
      @NonNull ImageView ivAddMale, @NonNull ShapeableImageView ivFemalePhoto,
      @NonNull ShapeableImageView ivMalePhoto, @NonNull ConstraintLayout lyAddFemale,
      @NonNull ConstraintLayout lyAddMale, @NonNull RecyclerView styleRecyclerView,
      @NonNull CustomTextView tvFemalePhoto, @NonNull CustomTextView tvMalePhoto,
      @NonNull CustomTextView tvTitleChoosePhotos, @NonNull CustomTextView tvTitleDemo) {
    this.rootView = rootView;
    this.btnChangeFemale = btnChangeFemale;
    this.btnChangeMale = btnChangeMale;
    this.btnGenerate = btnGenerate;
    this.ivAddFemale = ivAddFemale;
    this.ivAddMale = ivAddMale;
    this.ivFemalePhoto = ivFemalePhoto;
    this.ivMalePhoto = ivMalePhoto;
    this.lyAddFemale = lyAddFemale;
    this.lyAddMale = lyAddMale;
    this.styleRecyclerView = styleRecyclerView;
    this.tvFemalePhoto = tvFemalePhoto;
    this.tvMalePhoto = tvMalePhoto;
    this.tvTitleChoosePhotos = tvTitleChoosePhotos;
    this.tvTitleDemo = tvTitleDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCoupleUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCoupleUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ai_couple_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCoupleUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_change_female;
      ImageView btnChangeFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFemale == null) {
        break missingId;
      }

      id = R.id.btn_change_male;
      ImageView btnChangeMale = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMale == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      CustomButtonView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.iv_add_female;
      ImageView ivAddFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFemale == null) {
        break missingId;
      }

      id = R.id.iv_add_male;
      ImageView ivAddMale = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMale == null) {
        break missingId;
      }

      id = R.id.iv_female_photo;
      ShapeableImageView ivFemalePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFemalePhoto == null) {
        break missingId;
      }

      id = R.id.iv_male_photo;
      ShapeableImageView ivMalePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMalePhoto == null) {
        break missingId;
      }

      id = R.id.ly_add_female;
      ConstraintLayout lyAddFemale = ViewBindings.findChildViewById(rootView, id);
      if (lyAddFemale == null) {
        break missingId;
      }

      id = R.id.ly_add_male;
      ConstraintLayout lyAddMale = ViewBindings.findChildViewById(rootView, id);
      if (lyAddMale == null) {
        break missingId;
      }

      id = R.id.style_recycler_view;
      RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_female_photo;
      CustomTextView tvFemalePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvFemalePhoto == null) {
        break missingId;
      }

      id = R.id.tv_male_photo;
      CustomTextView tvMalePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMalePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title_choose_photos;
      CustomTextView tvTitleChoosePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChoosePhotos == null) {
        break missingId;
      }

      id = R.id.tv_title_demo;
      CustomTextView tvTitleDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDemo == null) {
        break missingId;
      }

      return new ViewAiCoupleUploadBinding((ConstraintLayout) rootView, btnChangeFemale,
          btnChangeMale, btnGenerate, ivAddFemale, ivAddMale, ivFemalePhoto, ivMalePhoto,
          lyAddFemale, lyAddMale, styleRecyclerView, tvFemalePhoto, tvMalePhoto, tvTitleChoosePhotos,
          tvTitleDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
