package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public final class ActivityCustomSwapHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout billingButton;

  @NonNull
  public final CustomTextView closeMenuButton;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout emptyUploadButton;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView openMenuButton;

  @NonNull
  public final LinearLayout uploadButton;

  @NonNull
  public final CreditView creditView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final LinearLayout emptyBottomLayout;

  @NonNull
  public final ConstraintLayout emptyTopLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView unreadCountText;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final ExoPlayerVideoView videoView;

  @NonNull
  public final View bottomView;

  private ActivityCustomSwapHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnBilling,
      @NonNull CustomTextView btnCloseMenu, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnEmptyUpload, @NonNull ImageView btnHistory,
      @NonNull ImageView btnOpenMenu, @NonNull LinearLayout btnUpload,
      @NonNull CreditView creditView, @NonNull ImageView ivCover, @NonNull ConstraintLayout lyEmpty,
      @NonNull LinearLayout lyEmptyBottom, @NonNull ConstraintLayout lyEmptyTop,
      @NonNull LinearLayout lyHeader, @NonNull ConstraintLayout lyList,
      @NonNull FrameLayout lyTitle, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvUnreadCount, @NonNull CardView videoContainer,
      @NonNull ExoPlayerVideoView videoView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.backButton = btnBack;
    this.billingButton = btnBilling;
    this.closeMenuButton = btnCloseMenu;
    this.deleteButton = btnDelete;
    this.emptyUploadButton = btnEmptyUpload;
    this.historyButton = btnHistory;
    this.openMenuButton = btnOpenMenu;
    this.uploadButton = btnUpload;
    this.creditView = creditView;
    this.coverImage = ivCover;
    this.emptyLayout = lyEmpty;
    this.emptyBottomLayout = lyEmptyBottom;
    this.emptyTopLayout = lyEmptyTop;
    this.headerLayout = lyHeader;
    this.listLayout = lyList;
    this.titleLayout = lyTitle;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleText = tvTitle;
    this.unreadCountText = tvUnreadCount;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.bottomView = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSwapHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSwapHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_swap_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSwapHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_billing;
      LinearLayout billingButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_billing);
      if (billingButton == null) {
        break missingId;
      }

      id = R.id.btn_close_menu;
      CustomTextView closeMenuButton = (CustomTextView) ViewBindings.findChildViewById(rootView,
          R.id.btn_close_menu);
      if (closeMenuButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout deleteButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_empty_upload;
      LinearLayout emptyUploadButton = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.btn_empty_upload);
      if (emptyUploadButton == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView historyButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_history);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.btn_open_menu;
      ImageView openMenuButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_open_menu);
      if (openMenuButton == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      LinearLayout uploadButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_upload);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.credit_view;
      CreditView creditView = (CreditView) ViewBindings.findChildViewById(rootView, R.id.credit_view);
      if (creditView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ly_empty;
      ConstraintLayout lyEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ly_empty);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.ly_empty_bottom;
      LinearLayout lyEmptyBottom = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ly_empty_bottom);
      if (lyEmptyBottom == null) {
        break missingId;
      }

      id = R.id.ly_empty_top;
      ConstraintLayout lyEmptyTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.ly_empty_top);
      if (lyEmptyTop == null) {
        break missingId;
      }

      id = R.id.ly_header;
      LinearLayout lyHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ly_header);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_list;
      ConstraintLayout lyList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ly_list);
      if (lyList == null) {
        break missingId;
      }

      id = R.id.ly_title;
      FrameLayout lyTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ly_title);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      CustomTextView tvUnreadCount = (CustomTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_unread_count);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.video_container;
      CardView videoContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      ExoPlayerVideoView videoView = (ExoPlayerVideoView) ViewBindings.findChildViewById(rootView,
          R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      return new ActivityCustomSwapHomeBinding((ConstraintLayout) rootView, backButton,
          billingButton, closeMenuButton, deleteButton, emptyUploadButton, historyButton,
          openMenuButton, uploadButton, creditView, ivCover, lyEmpty, lyEmptyBottom, lyEmptyTop,
          lyHeader, lyList, lyTitle, recyclerView, rootLayout, tvTitle, tvUnreadCount, videoContainer,
          videoView, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
