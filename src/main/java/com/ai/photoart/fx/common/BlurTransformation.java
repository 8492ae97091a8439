/*
 * Glide transformation that blurs the whole bitmap by shrinking it to a twelfth and stretching it
 * back. It then copies the face box from the untouched input on top, so only that area stays
 * sharp. The box is rescaled from request size to bitmap size. equals, hashCode and
 * updateDiskCacheKey all include the box, so Glide keeps cached results for different faces apart.
 */
package com.ai.photoart.fx.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs a template preview everywhere but one face, so the face a slot stands for shows clearly. The face box is
 * given in the preview's own size (the size the request is overridden to).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.ai.photoart.fx.common.BlurTransformation";

    /** how much the picture is shrunk to blur it */
    private static final int BLUR_SCALE = 12;

    @Nullable
    private final Rect bounds;

    public BlurTransformation(@Nullable Rect bounds) {
        // Copies the Rect so the caller's later changes cannot alter the blur or the cache keys.
        this.bounds = bounds != null ? new Rect(bounds) : null;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

        // shrinking and growing back smooths the picture out
        int smallWidth = Math.max(1, width / BLUR_SCALE);
        // Math.max keeps each side at least 1 pixel: a 600x400 bitmap shrinks to 50x33, and one 8
        // pixels wide shrinks to width 1 instead of 0.
        int smallHeight = Math.max(1, height / BLUR_SCALE);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, smallWidth, smallHeight, true);

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(small, null, new Rect(0, 0, width, height), paint);
        // createScaledBitmap can return the input itself when no size change is needed, as for a
        // 1x1 bitmap; the input must not be recycled here.
        if (small != toTransform) {
            small.recycle();
        }

        if (bounds != null && !bounds.isEmpty()) {
            // Maps the box from request size to bitmap size. With a 300-wide request and a
            // 600-wide bitmap, scaleX is 2, so a left edge of 50 becomes 100. A non-positive size,
            // such as Glide's SIZE_ORIGINAL, leaves the scale at 1.
            float scaleX = outWidth > 0 && outWidth != Integer.MIN_VALUE ? (float) width / outWidth : 1F;
            float scaleY = outHeight > 0 && outHeight != Integer.MIN_VALUE ? (float) height / outHeight : 1F;
            Rect face = new Rect(Math.round(bounds.left * scaleX), Math.round(bounds.top * scaleY),
                    Math.round(bounds.right * scaleX), Math.round(bounds.bottom * scaleY));
            // intersect clips the box to the bitmap and returns false when they do not overlap;
            // the result then stays fully blurred.
            if (face.intersect(0, 0, width, height)) {
                // Using the same rectangle as source and target puts the sharp pixels exactly
                // where they were.
                canvas.drawBitmap(toTransform, face, face, paint);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) {
            return false;
        }
        Rect other = ((BlurTransformation) o).bounds;
        return bounds == null ? other == null : bounds.equals(other);
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + (bounds != null ? bounds.hashCode() : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        if (bounds != null) {
            // The 16 bytes hold the four int edges, so different boxes give different disk cache
            // keys.
            messageDigest.update(ByteBuffer.allocate(16).putInt(bounds.left).putInt(bounds.top)
                    .putInt(bounds.right).putInt(bounds.bottom).array());
        }
    }
}
