/*
 * Image view that runs a loading animation only while the caller asks for it and the view is on
 * screen. playAnimation records the request in playing. startIfShown then either starts an
 * Animatable drawable or spins the whole view with a repeating linear rotation. Attaching or
 * becoming visible restarts the animation. Hiding or detaching stops it and resets the rotation,
 * while playing stays set so the animation resumes later.
 */
package com.ai.photoart.fx.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loading image of the "optimizing" and "generating" states: an animated drawable is started, a still one
 * is turned round. The animation stops while the view is hidden or off screen.
 */
public class AnimatedShapeImageView extends AppCompatImageView {

    private static final long ROTATION_DURATION_MS = 1200L;

    @Nullable
    private ObjectAnimator rotation;
    /**
     * Set by playAnimation and never cleared, so every later attach or show restarts the
     * animation.
     */
    private boolean playing;

    public AnimatedShapeImageView(@NonNull Context context) {
        super(context);
    }

    public AnimatedShapeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedShapeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playAnimation() {
        playing = true;
        startIfShown();
    }

    private void startIfShown() {
        // isShown also checks the visibility of the ancestors, so a view hidden through a parent
        // does not animate.
        if (!playing || !isAttachedToWindow() || !isShown()) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
            return;
        }
        // The animator is built once and reused. The isStarted check keeps repeated calls from
        // restarting the spin at zero.
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            rotation.setDuration(ROTATION_DURATION_MS);
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
        }
        if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    private void stopRunning() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        if (rotation != null) {
            rotation.cancel();
            // cancel leaves the view at its last angle, so the rotation is set back to upright.
            setRotation(0f);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The visibility here may belong to an ancestor; startIfShown checks isShown again before
        // it starts anything.
        if (visibility == VISIBLE) {
            startIfShown();
        } else {
            stopRunning();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startIfShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRunning();
        super.onDetachedFromWindow();
    }
}
