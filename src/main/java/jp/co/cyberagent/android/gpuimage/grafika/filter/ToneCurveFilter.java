/*
 * Turns four sets of control points into one 256-entry RGBA texture and applies it per pixel on
 * the GPU. setToneCurves builds the table on the calling thread through splineCurve and
 * buildCurveTable, stores it in a volatile field and queues an upload. onInitialized uploads
 * whatever table is current, and each draw binds it on unit 4 for applyCurve. Subclasses reuse the
 * static helpers and CURVE_FUNCTION for their own curve stages.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Tone curves: a curve per channel (red, green, blue) followed by a curve for all three (the RGB
 * composite). Each curve is a smooth spline through its control points, with x (input) and y
 * (output) from 0 to 1; the points (0,0) and (1,1) alone leave a channel unchanged. The curves are
 * sampled into a 256-entry table the shader reads.
 */
public class ToneCurveFilter extends IntensityFilter {

    /** GLSL: maps each channel of a colour through a 256x1 curve table. */
    static final String CURVE_FUNCTION = "" +
            "mediump vec3 applyCurve(sampler2D curve, mediump vec3 c)\n" +
            "{\n" +
            "    mediump vec3 x = c * (255.0 / 256.0) + 0.5 / 256.0;\n" +
            "    return vec3(texture2D(curve, vec2(x.r, 0.5)).r,\n" +
            "                texture2D(curve, vec2(x.g, 0.5)).g,\n" +
            "                texture2D(curve, vec2(x.b, 0.5)).b);\n" +
            "}\n";

    /**
     * applyCurve maps 0 to 0.5/256 and 1 to 255.5/256, the centres of the first and last texels.
     * With linear filtering, an input of 128/255 lands on 128.5/256 and reads entry 128 exactly,
     * and inputs between entries interpolate.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D toneCurveTexture;\n" +
            "uniform lowp float intensity;\n" +
            CURVE_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    mediump vec3 color = applyCurve(toneCurveTexture, base.rgb);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    /**
     * Replaced whole and never edited, so the GL thread sees either the old table or the new one.
     * The identity start value lets a filter that is never given curves pass colours through.
     */
    private volatile byte[] curveTable = buildCurveTable(null, null, null, null);
    private int curveTextureId = OpenGlUtils.NO_TEXTURE;
    private int curveLocation;

    public ToneCurveFilter() {
        this(FRAGMENT_SHADER);
    }

    /**
     * For filters that apply these curves as one step of their own shader, which must read them
     * through a sampler named toneCurveTexture.
     */
    protected ToneCurveFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    /**
     * Sets the four curves; a null or too short array leaves that curve straight.
     */
    public void setToneCurves(PointF[] rgb, PointF[] red, PointF[] green, PointF[] blue) {
        curveTable = buildCurveTable(rgb, red, green, blue);
        // The lambda reads curveTable when it runs, so several calls before one draw all upload
        // the newest table.
        runOnDraw(() -> curveTextureId = uploadCurveTable(curveTextureId, curveTable));
    }

    @Override
    public void onInit() {
        super.onInit();
        curveLocation = GLES20.glGetUniformLocation(getProgram(), "toneCurveTexture");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        curveTextureId = uploadCurveTable(curveTextureId, curveTable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteTexture(curveTextureId);
        // Reset so a later onInitialized creates a new texture rather than uploading into a
        // deleted id.
        curveTextureId = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        bindTexture(4, curveTextureId, curveLocation);
    }

    /**
     * The curve table as 256 RGBA texels: each channel's value after its own curve and then the
     * composite curve.
     */
    static byte[] buildCurveTable(PointF[] rgb, PointF[] red, PointF[] green, PointF[] blue) {
        // Worked entry: if the red curve maps input 100 to 0.5, afterChannel is round(127.5) =
        // 128, and the stored red byte is the composite's value at 128 times 255, rounded. With
        // all four curves straight, entry i holds i in every channel.
        float[] composite = splineCurve(rgb);
        float[][] channels = {splineCurve(red), splineCurve(green), splineCurve(blue)};
        byte[] table = new byte[256 * 4];
        for (int i = 0; i < 256; i++) {
            for (int c = 0; c < 3; c++) {
                int afterChannel = Math.round(channels[c][i] * 255f);
                // Values above 127 wrap to negative bytes in Java, but the bit pattern is what the
                // texture upload sends, so 255 still arrives as 255.
                table[i * 4 + c] = (byte) Math.round(composite[afterChannel] * 255f);
            }
            // Alpha is fixed at 255; applyCurve reads only the colour channels.
            table[i * 4 + 3] = (byte) 255;
        }
        return table;
    }

    /**
     * Samples the natural cubic spline through the points at 256 evenly spaced inputs from 0 to
     * 1. Inputs left of the first point or right of the last take that point's value; outputs
     * are kept within 0..1. Fewer than two distinct points give the straight line.
     */
    static float[] splineCurve(PointF[] points) {
        float[] curve = new float[256];
        List<PointF> sorted = new ArrayList<>();
        if (points != null) {
            for (PointF p : points) {
                if (p != null) {
                    sorted.add(p);
                }
            }
        }
        // List.sort is stable, so points with equal x keep their input order, and the replacement
        // below then keeps the last one given.
        sorted.sort(Comparator.comparingDouble(p -> p.x));
        List<PointF> distinct = new ArrayList<>();
        for (PointF p : sorted) {
            // Collapsing equal x values keeps every h = x[i + 1] - x[i] above zero, which the
            // divisions in the solve and the evaluation need.
            if (!distinct.isEmpty() && distinct.get(distinct.size() - 1).x == p.x) {
                distinct.set(distinct.size() - 1, p);
            } else {
                distinct.add(p);
            }
        }
        int n = distinct.size();
        // Null, empty or all-null input, or points sharing one x, end here and give entries i /
        // 255.
        if (n < 2) {
            for (int i = 0; i < 256; i++) {
                curve[i] = i / 255f;
            }
            return curve;
        }
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = distinct.get(i).x;
            y[i] = distinct.get(i).y;
        }
        // Second derivatives of the natural spline (zero at both ends).
        double[] y2 = new double[n];
        double[] work = new double[n];
        // Worked case for (0,0), (0.5,0.75), (1,1). At i = 1: sig = 0.5, p = 2, y2[1] = -0.25,
        // slopes = 0.5 - 1.5 = -1 and work[1] = -3; the back pass then gives y2 = {0, -3, 0}. At t
        // = 0.25 the evaluation gives a = b = 0.5 and 0.375 + 1.125 * 0.25 / 6, about 0.422, above
        // the straight chord's 0.375.
        for (int i = 1; i < n - 1; i++) {
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * y2[i - 1] + 2.0;
            y2[i] = (sig - 1.0) / p;
            double slopes = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            work[i] = (6.0 * slopes / (x[i + 1] - x[i - 1]) - sig * work[i - 1]) / p;
        }
        y2[n - 1] = 0.0;
        // y2[0] and work[0] are never written, so the first second derivative stays 0, matching
        // the zero set at the far end.
        for (int k = n - 2; k >= 0; k--) {
            y2[k] = y2[k] * y2[k + 1] + work[k];
        }
        int segment = 0;
        for (int i = 0; i < 256; i++) {
            double t = i / 255.0;
            double value;
            if (t <= x[0]) {
                value = y[0];
            } else if (t >= x[n - 1]) {
                value = y[n - 1];
            } else {
                // The samples t only increase, so the segment index only moves forward. The cap at
                // n - 2 keeps segment + 1 a valid point.
                while (segment < n - 2 && t > x[segment + 1]) {
                    segment++;
                }
                double h = x[segment + 1] - x[segment];
                double a = (x[segment + 1] - t) / h;
                double b = (t - x[segment]) / h;
                value = a * y[segment] + b * y[segment + 1]
                        + ((a * a * a - a) * y2[segment] + (b * b * b - b) * y2[segment + 1]) * h * h / 6.0;
            }
            // A cubic spline can overshoot between control points, so values are clamped before
            // buildCurveTable uses them as indices.
            curve[i] = (float) Math.max(0.0, Math.min(1.0, value));
        }
        return curve;
    }

    /**
     * Uploads a curve table into the given texture, creating it when there is none yet. GL
     * thread only.
     */
    static int uploadCurveTable(int textureId, byte[] table) {
        // Filtering and wrap parameters are set only when the texture is created; later calls just
        // rebind it and re-specify the image.
        if (textureId == OpenGlUtils.NO_TEXTURE) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // Linear filtering lets applyCurve interpolate between neighbouring entries, and
            // clamp-to-edge stops reads at either end from wrapping to the other side.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        }
        ByteBuffer pixels = ByteBuffer.allocateDirect(table.length);
        pixels.put(table).position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textureId;
    }
}
