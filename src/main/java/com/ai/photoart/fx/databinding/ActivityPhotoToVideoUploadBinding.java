package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.photo2video.view.PhotoToVideoUploadView;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityPhotoToVideoUploadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnHelp;

    @NonNull
    public final CreditView creditView;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ConstraintLayout lyMain;

    @NonNull
    public final LinearLayout lyTitle;

    @NonNull
    public final LinearLayout numIndicator;

    @NonNull
    public final CustomTextView tvPageIndex;

    @NonNull
    public final CustomTextView tvPageSize;

    @NonNull
    public final CustomTextView tvPageSizeFake;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final PhotoToVideoUploadView viewUpload;

    @NonNull
    public final ViewPager viewPager;

    private ActivityPhotoToVideoUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull ImageView btnHelp,
            @NonNull CreditView creditView, @NonNull IndicatorView indicatorView,
            @NonNull ConstraintLayout lyMain, @NonNull LinearLayout lyTitle,
            @NonNull LinearLayout numIndicatorView, @NonNull CustomTextView tvPageIndex,
            @NonNull CustomTextView tvPageSize, @NonNull CustomTextView tvPageSizeFake,
            @NonNull CustomTextView tvTitle, @NonNull PhotoToVideoUploadView viewUpload,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHelp = btnHelp;
        this.creditView = creditView;
        this.indicatorView = indicatorView;
        this.lyMain = lyMain;
        this.lyTitle = lyTitle;
        this.numIndicator = numIndicatorView;
        this.tvPageIndex = tvPageIndex;
        this.tvPageSize = tvPageSize;
        this.tvPageSizeFake = tvPageSizeFake;
        this.tvTitle = tvTitle;
        this.viewUpload = viewUpload;
        this.viewPager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoToVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoToVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_to_video_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoToVideoUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_help;
            ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.credit_view;
            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
            if (creditView == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.ly_main;
            ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
            if (lyMain == null) {
                break missingId;
            }

            id = R.id.ly_title;
            LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.num_indicator_view;
            LinearLayout numIndicator = ViewBindings.findChildViewById(rootView, id);
            if (numIndicator == null) {
                break missingId;
            }

            id = R.id.tv_page_index;
            CustomTextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvPageIndex == null) {
                break missingId;
            }

            id = R.id.tv_page_size;
            CustomTextView tvPageSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPageSize == null) {
                break missingId;
            }

            id = R.id.tv_page_size_fake;
            CustomTextView tvPageSizeFake = ViewBindings.findChildViewById(rootView, id);
            if (tvPageSizeFake == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_upload;
            PhotoToVideoUploadView viewUpload = ViewBindings.findChildViewById(rootView, id);
            if (viewUpload == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityPhotoToVideoUploadBinding((ConstraintLayout) rootView, btnBack,
                    btnHelp, creditView, indicatorView, lyMain, lyTitle, numIndicator, tvPageIndex,
                    tvPageSize, tvPageSizeFake, tvTitle, viewUpload, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
