/*
 * Draws a 2D texture into an offscreen framebuffer through a pass-through shader, turning it by 0,
 * 90, 180 or 270 degrees through the texture coordinates it picks. A draw needs
 * onOutputSizeChanged to have run first, because that call makes the framebuffer and the vertex
 * buffer and loads the program if it is missing; init can load the program earlier. renderTexture
 * rebuilds the texture-coordinate buffer only when the rotation changes, and callers read the
 * result through getOutputTexture. destroy frees the framebuffer and program and resets the size
 * and rotation, so the next size change builds everything again.
 */
package jp.co.cyberagent.android.gpuimage.render;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.TextureRotation;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.BaseFilter;
import jp.co.cyberagent.android.gpuimage.util.FrameBufferObject;

public class OffscreenRenderFilter extends BaseFilter {
    private static final String TAG = "j";
    /**
     * -1 means no program is loaded; renderTexture draws only when this is 1 or more.
     */
    public int program = -1;
    public int positionLocation;
    public int texCoordLocation;
    private int width;
    private int height;
    private FrameBufferObject frameBuffer = null;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureCoordBuffer;
    /**
     * Starting at -1 makes the first renderTexture build the coordinate buffer, since no real
     * rotation equals it.
     */
    private int lastRotation = -1;

    // Maps a rotation in degrees to its texture coordinates; other values give null.
    private float[] getRotationCoords(int rotation) {
        switch (rotation) {
            case 0:
                return TextureRotation.ROTATION_0;
            case 90:
                return TextureRotation.ROTATION_90;
            case 180:
                return TextureRotation.ROTATION_180;
            case 270:
                return TextureRotation.ROTATION_270;
        }
        return null;
    }

    private void createFrameBuffer(int width, int height) {
        frameBuffer = new FrameBufferObject(width, height);
        frameBuffer.create();
    }


    private void loadProgram() {
        String vertexSource = "attribute highp vec4 position;\n" +
                "attribute highp vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}";
        String fragmentSource = "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}";
        program = OpenGlUtils.loadProgram(vertexSource, fragmentSource);
        // When loading fails, the attribute locations are left unset, and renderTexture skips
        // drawing because program is below 1.
        if (program <= 0) return;
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        if (positionLocation == -1) {
            throw new RuntimeException("Could not get attrib location for position");
        }
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        if (texCoordLocation == -1) {
            throw new RuntimeException("Could not get attrib location for inputTextureCoordinate");
        }
    }

    private void releaseFrameBuffer() {
        if (null != frameBuffer) {
            frameBuffer.release();
            frameBuffer = null;
        }
    }

    public void init() {
        loadProgram();
    }

    public void renderTexture(int textureId, int rotation, boolean onScreen) {
        super.runPendingOnDrawTasks();
        // Pending tasks still run first, but nothing is drawn until a size change has made the
        // framebuffer.
        if (program < 1 || null == frameBuffer || textureId < 0) {
            return;
        }
        // Calling twice with rotation 90 builds the buffer once and reuses it for the second draw.
        if (lastRotation != rotation) {
            float[] coords = getRotationCoords(rotation);
            // Four bytes per float, in native order, as GL reads direct buffers.
            textureCoordBuffer = ByteBuffer.allocateDirect(coords.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();
            textureCoordBuffer.put(coords).position(0);
            lastRotation = rotation;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBufferId());
        // The viewport matches the framebuffer size, so the quad fills the whole target.
        GLES20.glViewport(0, 0, width, height);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glUseProgram(program);
        vertexBuffer.position(0);
        // Two floats per vertex, packed with stride 0; the strip below reads four vertices.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);

        textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // Points the sampler at texture unit 0, the unit made active just above.
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        // When onScreen is false the offscreen framebuffer stays bound after return, so the
        // caller's next draws land in it.
        if (onScreen) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @Override
    public int getOutputTexture() {
        if (null != frameBuffer) {
            return frameBuffer.getTextureId();
        }
        // Gives 0 before the first size change or after destroy, when no framebuffer exists.
        return 0;
    }

    @Override
    public void destroy() {
        releaseFrameBuffer();
        deleteProgram();
        lastRotation = -1;
        // With the size zeroed, the next onOutputSizeChanged with any nonzero size passes the
        // check and builds a new framebuffer.
        width = 0;
        height = 0;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // A repeat call with the same size, such as 1280x720 twice, keeps the current framebuffer.
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            // The previous framebuffer is released here before the new one replaces it.
            releaseFrameBuffer();
            createFrameBuffer(width, height);
            // Loads the program here when init was never called or destroy deleted it.
            if (program <= 0) {
                loadProgram();
            }
            vertexBuffer = ByteBuffer.allocateDirect(TextureRotation.VERTICES.length * 4).
                    order(ByteOrder.nativeOrder()).
                    asFloatBuffer();
            vertexBuffer.put(TextureRotation.VERTICES).position(0);
        }
    }

    @Override
    public void deleteProgram() {
        // Setting -1 makes renderTexture skip drawing and lets the next size change reload the
        // program.
        if (program >= 0) {
            GLES20.glDeleteProgram(program);
            program = -1;
        }
    }
}
