/*
 * Custom-drawn ring with a faint full circle as the track and a white arc with round caps for the
 * value. The value is clamped to -100..100, and the arc starts at the top with a sweep of 3.6
 * degrees per unit.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ring showing a progress: the arc starts at the top and runs clockwise for positive values and
 * anti-clockwise for negative ones (-100..100).
 */
public class CircleProgressView extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public CircleProgressView(@NonNull Context context) {
        this(context, null);
    }

    public CircleProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Values outside the range are clamped, not rejected, so 150 draws a full ring.
        this.progress = Math.max(-MAX, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on the edge of the oval, so insetting by half its width keeps the
        // ring inside the padding.
        float inset = progressPaint.getStrokeWidth() / 2f;
        arcRect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(arcRect, trackPaint);
        // At zero only the track is drawn.
        if (progress != 0) {
            // Canvas angles grow clockwise from 3 o'clock, so -90 is the top, and a negative sweep
            // runs anti-clockwise. Example: progress -25 sweeps -90 degrees and ends at 9 o'clock.
            canvas.drawArc(arcRect, -90f, 360f * progress / MAX, false, progressPaint);
        }
    }
}
