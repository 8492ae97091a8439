/*
 * Clips an image view's drawing to a rounded rectangle: init sets the radius once per
 * construction, and each onDraw rebuilds the clip from the current size before the superclass
 * draws.
 */
package com.velritia.collage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ai.photoart.fx.common.utils.AppUtils;

/**
 * An image view whose content is clipped to a rectangle with rounded corners (8 dp).
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Reused on every draw instead of allocating new objects; reset and refilled each time.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        radius = AppUtils.dpToPx(context, 8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Taken from the current size on each draw, so resizing needs no extra step.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from reaching later drawing on this canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
