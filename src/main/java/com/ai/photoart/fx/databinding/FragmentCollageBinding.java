package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.view.ImageCollageView;

/**
 * 拼图
 */
public final class FragmentCollageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutCollage;

  @NonNull
  public final ImageCollageView imageCollageView;

  private FragmentCollageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayoutCollage, @NonNull ImageCollageView imageCollageView) {
    this.rootView = rootView;
    this.frameLayoutCollage = frameLayoutCollage;
    this.imageCollageView = imageCollageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout_Collage;
      FrameLayout frameLayoutCollage = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCollage == null) {
        break missingId;
      }

      id = R.id.imageCollageView;
      ImageCollageView imageCollageView = ViewBindings.findChildViewById(rootView, id);
      if (imageCollageView == null) {
        break missingId;
      }

      return new FragmentCollageBinding((RelativeLayout) rootView, frameLayoutCollage,
          imageCollageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
