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
import com.ai.photoart.fx.widget.CustomEditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ViewPromptInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAssistant;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final CustomEditView etPrompt;

  @NonNull
  public final ImageView ivAssistant;

  @NonNull
  public final CustomTextView tvAssistant;

  @NonNull
  public final CustomTextView tvCount;

  private ViewPromptInputBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnAssistant,
      @NonNull ImageView btnClear, @NonNull CustomEditView etPrompt,
      @NonNull ImageView ivAssistant, @NonNull CustomTextView tvAssistant,
      @NonNull CustomTextView tvCount) {
    this.rootView = rootView;
    this.btnAssistant = btnAssistant;
    this.btnClear = btnClear;
    this.etPrompt = etPrompt;
    this.ivAssistant = ivAssistant;
    this.tvAssistant = tvAssistant;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromptInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_prompt_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromptInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_assistant;
      LinearLayout btnAssistant = ViewBindings.findChildViewById(rootView, id);
      if (btnAssistant == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_prompt;
      CustomEditView etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.iv_assistant;
      ImageView ivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistant == null) {
        break missingId;
      }

      id = R.id.tv_assistant;
      CustomTextView tvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistant == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ViewPromptInputBinding((FrameLayout) rootView, btnAssistant, btnClear, etPrompt,
          ivAssistant, tvAssistant, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
