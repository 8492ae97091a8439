package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.databinding.DialogRecommendPopUpsBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import feature.FeatureGate;

public class RecommendPopUpsDialogFragment extends BaseDialogFragment {

    private PhotoStyleRecommend recommend;

    private DialogRecommendPopUpsBinding binding;
    private RecommendPopUpListener callback;

    public interface RecommendPopUpListener {
        void onRecommendSelected(PhotoStyleRecommend recommend);
    }

    private void onCancelClicked(View view) {
        dismissAllowingStateLoss();
    }

    private void onConfirmClicked(View view) {
        if (null != callback && null != recommend) {
            callback.onRecommendSelected(recommend);
        }
        dismissAllowingStateLoss();
    }

    public static void showRecommendPopUp(FragmentManager fragmentManager,
                                          PhotoStyleRecommend recommend,
                                          RecommendPopUpListener callback) {
        try {
            RecommendPopUpsDialogFragment fragment = new RecommendPopUpsDialogFragment();
            fragment.recommend = recommend;
            fragment.callback = callback;
            fragment.show(fragmentManager, StringDecoder.decode("", "")
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRecommendPopUpsBinding.inflate(inflater, container, false);

        if (null == recommend) {
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        AppPrefs.BusinessPromptPrefs.markBusinessBannerShown(getContext(), recommend.getBusinessType());

        if (!TextUtils.isEmpty(recommend.getPreviewVideo())) {
            ExoPlayerVideoView videoView = new ExoPlayerVideoView(getContext());
            binding.content.addView(videoView);
            videoView.mute();
            videoView.loadCover(recommend.getPreviewVideoCover());
            videoView.setVideoUri(recommend.getPreviewVideo());
            videoView.startPlayback();
        } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.content.addView(imageView);
            Glide.with(this)
                    .load(recommend.getPromoteRes())
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
        }
        boolean isVip = FeatureGate.isEnabled(getContext(), 3);
        binding.tvTitle.setText(recommend.getTitleText());
        binding.tvIntro.setText(recommend.getIntroText());
        binding.tvButton.setText(recommend.getButtonText());
        binding.tvTitle.setVisibility(isVip ? View.GONE: View.VISIBLE);
        binding.tvIntro.setVisibility(isVip ? View.GONE: View.VISIBLE);
        binding.tvButton.setVisibility(isVip ? View.GONE: View.VISIBLE);

        binding.tvTitleAdFrame.setText(recommend.getTitleText());
        binding.tvDescAdFrame.setText(recommend.getIntroText());
        binding.lyAdFrame.setVisibility(isVip ? View.VISIBLE: View.GONE);
        binding.adContainer.setVisibility(isVip ? View.VISIBLE: View.GONE);

        binding.btnClose.setOnClickListener(this::onCancelClicked);
        View.OnClickListener confirmClickListener = this::onConfirmClicked;
        binding.lyMain.setOnClickListener(confirmClickListener);
        binding.tvButton.setOnClickListener(confirmClickListener);
        return binding.getRoot();
    }
}
