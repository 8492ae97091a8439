/*
 * Trim selector that keeps the chosen window as two fractions of the mask view's width, with 0 ≤
 * left ≤ right ≤ 1. Each handle's touch listener records the raw x and the handle's fraction at
 * touch down. On every move it adds the finger's travel divided by the mask width and clamps the
 * result against the other handle. It then passes the window to the mask and moves both handles to
 * its edges.
 */
package com.ai.photoart.fx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ViewClipFrameBinding;

/**
 * The clip selector of the video trim page: a strip of frames with a left and a right handle; the user drags
 * the handles and the part of the strip outside them is dimmed by the {@link MaskView}.
 */
public class ClipFrameView extends FrameLayout {

    private ViewClipFrameBinding binding;
    private float leftFraction = 0f;
    private float rightFraction = 1f;
    /**
     * These are fixed at touch down, so each move is measured from the start of the drag rather
     * than added up from small steps.
     */
    private float touchStartX;
    private float fractionAtStart;

    public ClipFrameView(@NonNull Context context) {
        super(context);
        init();
    }

    public ClipFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClipFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        binding = ViewClipFrameBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.btnClipLeft.setOnTouchListener((v, event) -> onHandleTouch(true, event));
        binding.btnClipRight.setOnTouchListener((v, event) -> onHandleTouch(false, event));
    }

    private boolean onHandleTouch(boolean left, MotionEvent event) {
        float width = binding.maskView.getWidth();
        // Before layout there is no width to turn the travel into a fraction, so the touch is
        // ignored.
        if (width <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen x is used because the handle moves under the finger, which would
                // shift coordinates measured inside the handle.
                touchStartX = event.getRawX();
                fractionAtStart = left ? leftFraction : rightFraction;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with a mask 500 px wide, dragging the left handle 50 px right from 0
                // gives 0.1.
                float fraction = fractionAtStart + (event.getRawX() - touchStartX) / width;
                if (left) {
                    leftFraction = Math.max(0f, Math.min(rightFraction, fraction));
                } else {
                    rightFraction = Math.max(leftFraction, Math.min(1f, fraction));
                }
                applyWindow();
                return true;
            default:
                return true;
        }
    }

    private void applyWindow() {
        binding.maskView.setWindow(leftFraction, rightFraction);
        float width = binding.maskView.getWidth();
        float maskLeft = binding.maskView.getLeft();
        // The left handle sits wholly to the left of its edge and the right handle wholly to the
        // right, so neither covers the selected frames.
        moveHandle(binding.btnClipLeft, maskLeft + width * leftFraction - binding.btnClipLeft.getWidth());
        moveHandle(binding.btnClipRight, maskLeft + width * rightFraction);
    }

    private static void moveHandle(View handle, float x) {
        // Translation is an offset from the laid-out position, so the layout's own placement of
        // the handle is kept.
        handle.setTranslationX(x - handle.getLeft());
    }
}
