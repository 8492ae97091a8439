package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemTemplateRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final LinearLayout analyzingLayout;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final CustomTextView durationText;

  @NonNull
  public final CustomTextView tipsText;

  @Bindable
  protected CustomTemplateRecord templateRecord;

  protected ItemTemplateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivImg, ImageView ivTips, LinearLayout lyAnalyzing,
      LinearLayout lyDuration, ConstraintLayout lyRoot, LinearLayout lyTips,
      CustomTextView tvDuration, CustomTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = ivCheck;
    this.image = ivImg;
    this.tipsIcon = ivTips;
    this.analyzingLayout = lyAnalyzing;
    this.durationLayout = lyDuration;
    this.rootLayout = lyRoot;
    this.tipsLayout = lyTips;
    this.durationText = tvDuration;
    this.tipsText = tvTips;
  }

  public abstract void setTemplateRecord(@Nullable CustomTemplateRecord Item);

  @Nullable
  public CustomTemplateRecord getTemplateRecord() {
    return templateRecord;
  }

  @NonNull
  public static ItemTemplateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateRecordBinding>inflateInternal(inflater, R.layout.item_template_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateRecordBinding>inflateInternal(inflater, R.layout.item_template_record, null, false, component);
  }

  public static ItemTemplateRecordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateRecordBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemTemplateRecordBinding)bind(component, view, R.layout.item_template_record);
  }
}
