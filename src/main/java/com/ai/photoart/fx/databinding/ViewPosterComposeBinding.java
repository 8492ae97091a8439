package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;

public final class ViewPosterComposeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout decorateContainer;

    @NonNull
    public final FrameLayout maskContainer;

    @NonNull
    public final ImageView viewBackground;

    @NonNull
    public final ImageView viewForeground;

    private ViewPosterComposeBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout decorateContainer, @NonNull FrameLayout maskContainer,
            @NonNull ImageView viewBackground, @NonNull ImageView viewForeground) {
        this.rootView = rootView;
        this.decorateContainer = decorateContainer;
        this.maskContainer = maskContainer;
        this.viewBackground = viewBackground;
        this.viewForeground = viewForeground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPosterComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPosterComposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_poster_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPosterComposeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.decorate_container;
            FrameLayout decorateContainer = ViewBindings.findChildViewById(rootView, id);
            if (decorateContainer == null) {
                break missingId;
            }

            id = R.id.mask_container;
            FrameLayout maskContainer = ViewBindings.findChildViewById(rootView, id);
            if (maskContainer == null) {
                break missingId;
            }

            id = R.id.view_background;
            ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.view_foreground;
            ImageView viewForeground = ViewBindings.findChildViewById(rootView, id);
            if (viewForeground == null) {
                break missingId;
            }

            return new ViewPosterComposeBinding((FrameLayout) rootView, decorateContainer,
                    maskContainer, viewBackground, viewForeground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
