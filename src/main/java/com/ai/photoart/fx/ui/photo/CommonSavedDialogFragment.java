package com.ai.photoart.fx.ui.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.ai.photoeditor.fx.R;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ShareItemModel;
import com.ai.photoart.fx.beans.ShareType;
import com.ai.photoart.fx.common.utils.DateFormatUtils;
import com.ai.photoart.fx.common.utils.VideoUtils;
import com.ai.photoart.fx.databinding.DialogCommonSavedBinding;
import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.photo.adapter.ShareAdapter;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class CommonSavedDialogFragment extends BaseBottomSheetDialogFragment implements ExoPlayerVideoView.ProgressListener {

    private DialogCommonSavedBinding binding;

    private String filePath;
    private boolean isVideo;

    private ShareTypeCallback callback;

    private void closeDialog(View view) {
        dismissAllowingStateLoss();
    }

    private void loadImagePreview() {
        // Load image
        Glide.with(this)
                .load(filePath)
                .skipMemoryCache(true)
                .into(binding.imageView);
    }

    @Override
    public void onProgress(boolean isReady, boolean isBuffering, boolean isPlaying, boolean isMuted, long durationMs, long positionMs) {
        binding.tvDuration.setText(DateFormatUtils.formatTime(
                positionMs,
                StringDecoder.decode("", "")
        ));
    }

    private void onShareItemClicked(ShareItemModel item) {
        if (callback != null) {
            callback.onShareTypeSelected(item.getType());
        }
        dismissAllowingStateLoss();
    }

    public static void show(@NonNull FragmentManager fragmentManager,
                            @NonNull String path,
                            boolean isVideo,
                            ShareTypeCallback callback
    ) {
        try {
            CommonSavedDialogFragment dialogFragment = new CommonSavedDialogFragment();
            dialogFragment.filePath = path;
            dialogFragment.isVideo = isVideo;
            dialogFragment.callback = callback;

            dialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCommonSavedBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding.videoView.removeProgressListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (filePath == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.btnClose.setOnClickListener(this::closeDialog);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyResult.getLayoutParams();
        layoutParams.dimensionRatio = String.format(Locale.US, StringDecoder.decode("", ""),
                isVideo
                        ? VideoUtils.getVideoAspectRatio(filePath)
                        : VideoUtils.getImageAspectRatio(filePath)
        );
        binding.lyResult.setLayoutParams(layoutParams);

        if (isVideo) {
            binding.imageView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.tvDuration.setVisibility(View.VISIBLE);
            binding.tvDuration.setText(DateFormatUtils.formatTime(0L, StringDecoder.decode("", "")));

            // Play video
            binding.videoView.addProgressListener(this);
            binding.videoView.setVideoUri(filePath);
            binding.videoView.mute();
            binding.videoView.startPlayback();
        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
            binding.tvDuration.setVisibility(View.GONE);

            binding.lyResult.post(this::loadImagePreview);
        }

        // Share list
        ShareAdapter shareAdapter = new ShareAdapter();
        shareAdapter.setOnItemClickListener(this::onShareItemClicked);

        ArrayList<ShareItemModel> shareItems = IntroContentProvider.getShareItems();
        for (ShareItemModel shareItem : shareItems) {
            if (shareItem.getType() == 0) {
                shareItem.setIconRes(R.drawable.icon_select_share);
            }
        }
        shareAdapter.setData(shareItems);
        shareAdapter.setHasSelection(true);
        binding.shareRecyclerView.setAdapter(shareAdapter);
    }

    public interface ShareTypeCallback {
        void onShareTypeSelected(@ShareType int type);
    }

}
