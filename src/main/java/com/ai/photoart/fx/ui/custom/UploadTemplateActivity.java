/*
 * Opens the system content picker for any video as soon as the screen is first created, copies the
 * chosen video into app storage, shows its first frame and asks the view model to upload the copy
 * as an mp4 template. The view model's record LiveData decides how the screen ends: a record opens
 * CustomSwapUploadActivity with it, and a null record shows a failure toast. Both paths finish
 * this screen. Going back also finishes it, and so does waiting in the background, which first
 * opens the custom swap home.
 */
package com.ai.photoart.fx.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.databinding.ActivityUploadTemplateBinding;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.custom.viewmodel.UploadTemplateViewModel;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Uploads a video the user picked as a custom swap template; its faces are then detected on the server in the
 * background, and the template is saved for the swap.
 */
public class UploadTemplateActivity extends BaseActivity {

    /**
     * Sent as the format of every upload, while the picker itself accepts any video MIME type.
     */
    private static final String TEMPLATE_FORMAT = "mp4";

    private ActivityUploadTemplateBinding binding;
    private UploadTemplateViewModel viewModel;

    /**
     * Registered as a field initializer so it exists before the activity starts, which the result
     * API requires. A cancelled pick arrives in onVideoPicked as a null Uri.
     */
    private final ActivityResultLauncher<String> videoPicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onVideoPicked);

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, UploadTemplateActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(UploadTemplateViewModel.class);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnWaitInBackground.setOnClickListener(v -> {
            CustomSwapHomeActivity.start(this);
            finish();
        });
        // Observed before any upload starts, so a record the view model already holds after a
        // recreation is delivered to the new activity.
        viewModel.getRecordLiveData().observe(this, this::onUploaded);
        // Only on a fresh start, so a recreated screen does not open a second picker over an
        // upload already under way.
        if (savedInstanceState == null) {
            videoPicker.launch("video/*");
        }
    }

    private void onVideoPicked(@Nullable Uri uri) {
        // A cancelled pick (null Uri) and a failed copy both end the screen. The upload always
        // works from the local copy, never from the picked Uri.
        File file = uri != null ? MediaSaver.copyVideoUriToFolder(this, uri) : null;
        if (file == null) {
            finish();
            return;
        }
        // frame(0L) makes Glide decode the video frame at time zero as a still preview.
        Glide.with(this).load(file).frame(0L).into(binding.videoView);
        binding.tvLoading.setText(R.string.image_upload_loading);
        viewModel.startUpload(TEMPLATE_FORMAT, file.getAbsolutePath(), null);
    }

    private void onUploaded(@Nullable CustomTemplateRecord record) {
        if (record == null) {
            Toast.makeText(this, R.string.upload_failed_desc, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        CustomSwapUploadActivity.start(this, record);
        finish();
    }
}
