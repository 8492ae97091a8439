/*
 * Static helpers for the legacy camera API: choosing fps ranges, preview sizes and picture sizes
 * from the supported lists, working out the display orientation, reading total RAM, sampling a
 * bitmap for a uniform frame, and muting the shutter. chooseFpsRange and choosePreviewSize change
 * the Parameters object they are given. The caller must pass that object to Camera.setParameters
 * for the change to take effect.
 */
package jp.co.cyberagent.android.gpuimage.export;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.Surface;

import java.util.LinkedList;
import java.util.List;

public class CameraUtils {
    private static final String TAG = "CameraUtils";

    /**
     * Selects a fixed preview fps range equal to the target fps if one is supported.
     * Otherwise it derives an fps value from the current preview fps range.
     */
    public static int chooseFpsRange(Camera.Parameters cameraParams, int targetFps) {
        List<int[]> ranges = cameraParams.getSupportedPreviewFpsRange();
        // The API reports fps scaled by 1000, so targetFps must use the same units, for example
        // 30000 for 30 fps.
        for (int[] range : ranges) {
            if (range[0] == range[1] && range[0] == targetFps) {
                cameraParams.setPreviewFpsRange(range[0], range[1]);
                return range[0];
            }
        }
        int[] rangeArray = new int[2];
        cameraParams.getPreviewFpsRange(rangeArray);
        // The fallback does not change the parameters. A current range of 15000 to 30000 gives
        // 15000 (half the upper bound), while a fixed range of 30000 to 30000 gives 30000.
        int fps = rangeArray[0] == rangeArray[1] ? rangeArray[0] : rangeArray[1] / 2;
        new StringBuilder().append("Couldn't find match for ").append(targetFps).append(", using ").append(fps);
        return fps;

    }

    /**
     * Attempts to find a preview size that matches the provided width and height (which
     * specify the dimensions of the encoded video).  If it fails to find a match it just
     * uses the default preview size for video.
     */
    @SuppressLint("NewApi")
    public static Camera.Size choosePreviewSize(Camera.Parameters parms, int width, int height) {
        Camera.Size ppsfv = parms.getPreferredPreviewSizeForVideo();
        if (ppsfv != null) {
            new StringBuilder().append("Camera preferred preview size for video is ")
                    .append(ppsfv.width).append("x").append(ppsfv.height);
        }

        // Only an exact width and height match counts; otherwise the preferred video size is
        // applied and returned, and that can be null.
        for (Camera.Size size : parms.getSupportedPreviewSizes()) {
            if (size.width == width && size.height == height) {
                parms.setPreviewSize(width, height);
                return size;
            }
        }

        new StringBuilder().append("Unable to set preview size to ").append(width).append("x").append(height);
        if (ppsfv != null) {
            parms.setPreviewSize(ppsfv.width, ppsfv.height);
        }
        // else use whatever the default size is
        return ppsfv;
    }

    /**
     * Returns 0 for a null activity, no cameras, or any exception. The screen rotation becomes 0,
     * 90, 180 or 270 degrees. A front camera adds this to the sensor orientation and then mirrors
     * it: a sensor at 270 with ROTATION_0 gives 270, then 90. A back camera subtracts it: a sensor
     * at 90 with ROTATION_90 gives 0.
     */
    public static int getDisplayOrientation(Activity activity, boolean isFrontFacing) {

        if (activity == null) {
            return 0;
        }
        int cameraNum = Camera.getNumberOfCameras();
        if (cameraNum == 0) {
            return 0;
        }
        try {
            int facing = (isFrontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            boolean selectedCam = false;
            int cameraId = facing;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < cameraNum; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == facing) {
                    selectedCam = true;
                    cameraId = i;
                    break;
                }
            }

            // The index of the first camera with the wanted facing is used, or the facing constant
            // as an index if none matches. If no camera has the wanted
            // facing and there is a single camera, the last queried info is kept instead.
            if (selectedCam || cameraNum != 1) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
            }

            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            int result = 0;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (cameraInfo.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                result = (cameraInfo.orientation - degrees + 360) % 360;
            }
            return result;
        } catch (java.lang.Exception e) {
        }
        return 0;
    }

    /**
     * First returns the tallest size whose width/height ratio is within 0.05 of rawRatio. If none
     * is found, it returns the tallest landscape size (ratio above 1), because the MAX_VALUE test
     * passes for any finite ratio. It returns null for a null list or when no size is landscape.
     */
    public static Camera.Size chooseLargestSizeByRatio(List<Camera.Size> pictureSizes, double rawRatio) {

        Camera.Size bestFit = null;
        if (pictureSizes == null) return null;
        for (Camera.Size size : pictureSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - rawRatio) <= 0.05) {
                if (bestFit == null || bestFit.height < size.height) {
                    bestFit = size;
                }
            }
        }
        if (bestFit == null) {
            for (Camera.Size size : pictureSizes) {
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - rawRatio) <= Double.MAX_VALUE) {
                    if (ratio > 1) {
                        if (bestFit == null || bestFit.height < size.height) {
                            bestFit = size;
                        }
                    }
                }
            }
        }
        return bestFit;
    }


    /**
     * The first pass keeps the size within 0.05 of the target ratio whose height is nearest
     * targetHeight; on a tie the earlier size stays. The second pass considers only landscape
     * sizes and needs both a ratio no worse and a height strictly nearer than the current best, so
     * its result depends on list order. With targetHeight 0, rawRatio is infinite or NaN, both
     * tests fail and null is returned.
     */
    public static Camera.Size chooseClosestSize(List<Camera.Size> pictureSizes, int targetWidth, int targetHeight) {
        Camera.Size bestFit = null;
        if (pictureSizes == null) return bestFit;
        double rawRatio = (double) targetWidth / targetHeight;
        //第一轮筛选
        double bestRatio = Double.MAX_VALUE;
        double bestSize = Double.MAX_VALUE;
        for (Camera.Size size : pictureSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - rawRatio) <= 0.05 && Math.abs(size.height - targetHeight) < bestSize) {
                bestSize = Math.abs(size.height - targetHeight);
                bestFit = size;
            }
        }
        if (bestFit == null) {
            for (Camera.Size size : pictureSizes) {
                double ratio = (double) size.width / size.height;
                double curRatio = ratio - rawRatio;
                if (Math.abs(curRatio) <= bestRatio) {
                    if (ratio > 1) {
                        if (Math.abs(size.height - targetHeight) < bestSize) {
                            bestSize = Math.abs(size.height - targetHeight);
                            bestRatio = Math.abs(curRatio);
                            bestFit = size;
                        }
                    }
                }
            }
        }
        return bestFit;
    }

    @SuppressLint("NewApi")
    public static float getTotalMemoryGb(Context context) {
        ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        mAm.getMemoryInfo(outInfo);
        // totalMem is in bytes, so 2147483648 gives 2.0.
        float total = outInfo.totalMem / (float) (Math.pow(1024, 3));
        return total;
    }

    /**
     * Bitmaps smaller than 30 pixels on either side are never checked, and a failed pixel read
     * returns without throwing.
     */
    public static void checkBlackScreen(Bitmap bitmap, String label) throws BlackScreenException {
        if (bitmap == null) {
            return;
        }
        if (30 <= bitmap.getWidth() && 30 <= bitmap.getHeight()) {
            int pixelSize = 30;
            int[] pixel = new int[pixelSize * pixelSize];
            int w = pixelSize;
            int h = pixelSize;
            // Centres the 30x30 block; a 100x80 bitmap gives x0 35 and y0 25.
            int y0 = (bitmap.getHeight() - h) / 2;
            int x0 = (bitmap.getWidth() - w) / 2;
            try {
                bitmap.getPixels(pixel, 0, w, x0, y0, w, h);
            } catch (Exception e) {
                return;
            }


            // The block is stored row by row, so indices 0 to 890 in steps of 10 give 90 samples
            // spread over all 30 rows.
            int pureColor = pixel[0];
            // every tenth sample must be black, zero or equal to the first sample
            for (int i = 0; i < 90; ++i) {
                if (pixel[i * 10] == 0xff000000 || pixel[i * 10] == 0x00000000
                        || Math.abs(pixel[i * 10] - pureColor) <= 0) {

                } else {
                    return;
                }
            }
            // The message tells apart opaque black, fully transparent zero, and any other single
            // colour.
            String err = "";
            if (pureColor == 0xff000000) {
                err = label + ", black screen, Color is black";
            } else if (pureColor == 0x000000) {
                err = label + ", black screen, Color is 0";
            } else {
                err = label + ", black screen, Color is pure, sampleData[0]=" + pixel[0];
            }
            throw (new BlackScreenException(err));
        }
    }

    public static class BlackScreenException extends Exception {
        public BlackScreenException(String msg) {
            super(msg);
        }
    }

    /**
     * Returns a new list of the sizes with both sides at most 1280, keeping their order; the input
     * list is not changed.
     */
    private static List<Camera.Size> filterSmallSizes(List<Camera.Size> sizes) {
        List<Camera.Size> result = new LinkedList<>();
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width <= 1280 && sizes.get(i).height <= 1280) {
                result.add(sizes.get(i));
            }
        }
        return result;
    }

    /**
     * Returns false when either argument is null. Otherwise it sets canDisableShutterSound on the
     * given info object and returns the camera's enableShutterSound(false) result, which tells
     * whether the sound was actually turned off.
     */
    @SuppressLint("NewApi")
    public static boolean disableShutterSound(Camera.CameraInfo cameraInfo, Camera camera) {
        if (cameraInfo == null || camera == null) {
            return false;
        }
        cameraInfo.canDisableShutterSound = true;
        return camera.enableShutterSound(false);
    }

}
