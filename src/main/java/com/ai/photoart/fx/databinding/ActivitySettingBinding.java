package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.manager.AdBannerView;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AdBannerView bannerView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout btnTest;

    @NonNull
    public final LinearLayout lyCancelRefund;

    @NonNull
    public final LinearLayout lyCreditHistory;

    @NonNull
    public final LinearLayout lyFeedback;

    @NonNull
    public final LinearLayout lyLanguage;

    @NonNull
    public final LinearLayout lyPrivacy;

    @NonNull
    public final LinearLayout lyPrivacyUmp;

    @NonNull
    public final LinearLayout lyRateUs;

    @NonNull
    public final LinearLayout lyRedemptionCode;

    @NonNull
    public final LinearLayout lyShareApp;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final LinearLayout lyVersion;

    @NonNull
    public final TextView tvTest;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvVersion;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
                                   @NonNull AdBannerView bannerView, @NonNull ImageView btnBack, @NonNull FrameLayout btnTest,
                                   @NonNull LinearLayout lyCancelRefund, @NonNull LinearLayout lyCreditHistory,
                                   @NonNull LinearLayout lyFeedback, @NonNull LinearLayout lyLanguage, @NonNull LinearLayout lyPrivacy,
                                   @NonNull LinearLayout lyPrivacyUmp, @NonNull LinearLayout lyRateUs,
                                   @NonNull LinearLayout lyRedemptionCode, @NonNull LinearLayout lyShareApp,
                                   @NonNull LinearLayout lyTitle, @NonNull LinearLayout lyVersion, @NonNull TextView tvTest,
                                   @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvVersion) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bannerView = bannerView;
        this.btnBack = btnBack;
        this.btnTest = btnTest;
        this.lyCancelRefund = lyCancelRefund;
        this.lyCreditHistory = lyCreditHistory;
        this.lyFeedback = lyFeedback;
        this.lyLanguage = lyLanguage;
        this.lyPrivacy = lyPrivacy;
        this.lyPrivacyUmp = lyPrivacyUmp;
        this.lyRateUs = lyRateUs;
        this.lyRedemptionCode = lyRedemptionCode;
        this.lyShareApp = lyShareApp;
        this.lyTitle = lyTitle;
        this.lyVersion = lyVersion;
        this.tvTest = tvTest;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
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

            id = R.id.btn_test;
            FrameLayout btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.ly_cancel_refund;
            LinearLayout lyCancelRefund = ViewBindings.findChildViewById(rootView, id);
            if (lyCancelRefund == null) {
                break missingId;
            }

            id = R.id.ly_credit_history;
            LinearLayout lyCreditHistory = ViewBindings.findChildViewById(rootView, id);
            if (lyCreditHistory == null) {
                break missingId;
            }

            id = R.id.ly_feedback;
            LinearLayout lyFeedback = ViewBindings.findChildViewById(rootView, id);
            if (lyFeedback == null) {
                break missingId;
            }

            id = R.id.ly_language;
            LinearLayout lyLanguage = ViewBindings.findChildViewById(rootView, id);
            if (lyLanguage == null) {
                break missingId;
            }

            id = R.id.ly_privacy;
            LinearLayout lyPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (lyPrivacy == null) {
                break missingId;
            }

            id = R.id.ly_privacy_ump;
            LinearLayout lyPrivacyUmp = ViewBindings.findChildViewById(rootView, id);
            if (lyPrivacyUmp == null) {
                break missingId;
            }

            id = R.id.ly_rate_us;
            LinearLayout lyRateUs = ViewBindings.findChildViewById(rootView, id);
            if (lyRateUs == null) {
                break missingId;
            }

            id = R.id.ly_redemption_code;
            LinearLayout lyRedemptionCode = ViewBindings.findChildViewById(rootView, id);
            if (lyRedemptionCode == null) {
                break missingId;
            }

            id = R.id.ly_share_app;
            LinearLayout lyShareApp = ViewBindings.findChildViewById(rootView, id);
            if (lyShareApp == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.ly_version;
            LinearLayout lyVersion = ViewBindings.findChildViewById(rootView, id);
            if (lyVersion == null) {
                break missingId;
            }

            id = R.id.tv_test;
            TextView tvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            CustomTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivitySettingBinding((LinearLayout) rootView, adContainer, bannerView, btnBack, btnTest,
                    lyCancelRefund, lyCreditHistory, lyFeedback, lyLanguage, lyPrivacy, lyPrivacyUmp,
                    lyRateUs, lyRedemptionCode, lyShareApp, lyTitle, lyVersion, tvTest, tvTitle, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "") + missingId);
    }
}
