/*
 * Combines an optional colour lookup, an optional blended texture and an optional mask in one
 * shader pass. Bitmaps are kept in fields, and each setter queues a texture reload with runOnDraw
 * instead of touching GL itself; onInitialized reloads all three for a new program. Before each
 * draw, onDrawArraysPre turns texture presence into the has* flags, sends mode, intensity and
 * sampling region, and binds the three textures.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.BlendMode;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Blends a texture over the image with a blend mode (multiply, screen or lighten) at a blend
 * intensity. The texture is stretched over the image, or, when asked to keep its aspect, cropped
 * around its centre to the image's aspect. An optional mask (its red channel) limits where the
 * texture is blended. Without a texture the image passes through.
 */
public class BlendFilter extends IntensityFilter {

    /**
     * Per pixel: the lookup if any, then the blend of that result with the overlay, scaled by
     * blendIntensity and the mask sampled at the same cropped coordinate, then the intensity mix
     * against the untouched input. The mode float is compared with 0.5 and 1.5: ordinal 0 gives
     * multiply, 1 screen, 2 or more lighten.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D lookupTexture;\n" +
            "uniform sampler2D blendTexture;\n" +
            "uniform sampler2D maskTexture;\n" +
            "uniform float hasLookup;\n" +
            "uniform float hasBlend;\n" +
            "uniform float hasMask;\n" +
            "uniform float blendMode;\n" +
            "uniform float blendIntensity;\n" +
            "uniform highp vec4 blendRegion;\n" +
            "uniform lowp float intensity;\n" +
            LookupFilter.LOOKUP_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    mediump vec3 color = base.rgb;\n" +
            "    if (hasLookup > 0.5) {\n" +
            "        color = lookupColor(lookupTexture, color);\n" +
            "    }\n" +
            "    if (hasBlend > 0.5) {\n" +
            "        highp vec2 blendCoordinate = blendRegion.xy + textureCoordinate * blendRegion.zw;\n" +
            "        mediump vec3 overlay = texture2D(blendTexture, blendCoordinate).rgb;\n" +
            "        mediump vec3 blended;\n" +
            "        if (blendMode < 0.5) {\n" +
            "            blended = color * overlay;\n" +
            "        } else if (blendMode < 1.5) {\n" +
            "            blended = 1.0 - (1.0 - color) * (1.0 - overlay);\n" +
            "        } else {\n" +
            "            blended = max(color, overlay);\n" +
            "        }\n" +
            "        mediump float amount = blendIntensity;\n" +
            "        if (hasMask > 0.5) {\n" +
            "            amount *= texture2D(maskTexture, blendCoordinate).r;\n" +
            "        }\n" +
            "        color = mix(color, blended, amount);\n" +
            "    }\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    private volatile float blendIntensity = 1.0f;
    private volatile BlendMode blendMode = BlendMode.BlendModeMultiply;
    private volatile boolean keepAspect = false;
    /**
     * Kept so onInitialized can upload them again; draws use only the texture ids.
     */
    private Bitmap lookupBitmap;
    private Bitmap blendBitmap;
    private Bitmap maskBitmap;
    /**
     * Each has* flag at draw time is just whether its id differs from NO_TEXTURE.
     */
    private int lookupTextureId = OpenGlUtils.NO_TEXTURE;
    private int blendTextureId = OpenGlUtils.NO_TEXTURE;
    private int maskTextureId = OpenGlUtils.NO_TEXTURE;
    private int lookupLocation;
    private int blendLocation;
    private int maskLocation;
    private int hasLookupLocation;
    private int hasBlendLocation;
    private int hasMaskLocation;
    private int blendModeLocation;
    private int blendIntensityLocation;
    private int blendRegionLocation;

    public BlendFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Sets the lookup image the colours are mapped through before blending; null for none.
     */
    protected void setLookup(Bitmap lookup) {
        lookupBitmap = lookup;
        // The lambda reads lookupBitmap when it runs, not when queued, so two quick calls both
        // load the later bitmap.
        runOnDraw(() -> lookupTextureId = reload(lookupTextureId, lookupBitmap));
    }

    /** Sets how much of the blended texture shows, 0 to 1. */
    public void setBlendIntensity(float intensity) {
        blendIntensity = intensity;
    }

    /** Sets the texture blended over the image. */
    public void setBlendTexture(Bitmap texture) {
        blendBitmap = texture;
        runOnDraw(() -> blendTextureId = reload(blendTextureId, blendBitmap));
    }

    /** Sets the blend mode. */
    public void setBlendMode(BlendMode mode) {
        // A null mode is ignored and the current one stays.
        if (mode != null) {
            blendMode = mode;
        }
    }

    /**
     * @param keepAspect true to crop the texture around its centre to the image's aspect instead
     *                   of stretching it
     * @param mask       where the texture is blended (its red channel, 0 to 1), or null for the
     *                   whole image
     * @param texture    the texture to blend; null keeps the current one
     */
    public void setBlendMask(boolean keepAspect, Bitmap mask, Bitmap texture) {
        this.keepAspect = keepAspect;
        maskBitmap = mask;
        // A null mask still goes through reload, so the previous mask texture id is given up.
        runOnDraw(() -> maskTextureId = reload(maskTextureId, maskBitmap));
        // A null texture keeps the current blend texture, unlike a null mask.
        if (texture != null) {
            setBlendTexture(texture);
        }
    }

    /**
     * Deletes the old texture before loading the new one, so a slot holds one texture at a time.
     */
    private static int reload(int textureId, Bitmap bitmap) {
        deleteTexture(textureId);
        return loadTexture(bitmap);
    }

    @Override
    public void onInit() {
        super.onInit();
        lookupLocation = GLES20.glGetUniformLocation(getProgram(), "lookupTexture");
        blendLocation = GLES20.glGetUniformLocation(getProgram(), "blendTexture");
        maskLocation = GLES20.glGetUniformLocation(getProgram(), "maskTexture");
        hasLookupLocation = GLES20.glGetUniformLocation(getProgram(), "hasLookup");
        hasBlendLocation = GLES20.glGetUniformLocation(getProgram(), "hasBlend");
        hasMaskLocation = GLES20.glGetUniformLocation(getProgram(), "hasMask");
        blendModeLocation = GLES20.glGetUniformLocation(getProgram(), "blendMode");
        blendIntensityLocation = GLES20.glGetUniformLocation(getProgram(), "blendIntensity");
        blendRegionLocation = GLES20.glGetUniformLocation(getProgram(), "blendRegion");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Uploads bitmaps that were set before the program existed.
        lookupTextureId = reload(lookupTextureId, lookupBitmap);
        blendTextureId = reload(blendTextureId, blendBitmap);
        maskTextureId = reload(maskTextureId, maskBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the ids keeps a later draw or reload from using or deleting a freed texture
        // name.
        deleteTexture(lookupTextureId);
        deleteTexture(blendTextureId);
        deleteTexture(maskTextureId);
        lookupTextureId = OpenGlUtils.NO_TEXTURE;
        blendTextureId = OpenGlUtils.NO_TEXTURE;
        maskTextureId = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform1f(hasLookupLocation, lookupTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform1f(hasBlendLocation, blendTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform1f(hasMaskLocation, maskTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform1f(blendModeLocation, blendMode.ordinal());
        GLES20.glUniform1f(blendIntensityLocation, blendIntensity);
        // Recomputed each draw, so a new output size or texture shows without further calls.
        GLES20.glUniform4fv(blendRegionLocation, 1, blendRegion(), 0);
        bindTexture(1, lookupTextureId, lookupLocation);
        bindTexture(2, blendTextureId, blendLocation);
        bindTexture(3, maskTextureId, maskLocation);
    }

    /**
     * Offset (x, y) and scale (z, w) of the texture coordinates that sample the blend texture:
     * the whole texture, or its centre cropped to the output's aspect.
     */
    private float[] blendRegion() {
        Bitmap texture = blendBitmap;
        int outputWidth = getOutputWidth();
        int outputHeight = getOutputHeight();
        // The full 0..1 range is used without aspect keeping, without a texture, or before the
        // output has a size, which also keeps the aspects from dividing by zero.
        if (!keepAspect || texture == null || outputWidth <= 0 || outputHeight <= 0) {
            return new float[]{0f, 0f, 1f, 1f};
        }
        float outputAspect = (float) outputWidth / outputHeight;
        float textureAspect = (float) texture.getWidth() / texture.getHeight();
        // A wider texture is cropped at left and right; scale is the share of its width kept and
        // the offset centres it. Example: 2000x1000 on a 1000x1000 output gives scale 0.5 and
        // region {0.25, 0, 0.5, 1}, so u runs 0.25 to 0.75.
        if (textureAspect > outputAspect) {
            float scale = outputAspect / textureAspect;
            return new float[]{(1f - scale) / 2f, 0f, scale, 1f};
        }
        // A taller texture is cropped at top and bottom; at equal aspect scale is 1 and the whole
        // texture is used. Example: 1000x2000 on a square output gives {0, 0.25, 1, 0.5}.
        float scale = textureAspect / outputAspect;
        return new float[]{0f, (1f - scale) / 2f, 1f, scale};
    }
}
