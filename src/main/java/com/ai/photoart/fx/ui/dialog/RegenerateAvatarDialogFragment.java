package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ImageBaseInfo;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.databinding.DialogRegenerateAvatarBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.Locale;

public class RegenerateAvatarDialogFragment extends BaseBottomSheetDialogFragment {

    private PhotoStyle photoStyle;
    private String imagePath;
    private DialogRegenerateAvatarBinding binding;

    public interface RegenerateCallback {
        void onRegenerate();
    }

    private RegenerateCallback callback;

    private void onRegenerateClicked(View view) {
        if (null != callback) {
            callback.onRegenerate();
        }
        dismissAllowingStateLoss();
    }

    public static void showRegenerateAvatar(FragmentManager fragmentManager,
                                            PhotoStyle photoStyle,
                                            String imagePath,
                                            RegenerateCallback callback) {
        try {
            RegenerateAvatarDialogFragment fragment = new RegenerateAvatarDialogFragment();
            fragment.photoStyle = photoStyle;
            fragment.imagePath = imagePath;
            fragment.callback = callback;
            fragment.show(fragmentManager, ""
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRegenerateAvatarBinding.inflate(inflater, container, false);
        if (!TextUtils.isEmpty(imagePath)) {
            ImageBaseInfo imageBaseInfo = BitmapUtils.getImageInfoFromPath(imagePath);
            float ratio = 0.8f;
            if (imageBaseInfo.getWidth() > 0 && imageBaseInfo.getHeight() > 0) {
                ratio = imageBaseInfo.getWidth() * 1.0f / imageBaseInfo.getHeight();
            }

            // 更新比例
            ConstraintLayout.LayoutParams coverLayoutParams = (ConstraintLayout.LayoutParams) binding.ivPreviewImg.getLayoutParams();
            coverLayoutParams.dimensionRatio = String.format(Locale.US, StringDecoder.decode("", ""),
                    ratio);
            binding.ivPreviewImg.setLayoutParams(coverLayoutParams);
            // Load cover
            Glide.with(binding.ivPreviewImg)
                    .load(imagePath)
                    .priority(Priority.IMMEDIATE)
                    .placeholder(R.color.color_black_800)
                    .into(binding.ivPreviewImg);
        }
        binding.btnGenerate.setLimitCondition(LimitCondition.obtainStyle(photoStyle));
        binding.btnGenerate.setVipType(AppPrefs.getVipType(getContext()));
        binding.btnGenerate.setOnClickListener(this::onRegenerateClicked);
        return binding.getRoot();
    }


}
