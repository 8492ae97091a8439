package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class ScrollPageViewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bgRecyclerView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView btnLibrary;

  @NonNull
  public final ImageView btnTextBg;

  @NonNull
  public final ImageView btnTextColor;

  @NonNull
  public final ImageView btnTextFont;

  @NonNull
  public final ImageView btnTextKeyboard;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final RecyclerView fontRecyclerView;

  @NonNull
  public final CustomTextView tvTitle;

  private ScrollPageViewTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bgRecyclerView, @NonNull ImageView btnDone,
      @NonNull ImageView btnLibrary, @NonNull ImageView btnTextBg,
      @NonNull ImageView btnTextColor, @NonNull ImageView btnTextFont,
      @NonNull ImageView btnTextKeyboard, @NonNull RecyclerView colorRecyclerView,
      @NonNull RecyclerView fontRecyclerView, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.bgRecyclerView = bgRecyclerView;
    this.btnDone = btnDone;
    this.btnLibrary = btnLibrary;
    this.btnTextBg = btnTextBg;
    this.btnTextColor = btnTextColor;
    this.btnTextFont = btnTextFont;
    this.btnTextKeyboard = btnTextKeyboard;
    this.colorRecyclerView = colorRecyclerView;
    this.fontRecyclerView = fontRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPageViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_page_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPageViewTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_recycler_view;
      RecyclerView bgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_library;
      ImageView btnLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnLibrary == null) {
        break missingId;
      }

      id = R.id.btn_text_bg;
      ImageView btnTextBg = ViewBindings.findChildViewById(rootView, id);
      if (btnTextBg == null) {
        break missingId;
      }

      id = R.id.btn_text_color;
      ImageView btnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      id = R.id.btn_text_font;
      ImageView btnTextFont = ViewBindings.findChildViewById(rootView, id);
      if (btnTextFont == null) {
        break missingId;
      }

      id = R.id.btn_text_keyboard;
      ImageView btnTextKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnTextKeyboard == null) {
        break missingId;
      }

      id = R.id.color_recycler_view;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.font_recycler_view;
      RecyclerView fontRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ScrollPageViewTextBinding((LinearLayout) rootView, bgRecyclerView, btnDone,
          btnLibrary, btnTextBg, btnTextColor, btnTextFont, btnTextKeyboard, colorRecyclerView,
          fontRecyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
