package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;

public final class ViewCollageFrameScrollViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final RecyclerView styleRecycleView;

  private ViewCollageFrameScrollViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout scrollContainer, @NonNull RecyclerView styleRecycleView) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.styleRecycleView = styleRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollageFrameScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollageFrameScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collage_frame_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollageFrameScrollViewBinding bind(@NonNull View rootView) {
    FrameLayout scrollContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.style_recycle_view;
      RecyclerView styleRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecycleView == null) {
        break missingId;
      }

      return new ViewCollageFrameScrollViewBinding((FrameLayout) rootView, scrollContainer,
          styleRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
