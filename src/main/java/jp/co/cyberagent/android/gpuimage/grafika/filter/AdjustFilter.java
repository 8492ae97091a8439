/*
 * Runs every adjustment in one fragment shader. The setters only store values in volatile fields;
 * onInit looks up each uniform location once the program exists, and onDrawArraysPre copies the
 * current values into those uniforms before each draw. The last shader step mixes the adjusted
 * colour with the original by intensity, so intensity 0 shows the input unchanged.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;

/**
 * The editor's basic adjustments in one pass: brightness, contrast, saturation, warmth,
 * highlights, shadows, hue, fade, vignette and grain. New, every adjustment is at its neutral
 * value and the image passes through.
 */
public class AdjustFilter extends IntensityFilter {

    /**
     * Steps run in a fixed order: tone (brightness, contrast, saturation, warmth, shadows,
     * highlights), then the hue turn in YIQ space, then fade, vignette and grain, so vignette and
     * grain act on the graded colour; alpha always comes from the input.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float brightness;\n" +
            "uniform float contrast;\n" +
            "uniform float saturation;\n" +
            "uniform float warmth;\n" +
            "uniform float highlights;\n" +
            "uniform float shadows;\n" +
            "uniform float hue;\n" +
            "uniform float fade;\n" +
            "uniform float vignette;\n" +
            "uniform float grain;\n" +
            "uniform lowp float intensity;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "const mat3 toYIQ = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);\n" +
            "const mat3 toRGB = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);\n" +
            "highp float random(highp vec2 p)\n" +
            "{\n" +
            "    return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = base.rgb;\n" +
            // brightness: a gamma curve, so black and white stay where they are
            "    c = pow(c, vec3(1.0 - brightness * 0.5));\n" +
            "    c = clamp((c - 0.5) * contrast + 0.5, 0.0, 1.0);\n" +
            "    c = clamp(mix(vec3(dot(c, luminanceWeighting)), c, saturation), 0.0, 1.0);\n" +
            "    c = clamp(c + vec3(0.1, 0.0, -0.1) * warmth, 0.0, 1.0);\n" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    float shadowWeight = 1.0 - smoothstep(0.0, 0.5, l);\n" +
            "    float highlightWeight = smoothstep(0.5, 1.0, l);\n" +
            "    c = mix(c, pow(c, vec3(1.0 / shadows)), shadowWeight);\n" +
            "    c = mix(c, 1.0 - pow(1.0 - c, vec3(highlights)), highlightWeight);\n" +
            "    vec3 yiq = toYIQ * c;\n" +
            "    float angle = radians(hue);\n" +
            "    yiq.yz = vec2(yiq.y * cos(angle) - yiq.z * sin(angle), yiq.y * sin(angle) + yiq.z * cos(angle));\n" +
            "    c = clamp(toRGB * yiq, 0.0, 1.0);\n" +
            "    c = c * (1.0 - 0.25 * fade) + 0.25 * fade;\n" +
            "    float distanceFromCenter = distance(textureCoordinate, vec2(0.5));\n" +
            "    c = c * (1.0 - vignette * smoothstep(0.3, 0.75, distanceFromCenter));\n" +
            "    c = clamp(c + (random(textureCoordinate) - 0.5) * 2.0 * grain, 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, c, intensity), base.a);\n" +
            "}";

    /**
     * Each channel is raised to the power 1 - brightness*0.5: at 1 the exponent is 0.5, so 0.25
     * becomes 0.5; at -1 it is 1.5, so 0.25 becomes 0.125.
     */
    private volatile float brightness = 0f;
    /**
     * Contrast scales the distance from 0.5, then clamps: contrast 2 turns 0.7 into 0.9 and 0.9
     * into 1.0; contrast 0 makes every channel 0.5.
     */
    private volatile float contrast = 1f;
    private volatile float saturation = 1f;
    /**
     * warmth*0.1 is added to red and taken from blue, green untouched: at 1, grey 0.5 becomes
     * (0.6, 0.5, 0.4).
     */
    private volatile float warmth = 0f;
    /**
     * Applied as 1 - (1-c)^highlights, weighted from 0 at luminance 0.5 to 1 at luminance 1;
     * highlights 2 turns 0.8 into 0.96 at full weight.
     */
    private volatile float highlights = 1f;
    /**
     * Applied as c^(1/shadows), weighted from 1 at luminance 0 to 0 at 0.5; shadows 2 lifts 0.04
     * to 0.2. Both weights use one luminance taken before either curve.
     */
    private volatile float shadows = 1f;
    private volatile float hue = 0f;
    /**
     * c becomes c*(1 - 0.25*fade) + 0.25*fade: at 1, black rises to 0.25 and white stays 1.
     */
    private volatile float fade = 0f;
    /**
     * Multiplies by 1 - vignette*smoothstep(0.3, 0.75, d), d being the distance from the centre in
     * texture units; within 0.3 nothing changes, and a corner at about 0.707 is darkened but not
     * fully black.
     */
    private volatile float vignette = 0f;
    /**
     * Noise in -grain to +grain from a hash of the texture coordinate, so a pixel gets the same
     * noise every frame.
     */
    private volatile float grain = 0f;
    private int brightnessLocation;
    private int contrastLocation;
    private int saturationLocation;
    private int warmthLocation;
    private int highlightsLocation;
    private int shadowsLocation;
    private int hueLocation;
    private int fadeLocation;
    private int vignetteLocation;
    private int grainLocation;

    public AdjustFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /** Brightness, -1 (darker) to 1 (brighter); 0 is neutral. */
    public void setBrightness(float brightness) {
        // Setters only store the value; it shows the next time the filter draws.
        this.brightness = brightness;
    }

    /** Contrast factor around mid grey; 1 is neutral. */
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    /** Warmth, -1 (cooler, bluer) to 1 (warmer, redder); 0 is neutral. */
    public void setWarmth(float warmth) {
        this.warmth = warmth;
    }

    /** Saturation factor; 0 is grey, 1 is neutral. */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    /** Fade, 0 to 1: lifts the blacks and flattens the contrast; 0 is neutral. */
    public void setFade(float fade) {
        this.fade = fade;
    }

    /** Highlights: above 1 brightens the bright tones, below 1 darkens them; 1 is neutral. */
    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    /** Shadows: above 1 brightens the dark tones, below 1 darkens them; 1 is neutral. */
    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    /** Hue rotation in degrees; 0 is neutral. */
    public void setHue(float hue) {
        this.hue = hue;
    }

    /** Vignette, 0 to 1: how much the edges are darkened. */
    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    /** Grain: the amplitude of the noise added to each channel; 0 is none. */
    public void setGrain(float grain) {
        this.grain = grain;
    }

    @Override
    public void onInit() {
        super.onInit();
        // getProgram() is used only after super.onInit() has built the program.
        int program = getProgram();
        brightnessLocation = GLES20.glGetUniformLocation(program, "brightness");
        contrastLocation = GLES20.glGetUniformLocation(program, "contrast");
        saturationLocation = GLES20.glGetUniformLocation(program, "saturation");
        warmthLocation = GLES20.glGetUniformLocation(program, "warmth");
        highlightsLocation = GLES20.glGetUniformLocation(program, "highlights");
        shadowsLocation = GLES20.glGetUniformLocation(program, "shadows");
        hueLocation = GLES20.glGetUniformLocation(program, "hue");
        fadeLocation = GLES20.glGetUniformLocation(program, "fade");
        vignetteLocation = GLES20.glGetUniformLocation(program, "vignette");
        grainLocation = GLES20.glGetUniformLocation(program, "grain");
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform1f(brightnessLocation, brightness);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(warmthLocation, warmth);
        GLES20.glUniform1f(highlightsLocation, highlights);
        GLES20.glUniform1f(shadowsLocation, shadows);
        GLES20.glUniform1f(hueLocation, hue);
        GLES20.glUniform1f(fadeLocation, fade);
        GLES20.glUniform1f(vignetteLocation, vignette);
        GLES20.glUniform1f(grainLocation, grain);
    }
}
