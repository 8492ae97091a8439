/*
 * Tints each pixel in one fragment pass. The colour is mixed toward the tint by the density, then
 * setLum forces that mix back to the original pixel's luminance, and the result is blended with
 * the original by intensity. setTintColor replaces the uniform array, which onDrawArraysPre
 * uploads before every draw.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;

/**
 * Photo filter: tints the image toward a colour while keeping each pixel's luminosity. The colour
 * is given as red, green, blue and a density: the hue and saturation move that far toward the
 * colour (a grey colour therefore desaturates), and the brightness stays the original's.
 */
public class PhotoTintFilter extends IntensityFilter {

    /**
     * setLum shifts the colour by the luminance gap, then pulls all channels toward the luminance
     * if any channel left 0..1. Base (0.2, 0.4, 0.6) has lum 0.362. A full red tint (1, 0, 0) has
     * lum 0.3, so it shifts to (1.062, 0.062, 0.062). Because its max is above 1, it is rescaled
     * to about (1.0, 0.089, 0.089), whose lum is again 0.362.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec4 overlayColor;\n" +
            "uniform lowp float intensity;\n" +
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
            "    vec3 tinted = mix(base.rgb, overlayColor.rgb, overlayColor.a);\n" +
            "    vec3 color = setLum(tinted, lum(base.rgb));\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    /**
     * Density starts at 0, so until setTintColor runs the tinted colour equals the base and pixels
     * stay unchanged.
     */
    private volatile float[] overlayColor = {0f, 0f, 0f, 0f};
    private int overlayColorLocation;

    public PhotoTintFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Sets the tint as {red, green, blue, density}, each 0 to 1.
     */
    public void setTintColor(float[] rgba) {
        // Copies the first four values into a fresh array, so later edits to the caller's array
        // have no effect and the draw always reads a complete set; an array with fewer than four
        // elements throws.
        overlayColor = new float[]{rgba[0], rgba[1], rgba[2], rgba[3]};
    }

    @Override
    public void onInit() {
        super.onInit();
        overlayColorLocation = GLES20.glGetUniformLocation(getProgram(), "overlayColor");
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform4fv(overlayColorLocation, 1, overlayColor, 0);
    }
}
