/*
 * Shows one video file full screen on endless repeat, entered through a shared-element transition
 * from the view passed to start. start puts the path in the intent and builds the scene transition
 * under PictureZoomActivity's transition name, and onCreate gives the same name to the video
 * layout so the two views are matched. Playback starts in onResume and the player is released in
 * onPause. A tap on the background or on the video runs the reverse transition and closes the
 * screen.
 */
package com.ai.photoart.fx.ui.photo.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.ai.photoart.fx.databinding.ActivityBasicVideoZoomBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;

/**
 * Plays a result video full screen, in a loop; it grows out of the view it was opened from.
 */
public class VideoZoomActivity extends BaseActivity {

    /**
     * Intent key for the video path, which onCreate reads back.
     */
    private static final String EXTRA_PATH = "video_zoom_path";

    private ActivityBasicVideoZoomBinding binding;

    /**
     * The path must be non-empty, otherwise the opened screen finishes at once; animView is the
     * view the video appears to grow from.
     */
    public static void start(@NonNull Activity activity, @NonNull View animView, @NonNull String path) {
        Intent intent = new Intent(activity, VideoZoomActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, animView,
                PictureZoomActivity.TRANSITION_NAME);
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Without a path the screen closes before binding is set, which is why onResume and
        // onPause check binding for null.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        binding = ActivityBasicVideoZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setTransitionName(binding.videoLayout, PictureZoomActivity.TRANSITION_NAME);
        binding.videoView.setRepeatMode(ExoPlayerVideoView.REPEAT_MODE_ALL);
        binding.videoView.setVideoUri(path);
        binding.contentRoot.setOnClickListener(v -> supportFinishAfterTransition());
        binding.videoView.setOnClickListener(v -> supportFinishAfterTransition());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            binding.videoView.startPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            binding.videoView.release();
        }
    }
}
