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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.CustomEditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomButtonView btnClose;

  @NonNull
  public final CustomButtonView btnReport;

  @NonNull
  public final CustomEditView etEmail;

  @NonNull
  public final CustomEditView etIssue;

  @NonNull
  public final RecyclerView issueRecyclerView;

  @NonNull
  public final FrameLayout lyBottom;

  @NonNull
  public final NestedScrollView lyReport;

  @NonNull
  public final LinearLayout lySubmitted;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final View maskBottomGradient;

  @NonNull
  public final CustomTextView tvIssueLimit;

  @NonNull
  public final CustomTextView tvTitle;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull ImageView btnBack,
      @NonNull CustomButtonView btnClose, @NonNull CustomButtonView btnReport,
      @NonNull CustomEditView etEmail, @NonNull CustomEditView etIssue,
      @NonNull RecyclerView issueRecyclerView, @NonNull FrameLayout lyBottom,
      @NonNull NestedScrollView lyReport, @NonNull LinearLayout lySubmitted,
      @NonNull LinearLayout lyTitle, @NonNull View maskBottomGradient,
      @NonNull CustomTextView tvIssueLimit, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnReport = btnReport;
    this.etEmail = etEmail;
    this.etIssue = etIssue;
    this.issueRecyclerView = issueRecyclerView;
    this.lyBottom = lyBottom;
    this.lyReport = lyReport;
    this.lySubmitted = lySubmitted;
    this.lyTitle = lyTitle;
    this.maskBottomGradient = maskBottomGradient;
    this.tvIssueLimit = tvIssueLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.attachment_recycler_view;
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      CustomButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_report;
      CustomButtonView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.et_email;
      CustomEditView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_issue;
      CustomEditView etIssue = ViewBindings.findChildViewById(rootView, id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.issue_recycler_view;
      RecyclerView issueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (issueRecyclerView == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      FrameLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_report;
      NestedScrollView lyReport = ViewBindings.findChildViewById(rootView, id);
      if (lyReport == null) {
        break missingId;
      }

      id = R.id.ly_submitted;
      LinearLayout lySubmitted = ViewBindings.findChildViewById(rootView, id);
      if (lySubmitted == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.mask_bottom_gradient;
      View maskBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (maskBottomGradient == null) {
        break missingId;
      }

      id = R.id.tv_issue_limit;
      CustomTextView tvIssueLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, attachmentRecyclerView,
          btnBack, btnClose, btnReport, etEmail, etIssue, issueRecyclerView, lyBottom, lyReport,
          lySubmitted, lyTitle, maskBottomGradient, tvIssueLimit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
