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

public final class ViewPosterScrollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final ImageView btnLib;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView tvTitle;

    private ViewPosterScrollBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDone,
            @NonNull ImageView btnLib, @NonNull RecyclerView recyclerView,
            @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnLib = btnLib;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPosterScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPosterScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_poster_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPosterScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_done;
            ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_lib;
            ImageView btnLib = ViewBindings.findChildViewById(rootView, id);
            if (btnLib == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewPosterScrollBinding((LinearLayout) rootView, btnDone, btnLib,
                    recyclerView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
