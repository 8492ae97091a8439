/*
 * Recolours each pixel in one fragment pass. The colour is looked up in the main table, then mixed
 * toward a second lookup of that result, weighted by the skin score of the original pixel. Finally
 * the result is mixed back with the original by intensity. The bitmaps are fixed at construction,
 * uploaded in onInitialized, flagged and bound before each draw, and deleted in onDestroy.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Colour lookup filter. Each colour is replaced by its entry in a 512x512 lookup image (an 8x8
 * grid of 64x64 red/green tiles, one tile per blue level). An optional skin-tone lookup image is
 * then applied to skin-coloured pixels only, weighted by how skin-like the original colour is.
 * Without a lookup image the colours pass through.
 */
public class LookupFilter extends IntensityFilter {

    /** GLSL: maps a colour through a 512x512 8x8-tile lookup texture. */
    static final String LOOKUP_FUNCTION = "" +
            "mediump vec3 lookupColor(sampler2D table, mediump vec3 color)\n" +
            "{\n" +
            "    mediump float blueColor = color.b * 63.0;\n" +
            "    mediump vec2 quad1;\n" +
            "    quad1.y = floor(floor(blueColor) / 8.0);\n" +
            "    quad1.x = floor(blueColor) - (quad1.y * 8.0);\n" +
            "    mediump vec2 quad2;\n" +
            "    quad2.y = floor(ceil(blueColor) / 8.0);\n" +
            "    quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n" +
            "    highp vec2 texPos1;\n" +
            "    texPos1.x = (quad1.x * 0.125) + 0.5 / 512.0 + ((0.125 - 1.0 / 512.0) * color.r);\n" +
            "    texPos1.y = (quad1.y * 0.125) + 0.5 / 512.0 + ((0.125 - 1.0 / 512.0) * color.g);\n" +
            "    highp vec2 texPos2;\n" +
            "    texPos2.x = (quad2.x * 0.125) + 0.5 / 512.0 + ((0.125 - 1.0 / 512.0) * color.r);\n" +
            "    texPos2.y = (quad2.y * 0.125) + 0.5 / 512.0 + ((0.125 - 1.0 / 512.0) * color.g);\n" +
            "    mediump vec3 newColor1 = texture2D(table, texPos1).rgb;\n" +
            "    mediump vec3 newColor2 = texture2D(table, texPos2).rgb;\n" +
            "    return mix(newColor1, newColor2, fract(blueColor));\n" +
            "}\n";

    /** GLSL: 0..1, how much a colour lies in the skin range of the YCbCr chroma plane. */
    static final String SKIN_WEIGHT_FUNCTION = "" +
            "mediump float skinWeight(mediump vec3 c)\n" +
            "{\n" +
            "    mediump float cb = -0.168736 * c.r - 0.331264 * c.g + 0.5 * c.b + 0.5;\n" +
            "    mediump float cr = 0.5 * c.r - 0.418688 * c.g - 0.081312 * c.b + 0.5;\n" +
            "    mediump float wCr = smoothstep(0.50, 0.54, cr) * (1.0 - smoothstep(0.66, 0.70, cr));\n" +
            "    mediump float wCb = smoothstep(0.28, 0.32, cb) * (1.0 - smoothstep(0.48, 0.52, cb));\n" +
            "    return wCr * wCb;\n" +
            "}\n";

    /**
     * lookupColor splits blue into 64 levels. For b = 0.5, blueColor is 31.5, so the lower tile is
     * 31 (row 3, column 7) and the upper tile is 32 (row 4, column 0), and the two samples are
     * mixed by fract = 0.5. Red and green pick the position inside a tile, inset by half a texel
     * of the 512 image so that linear filtering never reads a neighbouring tile. skinWeight is 1
     * only where Cr is in 0.54..0.66 and Cb is in 0.32..0.48, ramping to 0 across the 0.04 bands
     * outside. Alpha passes through.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D lookupTexture;\n" +
            "uniform sampler2D skinLookupTexture;\n" +
            "uniform float hasLookup;\n" +
            "uniform float hasSkinLookup;\n" +
            "uniform lowp float intensity;\n" +
            LOOKUP_FUNCTION +
            SKIN_WEIGHT_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    mediump vec3 color = base.rgb;\n" +
            "    if (hasLookup > 0.5) {\n" +
            "        color = lookupColor(lookupTexture, color);\n" +
            "    }\n" +
            "    if (hasSkinLookup > 0.5) {\n" +
            "        color = mix(color, lookupColor(skinLookupTexture, color), skinWeight(base.rgb));\n" +
            "    }\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    /**
     * Kept only to be uploaded in onInitialized; because they are final, the lookup images cannot
     * be swapped after construction.
     */
    private final Bitmap lookupBitmap;
    private final Bitmap skinLookupBitmap;
    private int lookupTextureId = OpenGlUtils.NO_TEXTURE;
    private int skinLookupTextureId = OpenGlUtils.NO_TEXTURE;
    private int lookupLocation;
    private int skinLookupLocation;
    private int hasLookupLocation;
    private int hasSkinLookupLocation;

    public LookupFilter() {
        this(null, null);
    }

    /**
     * @param lookup     the lookup image, or null to keep the colours
     * @param skinLookup the skin-tone lookup image applied to skin areas, or null for none
     */
    public LookupFilter(Bitmap lookup, Bitmap skinLookup) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.lookupBitmap = lookup;
        this.skinLookupBitmap = skinLookup;
    }

    @Override
    public void onInit() {
        super.onInit();
        // The locations are queried after super.onInit() so they refer to the program it prepared;
        // a uniform name the shader lacks would give -1, and glUniform calls on -1 are ignored.
        lookupLocation = GLES20.glGetUniformLocation(getProgram(), "lookupTexture");
        skinLookupLocation = GLES20.glGetUniformLocation(getProgram(), "skinLookupTexture");
        hasLookupLocation = GLES20.glGetUniformLocation(getProgram(), "hasLookup");
        hasSkinLookupLocation = GLES20.glGetUniformLocation(getProgram(), "hasSkinLookup");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        lookupTextureId = loadTexture(lookupBitmap);
        skinLookupTextureId = loadTexture(skinLookupBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteTexture(lookupTextureId);
        deleteTexture(skinLookupTextureId);
        // Resetting the ids after deletion stops onDrawArraysPre from flagging and binding texture
        // names that no longer exist if the filter is drawn again.
        lookupTextureId = OpenGlUtils.NO_TEXTURE;
        skinLookupTextureId = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // The flags are floats that the shader compares with 0.5, so 1 enables a branch and 0
        // skips it; the skin branch is independent and can run without the main lookup.
        GLES20.glUniform1f(hasLookupLocation, lookupTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform1f(hasSkinLookupLocation, skinLookupTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        // Giving each table its own unit, 1 and 2, keeps both samplers bound for the same pass.
        bindTexture(1, lookupTextureId, lookupLocation);
        bindTexture(2, skinLookupTextureId, skinLookupLocation);
    }
}
