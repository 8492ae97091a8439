package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ActivityCreditHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView gotoTopButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomTextView titleText;

  private ActivityCreditHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnGotoTop, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout lyTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.backButton = btnBack;
    this.gotoTopButton = btnGotoTop;
    this.emptyView = emptyView;
    this.titleLayout = lyTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_goto_top;
      ImageView gotoTopButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_goto_top);
      if (gotoTopButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_title);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView,
          R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCreditHistoryBinding((ConstraintLayout) rootView, backButton, gotoTopButton,
          emptyView, lyTitle, recyclerView, refreshLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
