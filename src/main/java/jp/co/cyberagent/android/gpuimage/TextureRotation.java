/*
 * Holds fixed quad data for texture draws; every ROTATION_* array pairs entry for entry with
 * VERTICES, so the same VERTICES go with whichever rotation array is chosen.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Quad data for drawing a texture into a framebuffer: VERTICES is a full-target triangle strip
 * (bottom-left, bottom-right, top-left, top-right, two floats each), and each ROTATION_* array
 * gives the texture coordinates for those four vertices so the texture comes out turned clockwise
 * by that many degrees. ROTATION_0 copies the texture as it is.
 */
public class TextureRotation {

    public static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };

    public static final float[] ROTATION_0 = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };

    /**
     * The bottom-left vertex samples texture point (1, 0) and the top-left vertex (0, 0), so the
     * texture's left edge ends up along the top.
     */
    public static final float[] ROTATION_90 = {
            1.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            0.0f, 1.0f
    };

    public static final float[] ROTATION_180 = {
            1.0f, 1.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f
    };

    public static final float[] ROTATION_270 = {
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f
    };
}
