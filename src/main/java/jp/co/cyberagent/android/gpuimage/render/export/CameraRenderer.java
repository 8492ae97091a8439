/*
 * Camera renderer built on BaseCameraRenderer that exposes a public video encoder and an edit-mode
 * enum; its touch-move and touch-up handlers do nothing.
 */
package jp.co.cyberagent.android.gpuimage.render.export;

import jp.co.cyberagent.android.gpuimage.camera.export.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.grafika.encoder.VideoEncoder;

public class CameraRenderer extends BaseCameraRenderer {

    public VideoEncoder encoder;

    public CameraRenderer(CameraGLSurfaceView.RendererCallback mContext) {
        super(mContext);
    }


    public enum EditMode {
        Mode_Sticker,
        Mode_Swap,
        Mode_Liquify
    }

    @Override
    public void onTouchMove(float x, float y) {

    }

    @Override
    public void onTouchUp() {

    }

}
