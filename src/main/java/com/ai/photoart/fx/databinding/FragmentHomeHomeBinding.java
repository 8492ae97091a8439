package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoVideoRecycleBanner;
import com.ai.photoeditor.fx.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentHomeHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView btnGotoTop;

    @NonNull
    public final LinearLayout btnTry;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final View lyTitle;

    @NonNull
    public final RecyclerView navbarRecyclerView;

    @NonNull
    public final ExoVideoRecycleBanner recycleBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final CustomTextView tvButton;

    @NonNull
    public final CustomTextView tvTitle;

    private FragmentHomeHomeBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnGotoTop,
            @NonNull LinearLayout btnTry, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ConstraintLayout lyContent, @NonNull View lyTitle,
            @NonNull RecyclerView navbarRecyclerView, @NonNull ExoVideoRecycleBanner recycleBanner,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentRoot,
            @NonNull CustomTextView tvButton, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnGotoTop = btnGotoTop;
        this.btnTry = btnTry;
        this.coordinatorLayout = coordinatorLayout;
        this.lyContent = lyContent;
        this.lyTitle = lyTitle;
        this.navbarRecyclerView = navbarRecyclerView;
        this.recycleBanner = recycleBanner;
        this.recyclerView = recyclerView;
        this.contentRoot = contentRoot;
        this.tvButton = tvButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeHomeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its resource id is then reported.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_goto_top;
            ImageView btnGotoTop = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoTop == null) {
                break missingId;
            }

            id = R.id.btn_try;
            LinearLayout btnTry = ViewBindings.findChildViewById(rootView, id);
            if (btnTry == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.ly_content;
            ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_title;
            View lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.navbar_recycler_view;
            RecyclerView navbarRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (navbarRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycle_banner;
            ExoVideoRecycleBanner recycleBanner = ViewBindings.findChildViewById(rootView, id);
            if (recycleBanner == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            LinearLayout contentRoot = (LinearLayout) rootView;

            id = R.id.tv_button;
            CustomTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentHomeHomeBinding((LinearLayout) rootView, appBarLayout, btnGotoTop,
                    btnTry, coordinatorLayout, lyContent, lyTitle, navbarRecyclerView,
                    recycleBanner, recyclerView, contentRoot, tvButton, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
