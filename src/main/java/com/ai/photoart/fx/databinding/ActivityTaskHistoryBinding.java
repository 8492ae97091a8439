package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vellaria.ad.manager.AdBannerView;

public final class ActivityTaskHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AdBannerView bannerView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout btnBilling;

    @NonNull
    public final LinearLayout btnCreditNum;

    @NonNull
    public final ImageView btnSetting;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final LinearLayout lyCreditCard;

    @NonNull
    public final FrameLayout lyTabLayout;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTextView tvCreditNum;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    private ActivityTaskHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull AppBarLayout appBarLayout,
            @NonNull AdBannerView bannerView, @NonNull ImageView btnBack,
            @NonNull LinearLayout btnBilling, @NonNull LinearLayout btnCreditNum,
            @NonNull ImageView btnSetting, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lyCreditCard,
            @NonNull FrameLayout lyTabLayout, @NonNull LinearLayout lyTitle,
            @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
            @NonNull CustomTextView tvCreditNum, @NonNull CustomTextView tvTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.btnBack = btnBack;
        this.btnBilling = btnBilling;
        this.btnCreditNum = btnCreditNum;
        this.btnSetting = btnSetting;
        this.coordinatorLayout = coordinatorLayout;
        this.lyContent = lyContent;
        this.lyCreditCard = lyCreditCard;
        this.lyTabLayout = lyTabLayout;
        this.lyTitle = lyTitle;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tvCreditNum = tvCreditNum;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskHistoryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error thrown below.
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.banner_view;
            AdBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_billing;
            LinearLayout btnBilling = ViewBindings.findChildViewById(rootView, id);
            if (btnBilling == null) {
                break missingId;
            }

            id = R.id.btn_credit_num;
            LinearLayout btnCreditNum = ViewBindings.findChildViewById(rootView, id);
            if (btnCreditNum == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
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

            id = R.id.ly_credit_card;
            LinearLayout lyCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (lyCreditCard == null) {
                break missingId;
            }

            id = R.id.ly_tab_layout;
            FrameLayout lyTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (lyTabLayout == null) {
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

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_credit_num;
            CustomTextView tvCreditNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityTaskHistoryBinding((LinearLayout) rootView, adContainer, appBarLayout,
                    bannerView, btnBack, btnBilling, btnCreditNum, btnSetting, coordinatorLayout,
                    lyContent, lyCreditCard, lyTabLayout, lyTitle, recyclerView, tabLayout,
                    tvCreditNum, tvTitle, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }
}
