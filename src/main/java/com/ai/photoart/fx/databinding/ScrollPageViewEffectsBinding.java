package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.TabListView;
import com.ai.photoeditor.fx.R;

public final class ScrollPageViewEffectsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView doneButton;

    @NonNull
    public final ImageView extendButton;

    @NonNull
    public final TabListView tabList;

    @NonNull
    public final CustomTextView effectTitleText;

    private ScrollPageViewEffectsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView doneButton,
            @NonNull ImageView extendButton,
            @NonNull TabListView tabList,
            @NonNull CustomTextView effectTitleText) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.extendButton = extendButton;
        this.tabList = tabList;
        this.effectTitleText = effectTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollPageViewEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollPageViewEffectsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_page_view_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollPageViewEffectsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_done;
            ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.btn_extend;
            ImageView extendButton = ViewBindings.findChildViewById(rootView, id);
            if (extendButton == null) {
                break missingId;
            }

            id = R.id.tab_list;
            TabListView tabList = ViewBindings.findChildViewById(rootView, id);
            if (tabList == null) {
                break missingId;
            }

            id = R.id.tv_effect_title;
            CustomTextView effectTitleText = ViewBindings.findChildViewById(rootView, id);
            if (effectTitleText == null) {
                break missingId;
            }

            return new ScrollPageViewEffectsBinding((LinearLayout) rootView, doneButton, extendButton,
                    tabList, effectTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
