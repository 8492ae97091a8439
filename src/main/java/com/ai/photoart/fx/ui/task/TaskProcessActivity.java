/*
 * Waiting page for one generation task. It reads the task id from the intent or saved state and
 * observes that task through the view model. It speeds up polling and the download loop for it.
 * Each task emission updates the thumbnails and texts and may end the page. A finished download
 * opens the result page, and a failure shows a dialog whose OK deletes the task. The flags below
 * keep the one-time steps from repeating on later emissions. Leaving for good puts polling back on
 * its slower schedule.
 */
package com.ai.photoart.fx.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.MainActivity;
import com.ai.photoart.fx.common.BlurTransformation;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ActivityTaskProcessBinding;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.task.AiPhotoTaskUtils;
import com.ai.photoart.fx.task.TaskResultManager;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.task.viewmodel.AiPhotoTaskViewModel;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The page that waits for a generation task: it shows the photos the task was made from, follows the task while it
 * is polled and downloaded, and opens the result page once the result is on the device.
 */
public class TaskProcessActivity extends BaseActivity {

    /**
     * Used both as intent extras and as saved-state keys, so onCreate reads either source the same
     * way.
     */
    private static final String EXTRA_TASK_ID = "task_process_task_id";
    private static final String EXTRA_FROM_HISTORY = "task_process_from_history";

    private ActivityTaskProcessBinding binding;
    private AiPhotoTaskViewModel viewModel;
    private String taskId;
    /** opened from the art gallery, so waiting in the background just goes back there */
    private boolean fromHistory;
    /**
     * The task LiveData can emit many times; these flags make building the thumbnails, opening the
     * result and showing the failure each happen once.
     */
    private boolean originShown;
    private boolean resultOpened;
    private boolean failureShown;

    public static void start(@NonNull Context context, @NonNull String taskId) {
        start(context, taskId, false);
    }

    public static void start(@NonNull Context context, @NonNull String taskId, boolean fromHistory) {
        Intent intent = new Intent(context, TaskProcessActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_FROM_HISTORY, fromHistory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent; onSaveInstanceState writes the same keys.
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (state != null) {
            taskId = state.getString(EXTRA_TASK_ID);
            fromHistory = state.getBoolean(EXTRA_FROM_HISTORY);
        }
        // Finishing before setContentView leaves binding null, which onDestroy checks before
        // changing the polling.
        if (TextUtils.isEmpty(taskId)) {
            finish();
            return;
        }
        binding = ActivityTaskProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnWaitInBackground.setOnClickListener(this::onWaitInBackgroundClick);
        binding.tvTips.setText(getString(R.string.find_your_creations_in_sth_later, getString(R.string.art_gallery)));
        binding.tvLoading.setText(R.string.ai_creating_);

        viewModel = new ViewModelProvider(this).get(AiPhotoTaskViewModel.class);
        viewModel.getTask().observe(this, this::onTaskChanged);
        viewModel.getDeleteResult().observe(this, this::onDeleteResult);
        viewModel.observeTask(taskId);
        // While this page is open, this task is polled and downloaded on its own schedules.
        TaskResultManager.getInstance().startPolling(taskId, 5L, 5L, TimeUnit.SECONDS);
        TaskResultManager.getInstance().startDownloadLoop(taskId, 1L, 30L, TimeUnit.SECONDS);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TASK_ID, taskId);
        outState.putBoolean(EXTRA_FROM_HISTORY, fromHistory);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false on a configuration change, so rotating the screen keeps the faster
        // polling.
        if (binding != null && isFinishing()) {
            // back to the slow background polling
            TaskResultManager.getInstance().startPolling(null, 1L, 10L, TimeUnit.SECONDS);
        }
    }

    private void onWaitInBackgroundClick(View view) {
        // Opened from history, finishing returns to that screen; otherwise the main screen opens
        // on its history tab first.
        if (!fromHistory) {
            MainActivity.startWithTab(this, TabCategory.HISTORY);
        }
        finish();
    }

    private void onTaskChanged(@Nullable AiPhotoTask task) {
        // A null task means the row is gone, for example after the delete below, so the page
        // closes.
        if (task == null) {
            finish();
            return;
        }
        showOrigin(task);
        // Tasks for which isCategoryAvailable returns true get the 1 to 2 minute tip; all others
        // get the 15 second tip.
        binding.tvReadyTips.setText(AiPhotoTaskUtils.isCategoryAvailable(task)
                ? R.string.your_creation_will_be_ready_1_2_minutes
                : R.string.your_creation_will_be_ready_15_seconds);
        switch (AiPhotoTaskUtils.getTaskState(task)) {
            case AiPhotoTaskUtils.STATE_FINISHED:
                binding.tvLoading.setText(R.string.ai_creating_);
                break;
            case AiPhotoTaskUtils.STATE_PENDING_DOWNLOAD:
                binding.tvLoading.setText(R.string.downloading_);
                break;
            case AiPhotoTaskUtils.STATE_UNKNOWN:
            case AiPhotoTaskUtils.STATE_LOCAL_READY:
                // Further emissions can arrive before finish takes effect, so the result page
                // opens only once.
                if (!resultOpened) {
                    resultOpened = true;
                    TaskResultActivity.start(this, task.getTaskId());
                    finish();
                }
                break;
            case AiPhotoTaskUtils.STATE_FAILED:
                if (!failureShown) {
                    failureShown = true;
                    showFailedDialog(task);
                }
                break;
            default:
                break;
        }
    }

    private void showOrigin(@NonNull AiPhotoTask task) {
        if (originShown) {
            return;
        }
        List<String> imagePaths = AiPhotoTaskUtils.getImagePaths(task);
        // The preview URI wins when it is not empty; otherwise the first image path is used. For
        // example, an empty preview and paths [a, b] give a.
        String preview = !TextUtils.isEmpty(task.getPreviewUri()) ? task.getPreviewUri()
                : imagePaths.isEmpty() ? null : imagePaths.get(0);
        // originShown stays false here, so a later emission that carries a preview can still build
        // the thumbnails.
        if (preview == null) {
            binding.originContainer.setVisibility(View.GONE);
            return;
        }
        originShown = true;
        Glide.with(this).load(preview).transform(new BlurTransformation(null)).into(binding.ivBlur);

        // With no image paths, the preview alone becomes the single thumbnail.
        if (imagePaths.isEmpty()) {
            imagePaths = Collections.singletonList(preview);
        }
        int size = AppUtils.dpToPx(this, 64);
        int[] ids = new int[imagePaths.size()];
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Each thumbnail is a 64 dp square with a generated id, which setReferencedIds needs
            // to place it in the flow.
            imageView.setId(View.generateViewId());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.originContainer.addView(imageView, size, size);
            Glide.with(this).load(imagePaths.get(i)).into(imageView);
            ids[i] = imageView.getId();
        }
        binding.originFlow.setReferencedIds(ids);
    }

    private void showFailedDialog(@NonNull AiPhotoTask task) {
        CommonDialogFragment.showCustomButtonsDialog(getSupportFragmentManager(), R.string.result_failed_title,
                R.string.result_failed_desc, R.string.ok, 0,
                new CommonDialogFragment.CommonDialogCallback() {
                    @Override
                    public void onOk() {
                        // Shows loading until onDeleteResult reports the outcome of the delete.
                        showLoading();
                        viewModel.deleteTask(task);
                    }
                });
    }

    private void onDeleteResult(Boolean deleted) {
        dismissLoading();
        // A false or null result shows a failure toast; the page closes in either case.
        if (!Boolean.TRUE.equals(deleted)) {
            Toast.makeText(this, R.string.failed_, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
