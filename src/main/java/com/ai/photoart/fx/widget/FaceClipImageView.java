/*
 * Clips an image view's drawing to the largest circle centred in the view, rebuilding the circle
 * whenever the size changes and applying it around the normal image drawing.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows its picture clipped to the inscribed circle, as a face preview.
 */
public class FaceClipImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public FaceClipImageView(@NonNull Context context) {
        super(context);
    }

    public FaceClipImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceClipImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The radius comes from the shorter side: a 200 by 300 view gets a circle of radius 100
        // centred at (100, 150), touching the left and right edges.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Saving and restoring limits the clip to the image drawing, so nothing drawn after it is
        // clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
