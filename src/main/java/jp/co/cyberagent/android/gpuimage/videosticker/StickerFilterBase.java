/*
 * Shared base of the sticker filters: subclasses supply the GL lifecycle (initialize,
 * setOutputSize, draw, applyStickerInfo) and reuse three helpers. The helpers are a static asset
 * bitmap decoder, shader compilation handed to ShaderUtils, and an in-place conversion of pixel
 * vertex positions to normalized device coordinates. The two proportion fields start at 1 for
 * subclasses to set and read.
 */
package jp.co.cyberagent.android.gpuimage.videosticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

import sticker.StickerInfo2;

/**
 * Base of the face-tracked sticker filters: GL helpers shared by the filters and the size of the
 * current sticker relative to the face.
 */
public abstract class StickerFilterBase {
    private static final String TAG = "StickerFilterBase";

    /** Width of the sticker in the asset's units; drawn scaled with the face. */
    protected float widthProportion = 1.0f;
    /** Height of the sticker in the asset's units; drawn scaled with the face. */
    protected float heightProportion = 1.0f;

    public abstract void initialize();

    public abstract void setOutputSize(int width, int height);

    public abstract void draw(int textureId, StickerInfo2 sticker, float[][] facePoints);

    public abstract void applyStickerInfo(float[] transformMatrix, StickerInfo2 sticker);

    /**
     * Decodes an image from the assets; null when it cannot be opened or decoded.
     */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        if (context == null || assetPath == null) {
            return null;
        }
        // Try-with-resources closes the stream even when decoding throws. Any exception from open
        // or decode is logged with the path and becomes null, and decodeStream itself also returns
        // null for data it cannot read.
        try (InputStream is = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            Log.e(TAG, "loadBitmap: " + assetPath, e);
            return null;
        }
    }

    /**
     * Compiles a shader of the given type; returns 0 when it does not compile.
     */
    protected int loadShader(int type, String source) {
        return ShaderUtils.compileShader(type, source);
    }

    /**
     * Turns the pixel positions of interleaved (x, y, u, v) vertices into normalized device
     * coordinates in place: x is divided by width and y by height, then mapped from 0..1 to
     * -1..1. The texture coordinates are left as they are.
     */
    protected void normalizeVertices(float[] vertices, int width, int height) {
        // Steps one 4-float vertex at a time and needs only x and y to be present, so a short tail
        // of two or three floats is still converted. With 720 by 1280, (180, 640) becomes
        // (0.25*2-1, 0.5*2-1) = (-0.5, 0); width and height must be non-zero.
        for (int i = 0; i + 1 < vertices.length; i += 4) {
            vertices[i] = vertices[i] / width * 2.0f - 1.0f;
            vertices[i + 1] = vertices[i + 1] / height * 2.0f - 1.0f;
        }
    }
}
