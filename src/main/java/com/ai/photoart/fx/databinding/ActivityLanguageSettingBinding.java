package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.view.NativeView;

public final class ActivityLanguageSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CustomTextView btnSave;

    @NonNull
    public final RelativeLayout lyAdContainer;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final NativeView nativeView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final CustomTextView tvTitle;

    private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView_,
            @NonNull FrameLayout adContainer, @NonNull ImageView btnBack,
            @NonNull CustomTextView btnSave, @NonNull RelativeLayout lyAdContainer,
            @NonNull LinearLayout lyTitle, @NonNull NativeView nativeView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
            @NonNull CustomTextView tvTitle) {
        this.rootLayout = rootView_;
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.lyAdContainer = lyAdContainer;
        this.lyTitle = lyTitle;
        this.nativeView = nativeView;
        this.recyclerView = recyclerView;
        this.rootContainer = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view leaves the block and is reported.
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            CustomTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ly_ad_container;
            RelativeLayout lyAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyAdContainer == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.native_view;
            NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityLanguageSettingBinding((LinearLayout) rootView, adContainer,
                    btnBack, btnSave, lyAdContainer, lyTitle, nativeView, recyclerView,
                    rootContainer, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
