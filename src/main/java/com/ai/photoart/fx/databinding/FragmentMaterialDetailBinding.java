package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public final class FragmentMaterialDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout btnDownloadGroup;

    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final CustomTextView tvDownload;

    private FragmentMaterialDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout btnDownloadGroup, @NonNull ProgressBar pbDownload,
            @NonNull RecyclerView recycleView, @NonNull CustomTextView tvDownload) {
        this.rootView = rootView;
        this.btnDownloadGroup = btnDownloadGroup;
        this.pbDownload = pbDownload;
        this.recycleView = recycleView;
        this.tvDownload = tvDownload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_material_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its resource id is then reported.
        int id;
        missingId: {
            id = R.id.btn_download_group;
            FrameLayout btnDownloadGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadGroup == null) {
                break missingId;
            }

            id = R.id.pb_download;
            ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
            if (pbDownload == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.tv_download;
            CustomTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            return new FragmentMaterialDetailBinding((RelativeLayout) rootView, btnDownloadGroup,
                    pbDownload, recycleView, tvDownload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
