package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ScrollPageViewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCompare;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView btnExtend;

  @NonNull
  public final FrameLayout filterGroupContainer;

  @NonNull
  public final RecyclerView filterGroupRecyclerView;

  @NonNull
  public final SeekBar sbFilterLevel;

  @NonNull
  public final CustomTextView tvTitle;

  private ScrollPageViewFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCompare,
      @NonNull ImageView btnDone, @NonNull ImageView btnExtend,
      @NonNull FrameLayout filterGroupContainer, @NonNull RecyclerView filterGroupRecyclerView,
      @NonNull SeekBar sbFilterLevel, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.btnDone = btnDone;
    this.btnExtend = btnExtend;
    this.filterGroupContainer = filterGroupContainer;
    this.filterGroupRecyclerView = filterGroupRecyclerView;
    this.sbFilterLevel = sbFilterLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPageViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_page_view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPageViewFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_compare;
      ImageView btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_extend;
      ImageView btnExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnExtend == null) {
        break missingId;
      }

      id = R.id.filter_group_container;
      FrameLayout filterGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupContainer == null) {
        break missingId;
      }

      id = R.id.filter_group_recycler_view;
      RecyclerView filterGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.sb_filter_level;
      SeekBar sbFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (sbFilterLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ScrollPageViewFilterBinding((LinearLayout) rootView, btnCompare, btnDone,
          btnExtend, filterGroupContainer, filterGroupRecyclerView, sbFilterLevel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
