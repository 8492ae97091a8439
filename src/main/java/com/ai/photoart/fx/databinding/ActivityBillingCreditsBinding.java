package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.ExoVideoRecycleBanner;
import com.ai.photoeditor.fx.R;

public final class ActivityBillingCreditsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FrameLayout btnContinue;

    @NonNull
    public final LinearLayout btnHistory;

    @NonNull
    public final ImageView ivContinue;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final FrameLayout lyContinue;

    @NonNull
    public final FrameLayout lyLoading;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final ExoVideoRecycleBanner recycleBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final CustomTextView tvLoading;

    @NonNull
    public final CustomTextView tvTips1;

    @NonNull
    public final CustomTextView tvTips2;

    @NonNull
    public final CustomTextView tvTips3;

    @NonNull
    public final CustomTextView tvTips4;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final View viewRipple;

    private ActivityBillingCreditsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull FrameLayout btnContinue, @NonNull LinearLayout btnHistory,
            @NonNull ImageView ivContinue, @NonNull LinearLayout lyContent,
            @NonNull FrameLayout lyContinue, @NonNull FrameLayout lyLoading,
            @NonNull LinearLayout lyTitle, @NonNull ExoVideoRecycleBanner recycleBanner,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout root,
            @NonNull NestedScrollView scrollView, @NonNull CustomTextView tvDesc,
            @NonNull CustomTextView tvLoading, @NonNull CustomTextView tvTips1,
            @NonNull CustomTextView tvTips2, @NonNull CustomTextView tvTips3,
            @NonNull CustomTextView tvTips4, @NonNull CustomTextView tvTitle,
            @NonNull View viewRipple) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.btnHistory = btnHistory;
        this.ivContinue = ivContinue;
        this.lyContent = lyContent;
        this.lyContinue = lyContinue;
        this.lyLoading = lyLoading;
        this.lyTitle = lyTitle;
        this.recycleBanner = recycleBanner;
        this.recyclerView = recyclerView;
        this.root = root;
        this.scrollView = scrollView;
        this.tvDesc = tvDesc;
        this.tvLoading = tvLoading;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvTips3 = tvTips3;
        this.tvTips4 = tvTips4;
        this.tvTitle = tvTitle;
        this.viewRipple = viewRipple;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillingCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillingCreditsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_billing_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillingCreditsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_history;
            LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.iv_continue;
            ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
            if (ivContinue == null) {
                break missingId;
            }

            id = R.id.ly_content;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.ly_continue;
            FrameLayout lyContinue = ViewBindings.findChildViewById(rootView, id);
            if (lyContinue == null) {
                break missingId;
            }

            id = R.id.ly_loading;
            FrameLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
            if (lyLoading == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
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

            FrameLayout root = (FrameLayout) rootView;

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_tips1;
            CustomTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips1 == null) {
                break missingId;
            }

            id = R.id.tv_tips2;
            CustomTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            id = R.id.tv_tips3;
            CustomTextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips3 == null) {
                break missingId;
            }

            id = R.id.tv_tips4;
            CustomTextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_ripple;
            View viewRipple = ViewBindings.findChildViewById(rootView, id);
            if (viewRipple == null) {
                break missingId;
            }

            return new ActivityBillingCreditsBinding((FrameLayout) rootView, btnClose, btnContinue, btnHistory, ivContinue, lyContent, lyContinue, lyLoading, lyTitle, recycleBanner, recyclerView, root, scrollView, tvDesc, tvLoading, tvTips1, tvTips2, tvTips3, tvTips4, tvTitle, viewRipple);
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
