package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.common.view.OutputConfigView;
import com.ai.photoart.fx.ui.common.view.PromptInputView;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ActivityChatToGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final CreditView creditView;

  @NonNull
  public final FrameLayout lyBottom;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyDefinition;

  @NonNull
  public final LinearLayout lyDuration;

  @NonNull
  public final LinearLayout lyRatio;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final OutputConfigView outputConfigView;

  @NonNull
  public final PromptInputView promptInputView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView tvCredits;

  @NonNull
  public final CustomTextView tvDefinition;

  @NonNull
  public final CustomTextView tvDuration;

  @NonNull
  public final CustomTextView tvRatio;

  @NonNull
  public final CustomTextView tvTitle;

  private ActivityChatToGenerateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnGenerate, @NonNull CreditView creditView,
      @NonNull FrameLayout lyBottom, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyDefinition, @NonNull LinearLayout lyDuration,
      @NonNull LinearLayout lyRatio, @NonNull LinearLayout lyTitle,
      @NonNull OutputConfigView outputConfigView, @NonNull PromptInputView promptInputView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomTextView tvCredits, @NonNull CustomTextView tvDefinition,
      @NonNull CustomTextView tvDuration, @NonNull CustomTextView tvRatio,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerate = btnGenerate;
    this.creditView = creditView;
    this.lyBottom = lyBottom;
    this.lyContent = lyContent;
    this.lyDefinition = lyDefinition;
    this.lyDuration = lyDuration;
    this.lyRatio = lyRatio;
    this.lyTitle = lyTitle;
    this.outputConfigView = outputConfigView;
    this.promptInputView = promptInputView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvCredits = tvCredits;
    this.tvDefinition = tvDefinition;
    this.tvDuration = tvDuration;
    this.tvRatio = tvRatio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatToGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatToGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_to_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatToGenerateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.credit_view;
      CreditView creditView = ViewBindings.findChildViewById(rootView, id);
      if (creditView == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      FrameLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_definition;
      LinearLayout lyDefinition = ViewBindings.findChildViewById(rootView, id);
      if (lyDefinition == null) {
        break missingId;
      }

      id = R.id.ly_duration;
      LinearLayout lyDuration = ViewBindings.findChildViewById(rootView, id);
      if (lyDuration == null) {
        break missingId;
      }

      id = R.id.ly_ratio;
      LinearLayout lyRatio = ViewBindings.findChildViewById(rootView, id);
      if (lyRatio == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.output_config_view;
      OutputConfigView outputConfigView = ViewBindings.findChildViewById(rootView, id);
      if (outputConfigView == null) {
        break missingId;
      }

      id = R.id.prompt_input_view;
      PromptInputView promptInputView = ViewBindings.findChildViewById(rootView, id);
      if (promptInputView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_credits;
      CustomTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      CustomTextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      CustomTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      CustomTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChatToGenerateBinding((ConstraintLayout) rootView, btnBack, btnGenerate,
          creditView, lyBottom, lyContent, lyDefinition, lyDuration, lyRatio, lyTitle,
          outputConfigView, promptInputView, recyclerView, rootLayout, tvCredits, tvDefinition,
          tvDuration, tvRatio, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
