/*
 * Composes a picture-in-picture frame in one fragment pass. onDrawArraysPre turns the output size,
 * the optional fixed aspect and the two pixel rectangles from setFrame into four normalised vec4
 * uniforms. The shader maps each output coordinate into frame space and then into opening space.
 * It draws the centre-cropped photo there through the mask and lays the frame image over it by
 * alpha. Textures are uploaded in onInitialized, replaced through runOnDraw by setFrame, and
 * deleted in onDestroy.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Picture in picture: a frame image is laid over the photo, and inside the frame's opening a
 * second copy of the photo, cropped around its centre to the opening's shape, shows through a
 * mask (white shows the photo, black or transparent hides it). Around and behind the frame the
 * photo itself is seen. The frame covers the whole output, or, with a fixed size, a centred area
 * with the frame's aspect ratio.
 */
public class PipFrameFilter extends IntensityFilter {

    /**
     * The photo is put into the opening first and the frame is composited afterwards, so opaque
     * frame pixels cover the opening's edge. Mask strength is its BT.601 luminance times its
     * alpha: white and opaque shows the photo fully, while black or transparent keeps the base.
     * Pixels outside frameArea keep the base colour. The mask and the photo crop are addressed in
     * opening coordinates, and the frame image in frame coordinates through frameRegion.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D frameTexture;\n" +
            "uniform sampler2D maskTexture;\n" +
            "uniform float hasFrame;\n" +
            "uniform float hasMask;\n" +
            // x0, y0, x1, y1 of the frame in output coordinates
            "uniform highp vec4 frameArea;\n" +
            // x0, y0, x1, y1 of the opening in frame coordinates
            "uniform highp vec4 openingArea;\n" +
            // offset and scale of the frame rectangle inside the frame image
            "uniform highp vec4 frameRegion;\n" +
            // offset and scale of the photo crop shown in the opening
            "uniform highp vec4 photoRegion;\n" +
            "uniform lowp float intensity;\n" +
            "bool inside(highp vec2 p)\n" +
            "{\n" +
            "    return p.x >= 0.0 && p.x <= 1.0 && p.y >= 0.0 && p.y <= 1.0;\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 color = base.rgb;\n" +
            "    highp vec2 framePos = (textureCoordinate - frameArea.xy) / (frameArea.zw - frameArea.xy);\n" +
            "    if (inside(framePos)) {\n" +
            "        highp vec2 openingPos = (framePos - openingArea.xy) / (openingArea.zw - openingArea.xy);\n" +
            "        if (inside(openingPos)) {\n" +
            "            float show = 1.0;\n" +
            "            if (hasMask > 0.5) {\n" +
            "                vec4 mask = texture2D(maskTexture, openingPos);\n" +
            "                show = dot(mask.rgb, vec3(0.299, 0.587, 0.114)) * mask.a;\n" +
            "            }\n" +
            "            vec3 photo = texture2D(inputImageTexture, photoRegion.xy + openingPos * photoRegion.zw).rgb;\n" +
            "            color = mix(color, photo, show);\n" +
            "        }\n" +
            "        if (hasFrame > 0.5) {\n" +
            "            vec4 frame = texture2D(frameTexture, frameRegion.xy + framePos * frameRegion.zw);\n" +
            "            color = mix(color, frame.rgb, frame.a);\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = vec4(mix(base.rgb, color, intensity), base.a);\n" +
            "}";

    /**
     * Width over height; a value of 0 or less disables fixed sizing even after keepFrameAspect.
     */
    private final float frameAspectRatio;
    private volatile boolean fixedSize = false;
    private Bitmap frameBitmap;
    private Bitmap maskBitmap;
    /**
     * Volatile because setFrame writes them while onDrawArraysPre reads them; each draw copies
     * them into locals once.
     */
    private volatile Rect frameRect;
    private volatile Rect maskRect;
    private int frameTextureId = OpenGlUtils.NO_TEXTURE;
    private int maskTextureId = OpenGlUtils.NO_TEXTURE;
    private int frameLocation;
    private int maskLocation;
    private int hasFrameLocation;
    private int hasMaskLocation;
    private int frameAreaLocation;
    private int openingAreaLocation;
    private int frameRegionLocation;
    private int photoRegionLocation;

    /**
     * @param frameAspectRatio width over height of the frame, used when the frame keeps a fixed
     *                         size
     */
    public PipFrameFilter(float frameAspectRatio) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.frameAspectRatio = frameAspectRatio;
    }

    /**
     * Sets the frame and its opening.
     *
     * @param frame     the frame image
     * @param frameRect the part of the frame image used as the frame, in its pixels
     * @param mask      the shape of the opening, laid over maskRect
     * @param maskRect  the opening, in the frame image's pixels
     */
    public void setFrame(Bitmap frame, Rect frameRect, Bitmap mask, Rect maskRect) {
        // The bitmaps are stored at once, but the GL textures are only swapped inside runOnDraw.
        // The lambda reads the fields when it runs, so it uploads whichever bitmaps were set last.
        // The old texture ids are deleted before the new ones replace them.
        this.frameBitmap = frame;
        this.maskBitmap = mask;
        this.frameRect = frameRect;
        this.maskRect = maskRect;
        runOnDraw(() -> {
            deleteTexture(frameTextureId);
            deleteTexture(maskTextureId);
            frameTextureId = loadTexture(frameBitmap);
            maskTextureId = loadTexture(maskBitmap);
        });
    }

    /**
     * Keeps the frame at its own aspect ratio, centred in the output, instead of stretching it
     * over the whole output.
     */
    public void keepFrameAspect() {
        // No method turns this off again; it changes the frameArea computed on each later draw.
        fixedSize = true;
    }

    @Override
    public void onInit() {
        super.onInit();
        int program = getProgram();
        frameLocation = GLES20.glGetUniformLocation(program, "frameTexture");
        maskLocation = GLES20.glGetUniformLocation(program, "maskTexture");
        hasFrameLocation = GLES20.glGetUniformLocation(program, "hasFrame");
        hasMaskLocation = GLES20.glGetUniformLocation(program, "hasMask");
        frameAreaLocation = GLES20.glGetUniformLocation(program, "frameArea");
        openingAreaLocation = GLES20.glGetUniformLocation(program, "openingArea");
        frameRegionLocation = GLES20.glGetUniformLocation(program, "frameRegion");
        photoRegionLocation = GLES20.glGetUniformLocation(program, "photoRegion");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Loads whatever setFrame stored before initialisation; a later setFrame reloads through
        // runOnDraw instead.
        frameTextureId = loadTexture(frameBitmap);
        maskTextureId = loadTexture(maskBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteTexture(frameTextureId);
        deleteTexture(maskTextureId);
        frameTextureId = OpenGlUtils.NO_TEXTURE;
        maskTextureId = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Clamped to 1 so that the aspect and pixel sizes below never divide by zero while the
        // output size is still 0.
        float outputWidth = Math.max(1, getOutputWidth());
        float outputHeight = Math.max(1, getOutputHeight());

        // Where the frame sits in the output.
        float[] frameArea = {0f, 0f, 1f, 1f};
        // A fixed size letterboxes the frame. For a 1080x1920 output (aspect 0.5625) and a square
        // frame, height = 0.5625, giving frameArea y from 0.21875 to 0.78125 across the full
        // width. A 1920x1080 output instead gets x from 0.21875 to 0.78125 across the full height.
        float outputAspect = outputWidth / outputHeight;
        if (fixedSize && frameAspectRatio > 0f) {
            if (outputAspect > frameAspectRatio) {
                float width = frameAspectRatio / outputAspect;
                frameArea = new float[]{(1f - width) / 2f, 0f, (1f + width) / 2f, 1f};
            } else {
                float height = outputAspect / frameAspectRatio;
                frameArea = new float[]{0f, (1f - height) / 2f, 1f, (1f + height) / 2f};
            }
        }

        // The frame rectangle inside the frame image, and the opening inside the frame rectangle.
        Rect frame = frameRect;
        Rect opening = maskRect;
        Bitmap frameImage = frameBitmap;
        float[] frameRegion = {0f, 0f, 1f, 1f};
        // frameRegion is the frame rectangle's offset and size as fractions of the frame image. A
        // 1000x800 image with frameRect (100, 50, 900, 750) gives (0.1, 0.0625, 0.8, 0.875). With
        // no image or an empty rectangle, the whole image is used.
        if (frame != null && frameImage != null && frame.width() > 0 && frame.height() > 0) {
            frameRegion = new float[]{
                    (float) frame.left / frameImage.getWidth(), (float) frame.top / frameImage.getHeight(),
                    (float) frame.width() / frameImage.getWidth(), (float) frame.height() / frameImage.getHeight()};
        }
        float[] openingArea = {0f, 0f, 0f, 0f};
        // openingArea holds the opening's corners as fractions of the frame rectangle. With the
        // frame above and an opening of (300, 250, 700, 550), it is (0.25, 0.286, 0.75, 0.714).
        // Without a usable frame or opening it stays all zeros, which makes the opening size below
        // 0.
        if (frame != null && opening != null && frame.width() > 0 && frame.height() > 0) {
            openingArea = new float[]{
                    (float) (opening.left - frame.left) / frame.width(), (float) (opening.top - frame.top) / frame.height(),
                    (float) (opening.right - frame.left) / frame.width(), (float) (opening.bottom - frame.top) / frame.height()};
        }

        // The centre crop of the photo that has the opening's aspect ratio.
        float openingWidth = (openingArea[2] - openingArea[0]) * (frameArea[2] - frameArea[0]) * outputWidth;
        // The opening's size in output pixels sets the crop's shape. A full-size frameArea on a
        // 1080x1920 output gives 540x823 (aspect 0.656). The output is narrower than that, so the
        // crop keeps the full width with scale = 0.5625 / 0.656 = 0.857. That yields photoRegion
        // (0, 0.071, 1, 0.857), a 1080x1646 centre strip.
        float openingHeight = (openingArea[3] - openingArea[1]) * (frameArea[3] - frameArea[1]) * outputHeight;
        float[] photoRegion = {0f, 0f, 1f, 1f};
        if (openingWidth > 0f && openingHeight > 0f) {
            float openingAspect = openingWidth / openingHeight;
            if (outputAspect > openingAspect) {
                float scale = openingAspect / outputAspect;
                photoRegion = new float[]{(1f - scale) / 2f, 0f, scale, 1f};
            } else {
                float scale = outputAspect / openingAspect;
                photoRegion = new float[]{0f, (1f - scale) / 2f, 1f, scale};
            }
        }

        // The flags come from the texture ids, not the bitmaps, so they reflect what has actually
        // been uploaded when this draw runs.
        GLES20.glUniform1f(hasFrameLocation, frameTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform1f(hasMaskLocation, maskTextureId != OpenGlUtils.NO_TEXTURE ? 1f : 0f);
        GLES20.glUniform4fv(frameAreaLocation, 1, frameArea, 0);
        GLES20.glUniform4fv(openingAreaLocation, 1, openingArea, 0);
        GLES20.glUniform4fv(frameRegionLocation, 1, frameRegion, 0);
        GLES20.glUniform4fv(photoRegionLocation, 1, photoRegion, 0);
        // The frame and the mask get separate units, 1 and 2, so both samplers are bound for the
        // same pass.
        bindTexture(1, frameTextureId, frameLocation);
        bindTexture(2, maskTextureId, maskLocation);
    }
}
