package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;

public final class FragmentHomeTemplatesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnGotoTop;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentHomeTemplatesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnGotoTop, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnGotoTop = btnGotoTop;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_templates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTemplatesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its resource id is then reported.
        int id;
        missingId: {
            id = R.id.btn_goto_top;
            ImageView btnGotoTop = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoTop == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentHomeTemplatesBinding((ConstraintLayout) rootView, btnGotoTop,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
