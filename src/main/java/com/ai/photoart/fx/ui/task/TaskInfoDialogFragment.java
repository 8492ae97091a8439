package com.ai.photoart.fx.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.DateFormatUtils;
import com.ai.photoart.fx.common.utils.VideoUtils;
import com.ai.photoart.fx.databinding.DialogTaskInfoBinding;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.task.AiPhotoTaskUtils;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 结果信息弹窗
 */
public class TaskInfoDialogFragment extends BaseBottomSheetDialogFragment implements ExoPlayerVideoView.ProgressListener {

    private DialogTaskInfoBinding binding;
    private AiPhotoTask task;

    private void loadThumbnail(String path) {
        Glide.with(this)
                .load(path)
                .skipMemoryCache(true)
                .into(binding.imageView);
    }

    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    public static void show(@NonNull FragmentManager fragmentManager, @NonNull AiPhotoTask task) {
        try {
            TaskInfoDialogFragment dialog = new TaskInfoDialogFragment();
            dialog.task = task;
            dialog.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(boolean isReady, boolean isBuffering, boolean isPlaying, boolean isMuted,
                           long duration, long position) {
        binding.durationText.setText(DateFormatUtils.formatTime(position, StringDecoder.decode("", "")));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTaskInfoBinding.inflate(inflater, container, false);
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
        if (task == null) {
            dismissAllowingStateLoss();
            return;
        }
        boolean isVideo = AiPhotoTaskUtils.isCategoryAvailable(task);
        String resultPath = task.getResultPath();
        // 结果框按比例显示
        ConstraintLayout.LayoutParams resultCardLp = (ConstraintLayout.LayoutParams) binding.resultCard.getLayoutParams();
        resultCardLp.dimensionRatio = String.format(Locale.US, StringDecoder.decode("", ""),
                isVideo ? VideoUtils.getVideoAspectRatio(resultPath) : VideoUtils.getImageAspectRatio(resultPath));
        binding.resultCard.setLayoutParams(resultCardLp);
        if (isVideo) {
            //视频结果
            binding.imageView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.durationText.setVisibility(View.VISIBLE);
            binding.durationText.setText(DateFormatUtils.formatTime(0L, StringDecoder.decode("", "")));
            binding.videoView.addProgressListener(this);
            binding.videoView.setVideoUri(resultPath);
            binding.videoView.mute();
            binding.videoView.startPlayback();
        } else {
            //图片结果
            binding.imageView.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
            binding.durationText.setVisibility(View.GONE);
            binding.resultCard.post(() -> loadThumbnail(resultPath));
        }
        binding.generationTimeText.setText(DateFormatUtils.formatTime(TimeUnit.SECONDS.toMillis(task.getFinishedAt()),
                StringDecoder.decode("", "")));

        binding.consumeCreditsText.setText(String.format(StringDecoder.decode("", ""), task.getTotalCredits()));
        binding.gotItButton.setOnClickListener(this::onCloseClicked);
    }
}
