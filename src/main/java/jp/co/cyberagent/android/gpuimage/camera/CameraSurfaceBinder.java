/*
 * Binds a camera to a renderer once both have arrived, in either order. Each setter stores its
 * input, marks its side ready and calls bindIfReady. bindIfReady attaches the frame listener to
 * the renderer's SurfaceTexture and binds the camera. Any later call to either setter binds again
 * with the latest values.
 */
package jp.co.cyberagent.android.gpuimage.camera;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.concurrent.Executor;

import jp.co.cyberagent.android.gpuimage.render.export.BaseCameraRenderer;

public class CameraSurfaceBinder {
    private static final String LOG_TAG = "SurfaceTextureUtil";
    BaseCameraRenderer renderer;
    SurfaceTexture.OnFrameAvailableListener frameListener;
    Camera camera;
    boolean cameraReady = false;
    boolean rendererReady = false;
    Executor callbackExecutor;

    @SuppressLint("NewApi")
    private void bindIfReady(){
        if (cameraReady && rendererReady){
            BaseCameraRenderer rn = this.renderer;
            SurfaceTexture.OnFrameAvailableListener listener = this.frameListener;
            Camera realCamera = camera;
            if (realCamera == null){
                return;
            }
            try {
                rn.getSurfaceTexture().setOnFrameAvailableListener(listener);
                rn.bindCamera(realCamera);
            } catch (Exception e) {
                e.toString();
                e.printStackTrace();
            }
        }


    }

    public void setCameraFrameListener(SurfaceTexture.OnFrameAvailableListener listener, Camera camera, Executor callbackExecutor){
        this.frameListener = listener;
        this.camera = camera;
        this.callbackExecutor = callbackExecutor;
        cameraReady = true;
        bindIfReady();
    }

    public void setRenderer(BaseCameraRenderer renderer){
        this.renderer = renderer;
        rendererReady = true;
        bindIfReady();
    }

}
