/*
 * Process-wide singleton that plays list preview videos muted and looping. A view joins
 * playingViews on attach and leaves on detach, which releases its player. When a fourth view
 * attaches, the one attached longest ago is released first. bind may run on a view already in the
 * list, as when a recycled item gets new content; playback then restarts with the new video at
 * once.
 */
package com.ai.photoart.fx.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the preview videos of list items: a video plays while its view is on screen, muted and looping, and only
 * a few play at a time; the oldest one stops when another starts.
 */
public class VideoPlayerManager {

    /** the most previews that play at the same time */
    private static final int MAX_PLAYING = 3;

    /**
     * Views in attach order, oldest first, never more than MAX_PLAYING.
     */
    private final List<ExoPlayerVideoView> playingViews = new ArrayList<>();

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder first loads, on the first getInstance call; class
         * initialization runs once, so there is a single instance.
         */
        private static final VideoPlayerManager instance = new VideoPlayerManager();
    }

    private VideoPlayerManager() {
    }

    @NonNull
    public static VideoPlayerManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Shows the style's cover and sets its preview video.
     */
    public void bind(@NonNull ExoPlayerVideoView videoView, @NonNull DisplayableStyle style) {
        bind(videoView, style.getPreviewListPic(), style.getPreviewVideo());
    }

    /**
     * Shows the cover and sets the video the view plays once it is on screen.
     */
    public void bind(@NonNull ExoPlayerVideoView videoView, @Nullable String cover, @Nullable String video) {
        videoView.loadCover(cover);
        videoView.setVideoUri(video);
        videoView.setRepeatMode(ExoPlayerVideoView.REPEAT_MODE_ALL);
        videoView.mute();
        // Only a view that is already attached starts at once; other views wait for attach.
        if (playingViews.contains(videoView)) {
            videoView.startPlayback();
        }
    }

    /**
     * The view came on screen: its video starts.
     */
    public void attach(@NonNull ExoPlayerVideoView videoView) {
        // Removing first moves a re-attached view to the end, so it neither counts against the
        // limit nor appears twice.
        playingViews.remove(videoView);
        while (playingViews.size() >= MAX_PLAYING) {
            // With three playing, attaching a fourth releases the view at index 0, the oldest.
            playingViews.remove(0).release();
        }
        playingViews.add(videoView);
        videoView.mute();
        videoView.startPlayback();
    }

    /**
     * The view left the screen: its player is released.
     */
    public void detach(@NonNull ExoPlayerVideoView videoView) {
        playingViews.remove(videoView);
        videoView.release();
    }

    /**
     * Releases every tracked player and empties the list, so the next attach starts counting from
     * zero.
     */
    public void releaseAll() {
        for (ExoPlayerVideoView videoView : playingViews) {
            videoView.release();
        }
        playingViews.clear();
    }
}
