/*
 * Shows the player state over the video being trimmed. Each onProgress call sets the selected
 * state of the play and mute buttons and hides the big play button while the video plays or
 * buffers. It also writes the position and duration as text. There is no progress bar, and time is
 * formatted by VideoControlView.formatTime, so both overlays show time the same way.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ViewVideoTrimControlBinding;

/**
 * Controls over the video being trimmed: time, play and mute state. It follows the player as an
 * {@link ExoPlayerVideoView.ProgressListener}.
 */
public class VideoTrimControlView extends FrameLayout implements ExoPlayerVideoView.ProgressListener {

    private ViewVideoTrimControlBinding binding;

    public VideoTrimControlView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoTrimControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoTrimControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewVideoTrimControlBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void onProgress(boolean isReady, boolean isBuffering, boolean isPlaying, boolean isMuted,
                           long durationMs, long positionMs) {
        binding.btnVideoPlay.setSelected(isPlaying);
        // The big button is visible only when the video is neither playing nor buffering, so it
        // does not appear during a buffering pause.
        binding.btnVideoPlayBig.setVisibility(isPlaying || isBuffering ? GONE : VISIBLE);
        binding.btnVideoMute.setSelected(isMuted);
        // For example, a position of 65,000 ms in 125,000 ms shows "01:05 / 02:05".
        binding.tvVideoProgress.setText(VideoControlView.formatTime(positionMs) + " / "
                + VideoControlView.formatTime(durationMs));
    }
}
