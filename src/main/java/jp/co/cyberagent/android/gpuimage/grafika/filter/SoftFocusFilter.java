/*
 * Softens each frame with a glow in one fragment pass. The shader blurs the input with blurColor
 * and screen-blends the blur over the input pixel, then keeps half of that. It may multiply the
 * result by a vignette texture, and finally mixes it with the untouched pixel by intensity. onInit
 * finds the extra uniform locations and onInitialized turns the bitmap into a texture. Each draw
 * sends the vignette switch and a blur step sized to the output, and binds the vignette on unit 1;
 * onDestroy deletes the texture.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Soft focus: a blurred copy of the image is screened over it at half strength, giving a soft
 * glow, and the result is multiplied by a vignette image (white keeps, darker darkens).
 */
public class SoftFocusFilter extends IntensityFilter {

    /** GLSL: average of the pixel and two rings of eight samples, one and two steps away. */
    static final String BLUR_FUNCTION = "" +
            "mediump vec3 blurColor(sampler2D image, highp vec2 uv, highp vec2 step)\n" +
            "{\n" +
            "    mediump vec3 sum = texture2D(image, uv).rgb;\n" +
            "    highp vec2 d = step * 0.7071;\n" +
            "    for (int ring = 1; ring <= 2; ring++) {\n" +
            "        highp float k = float(ring);\n" +
            "        sum += texture2D(image, uv + vec2(step.x, 0.0) * k).rgb;\n" +
            "        sum += texture2D(image, uv - vec2(step.x, 0.0) * k).rgb;\n" +
            "        sum += texture2D(image, uv + vec2(0.0, step.y) * k).rgb;\n" +
            "        sum += texture2D(image, uv - vec2(0.0, step.y) * k).rgb;\n" +
            "        sum += texture2D(image, uv + d * k).rgb;\n" +
            "        sum += texture2D(image, uv - d * k).rgb;\n" +
            "        sum += texture2D(image, uv + vec2(d.x, -d.y) * k).rgb;\n" +
            "        sum += texture2D(image, uv + vec2(-d.x, d.y) * k).rgb;\n" +
            "    }\n" +
            "    return sum / 17.0;\n" +
            "}\n";

    /**
     * blurColor averages 17 taps: the centre plus eight at each of two rings. The diagonal offsets
     * are scaled by 0.7071 so those taps sit about as far out as the axis ones. Worked pixel: base
     * 0.4 and blur 0.6 screen to 1 - 0.6 * 0.4 = 0.76, the half mix gives 0.58, and a vignette
     * texel of 0.5 brings it to 0.29. Alpha always comes from the base.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D vignetteTexture;\n" +
            "uniform float hasVignette;\n" +
            "uniform highp vec2 blurStep;\n" +
            "uniform lowp float intensity;\n" +
            BLUR_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 blurred = blurColor(inputImageTexture, textureCoordinate, blurStep);\n" +
            "    vec3 glow = 1.0 - (1.0 - base.rgb) * (1.0 - blurred);\n" +
            "    vec3 color = mix(base.rgb, glow, 0.5);\n" +
            "    if (hasVignette > 0.5) {\n" +
            "        color *= texture2D(vignetteTexture, textureCoordinate).rgb;\n" +
            "    }\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    /**
     * May be null; only onInitialized reads it.
     */
    private final Bitmap vignetteBitmap;
    /**
     * NO_TEXTURE before onInitialized and after onDestroy; each draw compares against it to set
     * hasVignette.
     */
    private int vignetteTextureId = OpenGlUtils.NO_TEXTURE;
    private int vignetteLocation;
    private int hasVignetteLocation;
    private int blurStepLocation;

    /**
     * @param vignette the vignette image multiplied over the result, or null for none
     */
    public SoftFocusFilter(Bitmap vignette) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.vignetteBitmap = vignette;
    }

    /**
     * One blur step in texture coordinates: about 1/150 of the shorter side, at least a pixel.
     */
    static float[] blurStep(int width, int height) {
        // A 1080 by 1920 output gives a radius of 1080 / 150 = 7.2 px and a step of about
        // (0.00667, 0.00375). A 100 by 100 output gives 0.67 px, which is raised to 1, so the step
        // is (0.01, 0.01). Sizes below 1 count as 1, which keeps the divisions finite.
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        float radius = Math.max(1f, Math.min(w, h) / 150f);
        return new float[]{radius / w, radius / h};
    }

    @Override
    public void onInit() {
        super.onInit();
        vignetteLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteTexture");
        hasVignetteLocation = GLES20.glGetUniformLocation(getProgram(), "hasVignette");
        blurStepLocation = GLES20.glGetUniformLocation(getProgram(), "blurStep");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        vignetteTextureId = loadTexture(vignetteBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteTexture(vignetteTextureId);
        vignetteTextureId = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Sent as 1 or 0 because the shader tests hasVignette > 0.5. The texture id decides, so
        // the branch follows whatever loadTexture returned for the bitmap.
        GLES20.glUniform1f(hasVignetteLocation, vignetteTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform2fv(blurStepLocation, 1, blurStep(getOutputWidth(), getOutputHeight()), 0);
        bindTexture(1, vignetteTextureId, vignetteLocation);
    }
}
