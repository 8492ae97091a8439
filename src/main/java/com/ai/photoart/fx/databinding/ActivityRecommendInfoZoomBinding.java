package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;

public final class ActivityRecommendInfoZoomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ViewPager viewPager;

    private ActivityRecommendInfoZoomBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootFrame, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendInfoZoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendInfoZoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recommend_info_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommendInfoZoomBinding bind(@NonNull View rootView) {
        FrameLayout rootFrame = (FrameLayout) rootView;

        int id;
        missingId: {
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityRecommendInfoZoomBinding((FrameLayout) rootView, rootFrame,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                        "")
                .concat(missingId));
    }
}
