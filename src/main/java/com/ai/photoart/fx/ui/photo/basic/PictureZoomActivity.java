/*
 * Opens a local image full screen with a shared-element transition from the caller's view and
 * closes with the reverse transition on any tap. The view passed to start and the image in the
 * layout must carry the same transition name.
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

import com.ai.photoart.fx.databinding.FragmentPictureZoomBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * Shows a result picture full screen, to be zoomed with the fingers; it grows out of the view it was opened from.
 */
public class PictureZoomActivity extends BaseActivity {

    private static final String EXTRA_PATH = "picture_zoom_path";
    /**
     * Both sides of the shared-element transition use this name, so it must match on the source
     * view and on the zoomed image.
     */
    static final String TRANSITION_NAME = "zoom_view";

    public static void start(@NonNull Activity activity, @NonNull View animView, @NonNull String path) {
        Intent intent = new Intent(activity, PictureZoomActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, animView,
                TRANSITION_NAME);
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Without a path there is nothing to show, so the activity closes before inflating any
        // layout.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        FragmentPictureZoomBinding binding = FragmentPictureZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setTransitionName(binding.resultImage, TRANSITION_NAME);
        Glide.with(this).load(path).into(binding.resultImage);
        // Taps on the image or on the background both run the reverse transition back to the
        // source view.
        binding.resultImage.setOnClickListener(v -> supportFinishAfterTransition());
        binding.rootLayout.setOnClickListener(v -> supportFinishAfterTransition());
    }
}
