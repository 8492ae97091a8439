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
import com.ai.photoart.fx.widget.TabListView;
import com.ai.photoeditor.fx.R;

public final class DialogGenerateListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FrameLayout btnLibraryContainer;

    @NonNull
    public final FrameLayout lyRoot;

    @NonNull
    public final TabListView tabList;

    private DialogGenerateListBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
        @NonNull FrameLayout btnLibraryContainer, @NonNull FrameLayout lyRoot,
        @NonNull TabListView tabList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLibraryContainer = btnLibraryContainer;
        this.lyRoot = lyRoot;
        this.tabList = tabList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGenerateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGenerateListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_generate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGenerateListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_library_container;
            FrameLayout btnLibraryContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnLibraryContainer == null) {
                break missingId;
            }

            id = R.id.ly_root;
            FrameLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
            if (lyRoot == null) {
                break missingId;
            }

            id = R.id.tab_list;
            TabListView tabList = ViewBindings.findChildViewById(rootView, id);
            if (tabList == null) {
                break missingId;
            }

            return new DialogGenerateListBinding((FrameLayout) rootView, btnClose, btnLibraryContainer,
                lyRoot, tabList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
