package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentHomeFaceswapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout btnEmptyUpload;

    @NonNull
    public final ImageView btnGotoTop;

    @NonNull
    public final LinearLayout btnSeeAll;

    @NonNull
    public final LinearLayout btnUpload;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final ConstraintLayout lyEmpty;

    @NonNull
    public final LinearLayout lyList;

    @NonNull
    public final FrameLayout lyTitle;

    @NonNull
    public final RecyclerView recordRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CardView videoContainer;

    @NonNull
    public final ExoPlayerVideoView videoView;

    private FragmentHomeFaceswapBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout btnEmptyUpload,
            @NonNull ImageView btnGotoTop, @NonNull LinearLayout btnSeeAll,
            @NonNull LinearLayout btnUpload, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull LinearLayout lyContent, @NonNull ConstraintLayout lyEmpty,
            @NonNull LinearLayout lyList, @NonNull FrameLayout lyTitle,
            @NonNull RecyclerView recordRecyclerView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout contentRoot, @NonNull CustomTextView tvTitle,
            @NonNull CardView videoContainer, @NonNull ExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnEmptyUpload = btnEmptyUpload;
        this.btnGotoTop = btnGotoTop;
        this.btnSeeAll = btnSeeAll;
        this.btnUpload = btnUpload;
        this.coordinatorLayout = coordinatorLayout;
        this.lyContent = lyContent;
        this.lyEmpty = lyEmpty;
        this.lyList = lyList;
        this.lyTitle = lyTitle;
        this.recordRecyclerView = recordRecyclerView;
        this.recyclerView = recyclerView;
        this.contentRoot = contentRoot;
        this.tvTitle = tvTitle;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeFaceswapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeFaceswapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_faceswap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeFaceswapBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its resource id is then reported.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_empty_upload;
            LinearLayout btnEmptyUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyUpload == null) {
                break missingId;
            }

            id = R.id.btn_goto_top;
            ImageView btnGotoTop = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoTop == null) {
                break missingId;
            }

            id = R.id.btn_see_all;
            LinearLayout btnSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeAll == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.ly_content;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_empty;
            ConstraintLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lyEmpty == null) {
                break missingId;
            }

            id = R.id.ly_list;
            LinearLayout lyList = ViewBindings.findChildViewById(rootView, id);
            if (lyList == null) {
                break missingId;
            }

            id = R.id.ly_title;
            FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.record_recycler_view;
            RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recordRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.root_view;
            LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_container;
            CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.video_view;
            ExoPlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new FragmentHomeFaceswapBinding((ConstraintLayout) rootView, appBarLayout,
                    btnEmptyUpload, btnGotoTop, btnSeeAll, btnUpload, coordinatorLayout, lyContent,
                    lyEmpty, lyList, lyTitle, recordRecyclerView, recyclerView, contentRoot,
                    tvTitle, videoContainer, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
