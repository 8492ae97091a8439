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
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoeditor.fx.R;

public final class ActivityBussinessResultBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView btnBack;

@NonNull
public final ImageView btnHome;

@NonNull
public final CreditView creditView;

@NonNull
public final LinearLayout listsContainer;

@NonNull
public final LinearLayout lyContent;

@NonNull
public final LinearLayout lyTitle;

@NonNull
public final FrameLayout otherContainer;

@NonNull
public final LinearLayout pairsContainer;

@NonNull
public final LinearLayout rootContainer;

@NonNull
public final LinearLayout specialsContainer;

@NonNull
public final LinearLayout textsContainer;

private ActivityBussinessResultBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView btnBack, @NonNull ImageView btnHome, @NonNull CreditView creditView,
    @NonNull LinearLayout listsContainer, @NonNull LinearLayout lyContent,
    @NonNull LinearLayout lyTitle, @NonNull FrameLayout otherContainer,
    @NonNull LinearLayout pairsContainer, @NonNull LinearLayout rootContainer,
    @NonNull LinearLayout specialsContainer, @NonNull LinearLayout textsContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.creditView = creditView;
    this.listsContainer = listsContainer;
    this.lyContent = lyContent;
    this.lyTitle = lyTitle;
    this.otherContainer = otherContainer;
    this.pairsContainer = pairsContainer;
    this.rootContainer = rootContainer;
    this.specialsContainer = specialsContainer;
    this.textsContainer = textsContainer;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityBussinessResultBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityBussinessResultBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_bussiness_result, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityBussinessResultBinding bind(@NonNull View rootView) {
  // A missing view breaks out of the block with its id kept for the error message.
  int id;
  missingId: {
    id = R.id.btn_back;
    ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      break missingId;
    }

    id = R.id.btn_home;
    ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
    if (btnHome == null) {
      break missingId;
    }

    id = R.id.credit_view;
    CreditView creditView = ViewBindings.findChildViewById(rootView, id);
    if (creditView == null) {
      break missingId;
    }

    id = R.id.lists_container;
    LinearLayout listsContainer = ViewBindings.findChildViewById(rootView, id);
    if (listsContainer == null) {
      break missingId;
    }

    id = R.id.ly_content;
    LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
    if (lyContent == null) {
      break missingId;
    }

    id = R.id.ly_title;
    LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
    if (lyTitle == null) {
      break missingId;
    }

    id = R.id.other_container;
    FrameLayout otherContainer = ViewBindings.findChildViewById(rootView, id);
    if (otherContainer == null) {
      break missingId;
    }

    id = R.id.pairs_container;
    LinearLayout pairsContainer = ViewBindings.findChildViewById(rootView, id);
    if (pairsContainer == null) {
      break missingId;
    }

    LinearLayout rootContainer = (LinearLayout) rootView;

    id = R.id.specials_container;
    LinearLayout specialsContainer = ViewBindings.findChildViewById(rootView, id);
    if (specialsContainer == null) {
      break missingId;
    }

    id = R.id.texts_container;
    LinearLayout textsContainer = ViewBindings.findChildViewById(rootView, id);
    if (textsContainer == null) {
      break missingId;
    }

    return new ActivityBussinessResultBinding((LinearLayout) rootView, btnBack, btnHome,
        creditView, listsContainer, lyContent, lyTitle, otherContainer, pairsContainer,
        rootContainer, specialsContainer, textsContainer);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
}
}
