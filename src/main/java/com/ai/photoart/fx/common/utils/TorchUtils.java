package com.ai.photoart.fx.common.utils;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;

import com.ai.photoart.fx.StringDecoder;

public class TorchUtils {

    private static Camera camera;

    private static CameraManager cameraManager = null;
    private static boolean torchOn = false;
    private static boolean torchLocked = false;


    public static boolean turnOnTorch(Context context) {
        try {
            if (hasFlash(context)) {
                cameraManager = getCameraManager(context);
                cameraManager.setTorchMode(StringDecoder.decode("",
                        ""), true);
                torchOn = true;
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
        }
        return false;
    }

    private static CameraManager getCameraManager(Context context) {
        if (null == cameraManager) {
            cameraManager = (CameraManager) context.getApplicationContext().getSystemService(StringDecoder.decode("",
                    ""));
        }
        return cameraManager;
    }

    public static boolean isTorchOn(Context context) {
        try {
            if (hasFlash(context)) {
                return torchOn;
            } else {
                return false;
            }
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The device has a flashlight.
     */
    private static boolean hasFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode("",
                ""));
    }

    public static void resetTorch(Context context) {
        torchLocked = false;
        try {
            if (hasFlash(context)) {
                cameraManager = getCameraManager(context);
                cameraManager.setTorchMode(StringDecoder.decode("",
                        ""), false);
                torchOn = false;
            }
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
        }
    }

    public static boolean turnOffTorch(Context context) {
        try {
            if (hasFlash(context)) {
                cameraManager = getCameraManager(context);
                cameraManager.setTorchMode(StringDecoder.decode("",
                        ""), false);
                torchOn = false;
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
        }
        return false;
    }
}
