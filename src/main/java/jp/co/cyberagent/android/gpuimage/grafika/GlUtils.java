/*
 * Holds one static helper that creates and configures an external OES texture and returns its
 * name.
 */
package jp.co.cyberagent.android.gpuimage.grafika;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * GL helpers for the decoder side.
 */
public class GlUtils {

    /**
     * Creates an external (OES) texture for a SurfaceTexture to stream decoded or camera frames
     * into. Must run on a thread with a current GL context.
     */
    public static int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        // Filtering and wrapping are set while the texture is bound, since glTexParameter acts on
        // the bound texture; external textures accept only clamp-to-edge wrapping.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbinding keeps later GL calls on this target from changing the new texture.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return textures[0];
    }
}
