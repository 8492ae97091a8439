package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.view.NativeView;

/**
 * 页面插槽广告
 */
public final class AdLayoutSlotPageBinding implements ViewBinding {
    @NonNull
    private final NativeView root;

    @NonNull
    public final NativeView nativeView;

    private AdLayoutSlotPageBinding(@NonNull NativeView rootView,
            @NonNull NativeView nativeView) {
        this.root = rootView;
        this.nativeView = nativeView;
    }

    @Override
    @NonNull
    public NativeView getRoot() {
        return root;
    }

    @NonNull
    public static AdLayoutSlotPageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }

        NativeView nativeView = (NativeView) rootView;

        return new AdLayoutSlotPageBinding((NativeView) rootView, nativeView);
    }

    @NonNull
    public static AdLayoutSlotPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutSlotPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_layout_slot_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
