/*
 * Sharpens with a four-neighbour Laplacian in one fragment pass. onDrawArraysPre sends the current
 * sharpness and the size of one output pixel. The shader samples the pixel and its left, right,
 * upper and lower neighbours, then blends the result with the original by intensity.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;

/**
 * Sharpen: each pixel is pushed away from the average of its four neighbours by the sharpness.
 * 0 leaves the image unchanged.
 */
public class SharpenFilter extends IntensityFilter {

    /**
     * The formula amounts to base + sharpness * (4 * base - neighbours), clamped to 0..1. With
     * base 0.5, each neighbour at 0.4 and sharpness 1, the result is 2.5 - 1.6 = 0.9. A sharpness
     * of -0.25 gives exactly the neighbour average, so negative values soften.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec2 texelSize;\n" +
            "uniform float sharpness;\n" +
            "uniform lowp float intensity;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 neighbours = texture2D(inputImageTexture, textureCoordinate + vec2(texelSize.x, 0.0)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate - vec2(texelSize.x, 0.0)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelSize.y)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texelSize.y)).rgb;\n" +
            "    vec3 color = clamp(base.rgb * (1.0 + 4.0 * sharpness) - neighbours * sharpness, 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    private volatile float sharpness = 0f;
    private int sharpnessLocation;
    private int texelSizeLocation;

    public SharpenFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /** Sharpness, 0 for none; larger values sharpen more. */
    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public void onInit() {
        super.onInit();
        sharpnessLocation = GLES20.glGetUniformLocation(getProgram(), "sharpness");
        texelSizeLocation = GLES20.glGetUniformLocation(getProgram(), "texelSize");
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform1f(sharpnessLocation, sharpness);
        // This is one output pixel in texture coordinates; Math.max(1, ...) avoids dividing by
        // zero before the output size is known.
        GLES20.glUniform2f(texelSizeLocation, 1f / Math.max(1, getOutputWidth()), 1f / Math.max(1, getOutputHeight()));
    }
}
