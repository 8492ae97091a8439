/*
 * Extends the GPUImage filter with a volatile intensity that any thread may set. Once onInit has
 * looked up the shader's intensity uniform, the value is uploaded on every draw. Static helpers
 * let subclasses upload bitmaps as textures, delete them, and bind them to extra texture units
 * before the draw.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter.export;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Base of the editor's filters: a GPUImage filter with an intensity. A subclass whose fragment
 * shader declares {@code uniform lowp float intensity} mixes the input with its result by it, so
 * 0 leaves the image unchanged and 1 applies the filter fully. Built with no shaders it passes
 * the image through.
 */
public class IntensityFilter extends GPUImageFilter {
    /**
     * Volatile so that a write from another thread is seen by the GL thread, which reads it in
     * onDrawArraysPre; it is not clamped, so values outside 0 to 1 reach the shader as given.
     */
    private volatile float intensity = 1.0f;
    /**
     * -1 until onInit; GL also gives -1 when the program has no active intensity uniform, and then
     * no value is ever sent.
     */
    private int intensityLocation = -1;

    public IntensityFilter() {
        super();
    }

    public IntensityFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    /**
     * Sets how strongly the filter is applied, from 0 (not at all) to 1 (fully).
     */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * Runs with the filter's program in use, right before the draw; subclasses set their
     * uniforms and bind their textures here and call this first.
     */
    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (intensityLocation != -1) {
            GLES20.glUniform1f(intensityLocation, intensity);
        }
    }

    /**
     * Uploads a bitmap as a texture, or gives NO_TEXTURE for a missing one. GL thread only.
     */
    protected static int loadTexture(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return OpenGlUtils.NO_TEXTURE;
        }
        return OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
    }

    protected static void deleteTexture(int textureId) {
        if (textureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }

    /**
     * Binds a texture to the given unit (1 and up; unit 0 holds the input image) and points the
     * sampler at it.
     */
    protected static void bindTexture(int unit, int textureId, int samplerLocation) {
        if (textureId == OpenGlUtils.NO_TEXTURE || samplerLocation == -1) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(samplerLocation, unit);
        // Restores unit 0 as the active unit so later texture binds, such as the input image's,
        // land on unit 0 rather than the given unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
}
