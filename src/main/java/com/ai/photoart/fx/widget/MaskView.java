/*
 * Paints two translucent black rectangles over the view, left and right of a window given as
 * fractions of the width, leaving the window itself clear.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dims everything outside a horizontal window, such as the part of a video strip outside the clip.
 */
public class MaskView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float windowLeft = 0f;
    private float windowRight = 1f;

    public MaskView(@NonNull Context context) {
        this(context, null);
    }

    public MaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setColor(0x99000000);
    }

    /**
     * @param left  start of the clear window, as a fraction of the width
     * @param right end of the clear window, as a fraction of the width
     */
    public void setWindow(float left, float right) {
        // Both ends are clamped to 0..1 and right is kept at or after left, so setWindow(0.6, 0.3)
        // gives an empty window at 0.6 and the two masks meet without overlapping.
        windowLeft = Math.max(0f, Math.min(1f, left));
        windowRight = Math.max(windowLeft, Math.min(1f, right));
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Sized from the current width and height on every draw, so the masks follow layout
        // changes without extra bookkeeping.
        canvas.drawRect(0f, 0f, width * windowLeft, height, maskPaint);
        canvas.drawRect(width * windowRight, 0f, width, height, maskPaint);
    }
}
