/*
 * Exercises the in-app camera opened from the photo picker's camera cell, with Robolectric's
 * ShadowCamera supplying the camera devices. openCameraFromPicker builds the picker, clicks its
 * camera button, launches the requested camera screen, accepts the permission dialog and delivers
 * a granted CAMERA result. It keeps the picker and its camera request in fields so the first test
 * can hand the camera's result back. Camera work runs on CameraManager2's executor, so tests poll
 * the manager or queue a task behind that work before asserting. After each test the camera is
 * released on that executor and the devices are cleared, because the manager is a singleton that
 * outlives a test.
 */
package com.ai.photoart.fx.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import androidx.fragment.app.Fragment;

import com.ai.photoart.fx.AppRunner;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.ui.dialog.CameraPermissionDialogFragment;
import com.ai.photoeditor.fx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.camera.CameraManager2;

/**
 * The picker's camera cell opens the in-app camera: the permission dialog first, then the camera; the photo taken
 * is handed back as a file, and goes on as the picker's photo. Where no camera device answers, the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleCameraTest {

    @Before
    public void setUp() {
        AppRunner.startApp();
        // Grants media reading up front, so CAMERA is the only permission the flow still asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void releaseCamera() throws Exception {
        // Release is queued on the camera executor, where the manager's camera work runs, rather
        // than done on the test thread.
        CameraManager2.cameraExecutor.execute(() -> CameraManager2.getInstance().release());
        // Clears the registered devices so the next test starts with none, which the no-device
        // test relies on.
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void pickerCameraAsksPermissionThenReturnsThePhotoTaken() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A single back-facing device at id 0 is enough for the camera to open.
        ShadowCamera.addCameraInfo(0, back);

        SimpleCameraActivity camera = openCameraFromPicker();
        // Capture is pressed only after the camera thread has opened a device.
        waitFor(() -> CameraManager2.getInstance().getCamera() != null);
        camera.findViewById(R.id.btn_cam_capture).performClick();
        waitFor(camera::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra(PhotoActionContract.EXTRA_RESULT_PATH);
        // The path in the camera's result must name a file that exists.
        assertTrue(path, new File(path).isFile());
        // the picker goes on with the photo: an editor pick hands it back to the screen that asked for it
        shadowOf(picker).receiveResult(cameraRequest, shadowOf(camera).getResultCode(),
                shadowOf(camera).getResultIntent());
        // Lets the picker handle the camera's result; with the EDITOR entry type it finishes and
        // passes the same path back to its caller.
        AppRunner.run(100);
        assertTrue(picker.isFinishing());
        assertEquals(path, shadowOf(picker).getResultIntent().getStringExtra(PhotoActionContract.EXTRA_RESULT_PATH));
    }

    @Test
    public void firstSwitchOpensTheOtherCamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // the manager as a fresh start of the app has it (earlier tests of this class used it)
        CameraManager2.getInstance().setFrontFacing(true);
        CameraManager2.getInstance().setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);

        SimpleCameraActivity camera = openCameraFromPicker();
        waitFor(() -> CameraManager2.getInstance().getCamera() != null);
        // The first open takes id 0, the back device, matching the camera id set above.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.btn_cam_switch).performClick();
        // the switch's reopening runs on the camera thread; a task queued after it ends after it
        CountDownLatch switched = new CountDownLatch(1);
        CameraManager2.cameraExecutor.execute(switched::countDown);
        // await returns false after five seconds if the camera thread never reaches the task,
        // which fails the test.
        assertTrue(switched.await(5, TimeUnit.SECONDS));
        // After one switch, the last device opened is id 1, the front one.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void cameraWithoutDeviceSaysSo() {
        // No device is registered in this test, so opening the camera fails and the screen shows
        // its unavailable toast.
        openCameraFromPicker();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.camera_unavailable),
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Set by openCameraFromPicker and read by the first test to deliver the camera's result back
     * to the picker through receiveResult.
     */
    private PhotoPickerActivity picker;
    private Intent cameraRequest;

    private SimpleCameraActivity openCameraFromPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class)
                .putExtra(PhotoActionContract.EXTRA_ENTRY_TYPE, EntryType.EDITOR);
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class,
                intent);
        // The picker is made its own caller so it has a calling activity to return its result to.
        shadowOf(controller.get()).setCallingActivity(controller.get().getComponentName());
        picker = controller.setup().get();
        // Gives the picker 200 ms for its start-up work before the camera cell is clicked.
        AppRunner.run(200);
        picker.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(SimpleCameraActivity.class.getName(), request.intent.getComponent().getClassName());
        cameraRequest = request.intent;

        SimpleCameraActivity camera = Robolectric.buildActivity(SimpleCameraActivity.class, request.intent)
                .setup().get();
        AppRunner.run(100);
        Fragment dialog = null;
        // Looks through the camera screen's fragments and keeps the last
        // CameraPermissionDialogFragment found.
        for (Fragment fragment : camera.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CameraPermissionDialogFragment) {
                dialog = fragment;
            }
        }
        assertNotNull("no permission dialog", dialog);
        dialog.requireView().findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric only records permission requests, so the test grants CAMERA itself and then
        // calls onRequestPermissionsResult with the recorded request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        return camera;
    }

    /**
     * Polls for up to five seconds, pumping the app 50 ms at a time, then checks once more so a
     * timeout fails with "timed out".
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            AppRunner.run(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
