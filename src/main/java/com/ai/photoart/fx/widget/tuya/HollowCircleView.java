/*
 * Draws a white outline circle, one dp wide, centred in the view. getRadius turns slider progress
 * into a radius between minRadius and maxRadius, stores it for onDraw and redraws. setRadiusRange
 * changes these bounds and clamps the current radius into them.
 */
package com.ai.photoart.fx.widget.tuya;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Preview of the brush size: a hollow circle whose radius follows the size slider (progress 0..100).
 */
public class HollowCircleView extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxRadius;
    private int minRadius;
    private int radius;

    public HollowCircleView(@NonNull Context context) {
        this(context, null);
    }

    public HollowCircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowCircleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxRadius = dp(35);
        minRadius = dp(5);
        // The circle starts at the smallest size until the first progress value arrives.
        radius = minRadius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.WHITE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Takes the maximum first, then the minimum, both in pixels.
     */
    public void setRadiusRange(int maxRadius, int minRadius) {
        this.maxRadius = maxRadius;
        this.minRadius = minRadius;
        // Keeps the shown circle inside the new range without waiting for the next progress value.
        radius = Math.max(minRadius, Math.min(maxRadius, radius));
        invalidate();
    }

    /**
     * Shows the circle for the progress and returns its radius in pixels.
     */
    public int getRadius(int progress) {
        int clamped = Math.max(0, Math.min(MAX_PROGRESS, progress));
        // The radius is linear in progress, using integer math that multiplies before dividing.
        // For example, minRadius 10 px, maxRadius 70 px and progress 50 give 10 + 60 * 50 / 100 =
        // 40.
        radius = minRadius + (maxRadius - minRadius) * clamped / MAX_PROGRESS;
        invalidate();
        return radius;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The stroke is centred on the path, so half of it is subtracted to keep the outer edge at
        // radius.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.max(0f, radius - stroke / 2f), paint);
    }
}
