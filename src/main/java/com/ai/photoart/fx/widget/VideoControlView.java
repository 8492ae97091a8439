/*
 * Draws the player state on the result video's overlay. Each onProgress call from the player sets
 * the selected state of the play and mute buttons. It hides the big play button while the video
 * plays or buffers, and fills the progress bar and the "mm:ss / mm:ss" text. VideoTrimControlView
 * also uses formatTime.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ViewVideoControlBinding;

import java.util.Locale;

/**
 * Controls shown over a result video: progress bar and time, play and mute state. It follows the player as an
 * {@link ExoPlayerVideoView.ProgressListener}.
 */
public class VideoControlView extends FrameLayout implements ExoPlayerVideoView.ProgressListener {

    private ViewVideoControlBinding binding;

    public VideoControlView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewVideoControlBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The bar runs 0..1000, so onProgress fills it in thousandths of the duration rather than
        // in whole percent.
        binding.pbVideoProgress.setMax(1000);
    }

    @Override
    public void onProgress(boolean isReady, boolean isBuffering, boolean isPlaying, boolean isMuted,
                           long durationMs, long positionMs) {
        binding.btnVideoPlay.setSelected(isPlaying);
        binding.btnVideoPlayBig.setVisibility(isPlaying || isBuffering ? GONE : VISIBLE);
        binding.btnVideoMute.setSelected(isMuted);
        // A zero or negative duration shows an empty bar and avoids a division by zero. For
        // example, 45,000 ms of 90,000 ms gives 45,000 * 1000 / 90,000 = 500, which is half the
        // bar.
        binding.pbVideoProgress.setProgress(durationMs > 0 ? (int) (positionMs * 1000 / durationMs) : 0);
        binding.tvVideoProgress.setText(formatTime(positionMs) + " / " + formatTime(durationMs));
    }

    static String formatTime(long ms) {
        // Negative times show as 00:00. Minutes are not wrapped into hours, so 6,000 s prints
        // "100:00".
        long seconds = Math.max(0L, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
