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
import com.ai.photoeditor.fx.R;

public final class DialogAlbumPermissionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout btnAllow;

    @NonNull
    public final ImageView ivManageAccess;

    @NonNull
    public final LinearLayout lyPermission;

    private DialogAlbumPermissionBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout btnAllow, @NonNull ImageView ivManageAccess,
            @NonNull LinearLayout lyPermission) {
        this.root = rootView;
        this.btnAllow = btnAllow;
        this.ivManageAccess = ivManageAccess;
        this.lyPermission = lyPermission;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAlbumPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_allow;
            LinearLayout btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.iv_manage_access;
            ImageView ivManageAccess = ViewBindings.findChildViewById(rootView, id);
            if (ivManageAccess == null) {
                break missingId;
            }

            id = R.id.ly_permission;
            LinearLayout lyPermission = ViewBindings.findChildViewById(rootView, id);
            if (lyPermission == null) {
                break missingId;
            }

            return new DialogAlbumPermissionBinding((FrameLayout) rootView, btnAllow,
                    ivManageAccess, lyPermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    @NonNull
    public static DialogAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlbumPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_album_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
