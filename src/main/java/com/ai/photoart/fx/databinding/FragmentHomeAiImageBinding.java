package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeAiImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout lyTabLayout;

  @NonNull
  public final FrameLayout lyTitle;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeAiImageBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout lyTabLayout, @NonNull FrameLayout lyTitle,
      @NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.lyTabLayout = lyTabLayout;
    this.lyTitle = lyTitle;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentHomeAiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_ai_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAiImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_tab_layout;
      FrameLayout lyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyTabLayout == null) {
        break missingId;
      }

      id = R.id.ly_title;
      FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeAiImageBinding((LinearLayout) rootView, lyTabLayout, lyTitle, rootView2,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(
        "", "").concat(missingId));
  }
}
