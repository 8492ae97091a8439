/*
 * Adds only the two standard view constructors and RendererCallback, an interface with no methods;
 * all drawing behaviour comes from GLSurfaceView and the renderer set on it.
 */
package jp.co.cyberagent.android.gpuimage.camera.export;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GL view a camera renderer draws the preview into.
 */
public class CameraGLSurfaceView extends GLSurfaceView {

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The side a camera renderer is created for and keeps a reference to.
     */
    public interface RendererCallback {
    }
}
