/*
 * Draws a rounded rectangle whose fill and stroke each take a left-to-right LinearGradient across
 * the bounds. The gradients depend on the bounds, so they are rebuilt whenever the bounds or
 * either colour array change. The corner radius only affects drawing.
 */
package com.ai.photoart.fx.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A rounded rectangle filled with a horizontal gradient and outlined with a stroke that has its own gradient.
 */
public class RoundedGradientDrawable extends Drawable {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Fixed at construction; it sets the stroke paint width and the inset used in draw.
     */
    private final int strokeWidth;

    @Nullable
    private int[] colors;
    @Nullable
    private int[] strokeColors;
    private float cornerRadius;

    public RoundedGradientDrawable(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public void setColors(@Nullable int[] colors) {
        this.colors = colors;
        updateShaders(getBounds());
        invalidateSelf();
    }

    public void setStrokeColors(@Nullable int[] strokeColors) {
        this.strokeColors = strokeColors;
        updateShaders(getBounds());
        invalidateSelf();
    }

    public void setCornerRadius(int cornerRadius) {
        // No shader rebuild: the gradients do not depend on the radius.
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        updateShaders(bounds);
    }

    private void updateShaders(Rect bounds) {
        fillPaint.setShader(createShader(bounds, colors));
        strokePaint.setShader(createShader(bounds, strokeColors));
    }

    @Nullable
    private static Shader createShader(Rect bounds, @Nullable int[] colors) {
        // No colours, or bounds with no area, give no shader; colours set before the drawable has
        // bounds get their shader later from onBoundsChange.
        if (colors == null || colors.length == 0 || bounds.isEmpty()) {
            return null;
        }
        // LinearGradient needs at least two colours, so a single colour is doubled into a flat
        // gradient.
        int[] shaderColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        // Null positions spread the colours evenly from the left edge to the right edge; y is 0 at
        // both ends, so the gradient runs horizontally and is clamped beyond its ends.
        return new LinearGradient(bounds.left, 0, bounds.right, 0, shaderColors, null, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds: strokeWidth 4 and bounds 0,0,100,40 give a rect of 2,2,98,38, and a cornerRadius
        // of 10 becomes 8 so the stroke's outer edge still curves with radius 10.
        float inset = strokeWidth / 2f;
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        float radius = Math.max(0f, cornerRadius - inset);
        // The fill is drawn first and the stroke over it; each is skipped when its colour array is
        // missing or empty.
        if (colors != null && colors.length > 0) {
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
        if (strokeWidth > 0 && strokeColors != null && strokeColors.length > 0) {
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, since the corners outside the rounded shape are never painted.
        return PixelFormat.TRANSLUCENT;
    }
}
