package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.databinding.DialogToolPreviewBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.vellaria.ad.manager.RewardedInterstitialManager;

import editor.EditorActions;

public class ToolPreviewDialogFragment extends BaseBottomSheetDialogFragment {
    private static final String TAG = StringDecoder.decode("", "");

    private DialogToolPreviewBinding binding;
    private String businessType;

    private String originPhotoPath;

    private OnConfirmListener callback;

    public interface OnConfirmListener {
        void onConfirm();
    }

    private void observeProgress() {
        AppPrefs.getInstance().liveData
                .getVipTypeLive().observe(this, this::onProgressChanged);
    }


    private void onProgressChanged(Integer progress) {
        binding.btnContinue.setVipType(progress);
    }

    private void onCloseClick(final View view) {
        if (callback != null) {
            callback.onConfirm();
        }
        dismissAllowingStateLoss();
    }


    public static void showDialog(@NonNull FragmentManager fragmentManager, String businessType, OnConfirmListener onConfirmListener) {
        showDialogWithPhoto(fragmentManager, businessType, null, onConfirmListener);
    }

    public static void showDialogWithPhoto(FragmentManager fragmentManager, String businessType, String originPhotoPath, OnConfirmListener onConfirmListener) {
        try {
            ToolPreviewDialogFragment dialogFragment = new ToolPreviewDialogFragment();
            dialogFragment.businessType = businessType;
            dialogFragment.originPhotoPath = originPhotoPath;
            dialogFragment.callback = onConfirmListener;
            dialogFragment.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogToolPreviewBinding.inflate(inflater, container, false);
        RewardedInterstitialManager.getInstance().requestAd();
        binding.btnContinue.setLimitCondition(LimitCondition.obtainTool(businessType));
        binding.btnContinue.setOnClickListener(this::onCloseClick);

        binding.tvTitle.setText(StyleTitles.getTitle(getContext(), businessType));
        binding.tvDesc.setText(StyleTitles.getDescription(getContext(), businessType));

        binding.ivPreviewImg.setImageResource(StyleTitles.getPreviewImage(businessType));

        if (EditorActions.fromType(businessType) == EditorActions.UPSCALE) {
            binding.ivUpscaleIcon.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(originPhotoPath)) {
            Glide.with(binding.ivPreviewImg).load(originPhotoPath).priority(Priority.IMMEDIATE)
                    .placeholder(R.color.color_black_900).into(binding.ivPreviewImg);
            if (EditorActions.fromType(businessType) == EditorActions.UPSCALE) {
                binding.ivOriginImg.setVisibility(View.VISIBLE);
                Glide.with(binding.ivOriginImg).load(originPhotoPath)
                        .priority(Priority.IMMEDIATE).placeholder(R.color.color_black_900)
                        .into(binding.ivOriginImg);
            }
            if (EditorActions.fromType(businessType) == EditorActions.REMOVE_BG) {
                binding.ivRemoveBgIcon.setVisibility(View.VISIBLE);
            }
        }

        observeProgress();

        return binding.getRoot();
    }
}
