package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoart.fx.widget.TabListView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPhotoGenerateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout btnBoost;
    @NonNull
    public final FrameLayout btnChangeOrigin;
    @NonNull
    public final LinearLayout btnCustom;
    @NonNull
    public final FrameLayout btnCustomContainer;
    @NonNull
    public final LinearLayout btnGridPhoto;
    @NonNull
    public final LinearLayout btnImageEditor;
    @NonNull
    public final LinearLayout btnImgToImg;
    @NonNull
    public final ImageView btnLibrary;
    @NonNull
    public final FrameLayout btnLibraryContainer;
    @NonNull
    public final LinearLayout btnMakeVideo;
    @NonNull
    public final LinearLayout btnRedo;
    @NonNull
    public final ImageView btnReport;
    @NonNull
    public final CustomTextView btnReward;
    @NonNull
    public final ImageView btnRewardIntersCancel;
    @NonNull
    public final ImageView btnSave;
    @NonNull
    public final LinearLayout btnSeriesPhoto;
    @NonNull
    public final LinearLayout btnSkipAd;
    @NonNull
    public final LinearLayout btnUnlockPro;
    @NonNull
    public final CustomTextView btnWaitInBackground;
    @NonNull
    public final FrameLayout btnWatermark;
    @NonNull
    public final CreditView creditView;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ImageView ivCompare;
    @NonNull
    public final ShapeableImageView ivLoadingOrigin;
    @NonNull
    public final ShapeableImageView ivLoadingPreview;
    @NonNull
    public final ImageView ivPreviewBlur;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final FrameLayout lyBottom;
    @NonNull
    public final ConstraintLayout lyFace;
    @NonNull
    public final LinearLayout lyLoadingBottom;
    @NonNull
    public final LinearLayout lyLoadingMain;
    @NonNull
    public final CardView lyMain;
    @NonNull
    public final ScrollView lyResultBar;
    @NonNull
    public final ConstraintLayout lyResultPanel;
    @NonNull
    public final LinearLayout lyRewardInters;
    @NonNull
    public final LinearLayout lyTitle;
    @NonNull
    public final LinearLayout lyUnlockPro;
    @NonNull
    public final LinearLayout lyWatchAd;
    @NonNull
    public final SeekBar pbLoading;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabListView tabList;
    @NonNull
    public final CustomTextView tvFastChannel;
    @NonNull
    public final CustomTextView tvLoading;
    @NonNull
    public final CustomTextView tvRewardInters;
    @NonNull
    public final CustomTextView tvTips;
    @NonNull
    public final View viewMask;

    private ActivityPhotoGenerateListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull LinearLayout btnBoost,
            @NonNull FrameLayout btnChangeOrigin, @NonNull LinearLayout btnCustom,
            @NonNull FrameLayout btnCustomContainer, @NonNull LinearLayout btnGridPhoto,
            @NonNull LinearLayout btnImageEditor, @NonNull LinearLayout btnImgToImg,
            @NonNull ImageView btnLibrary, @NonNull FrameLayout btnLibraryContainer,
            @NonNull LinearLayout btnMakeVideo, @NonNull LinearLayout btnRedo,
            @NonNull ImageView btnReport, @NonNull CustomTextView btnReward,
            @NonNull ImageView btnRewardIntersCancel, @NonNull ImageView btnSave,
            @NonNull LinearLayout btnSeriesPhoto, @NonNull LinearLayout btnSkipAd,
            @NonNull LinearLayout btnUnlockPro,
            @NonNull CustomTextView btnWaitInBackground, @NonNull FrameLayout btnWatermark,
            @NonNull CreditView creditView, @NonNull Flow flow, @NonNull ImageView ivCompare,
            @NonNull ShapeableImageView ivLoadingOrigin,
            @NonNull ShapeableImageView ivLoadingPreview, @NonNull ImageView ivPreviewBlur,
            @NonNull ImageView ivResult, @NonNull FrameLayout lyBottom,
            @NonNull ConstraintLayout lyFace, @NonNull LinearLayout lyLoadingBottom,
            @NonNull LinearLayout lyLoadingMain, @NonNull CardView lyMain,
            @NonNull ScrollView lyResultBar, @NonNull ConstraintLayout lyResultPanel,
            @NonNull LinearLayout lyRewardInters, @NonNull LinearLayout lyTitle,
            @NonNull LinearLayout lyUnlockPro, @NonNull LinearLayout lyWatchAd,
            @NonNull SeekBar pbLoading, @NonNull ConstraintLayout rootView2,
            @NonNull TabListView tabList, @NonNull CustomTextView tvFastChannel,
            @NonNull CustomTextView tvLoading, @NonNull CustomTextView tvRewardInters,
            @NonNull CustomTextView tvTips, @NonNull View viewMask) {
        root = rootView;
        this.btnBack = btnBack;
        this.btnBoost = btnBoost;
        this.btnChangeOrigin = btnChangeOrigin;
        this.btnCustom = btnCustom;
        this.btnCustomContainer = btnCustomContainer;
        this.btnGridPhoto = btnGridPhoto;
        this.btnImageEditor = btnImageEditor;
        this.btnImgToImg = btnImgToImg;
        this.btnLibrary = btnLibrary;
        this.btnLibraryContainer = btnLibraryContainer;
        this.btnMakeVideo = btnMakeVideo;
        this.btnRedo = btnRedo;
        this.btnReport = btnReport;
        this.btnReward = btnReward;
        this.btnRewardIntersCancel = btnRewardIntersCancel;
        this.btnSave = btnSave;
        this.btnSeriesPhoto = btnSeriesPhoto;
        this.btnSkipAd = btnSkipAd;
        this.btnUnlockPro = btnUnlockPro;
        this.btnWaitInBackground = btnWaitInBackground;
        this.btnWatermark = btnWatermark;
        this.creditView = creditView;
        this.flow = flow;
        this.ivCompare = ivCompare;
        this.ivLoadingOrigin = ivLoadingOrigin;
        this.ivLoadingPreview = ivLoadingPreview;
        this.ivPreviewBlur = ivPreviewBlur;
        this.ivResult = ivResult;
        this.lyBottom = lyBottom;
        this.lyFace = lyFace;
        this.lyLoadingBottom = lyLoadingBottom;
        this.lyLoadingMain = lyLoadingMain;
        this.lyMain = lyMain;
        this.lyResultBar = lyResultBar;
        this.lyResultPanel = lyResultPanel;
        this.lyRewardInters = lyRewardInters;
        this.lyTitle = lyTitle;
        this.lyUnlockPro = lyUnlockPro;
        this.lyWatchAd = lyWatchAd;
        this.pbLoading = pbLoading;
        this.rootView = rootView2;
        this.tabList = tabList;
        this.tvFastChannel = tvFastChannel;
        this.tvLoading = tvLoading;
        this.tvRewardInters = tvRewardInters;
        this.tvTips = tvTips;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPhotoGenerateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoGenerateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.ai.photoeditor.fx.R.layout.activity_photo_generate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoGenerateListBinding bind(@NonNull View rootView) {
        int id = com.ai.photoeditor.fx.R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = com.ai.photoeditor.fx.R.id.btn_boost;
            LinearLayout btnBoost = ViewBindings.findChildViewById(rootView, id);
            if (btnBoost != null) {
                id = com.ai.photoeditor.fx.R.id.btn_change_origin;
                FrameLayout btnChangeOrigin = ViewBindings.findChildViewById(rootView, id);
                if (btnChangeOrigin != null) {
                    id = com.ai.photoeditor.fx.R.id.btn_custom;
                    LinearLayout btnCustom = ViewBindings.findChildViewById(rootView, id);
                    if (btnCustom != null) {
                        id = com.ai.photoeditor.fx.R.id.btn_custom_container;
                        FrameLayout btnCustomContainer = ViewBindings.findChildViewById(rootView, id);
                        if (btnCustomContainer != null) {
                            id = com.ai.photoeditor.fx.R.id.btn_grid_photo;
                            LinearLayout btnGridPhoto = ViewBindings.findChildViewById(rootView, id);
                            if (btnGridPhoto != null) {
                                id = com.ai.photoeditor.fx.R.id.btn_image_editor;
                                LinearLayout btnImageEditor = ViewBindings.findChildViewById(rootView, id);
                                if (btnImageEditor != null) {
                                    id = com.ai.photoeditor.fx.R.id.btn_img_to_img;
                                    LinearLayout btnImgToImg = ViewBindings.findChildViewById(rootView, id);
                                    if (btnImgToImg != null) {
                                        id = com.ai.photoeditor.fx.R.id.btn_library;
                                        ImageView btnLibrary = ViewBindings.findChildViewById(rootView, id);
                                        if (btnLibrary != null) {
                                            id = com.ai.photoeditor.fx.R.id.btn_library_container;
                                            FrameLayout btnLibraryContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (btnLibraryContainer != null) {
                                                id = com.ai.photoeditor.fx.R.id.btn_make_video;
                                                LinearLayout btnMakeVideo = ViewBindings.findChildViewById(rootView, id);
                                                if (btnMakeVideo != null) {
                                                    id = com.ai.photoeditor.fx.R.id.btn_redo;
                                                    LinearLayout btnRedo = ViewBindings.findChildViewById(rootView, id);
                                                    if (btnRedo != null) {
                                                        id = com.ai.photoeditor.fx.R.id.btn_report;
                                                        ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
                                                        if (btnReport != null) {
                                                            id = com.ai.photoeditor.fx.R.id.btn_reward;
                                                            CustomTextView btnReward = ViewBindings.findChildViewById(rootView, id);
                                                            if (btnReward != null) {
                                                                id = com.ai.photoeditor.fx.R.id.btn_reward_inters_cancel;
                                                                ImageView btnRewardIntersCancel = ViewBindings.findChildViewById(rootView, id);
                                                                if (btnRewardIntersCancel != null) {
                                                                    id = com.ai.photoeditor.fx.R.id.btn_save;
                                                                    ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
                                                                    if (btnSave != null) {
                                                                        id = com.ai.photoeditor.fx.R.id.btn_series_photo;
                                                                        LinearLayout btnSeriesPhoto = ViewBindings.findChildViewById(rootView, id);
                                                                        if (btnSeriesPhoto != null) {
                                                                            id = com.ai.photoeditor.fx.R.id.btn_skip_ad;
                                                                            LinearLayout btnSkipAd = ViewBindings.findChildViewById(rootView, id);
                                                                            if (btnSkipAd != null) {
                                                                                id = com.ai.photoeditor.fx.R.id.btn_unlock_pro;
                                                                                LinearLayout btnUnlockPro = ViewBindings.findChildViewById(rootView, id);
                                                                                if (btnUnlockPro != null) {
                                                                                    id = com.ai.photoeditor.fx.R.id.btn_wait_in_background;
                                                                                    CustomTextView btnWaitInBackground = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (btnWaitInBackground != null) {
                                                                                        id = com.ai.photoeditor.fx.R.id.btn_watermark;
                                                                                        FrameLayout btnWatermark = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (btnWatermark != null) {
                                                                                            id = com.ai.photoeditor.fx.R.id.credit_view;
                                                                                            CreditView creditView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (creditView != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.flow;
                                                                                                Flow flow = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (flow != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.iv_compare;
                                                                                                ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivCompare != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.iv_loading_origin;
                                                                                                ShapeableImageView ivLoadingOrigin = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivLoadingOrigin != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.iv_loading_preview;
                                                                                                ShapeableImageView ivLoadingPreview = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivLoadingPreview != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.iv_preview_blur;
                                                                                                ImageView ivPreviewBlur = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivPreviewBlur != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.iv_result;
                                                                                                ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivResult != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_bottom;
                                                                                                FrameLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyBottom != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_face;
                                                                                                ConstraintLayout lyFace = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyFace != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_loading_bottom;
                                                                                                LinearLayout lyLoadingBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyLoadingBottom != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_loading_main;
                                                                                                LinearLayout lyLoadingMain = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyLoadingMain != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_main;
                                                                                                CardView lyMain = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyMain != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_result_bar;
                                                                                                ScrollView lyResultBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyResultBar != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_result_panel;
                                                                                                ConstraintLayout lyResultPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyResultPanel != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_reward_inters;
                                                                                                LinearLayout lyRewardInters = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyRewardInters != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_title;
                                                                                                LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyTitle != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_unlock_pro;
                                                                                                LinearLayout lyUnlockPro = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyUnlockPro != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.ly_watch_ad;
                                                                                                LinearLayout lyWatchAd = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyWatchAd != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.pb_loading;
                                                                                                SeekBar pbLoading = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (pbLoading != null) {
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                id = com.ai.photoeditor.fx.R.id.tab_list;
                                                                                                TabListView tabList = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tabList != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.tv_fast_channel;
                                                                                                CustomTextView tvFastChannel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvFastChannel != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.tv_loading;
                                                                                                CustomTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvLoading != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.tv_reward_inters;
                                                                                                CustomTextView tvRewardInters = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRewardInters != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.tv_tips;
                                                                                                CustomTextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTips != null) {
                                                                                                id = com.ai.photoeditor.fx.R.id.view_mask;
                                                                                                View viewMask = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewMask != null) {
                                                                                                return new ActivityPhotoGenerateListBinding(rootLayout,
                                                                                                        btnBack, btnBoost, btnChangeOrigin, btnCustom, btnCustomContainer,
                                                                                                        btnGridPhoto, btnImageEditor, btnImgToImg, btnLibrary,
                                                                                                        btnLibraryContainer, btnMakeVideo, btnRedo, btnReport,
                                                                                                        btnReward, btnRewardIntersCancel, btnSave, btnSeriesPhoto,
                                                                                                        btnSkipAd, btnUnlockPro, btnWaitInBackground, btnWatermark,
                                                                                                        creditView, flow, ivCompare, ivLoadingOrigin, ivLoadingPreview,
                                                                                                        ivPreviewBlur, ivResult, lyBottom, lyFace, lyLoadingBottom,
                                                                                                        lyLoadingMain, lyMain, lyResultBar, lyResultPanel,
                                                                                                        lyRewardInters, lyTitle, lyUnlockPro, lyWatchAd,
                                                                                                        pbLoading, rootLayout, tabList,
                                                                                                        tvFastChannel, tvLoading, tvRewardInters, tvTips,
                                                                                                        viewMask);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(name));
    }
}
