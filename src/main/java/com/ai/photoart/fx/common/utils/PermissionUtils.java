package com.ai.photoart.fx.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ai.photoart.fx.StringDecoder;

import java.util.ArrayList;

public class PermissionUtils {
    static String tag = StringDecoder.decode("",
            "");

    public static boolean hasAllPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(permission, activity)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionGranted(String permission, Activity activity) {
        int permissionState = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    public static void onRequestPermissionsResult(Context context, String[] permissions, int[] grantResults, Runnable runnable) {
        boolean isAllPermitted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllPermitted = false;
                break;
            }
        }
        if (!isAllPermitted) {
            Toast.makeText(context, StringDecoder.decode("",
                    ""), Toast.LENGTH_SHORT).show();
            return;
        }
        runnable.run();
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        // If we don't have permission, but we have been denied before, we should
        // explain to the user why we need it.
        boolean permissionRejected = false;
        for (int i = 0; i < permissions.length; i++) {

            permissionRejected = permissionRejected || ActivityCompat
                    .shouldShowRequestPermissionRationale(activity, permissions[i]);
        }
        if (permissionRejected) {
            return true;
        }
        return false;
    }

    public static boolean requestPermissionsIfNeeded(Activity activity, int requestCode, String... permissions) {
        if (hasAllPermissions(activity, permissions)) {
            return true;
        }
        if (filterDeniedPermissions(activity, permissions).length > 0) {
            requestPermissions(activity, requestCode, filterDeniedPermissions(activity, permissions));
        }
        return false;
    }

    private static String[] filterDeniedPermissions(Activity activity, String... permissions) {
        ArrayList<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission, activity)) {
                deniedList.add(permission);
            }
        }
        String[] deniedPermissions = deniedList.toArray(new String[deniedList.size()]);
        return deniedPermissions;
    }

    public static class PermissionPlaceholder {
    }
}
