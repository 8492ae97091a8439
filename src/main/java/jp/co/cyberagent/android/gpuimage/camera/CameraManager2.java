/*
 * Wraps the legacy android.hardware.Camera API as a shared instance that opens one camera, sets
 * its focus, scene, preview and picture sizes, and tracks whether the preview is running.
 * startCamera runs the steps in order. openCamera picks a device, then configureCamera writes the
 * base parameters and calls updatePreviewSize, updatePictureSize and updateOutputSize. The
 * flash-mode list is then refreshed, and the listener receives the camera together with the shared
 * executor. The target size, the wanted facing (through setCameraId) and autoFocus are read during
 * those steps, so they must be set before startCamera.
 */
package jp.co.cyberagent.android.gpuimage.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.export.CameraUtils;

public class CameraManager2 {
    private static final String LOG_TAG = "CameraManager";

    /**
     * One worker thread, static and so shared by every user of the class; it is only handed to the
     * listener in onCameraOpened.
     */
    public final static Executor cameraExecutor = Executors.newSingleThreadExecutor();
    private static CameraManager2 instance = null;

    protected int targetWidth = 0;
    protected int targetHeight = 0;
    private int previewWidth;
    private int previewHeight;
    private Camera.Size pictureSize;

    protected int outputWidth = 0;
    protected int outputHeight = 0;

    private Camera camera = null;
    private boolean previewing = false;
    private int cameraId = 0;
    private boolean autoFocus = false;
    protected boolean frontFacing = true;
    private ArrayList<String> flashModes = new ArrayList<String>();
    private CameraListener cameraListener = null;
    private Camera.CameraInfo cameraInfo = null;

    private CameraManager2(){}


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CameraManager2 getInstance(){
        if (instance != null){
            return instance;
        }

        instance = new CameraManager2();

        return instance;
    }

    /**
     * CameraUtils.choosePreviewSize returns an exact supported match, else the preferred video
     * size, else null; null leaves the output size unchanged. With filterSmallSizes the output
     * becomes a square of the shorter edge, so 1280x720 gives 720x720. The Parameters copy is
     * never written back, so the preview size that choosePreviewSize sets on it does not reach the
     * camera.
     */
    public void updateOutputSize(boolean filterSmallSizes) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size optimalPreviewSize = CameraUtils.choosePreviewSize(parameters, targetWidth, targetWidth);
        if (optimalPreviewSize != null) {
            int width = optimalPreviewSize.width;
            int height = optimalPreviewSize.height;
            int outputSize = width > height ? height : width;
            if (filterSmallSizes) {
                outputWidth = outputSize;
                outputHeight = outputSize;
            } else {
                outputWidth = optimalPreviewSize.width;
                outputHeight = optimalPreviewSize.height;
            }

        }
    }

    /**
     * openCamera returns at once if a camera is already open, so a second call only reconfigures
     * the camera and notifies the listener again. Exceptions from configuration are printed and
     * swallowed, so the listener is still notified.
     */
    public void startCamera(Context context, boolean filterSmallSizes) {
        openCamera(targetWidth, targetWidth, cameraId);

        try {
            configureCamera(context, filterSmallSizes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The return value is discarded; the call only refreshes the flashModes list.
        getSupportedFlashModes();

        // This runs even after a failed open, in which case camera is null here.
        if (cameraListener != null) {
            cameraListener.onCameraOpened(camera, cameraExecutor);
        }
    }

    /**
     * The previewing flag stops start and stop from being repeated. setPreviewTexture also starts
     * the preview, but it does not set this flag.
     */
    public void startPreview() {
        if (previewing == false && camera != null) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (previewing == true && camera != null) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Only flips the flag; it neither reopens the camera nor changes cameraId.
     */
    public void toggleFrontFacing() {
        frontFacing = !frontFacing;
    }

    /**
     * Rebuilds the shared list in a fixed order (auto, on, off) with only the modes the camera
     * supports. The same list object is returned on each call, so a list held from an earlier call
     * changes too. The list is empty when no camera is open or the camera has no flash modes.
     */
    public ArrayList<String> getSupportedFlashModes() {
        flashModes.clear();
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            if (params == null){
                return flashModes;
            }
            if (params.getSupportedFlashModes() == null) return flashModes;
            if (params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                flashModes.add(Camera.Parameters.FLASH_MODE_AUTO);
            }
            if (params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_ON)) {
                flashModes.add(Camera.Parameters.FLASH_MODE_ON);
            }
            if (params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_OFF)) {
                flashModes.add(Camera.Parameters.FLASH_MODE_OFF);
            }
        }
        return flashModes;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    public Camera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }


    public int getPreviewWidth() {
        return previewWidth;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * Does nothing if a camera is already open, and waits 100 ms before querying devices. With one
     * camera it opens index CAMERA_FACING_BACK whatever facing was asked for, and sets frontFacing
     * from that device's real info. With several cameras it opens the first index whose facing
     * equals the cameraId argument. Any exception reports onError and returns before the shutter
     * step.
     */
    protected void openCamera(int targetWidth, int targetHeight, int cameraId) {
        if (camera != null) {
            return;
        }
        SystemClock.sleep(100);

        cameraInfo = new Camera.CameraInfo();
        int cameraNum = Camera.getNumberOfCameras();
        if (cameraNum == 1) {
            try {
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo);
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                this.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                frontFacing = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            } catch (Exception e) {
                cameraListener.onError();
                return;
            }
        } else {
            for (int i = 0; i < cameraNum; ++i) {
                try {
                    Camera.getCameraInfo(i, cameraInfo);
                } catch (Exception e) {
                    cameraListener.onError();
                    return;
                }

                // cameraId holds the wanted facing here
                if (cameraInfo.facing == cameraId) {
                    new StringBuilder().append("camera open:").append(i);
                    try {
                        camera = Camera.open(i);
                        this.cameraId = i;
                        frontFacing = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                    } catch (Exception e) {
                        cameraListener.onError();
                        return;
                    }
                    break;
                }
            }
        }

        // disableShutterSound returns false when camera is null, so this step is reached even when
        // no device matched.
        CameraUtils.disableShutterSound(cameraInfo, camera);

        if (camera == null) {
            cameraListener.onError();
        }

    }

    /**
     * Once camera is null again, a later openCamera can open a device.
     */
    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Runs only when autoFocus is enabled and the camera is not front-facing; exceptions from the
     * driver are ignored.
     */
    public void autoFocus() {
        if (autoFocus && !frontFacing) {
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Empty callback, so the result of the focus attempt is discarded.
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback(){

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    };

    /**
     * Exceptions for unsupported values are swallowed; use a value from getSupportedFlashModes.
     */
    public void setFlashMode(String flashMode) {
        if (camera == null) {
            return;
        }
        try{
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        } catch (Exception e){
        }
    }

    /**
     * The next openCamera reads this value as a facing constant, not as a device index. After a
     * successful open it is replaced by the opened index. It has no effect while a camera is open.
     */
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }


    /**
     * Each update method reads and writes its own Parameters copy. The copy taken at entry is
     * written before the update methods run, so it does not undo the preview and picture sizes
     * they choose.
     */
    public void configureCamera(Context context, boolean filterSmallSize) throws Exception {

        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();

        // Continuous-picture focus is used only when autoFocus is enabled and the camera reports
        // that mode.
        if (autoFocus && (parameters.getSupportedFocusModes() != null) &&
                parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        if (parameters.getSupportedSceneModes() != null &&
                parameters.getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_PORTRAIT)) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_PORTRAIT);
        }
        camera.setParameters(parameters);
        updatePreviewSize();
        updatePictureSize(context);
        updateOutputSize(filterSmallSize);

    }

    /**
     * Must be called before startCamera; the preview, picture and output sizes are all derived
     * from these values.
     */
    public void setTargetSize(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
    }

    public void setFrontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    /**
     * The second if/else assigns pictureSize in every case, so it decides the result. Below 1.5 GB
     * the target size is used, otherwise 1.5 times the target: with 1280x720 and 2 GB of memory
     * the target becomes 1920x1080. If the chooser returns null, the picture size already in the
     * parameters stays.
     */
    public void updatePictureSize(Context context) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();

        float totalMemory = CameraUtils.getTotalMemoryGb(context);
        if (totalMemory < 0.7F) {
            //小于0.7gb拍照尺寸小一些
            pictureSize = CameraUtils.chooseClosestSize(parameters.getSupportedPictureSizes(), targetWidth, targetHeight);

        } else if (totalMemory > 0.7F && totalMemory < 1.7F) {
            pictureSize = CameraUtils.chooseClosestSize(parameters.getSupportedPictureSizes(), targetWidth * 2, targetHeight * 2);

        } else if (totalMemory > 1.7F) {
            pictureSize = CameraUtils.chooseClosestSize(parameters.getSupportedPictureSizes(), targetWidth * 3, targetHeight * 3);

        }
        if (totalMemory < 1.5) {
            pictureSize = CameraUtils.chooseClosestSize(parameters.getSupportedPictureSizes(), targetWidth, targetHeight);
        } else {
            pictureSize = CameraUtils.chooseClosestSize(parameters.getSupportedPictureSizes(), (int)(targetWidth * 1.5), (int)(targetHeight * 1.5));
        }
        if (pictureSize != null) {
            String picSize = "";
            for (int i = 0; i < parameters.getSupportedPictureSizes().size(); i++) {
                Camera.Size size = parameters.getSupportedPictureSizes().get(i);
                picSize += "  picsize" + i + ":" + size.width + "," + size.height;
            }
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

        }
        camera.setParameters(parameters);
    }


    /**
     * Picks the supported size closest in aspect ratio and height, then stores its dimensions for
     * getPreviewWidth and getPreviewHeight. Example: with a 1280x720 target and the sizes
     * 1920x1080 and 1280x720, both match the ratio and 1280x720 has a height difference of 0, so
     * it wins.
     */
    public void updatePreviewSize() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size previewSize = CameraUtils.chooseClosestSize(parameters.getSupportedPreviewSizes(), targetWidth, targetHeight);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        this.previewWidth = previewSize.width;
        this.previewHeight = previewSize.height;
        camera.setParameters(parameters);
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    /**
     * The IOException is rethrown unchecked, and the preview starts as soon as the texture is
     * attached.
     */
    @SuppressLint("NewApi")
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if (camera != null && surfaceTexture != null) {
            try {
                camera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            camera.startPreview();
        }
    }

    public void setAutoFocus(boolean isAutoFocus) {
        this.autoFocus = isAutoFocus;
    }

    /**
     * With no camera open, the given dimensions are stored as they are. Otherwise they are
     * replaced by the exact supported preview size or the preferred video size; a null result
     * keeps the previous values.
     */
    public void setOutputSize(int outputWidth, int outputHeight) {
        if (camera == null) {
            this.outputWidth = outputWidth;
            this.outputHeight = outputHeight;
            return;
        }

        Camera.Parameters cameraParams = camera.getParameters();
        Camera.Size optimalPreviewSize = CameraUtils.choosePreviewSize(cameraParams, outputWidth, outputHeight);
        if (optimalPreviewSize != null) {
            this.outputWidth = optimalPreviewSize.width;
            this.outputHeight = optimalPreviewSize.height;
        }
    }


    /**
     * onError is called when opening fails; onCameraOpened is called at the end of startCamera.
     */
    public interface CameraListener {

        void onError();

        void onCameraOpened(Camera camera, Executor callbackExecutor);
    }

}
