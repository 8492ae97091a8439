/*
 * Beautifies skin in one fragment pass. A colour-weighted blur over 24 samples is blended in by
 * the pixel's skin score times the normalised level. The optional skin lookup is then applied to
 * that smoothed colour by the same amount. setLevel stores the level as 0..1, and onInitialized
 * uploads the fixed lookup bitmap. Before each draw, onDrawArraysPre sends the level, the blur
 * step from SoftFocusFilter.blurStep and the lookup flag.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Skin beautifying at a level from 1 to 9: skin-coloured areas are smoothed with an
 * edge-preserving blur (neighbours of a similar colour count, edges do not) and mapped through the
 * skin-tone lookup image, both in proportion to the level. Other areas keep their pixels.
 */
public class SkinSmoothFilter extends IntensityFilter {

    /** The highest level. */
    private static final int MAX_LEVEL = 9;

    /**
     * Three rings of eight directions sample at 1, 2 and 3 blur steps, with diagonal offsets
     * scaled by 0.7071 so their length matches the axis offsets. Each sample weighs 1 - 4 * colour
     * distance, so a neighbour 0.25 or more away in RGB counts for nothing, which keeps edges. The
     * centre starts with weight 1, so weightSum is never below 1 and the division is defined. At
     * level 0 the skin factor is 0 and the centre colour stays.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D skinLookupTexture;\n" +
            "uniform float hasSkinLookup;\n" +
            "uniform float level;\n" +
            "uniform highp vec2 blurStep;\n" +
            "uniform lowp float intensity;\n" +
            LookupFilter.LOOKUP_FUNCTION +
            LookupFilter.SKIN_WEIGHT_FUNCTION +
            "void addSample(highp vec2 offset, vec3 center, inout vec3 sum, inout float weightSum)\n" +
            "{\n" +
            "    vec3 sampleColor = texture2D(inputImageTexture, textureCoordinate + offset).rgb;\n" +
            "    float weight = max(0.0, 1.0 - distance(sampleColor, center) * 4.0);\n" +
            "    sum += sampleColor * weight;\n" +
            "    weightSum += weight;\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 center = base.rgb;\n" +
            "    vec3 sum = center;\n" +
            "    float weightSum = 1.0;\n" +
            "    highp vec2 d = blurStep * 0.7071;\n" +
            "    for (int ring = 1; ring <= 3; ring++) {\n" +
            "        highp float k = float(ring);\n" +
            "        addSample(vec2(blurStep.x, 0.0) * k, center, sum, weightSum);\n" +
            "        addSample(vec2(-blurStep.x, 0.0) * k, center, sum, weightSum);\n" +
            "        addSample(vec2(0.0, blurStep.y) * k, center, sum, weightSum);\n" +
            "        addSample(vec2(0.0, -blurStep.y) * k, center, sum, weightSum);\n" +
            "        addSample(d * k, center, sum, weightSum);\n" +
            "        addSample(-d * k, center, sum, weightSum);\n" +
            "        addSample(vec2(d.x, -d.y) * k, center, sum, weightSum);\n" +
            "        addSample(vec2(-d.x, d.y) * k, center, sum, weightSum);\n" +
            "    }\n" +
            "    float skin = skinWeight(center) * level;\n" +
            "    vec3 color = mix(center, sum / weightSum, skin);\n" +
            "    if (hasSkinLookup > 0.5) {\n" +
            "        color = mix(color, lookupColor(skinLookupTexture, color), skin);\n" +
            "    }\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    private final Bitmap skinLookupBitmap;
    private volatile float level = 0f;
    private int skinLookupTextureId = OpenGlUtils.NO_TEXTURE;
    private int skinLookupLocation;
    private int hasSkinLookupLocation;
    private int levelLocation;
    private int blurStepLocation;

    /**
     * @param skinLookup the skin-tone lookup image, or null to smooth only
     */
    public SkinSmoothFilter(Bitmap skinLookup) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.skinLookupBitmap = skinLookup;
    }

    /**
     * Sets the level, 1 (lightest) to 9 (strongest); 0 leaves the image unchanged.
     */
    public void setLevel(int level) {
        // Clamps to 0..9, then divides by 9: setLevel(5) stores about 0.556, setLevel(12) stores 1
        // and setLevel(-3) stores 0.
        this.level = Math.max(0, Math.min(MAX_LEVEL, level)) / (float) MAX_LEVEL;
    }

    @Override
    public void onInit() {
        super.onInit();
        skinLookupLocation = GLES20.glGetUniformLocation(getProgram(), "skinLookupTexture");
        hasSkinLookupLocation = GLES20.glGetUniformLocation(getProgram(), "hasSkinLookup");
        levelLocation = GLES20.glGetUniformLocation(getProgram(), "level");
        blurStepLocation = GLES20.glGetUniformLocation(getProgram(), "blurStep");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The id is NO_TEXTURE until this runs and again after onDestroy, and onDrawArraysPre
        // sends that as hasSkinLookup = 0.
        skinLookupTextureId = loadTexture(skinLookupBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteTexture(skinLookupTextureId);
        skinLookupTextureId = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform1f(hasSkinLookupLocation, skinLookupTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform1f(levelLocation, level);
        // The step is recomputed on every draw from the current output size, so the blur follows
        // size changes; the outermost ring reaches three steps from the pixel.
        GLES20.glUniform2fv(blurStepLocation, 1, SoftFocusFilter.blurStep(getOutputWidth(), getOutputHeight()), 0);
        bindTexture(1, skinLookupTextureId, skinLookupLocation);
    }
}
