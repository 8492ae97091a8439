/*
 * Runs three colour stages in one fragment pass: the inherited curve table on unit 4, a
 * luminance-weighted blend toward three tint colours, and a second curve table on unit 5. Setters
 * build their data on the caller's thread and swap it into volatile fields. The second table
 * reaches the GPU either in onInitialized or through a queued upload, and the tints are sent as
 * uniforms on every draw.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Curves and split toning in three steps: a first set of tone curves, then a tint for the
 * highlights, the midtones and the shadows, then a second set of tone curves. Each tint is red,
 * green, blue and a strength; it gives the pixels of its tonal range the tint's hue and
 * saturation while keeping their luminosity. New, every curve is straight and every tint has
 * strength 0, so the image passes through.
 */
public class SplitToneCurveFilter extends ToneCurveFilter {

    /**
     * The three weights always sum to 1. Luminance 0.25 gives shadow 0.5, midtone 0.5 and
     * highlight 0; 0.5 gives midtone 1; 0.75 gives highlight 0.5 and midtone 0.5. The mixes run
     * one after another, so a later tint acts on a colour an earlier one has already moved. The
     * clamp keeps the second curve lookup inside the table.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D toneCurveTexture;\n" +
            "uniform sampler2D secondCurveTexture;\n" +
            "uniform vec4 highlightColor;\n" +
            "uniform vec4 midtoneColor;\n" +
            "uniform vec4 shadowColor;\n" +
            "uniform lowp float intensity;\n" +
            CURVE_FUNCTION +
            "float lum(vec3 c)\n" +
            "{\n" +
            "    return dot(c, vec3(0.3, 0.59, 0.11));\n" +
            "}\n" +
            "vec3 setLum(vec3 c, float l)\n" +
            "{\n" +
            "    c = c + (l - lum(c));\n" +
            "    float ll = lum(c);\n" +
            "    float n = min(min(c.r, c.g), c.b);\n" +
            "    float x = max(max(c.r, c.g), c.b);\n" +
            "    if (n < 0.0) {\n" +
            "        c = ll + ((c - ll) * ll) / (ll - n);\n" +
            "    }\n" +
            "    if (x > 1.0) {\n" +
            "        c = ll + ((c - ll) * (1.0 - ll)) / (x - ll);\n" +
            "    }\n" +
            "    return c;\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 color = applyCurve(toneCurveTexture, base.rgb);\n" +
            "    float l = lum(color);\n" +
            "    float shadowWeight = 1.0 - smoothstep(0.0, 0.5, l);\n" +
            "    float highlightWeight = smoothstep(0.5, 1.0, l);\n" +
            "    float midtoneWeight = 1.0 - shadowWeight - highlightWeight;\n" +
            "    color = mix(color, setLum(highlightColor.rgb, l), highlightWeight * highlightColor.a);\n" +
            "    color = mix(color, setLum(midtoneColor.rgb, l), midtoneWeight * midtoneColor.a);\n" +
            "    color = mix(color, setLum(shadowColor.rgb, l), shadowWeight * shadowColor.a);\n" +
            "    color = applyCurve(secondCurveTexture, clamp(color, 0.0, 1.0));\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    /**
     * Each array is replaced whole by setToneColors and never edited in place, so a draw uploads
     * one consistent set of four values.
     */
    private volatile float[] highlightColor = {0f, 0f, 0f, 0f};
    private volatile float[] midtoneColor = {0f, 0f, 0f, 0f};
    private volatile float[] shadowColor = {0f, 0f, 0f, 0f};
    /**
     * Starts as the identity table, so with no second curves the last stage changes nothing.
     */
    private volatile byte[] secondCurveTable = buildCurveTable(null, null, null, null);
    private int secondCurveTextureId = OpenGlUtils.NO_TEXTURE;
    private int secondCurveLocation;
    private int highlightColorLocation;
    private int midtoneColorLocation;
    private int shadowColorLocation;

    public SplitToneCurveFilter() {
        super(FRAGMENT_SHADER);
    }

    /**
     * Sets the first tone curves (RGB composite, red, green, blue), applied before the tints.
     */
    public void setFirstToneCurves(PointF[] rgb, PointF[] red, PointF[] green, PointF[] blue) {
        setToneCurves(rgb, red, green, blue);
    }

    /**
     * Sets the second tone curves (RGB composite, red, green, blue), applied after the tints.
     */
    public void setSecondToneCurves(PointF[] rgb, PointF[] red, PointF[] green, PointF[] blue) {
        secondCurveTable = buildCurveTable(rgb, red, green, blue);
        // The task reads the field when it runs, not the table built here, so several calls before
        // one draw all upload the newest table.
        runOnDraw(() -> secondCurveTextureId = uploadCurveTable(secondCurveTextureId, secondCurveTable));
    }

    /**
     * Sets the tints of the highlights, midtones and shadows, each {red, green, blue, strength}
     * from 0 to 1.
     */
    public void setToneColors(float[] highlights, float[] midtones, float[] shadows) {
        // Worked tint: red (1, 0, 0) has luminance 0.3. On a pixel of luminance 0.6, setLum shifts
        // it to (1.3, 0.3, 0.3), then scales it toward 0.6 until the top channel is 1, giving
        // about (1, 0.43, 0.43) at luminance 0.6. An array shorter than four throws
        // ArrayIndexOutOfBoundsException here.
        highlightColor = new float[]{highlights[0], highlights[1], highlights[2], highlights[3]};
        midtoneColor = new float[]{midtones[0], midtones[1], midtones[2], midtones[3]};
        shadowColor = new float[]{shadows[0], shadows[1], shadows[2], shadows[3]};
    }

    @Override
    public void onInit() {
        super.onInit();
        secondCurveLocation = GLES20.glGetUniformLocation(getProgram(), "secondCurveTexture");
        highlightColorLocation = GLES20.glGetUniformLocation(getProgram(), "highlightColor");
        midtoneColorLocation = GLES20.glGetUniformLocation(getProgram(), "midtoneColor");
        shadowColorLocation = GLES20.glGetUniformLocation(getProgram(), "shadowColor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Uploads the current table, which may already hold curves set before the GL context
        // existed.
        secondCurveTextureId = uploadCurveTable(secondCurveTextureId, secondCurveTable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteTexture(secondCurveTextureId);
        // Reset so a later onInitialized creates a texture instead of writing into a deleted id.
        secondCurveTextureId = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform4fv(highlightColorLocation, 1, highlightColor, 0);
        GLES20.glUniform4fv(midtoneColorLocation, 1, midtoneColor, 0);
        GLES20.glUniform4fv(shadowColorLocation, 1, shadowColor, 0);
        // Unit 5 keeps this table apart from the first one on unit 4, since both are sampled in
        // the same pass.
        bindTexture(5, secondCurveTextureId, secondCurveLocation);
    }
}
