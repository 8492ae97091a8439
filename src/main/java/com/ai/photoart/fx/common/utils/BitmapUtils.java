/*
 * Loads pictures into bitmaps of bounded size, and reads a picture's size and type without loading
 * its pixels. Each decode first runs BitmapFactory with inJustDecodeBounds to learn the width and
 * height. It then picks a power-of-two sample size with computeSampleSize and decodes the sampled
 * pixels. decodeFileChecked and getImageInfoFromPath also read the EXIF orientation through
 * readRotation, so the bitmap is turned by rotate, or the reported width and height are swapped,
 * to match the upright picture. Whenever a bitmap is replaced by a scaled or rotated copy, the old
 * one is recycled, so callers only ever hold the returned bitmap.
 */
package com.ai.photoart.fx.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.ImageBaseInfo;
import com.ai.photoart.fx.beans.ImageMimeType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding pictures safely: sampled down to a size that fits memory and turned upright by their EXIF orientation.
 */
public class BitmapUtils {

    /** the longest side a decoded file may have */
    private static final int MAX_DECODE_SIZE = 4096;

    /**
     * The upright picture of the file, or null when the file is missing or not a picture.
     */
    @Nullable
    public static Bitmap decodeFileChecked(@Nullable String path) {
        // Blank paths and anything that is not a regular file return null before any decoding
        // starts.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null. It only
        // fills outWidth and outHeight, which stay at -1 when the file cannot be decoded.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample size is a power of two. For example, 10000 x 6000 with a limit of 4096 gives
        // 2, so roughly 5000 x 3000 pixels are decoded.
        options.inSampleSize = computeSampleSize(bounds.outWidth, bounds.outHeight, MAX_DECODE_SIZE);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        // rotate may return a new bitmap, and in that case it recycles the decoded one.
        return rotate(bitmap, readRotation(path));
    }

    /**
     * Decodes a picture whose longest side is at most maxSize. The first stream is read for the size only, the
     * second for the pixels; both are closed.
     */
    @Nullable
    public static Bitmap decodeSampledStream(@Nullable InputStream sizingStream, @Nullable InputStream decodingStream,
                                             int maxSize) {
        try {
            // Even when only one stream is null, the finally block still closes the other.
            if (sizingStream == null || decodingStream == null) {
                return null;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This pass consumes the sizing stream, which is why a second stream is needed for the
            // pixels.
            BitmapFactory.decodeStream(sizingStream, null, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = computeSampleSize(bounds.outWidth, bounds.outHeight, maxSize);
            Bitmap bitmap = BitmapFactory.decodeStream(decodingStream, null, options);
            if (bitmap == null) {
                return null;
            }
            // Sampling only halves, so the decoded picture can still exceed maxSize. For example,
            // a 6000 x 4000 picture with maxSize 4096 gets sample size 1 and decodes at full size;
            // the scale is then 4096 / 6000 ≈ 0.683, giving 4096 x 2731.
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // A maxSize of zero or less means no limit, both here and in computeSampleSize.
            if (maxSize > 0 && longest > maxSize) {
                float scale = (float) maxSize / longest;
                // Math.max(1, ...) keeps each side at least one pixel for very thin pictures.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap can hand back the same instance, which must not be recycled.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            return bitmap;
        } finally {
            FileUtils.closeQuietly(sizingStream);
            FileUtils.closeQuietly(decodingStream);
        }
    }

    /**
     * PNG for PNG files, JPEG for everything else.
     */
    @NonNull
    public static ImageMimeType getFileMimeType(@Nullable String path) {
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            // outMimeType stays null for an undecodable file, so such files fall through to JPEG.
            if ("image/png".equalsIgnoreCase(bounds.outMimeType)) {
                return ImageMimeType.PNG;
            }
        }
        return ImageMimeType.JPEG;
    }

    /**
     * The size of the upright picture, read without decoding it; 0 x 0 when it cannot be read.
     */
    @NonNull
    public static ImageBaseInfo getImageInfoFromPath(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return new ImageBaseInfo(0, 0);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Clamping turns the -1 of an unreadable file into 0.
        int width = Math.max(bounds.outWidth, 0);
        int height = Math.max(bounds.outHeight, 0);
        int rotation = readRotation(path);
        // A quarter turn swaps the sides. For example, a 4000 x 3000 file tagged 90 degrees
        // reports 3000 x 4000.
        if (rotation == 90 || rotation == 270) {
            return new ImageBaseInfo(height, width);
        }
        return new ImageBaseInfo(width, height);
    }

    private static int computeSampleSize(int width, int height, int maxSize) {
        int sampleSize = 1;
        if (maxSize <= 0) {
            return sampleSize;
        }
        int longest = Math.max(width, height);
        // Doubles the sample while the halved side still reaches maxSize. With a longest side of
        // 9000 and a limit of 4096: 9000 / 2 = 4500 ≥ 4096 gives 2, then 9000 / 4 = 2250 stops, so
        // the result is 2.
        while (longest / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static int readRotation(@NonNull String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as normal. Mirrored and transposed orientations fall to the
            // default and give 0, so they are not flipped.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // Unreadable EXIF leaves the picture as it was decoded.
            return 0;
        }
    }

    @NonNull
    private static Bitmap rotate(@NonNull Bitmap bitmap, int rotation) {
        // A zero rotation returns the same instance without copying.
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Filtering smooths the turned pixels. For 90 and 270 degrees the result has width and
        // height swapped.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
