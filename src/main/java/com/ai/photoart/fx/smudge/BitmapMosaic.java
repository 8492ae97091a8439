/*
 * Pixelates a bitmap. It reads all pixels into one ARGB int array and walks that array in square
 * blocks from the top-left corner. Each block's pixels are replaced with the per-channel average
 * of that block. The array is then copied into a new ARGB_8888 bitmap, so the source is only read.
 */
package com.ai.photoart.fx.smudge;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Pixelates a picture: every block of pixels takes the average colour of the block.
 */
public final class BitmapMosaic {

    private BitmapMosaic() {
    }

    /**
     * @param blockSize edge of a block in pixels
     * @return a new bitmap of the same size
     */
    @NonNull
    public static Bitmap mosaic(@NonNull Bitmap source, int blockSize) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Any block size below 1 becomes 1. This keeps the loops moving forward, and with 1 each
        // pixel is its own block and stays unchanged.
        int block = Math.max(1, blockSize);
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int top = 0; top < height; top += block) {
            // Blocks on the right and bottom edges are clipped to the image. With width 10 and
            // block 4, the columns split into 0-3, 4-7 and 8-9.
            int bottom = Math.min(height, top + block);
            for (int left = 0; left < width; left += block) {
                int right = Math.min(width, left + block);
                long a = 0;
                long r = 0;
                long g = 0;
                long b = 0;
                // The count is never zero, because top < bottom and left < right inside the loops.
                // For a clipped edge block of 2 by 4 it is 8.
                int count = (bottom - top) * (right - left);
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int color = pixels[y * width + x];
                        // The unsigned shift keeps alpha positive, so 0x80 gives 128 rather than a
                        // negative value. The sums are longs, so large blocks cannot overflow
                        // them.
                        a += color >>> 24;
                        r += (color >> 16) & 0xFF;
                        g += (color >> 8) & 0xFF;
                        b += color & 0xFF;
                    }
                }
                // Integer division rounds each average down. For example, red values 10 and 13
                // give 23 / 2 = 11.
                int average = (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        pixels[y * width + x] = average;
                    }
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
