/*
 * Draws a mark bitmap onto a mutable ARGB_8888 copy of a picture. The mark is scaled to a quarter
 * of the picture's width, keeps its own aspect ratio, and sits inset from the bottom right corner
 * by 3% of the picture's width.
 */
package com.ai.photoart.fx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Puts the app's mark on saved results.
 */
public class WatermarkUtils {

    /** width of the mark against the width of the picture */
    private static final float MARK_WIDTH_RATIO = 0.25F;

    /** margin of the mark against the width of the picture */
    private static final float MARGIN_RATIO = 0.03F;

    /**
     * A copy of the picture with the mark in its bottom right corner; the picture itself when there is no mark.
     */
    @NonNull
    public static Bitmap addWatermark(@NonNull Context context, @NonNull Bitmap source, @Nullable Bitmap watermark) {
        // A mark with zero width or height would cause a division by zero below, so such a mark
        // leaves the source untouched.
        if (watermark == null || watermark.getWidth() == 0 || watermark.getHeight() == 0) {
            return source;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float markWidth = result.getWidth() * MARK_WIDTH_RATIO;
        // Example: on a picture 1000 px wide, a 400x100 mark becomes 250x62.5 with a 30 px margin.
        float markHeight = markWidth * watermark.getHeight() / watermark.getWidth();
        float margin = result.getWidth() * MARGIN_RATIO;
        RectF target = new RectF(result.getWidth() - margin - markWidth, result.getHeight() - margin - markHeight,
                result.getWidth() - margin, result.getHeight() - margin);
        canvas.drawBitmap(watermark, null, target, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
