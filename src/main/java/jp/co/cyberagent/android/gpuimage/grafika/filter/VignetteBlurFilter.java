/*
 * Darkens, and can also blur, the frame where a vignette is dark, in one fragment pass. The shade
 * comes from the vignette texture when one was loaded, otherwise from a radial falloff. With edge
 * blur on, the shade's darkness weights a blurColor result taken at twice SoftFocusFilter's step.
 * The colour is then multiplied by the shade by strength and mixed with the input by intensity.
 * Uniform lookup, texture creation, per-draw uniforms and texture deletion follow the same order
 * as in SoftFocusFilter.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Vignette from an image: where the vignette image is dark the picture is darkened by the
 * vignette strength and, with edge blur on, also blurred, so the centre stays sharp and the
 * edges go soft. Without a vignette image a round vignette is used.
 */
public class VignetteBlurFilter extends IntensityFilter {

    /**
     * Without a texture, shade is 1 within 0.3 of the centre in texture coordinates and 0 beyond
     * 0.75; a corner at 0.707 gets about 0.03. Distance is measured in texture space, so on a
     * non-square output the round falloff stretches into an ellipse. edge is one minus the shade's
     * luma: a white texel adds no blur and a black one gives the full blur.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D vignetteTexture;\n" +
            "uniform float hasVignette;\n" +
            "uniform float blurEdges;\n" +
            "uniform float strength;\n" +
            "uniform highp vec2 blurStep;\n" +
            "uniform lowp float intensity;\n" +
            SoftFocusFilter.BLUR_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 shade;\n" +
            "    if (hasVignette > 0.5) {\n" +
            "        shade = texture2D(vignetteTexture, textureCoordinate).rgb;\n" +
            "    } else {\n" +
            "        shade = vec3(1.0 - smoothstep(0.3, 0.75, distance(textureCoordinate, vec2(0.5))));\n" +
            "    }\n" +
            "    float edge = 1.0 - dot(shade, vec3(0.299, 0.587, 0.114));\n" +
            "    vec3 color = base.rgb;\n" +
            "    if (blurEdges > 0.5) {\n" +
            "        color = mix(color, blurColor(inputImageTexture, textureCoordinate, blurStep * 2.0), edge);\n" +
            "    }\n" +
            "    color = mix(color, color * shade, strength);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    private final Bitmap vignetteBitmap;
    /**
     * Defaults are no blur and full darkening, so a filter built without calling the setters only
     * multiplies by the shade.
     */
    private volatile boolean blurEdges = false;
    private volatile float strength = 1f;
    private int vignetteTextureId = OpenGlUtils.NO_TEXTURE;
    private int vignetteLocation;
    private int hasVignetteLocation;
    private int blurEdgesLocation;
    private int strengthLocation;
    private int blurStepLocation;

    public VignetteBlurFilter(Bitmap vignette) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.vignetteBitmap = vignette;
    }

    /** Whether the darkened edges are also blurred. */
    public void setBlurEdges(boolean blurEdges) {
        this.blurEdges = blurEdges;
    }

    /** How much the edges are darkened, 0 to 1. */
    public void setStrength(float strength) {
        this.strength = strength;
    }

    @Override
    public void onInit() {
        super.onInit();
        vignetteLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteTexture");
        hasVignetteLocation = GLES20.glGetUniformLocation(getProgram(), "hasVignette");
        blurEdgesLocation = GLES20.glGetUniformLocation(getProgram(), "blurEdges");
        strengthLocation = GLES20.glGetUniformLocation(getProgram(), "strength");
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
        GLES20.glUniform1f(hasVignetteLocation, vignetteTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform1f(blurEdgesLocation, blurEdges ? 1f : 0f);
        GLES20.glUniform1f(strengthLocation, strength);
        // Shares SoftFocusFilter's step for the output size, and the shader doubles it. A
        // 1080-pixel short side therefore puts the blur rings about 14.4 and 28.8 px out.
        GLES20.glUniform2fv(blurStepLocation, 1, SoftFocusFilter.blurStep(getOutputWidth(), getOutputHeight()), 0);
        bindTexture(1, vignetteTextureId, vignetteLocation);
    }
}
