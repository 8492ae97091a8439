/*
 * A GL surface view that lets the user paint strokes over a photo and shows the result. Touches
 * are mapped from view coordinates to photo coordinates and stored as Stroke paths whose width is
 * in photo pixels. Every change redraws all strokes into a transparent layer of the photo's size,
 * composites photo and layer into the shared frame bitmap under frameLock, and requests a render.
 * On the GL thread, onDrawFrame uploads the frame as a texture when it is marked dirty and draws
 * it on a quad sized to keep the photo's proportions. Undo and redo move strokes between two
 * lists, and createMask redraws the same paths in white on black.
 */
package com.ai.photoart.fx.smudge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Painting over a photo to mark what to remove: the user's strokes are drawn over the photo, can be undone, redone
 * and cleared, and the mask mode hands the strokes to the delegate as a mask (white strokes on black, at the size of
 * the photo). The photo with its strokes is shown through OpenGL, fitted into the view.
 */
public class MosaicGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /** hands the painted strokes to the delegate as a mask */
    public static final int EFFECT_MODE_MASK = 2;

    /** a solid round pen of the pen colour */
    private static final int BRUSH_TYPE_PEN = 3;

    /**
     * Positions pass through unchanged, so the quad's vertices are given directly in clip space,
     * from -1 to 1.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";

    /**
     * Texture coordinates for the strip order bottom-left, bottom-right, top-left, top-right. The
     * bitmap's first row is uploaded at t = 0, so giving the bottom corners t = 1 keeps the photo
     * upright.
     */
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /**
     * One painted line. Its path and width are in photo pixels, so it keeps its place and
     * thickness whatever size the view has.
     */
    private static final class Stroke {
        final Path path = new Path();
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }

    /**
     * Painted strokes in drawing order; undo removes the last one.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Strokes removed by undo, most recent last. A new stroke clears this list, so redo only
     * replays an unbroken run of undos.
     */
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * Transform from photo to view. viewToImage is its inverse and maps touch points onto the
     * photo.
     */
    private final Matrix imageToView = new Matrix();
    private final Matrix viewToImage = new Matrix();
    private final float[] point = new float[2];
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Guards frame and frameDirty. The main thread writes them in composeFrame and the GL thread
     * reads them in onDrawFrame.
     */
    private final Object frameLock = new Object();

    @Nullable
    private OperateDelegate delegate;
    @Nullable
    private Bitmap source;
    @Nullable
    private Bitmap strokeLayer;
    /**
     * The photo with the strokes drawn over it, at the photo's size. It is the only bitmap the GL
     * thread reads.
     */
    @Nullable
    private Bitmap frame;
    /**
     * Set when frame has changed since it was last uploaded to the texture.
     */
    private boolean frameDirty;
    private boolean fitCenter = true;
    @Nullable
    private Stroke current;
    private float lastX;
    private float lastY;

    private int brushType = BRUSH_TYPE_PEN;
    @Nullable
    private Bitmap brushImage;
    /**
     * Brush diameter in view pixels. It is converted to photo pixels when a stroke starts.
     */
    private int brushSize = 40;
    private int minPenSize = 1;
    private int penColor = 0x80FF0000;

    /**
     * GL handles. They are valid only on the GL thread, once onSurfaceCreated has run.
     */
    private int program;
    private int textureId;
    private int surfaceWidth;
    private int surfaceHeight;

    public MosaicGLSurfaceView(Context context) {
        super(context);
        // The client version must be set before setRenderer. OpenGL ES 2.0 is needed for the
        // shaders.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only when composeFrame calls requestRender, not continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        // Round caps and joins make a tap, which is drawn as a tiny segment, show as a round dot.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOperateDelegate(@Nullable OperateDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Sets the photo to paint on and clears the strokes.
     *
     * @param fitCenter whether the photo is fitted into the view keeping its proportions (else stretched)
     * @param onReady   runs on the main thread once the view can be shown
     */
    public void setSourceImage(@NonNull Bitmap bitmap, boolean fitCenter, @Nullable Runnable onReady) {
        this.source = bitmap;
        this.fitCenter = fitCenter;
        // A fresh transparent layer of the photo's size. Any strokes from the previous photo are
        // dropped with the old layer.
        strokeLayer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        strokes.clear();
        undone.clear();
        // Recomputes the transforms for the new photo. If the view has no size yet, they stay
        // identity until onSizeChanged.
        updateMatrices();
        // With no strokes this only composes the bare photo into frame and requests a render.
        redrawStrokes();
        if (onReady != null) {
            // post queues onReady on the main thread, so it runs after this method returns.
            post(onReady);
        }
    }

    /**
     * The mask mode hands the current strokes to the delegate as a mask and leaves the painting as it is; the other
     * modes paint.
     */
    public void setEffectMode(int mode) {
        // Only the mask mode acts here. The mask is built on the calling thread and passed to the
        // delegate straight away.
        if (mode == EFFECT_MODE_MASK && delegate != null) {
            delegate.saveMask(createMask());
        }
    }

    /**
     * Paints with the solid round pen.
     */
    public void setBrushType3() {
        brushType = BRUSH_TYPE_PEN;
        applyBrush();
    }

    /**
     * Sets the picture a textured brush paints with; a path that does not decode leaves the pen solid.
     */
    public void setBrushImagePath(@Nullable String path) {
        // decodeFile gives null for a file it cannot read, and applyBrush treats null as no image.
        brushImage = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        applyBrush();
    }

    /**
     * @param size brush diameter in view pixels
     */
    public void setBrushSize(int size) {
        // Only strokes started later use the new size; existing strokes keep the width they were
        // given.
        brushSize = size;
    }

    public void setMinPenSize(int size) {
        minPenSize = size;
    }

    public void setPenColor(int color) {
        penColor = color;
        applyBrush();
        // Strokes store no colour of their own, so redrawing makes existing strokes take the new
        // colour too.
        redrawStrokes();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // The newest stroke moves onto the redo list rather than being discarded.
            undone.add(strokes.remove(strokes.size() - 1));
            redrawStrokes();
            notifyNavigation();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            // Takes the most recently undone stroke, so redo replays undos in reverse order.
            strokes.add(undone.remove(undone.size() - 1));
            redrawStrokes();
            notifyNavigation();
        }
    }

    public void reset() {
        // Both lists are cleared, so neither undo nor redo is possible afterwards.
        strokes.clear();
        undone.clear();
        redrawStrokes();
        notifyNavigation();
    }

    private void applyBrush() {
        strokePaint.setColor(penColor);
        // A tiled picture replaces the solid colour only for a non-pen brush with a decoded image.
        // Otherwise the shader is removed and the paint uses penColor.
        if (brushType != BRUSH_TYPE_PEN && brushImage != null) {
            strokePaint.setShader(new BitmapShader(brushImage, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            strokePaint.setShader(null);
        }
    }

    private void notifyNavigation() {
        if (delegate != null) {
            // canUndo is true while any stroke is drawn, and canRedo while any undone stroke
            // remains.
            delegate.updateNavigation(!strokes.isEmpty(), !undone.isEmpty());
        }
    }

    /**
     * The strokes in white on black, at the size of the photo
     */
    @NonNull
    private Bitmap createMask() {
        // Without a photo the view's size is used instead, at least 1 so that createBitmap gets a
        // positive size.
        int width = source != null ? source.getWidth() : Math.max(1, getWidth());
        int height = source != null ? source.getHeight() : Math.max(1, getHeight());
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.BLACK);
        // The copy keeps the stroke paint's caps and joins but paints opaque white without a
        // shader. Every stroke therefore fully covers the mask, whatever the pen colour.
        Paint paint = new Paint(strokePaint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        for (Stroke stroke : strokes) {
            // Widths are already in photo pixels, which matches the mask's size.
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
        return mask;
    }

    private void redrawStrokes() {
        if (strokeLayer == null) {
            return;
        }
        // The layer is wiped and every stroke redrawn, because undo cannot remove a stroke from
        // pixels. The cost grows with the number of strokes.
        strokeLayer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(strokeLayer);
        for (Stroke stroke : strokes) {
            // The shared paint keeps the last stroke's width afterwards, so every drawing sets the
            // width first.
            strokePaint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, strokePaint);
        }
        composeFrame();
    }

    private void composeFrame() {
        if (source == null || strokeLayer == null) {
            return;
        }
        // The frame is rebuilt under the lock, so the GL thread never uploads a half-drawn bitmap.
        synchronized (frameLock) {
            // The frame is reused while the photo's size stays the same; a photo of another size
            // gets a new one.
            if (frame == null || frame.getWidth() != source.getWidth() || frame.getHeight() != source.getHeight()) {
                frame = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(frame);
            // The photo is drawn first and the strokes over it with normal alpha blending. A pen
            // colour with alpha 0x80 therefore lets the photo show through.
            canvas.drawBitmap(source, 0f, 0f, null);
            canvas.drawBitmap(strokeLayer, 0f, 0f, null);
            frameDirty = true;
        }
        // Schedules a call to onDrawFrame on the GL thread.
        requestRender();
    }

    private void updateMatrices() {
        imageToView.reset();
        // Without a photo or a measured size, both transforms are identity, so touches map one to
        // one until onSizeChanged runs.
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            viewToImage.reset();
            return;
        }
        float scaleX = getWidth() / (float) source.getWidth();
        float scaleY = getHeight() / (float) source.getHeight();
        if (fitCenter) {
            // Fit-centre example: a 1000x500 photo in a 500x500 view gives scaleX 0.5 and scaleY
            // 1, so scale is 0.5. The photo shows at 500x250 and is moved down by (500 - 250) / 2
            // = 125.
            float scale = Math.min(scaleX, scaleY);
            imageToView.setScale(scale, scale);
            imageToView.postTranslate((getWidth() - source.getWidth() * scale) / 2f,
                    (getHeight() - source.getHeight() * scale) / 2f);
        } else {
            // In stretched mode each axis scales on its own, so the photo's proportions can
            // change.
            imageToView.setScale(scaleX, scaleY);
        }
        // The inverse exists here because both scales are positive.
        imageToView.invert(viewToImage);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the touch mapping in step with the new view size. The GL side gets its own size in
        // onSurfaceChanged.
        updateMatrices();
    }

    /**
     * The width of a stroke in photo pixels for the brush size in view pixels
     */
    private float strokeWidthInImage() {
        float[] values = new float[9];
        viewToImage.getValues(values);
        // Reads the view-to-photo x scale; translation does not affect it. With the 0.5 fit above
        // it is 2, so a 40 px brush paints 80 photo pixels. A zero scale falls back to 1, and in
        // stretched mode only the x scale counts.
        float scale = values[Matrix.MSCALE_X] == 0f ? 1f : values[Matrix.MSCALE_X];
        // The brush is never thinner than minPenSize.
        return Math.max(minPenSize, brushSize) * scale;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no photo the touch is not consumed.
        if (source == null) {
            return false;
        }
        point[0] = event.getX();
        point[1] = event.getY();
        // The touch is converted to photo pixels in place, reusing one array so no allocation
        // happens per event.
        viewToImage.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(strokeWidthInImage());
                current.path.moveTo(x, y);
                // A tiny second point, so a tap without movement still draws a round dot.
                current.path.lineTo(x + 0.1f, y);
                strokes.add(current);
                // Starting a new stroke ends the redo history.
                undone.clear();
                lastX = x;
                lastY = y;
                redrawStrokes();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Smooths the line. The last touch point becomes the control point and the
                    // midpoint to the new point becomes the end, so the curve passes near the
                    // samples rather than through them.
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                    redrawStrokes();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Ends the stroke at the final touch point, which the midpoint curve had not
                    // yet reached.
                    current.path.lineTo(x, y);
                    current = null;
                    redrawStrokes();
                    // Navigation is reported when the stroke ends, even though the redo list was
                    // already cleared at ACTION_DOWN.
                    notifyNavigation();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // ---------- Renderer, on the GL thread ----------

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // This runs for every new EGL context. Earlier GL objects are lost with the old context,
        // so the program and texture are created again here.
        program = createProgram();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // No mipmaps are made, so the minifying filter must not be a mipmap one. Linear filtering
        // smooths the photo when it is scaled.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // OpenGL ES 2.0 allows textures whose sides are not powers of two only with clamp-to-edge
        // wrapping and no mipmaps.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        synchronized (frameLock) {
            // The new texture is empty, so an existing frame must be uploaded again on the next
            // draw.
            frameDirty = frame != null;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // Maps clip space onto the whole surface; drawQuad handles the photo's proportions.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Cleared to transparent black before each draw. The surface stays that way while there is
        // no frame yet.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int imageWidth;
        int imageHeight;
        synchronized (frameLock) {
            if (frame == null) {
                return;
            }
            // The upload stays inside the lock, so composeFrame cannot redraw the frame during the
            // copy.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            if (frameDirty) {
                // texImage2D sizes the texture from the frame each time, so a frame with a new
                // size needs no other step.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
                frameDirty = false;
            }
            imageWidth = frame.getWidth();
            imageHeight = frame.getHeight();
        }
        // Drawing needs only the two sizes, so it runs outside the lock.
        drawQuad(imageWidth, imageHeight);
    }

    private void drawQuad(int imageWidth, int imageHeight) {
        float sx = 1f;
        float sy = 1f;
        // Shrinks one axis of the full quad. A 2:1 photo on a 1:1 surface has imageRatio 2 >
        // viewRatio 1, so sy = 0.5 and the photo fills the width and half the height, centred.
        // Stretched mode keeps the full quad.
        if (fitCenter && surfaceWidth > 0 && surfaceHeight > 0) {
            float viewRatio = surfaceWidth / (float) surfaceHeight;
            float imageRatio = imageWidth / (float) imageHeight;
            if (imageRatio > viewRatio) {
                sy = viewRatio / imageRatio;
            } else {
                sx = imageRatio / viewRatio;
            }
        }
        // Corners in the same strip order as TEX_COORDS.
        float[] vertices = {-sx, -sy, sx, -sy, -sx, sy, sx, sy};
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, toBuffer(vertices));
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, toBuffer(TEX_COORDS));
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler reads texture unit 0, where the texture was just bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private static FloatBuffer toBuffer(float[] values) {
        // GL needs a direct buffer in native byte order, at 4 bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds the buffer so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    private static int createProgram() {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        // Both shaders are attached before linking; the returned handle is the program drawQuad
        // uses.
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
