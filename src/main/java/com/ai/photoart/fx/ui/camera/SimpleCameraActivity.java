/*
 * Hosts a GL camera preview driven by the shared CameraManager2 singleton and returns one photo
 * path to the caller with RESULT_OK. onCreate wires the buttons and builds the GLSurfaceView,
 * whose renderer joins surfaceBinder once its surface exists, then starts the camera or shows the
 * permission panel. Opening, switching and releasing the camera and writing the JPEG all run on
 * CameraManager2.cameraExecutor, and UI changes come back through runOnUiThread. Both the capture
 * path, which writes the JPEG bytes to a temp file, and the album path, which re-saves a decoded
 * bitmap as JPEG, end in finishWithPhoto.
 */
package com.ai.photoart.fx.ui.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ai.photoart.fx.beans.ImageMimeType;
import com.ai.photoart.fx.common.utils.ImageDecodeTask;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.common.utils.TorchUtils;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.databinding.ActivitySimpleCameraBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.CamTipsDialogFragment;
import com.ai.photoart.fx.ui.dialog.CameraPermissionDialogFragment;
import com.ai.photoeditor.fx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.camera.CameraManager2;
import jp.co.cyberagent.android.gpuimage.camera.CameraSurfaceBinder;
import jp.co.cyberagent.android.gpuimage.camera.export.CameraGLSurfaceView;
import jp.co.cyberagent.android.gpuimage.render.export.CameraRenderer;

/**
 * The in-app camera of the photo picker: asks for the camera permission, previews the camera and hands the full
 * photo taken (or one chosen from the album) back as a file path.
 */
public class SimpleCameraActivity extends BaseActivity implements CameraGLSurfaceView.RendererCallback,
        CameraManager2.CameraListener {

    private ActivitySimpleCameraBinding binding;
    private CameraGLSurfaceView glView;
    /**
     * Joins the renderer, set when the GL surface is created, with the frame listener of the
     * opened camera; this code does not order those two calls.
     */
    private final CameraSurfaceBinder surfaceBinder = new CameraSurfaceBinder();
    /**
     * Set when a picture is requested and cleared only if writing it fails, because success
     * finishes the page; it makes extra taps on the capture button do nothing meanwhile.
     */
    private boolean capturing;

    /**
     * Both launchers are created as field initializers so they are registered before the page
     * starts, as the Activity Result API requires. The granted flag is ignored and the permission
     * is checked again instead.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onPermissionResult());
    private final ActivityResultLauncher<String> albumLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onAlbumPicked);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimpleCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnHelp.setOnClickListener(v -> CamTipsDialogFragment.showDialog(getSupportFragmentManager()));
        binding.btnCamCapture.setOnClickListener(v -> takePicture());
        binding.btnCamSwitch.setOnClickListener(v -> switchCamera());
        binding.btnCamAlbum.setOnClickListener(v -> albumLauncher.launch("image/*"));
        binding.viewPermission.btnAllow.setOnClickListener(v -> askPermission());

        glView = new CameraGLSurfaceView(this);
        // The GLES 2 context version has to be set before setRenderer.
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(new CameraRenderer(this) {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                super.onSurfaceCreated(gl, config);
                // The renderer reaches surfaceBinder only once its GL surface exists.
                surfaceBinder.setRenderer(this);
            }
        });
        // Frames are drawn only on requestRender, which the frame listener bound in onCameraOpened
        // calls for each camera frame.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        binding.previewView.addView(glView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (hasPermission()) {
            startCamera();
        } else {
            askPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The torch is reset through TorchUtils every time the page leaves the foreground.
        TorchUtils.resetTorch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The release runs on the camera executor, the same one that opens the camera, not on the
        // main thread.
        CameraManager2.cameraExecutor.execute(() -> CameraManager2.getInstance().release());
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void askPermission() {
        // The panel stays visible behind the dialog and only startCamera hides it, so after a
        // denial its Allow button can bring the dialog back.
        binding.permissionContainer.setVisibility(View.VISIBLE);
        CameraPermissionDialogFragment.showDialog(getSupportFragmentManager(),
                () -> permissionLauncher.launch(Manifest.permission.CAMERA));
    }

    /**
     * Runs whatever the user answered; a denial leaves the permission panel up.
     */
    private void onPermissionResult() {
        if (hasPermission()) {
            startCamera();
        }
    }

    private void startCamera() {
        binding.permissionContainer.setVisibility(View.GONE);
        CameraManager2 manager = CameraManager2.getInstance();
        manager.setCameraListener(this);
        manager.setTargetSize(1080, 1920);
        // The application context is passed because the task runs on another thread and may still
        // run after this page is gone.
        CameraManager2.cameraExecutor.execute(() -> manager.startCamera(getApplicationContext(), false));
    }

    private void switchCamera() {
        CameraManager2 manager = CameraManager2.getInstance();
        manager.toggleFrontFacing();
        // The facing is toggled on the main thread and read right away, so the task captures the
        // id for the new facing.
        int facing = manager.isFrontFacing() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        CameraManager2.cameraExecutor.execute(() -> {
            // The open camera is released before the other one is opened with the new id.
            manager.release();
            manager.setCameraId(facing);
            manager.startCamera(getApplicationContext(), false);
        });
    }

    @Override
    public void onError() {
        // Called from the camera executor as well as from the main thread, so the toast is always
        // posted to the main thread.
        runOnUiThread(() -> Toast.makeText(this, R.string.camera_unavailable, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onCameraOpened(Camera camera, Executor callbackExecutor) {
        if (camera != null) {
            // Each new frame on the camera's SurfaceTexture asks glView for one redraw, which is
            // what RENDERMODE_WHEN_DIRTY waits for.
            surfaceBinder.setCameraFrameListener(surfaceTexture -> glView.requestRender(), camera, callbackExecutor);
        }
    }

    private void takePicture() {
        if (capturing) {
            return;
        }
        Camera camera = CameraManager2.getInstance().getCamera();
        if (camera == null) {
            onError();
            return;
        }
        capturing = true;
        // Only the JPEG callback is given; its bytes are written to a file on the camera executor.
        camera.takePicture(null, null, (data, taken) -> CameraManager2.cameraExecutor.execute(() -> {
            File file = new File(MediaSaver.getTempFolderPath(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (Exception e) {
                e.printStackTrace();
                onError();
                // The Camera API stops the preview after takePicture, so on failure the preview is
                // restarted and capturing is cleared on the main thread, where it is read, to
                // allow another try.
                taken.startPreview();
                runOnUiThread(() -> capturing = false);
                return;
            }
            // On success capturing stays true and the page finishes with the absolute path.
            runOnUiThread(() -> finishWithPhoto(file.getAbsolutePath()));
        }));
    }

    private void onAlbumPicked(@Nullable Uri uri) {
        if (uri == null) {
            return;
        }
        ImageDecodeTask task = new ImageDecodeTask();
        // The single uri goes to ImageDecodeTask as a one-item list, so only the first decoded
        // bitmap matters.
        task.setItems(new ArrayList<>(Collections.singletonList(uri)));
        task.setDelegate(new ImageDecodeTask.DecodeCallback() {
            @Override
            public void onDecoded(ArrayList<Bitmap> bitmaps, int requestCode) {
                // A null or empty result or a null first bitmap counts as a failure and shows the
                // same toast as onFailed.
                if (bitmaps == null || bitmaps.isEmpty() || bitmaps.get(0) == null) {
                    onFailed(requestCode);
                    return;
                }
                // The bitmap is re-saved as JPEG by MediaSaver, so the album path also returns a
                // JPEG file path, like the camera path.
                finishWithPhoto(MediaSaver.saveBitmap(bitmaps.get(0), ImageMimeType.JPEG).getAbsolutePath());
            }

            @Override
            public void onFailed(int requestCode) {
                Toast.makeText(SimpleCameraActivity.this, R.string.image_not_found, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(int requestCode) {
            }
        });
        task.execute();
    }

    private void finishWithPhoto(String path) {
        // The caller reads the path from the PhotoActionContract.EXTRA_RESULT_PATH extra.
        setResult(RESULT_OK, new Intent().putExtra(PhotoActionContract.EXTRA_RESULT_PATH, path));
        finish();
    }
}
