/*
 * Draws the camera preview on the GL thread through one external-OES texture. onSurfaceCreated
 * must run first: it creates the texture, wraps it in the SurfaceTexture that bindCamera hands to
 * the camera, and builds the program. onDrawFrame then latches the newest camera frame with
 * updateTexImage, fetches the SurfaceTexture's transform matrix and draws a full-view quad. The
 * vertex shader multiplies the quad's texture coordinates by that matrix, so orientation and
 * cropping follow the camera stream. The callback is kept for subclasses, which also supply the
 * touch handlers.
 */
package jp.co.cyberagent.android.gpuimage.render.export;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.TextureRotation;
import jp.co.cyberagent.android.gpuimage.camera.export.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.grafika.GlUtils;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Renders the camera preview: on surface creation it makes an external texture and the
 * SurfaceTexture the camera streams into, and each frame it latches the newest camera image and
 * draws it over the whole view. Subclasses react to touch.
 */
public abstract class BaseCameraRenderer implements GLSurfaceView.Renderer {

    private static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "uniform mat4 textureTransform;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n" +
            "}";

    /**
     * The external extension and samplerExternalOES are required because a SurfaceTexture's
     * texture can only be sampled through GL_TEXTURE_EXTERNAL_OES, not as an ordinary 2D texture.
     */
    private static final String FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    protected final CameraGLSurfaceView.RendererCallback callback;
    private SurfaceTexture surfaceTexture;
    private int textureId = -1;
    private int program;
    private int positionLocation;
    private int texCoordLocation;
    private int transformLocation;
    private int textureLocation;
    /**
     * Filled each frame by getTransformMatrix; it is a column-major 4x4 matrix, hence the false
     * transpose flag when it is uploaded.
     */
    private final float[] transform = new float[16];
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;

    public BaseCameraRenderer(CameraGLSurfaceView.RendererCallback callback) {
        this.callback = callback;
        // Direct buffers in native byte order, 4 bytes per float, so GL can read them in place;
        // put advances the position, so it is reset to 0 afterwards.
        vertexBuffer = ByteBuffer.allocateDirect(TextureRotation.VERTICES.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(TextureRotation.VERTICES).position(0);
        textureBuffer = ByteBuffer.allocateDirect(TextureRotation.ROTATION_0.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(TextureRotation.ROTATION_0).position(0);
    }

    /**
     * The texture the camera previews into; null until the GL surface has been created.
     */
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Points the camera's preview at this renderer's SurfaceTexture and starts the preview.
     */
    public void bindCamera(Camera camera) throws IOException {
        // surfaceTexture is only set in onSurfaceCreated, so call this after the GL surface
        // exists.
        camera.setPreviewTexture(surfaceTexture);
        camera.startPreview();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        textureId = GlUtils.createTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        program = OpenGlUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        transformLocation = GLES20.glGetUniformLocation(program, "textureTransform");
        textureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Before onSurfaceCreated the SurfaceTexture is null and program is 0, so only the clear
        // happens.
        if (surfaceTexture == null || program <= 0) {
            return;
        }
        // Must run on the GL thread whose context owns textureId; it swaps in the newest camera
        // frame, and the matrix is read after it because it belongs to that frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transform);

        GLES20.glUseProgram(program);
        vertexBuffer.position(0);
        // Two floats per vertex; the four vertices are drawn as a triangle strip covering the
        // view.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glUniformMatrix4fv(transformLocation, 1, false, transform, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(textureLocation, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Disables the arrays and unbinds the texture and program so other drawing on this context
        // does not inherit this state.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
    }

    public abstract void onTouchMove(float x, float y);

    public abstract void onTouchUp();
}
