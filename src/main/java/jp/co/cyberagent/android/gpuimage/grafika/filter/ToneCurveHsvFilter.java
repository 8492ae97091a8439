/*
 * Adds an HSV stage to the tone-curve pass. The shader runs the inherited curve table, converts to
 * hue, saturation and value, shifts them by the hsvAdjust uniform and converts back before the
 * intensity mix. The curve texture's life cycle stays in ToneCurveFilter; this class only adds the
 * uniform, looked up in onInit and sent on each draw.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * Tone curves followed by a hue, saturation and value adjustment. The adjustment is
 * {hue, saturation, value}: the hue turns by that fraction of a full circle (0 and 1 leave it),
 * the saturation grows by that fraction (0.2 is 20% more, -1 removes it) and the value is raised
 * by that amount.
 */
public class ToneCurveHsvFilter extends ToneCurveFilter {

    /**
     * Worked adjustment: hue 0.9 plus 0.2 wraps through fract to 0.1. Saturation 0.5 with an
     * adjustment of 0.2 becomes 0.6, and -1 gives 0. Value 0.8 plus 0.3 clamps to 1. The 1.0e-4
     * terms keep grey and black pixels, where d or q.x is 0, from dividing by zero.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D toneCurveTexture;\n" +
            "uniform vec3 hsvAdjust;\n" +
            "uniform lowp float intensity;\n" +
            CURVE_FUNCTION +
            "vec3 rgb2hsv(vec3 c)\n" +
            "{\n" +
            "    vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n" +
            "    vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g));\n" +
            "    vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n" +
            "    float d = q.x - min(q.w, q.y);\n" +
            "    float e = 1.0e-4;\n" +
            "    return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);\n" +
            "}\n" +
            "vec3 hsv2rgb(vec3 c)\n" +
            "{\n" +
            "    vec4 K = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0);\n" +
            "    vec3 p = abs(fract(c.xxx + K.xyz) * 6.0 - K.www);\n" +
            "    return c.z * mix(K.xxx, clamp(p - K.xxx, 0.0, 1.0), c.y);\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 hsv = rgb2hsv(applyCurve(toneCurveTexture, base.rgb));\n" +
            "    hsv.x = fract(hsv.x + hsvAdjust.x);\n" +
            "    hsv.y = clamp(hsv.y * (1.0 + hsvAdjust.y), 0.0, 1.0);\n" +
            "    hsv.z = clamp(hsv.z + hsvAdjust.z, 0.0, 1.0);\n" +
            "    vec3 color = hsv2rgb(hsv);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    /**
     * Starts at zero, which together with straight curves leaves colours as they are apart from
     * the rounding of the HSV round trip.
     */
    private volatile float[] hsvAdjust = {0f, 0f, 0f};
    private int hsvAdjustLocation;

    public ToneCurveHsvFilter() {
        super(FRAGMENT_SHADER);
    }

    /**
     * Sets the tone curves (RGB composite, red, green, blue).
     */
    public void setToneCurvesBeforeHsv(PointF[] rgb, PointF[] red, PointF[] green, PointF[] blue) {
        setToneCurves(rgb, red, green, blue);
    }

    /**
     * Sets the {hue, saturation, value} adjustment.
     */
    public void setHsvAdjust(float[] hsv) {
        // Copies three elements into a new array so a draw never sees a half-written adjustment; a
        // shorter array throws.
        hsvAdjust = new float[]{hsv[0], hsv[1], hsv[2]};
    }

    @Override
    public void onInit() {
        super.onInit();
        hsvAdjustLocation = GLES20.glGetUniformLocation(getProgram(), "hsvAdjust");
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform3fv(hsvAdjustLocation, 1, hsvAdjust, 0);
    }
}
