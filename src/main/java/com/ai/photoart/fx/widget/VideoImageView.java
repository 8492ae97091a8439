/*
 * Starts the drawable's animation when the view is attached to a window and stops it when the view
 * is detached. Off-screen previews in recycled list rows therefore do not keep animating. Only
 * drawables that implement Animatable are touched.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of an animated (WebP) video preview: the animation runs only while the view is on screen.
 * The list adapters keep the preview url in the view's {@code R.id.video_webp_url} tag and load it with Glide.
 */
public class VideoImageView extends AppCompatImageView {

    public VideoImageView(@NonNull Context context) {
        super(context);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable drawable = getDrawable();
        // The running check avoids restarting an animation that is already in progress. A drawable
        // set after attach is not started here.
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable drawable = getDrawable();
        // Checking isRunning first leaves stopped or non-animated drawables untouched.
        if (drawable instanceof Animatable && ((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).stop();
        }
        super.onDetachedFromWindow();
    }
}
