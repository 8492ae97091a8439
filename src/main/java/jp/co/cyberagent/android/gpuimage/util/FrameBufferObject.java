/*
 * Holds one framebuffer and its colour texture as GL ids, both 0 until create() and again after
 * release(). Drawing goes into it by binding getFrameBufferId(), and the result is then sampled
 * through getTextureId().
 */
package jp.co.cyberagent.android.gpuimage.util;

import android.opengl.GLES20;

/**
 * An offscreen render target: a framebuffer with one RGBA texture of the given size as its colour
 * attachment. create() and release() must run on the GL thread.
 */
public class FrameBufferObject {
    private final int width;
    private final int height;
    private int frameBufferId = 0;
    private int textureId = 0;

    public FrameBufferObject(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void create() {
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBufferId = ids[0];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Null data allocates width by height RGBA storage with undefined contents.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // A non-mipmap minifying filter and edge clamping keep the texture complete in GLES 2.0
        // without mipmaps and at non-power-of-two sizes; without them it would sample as black.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);

        // Unbinds both so later drawing goes to the default framebuffer.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getFrameBufferId() {
        return frameBufferId;
    }

    public int getTextureId() {
        return textureId;
    }

    public void release() {
        // Ids are reset to 0 so a second release does nothing; GL never hands out 0 as a name.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        if (frameBufferId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
            frameBufferId = 0;
        }
    }
}
