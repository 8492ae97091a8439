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
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;

public final class ActivityBillingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FrameLayout btnContinue;

    @NonNull
    public final ImageView ivContinue;

    @NonNull
    public final LinearLayout lyBenefits;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final FrameLayout lyContinue;

    @NonNull
    public final FrameLayout lyLoading;

    @NonNull
    public final LinearLayout lyPolicy;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomTextView tvAppName;

    @NonNull
    public final CustomTextView tvFeatureCredit;

    @NonNull
    public final CustomTextView tvLoading;

    @NonNull
    public final CustomTextView tvPriceTips;

    @NonNull
    public final CustomTextView tvPrivacy;

    @NonNull
    public final CustomTextView tvTerms;

    @NonNull
    public final ExoPlayerVideoView videoTop;

    @NonNull
    public final View viewRipple;

    private ActivityBillingBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull FrameLayout btnContinue, @NonNull ImageView ivContinue,
            @NonNull LinearLayout lyBenefits, @NonNull LinearLayout lyContent,
            @NonNull FrameLayout lyContinue, @NonNull FrameLayout lyLoading,
            @NonNull LinearLayout lyPolicy, @NonNull LinearLayout lyTitle,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout root,
            @NonNull NestedScrollView scrollView, @NonNull CustomTextView tvAppName,
            @NonNull CustomTextView tvFeatureCredit, @NonNull CustomTextView tvLoading,
            @NonNull CustomTextView tvPriceTips, @NonNull CustomTextView tvPrivacy,
            @NonNull CustomTextView tvTerms, @NonNull ExoPlayerVideoView videoTop,
            @NonNull View viewRipple) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.ivContinue = ivContinue;
        this.lyBenefits = lyBenefits;
        this.lyContent = lyContent;
        this.lyContinue = lyContinue;
        this.lyLoading = lyLoading;
        this.lyPolicy = lyPolicy;
        this.lyTitle = lyTitle;
        this.recyclerView = recyclerView;
        this.root = root;
        this.scrollView = scrollView;
        this.tvAppName = tvAppName;
        this.tvFeatureCredit = tvFeatureCredit;
        this.tvLoading = tvLoading;
        this.tvPriceTips = tvPriceTips;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
        this.videoTop = videoTop;
        this.viewRipple = viewRipple;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillingBinding bind(@NonNull View rootView) {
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

            id = R.id.iv_continue;
            ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
            if (ivContinue == null) {
                break missingId;
            }

            id = R.id.ly_benefits;
            LinearLayout lyBenefits = ViewBindings.findChildViewById(rootView, id);
            if (lyBenefits == null) {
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

            id = R.id.ly_policy;
            LinearLayout lyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (lyPolicy == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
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

            id = R.id.tv_app_name;
            CustomTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_feature_credit;
            CustomTextView tvFeatureCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureCredit == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_price_tips;
            CustomTextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTips == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            CustomTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            CustomTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.video_top;
            ExoPlayerVideoView videoTop = ViewBindings.findChildViewById(rootView, id);
            if (videoTop == null) {
                break missingId;
            }

            id = R.id.view_ripple;
            View viewRipple = ViewBindings.findChildViewById(rootView, id);
            if (viewRipple == null) {
                break missingId;
            }

            return new ActivityBillingBinding((FrameLayout) rootView, btnClose, btnContinue, ivContinue, lyBenefits, lyContent, lyContinue, lyLoading, lyPolicy, lyTitle, recyclerView, root, scrollView, tvAppName, tvFeatureCredit, tvLoading, tvPriceTips, tvPrivacy, tvTerms, videoTop, viewRipple);
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
