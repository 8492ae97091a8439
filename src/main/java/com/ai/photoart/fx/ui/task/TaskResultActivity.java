/*
 * Shows the result of one generation task and offers the follow-up actions on it. onCreate reads
 * the task id and asks AiPhotoTaskViewModel to observe that task. Each emitted task goes through
 * onTaskChanged, which sets resultPath and, when the file exists, switches between the image and
 * the video viewer through showResult. Nearly every action reads resultPath, so the buttons do
 * nothing until a result file is known. The watermark button depends on the VIP state, on
 * resultPath and on the watermarkRemoved flag set by a rewarded ad. Reload asks the view model to
 * save the task again, and failures come back through the save result.
 */
package com.ai.photoart.fx.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.databinding.ActivityTaskResultBinding;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.ChatToGenerateModel;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.task.AiPhotoTaskUtils;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.BaseResultActivity;
import com.ai.photoart.fx.ui.dialog.RewardAdViewModel;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.ui.task.viewmodel.AiPhotoTaskViewModel;
import com.ai.photoart.fx.ui.text2video.ChatToGenerateActivity;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import app.rx.SchedulerTransformers;
import io.reactivex.disposables.Disposable;

/**
 * The result page of a generation task: shows the picture or video, saves it to the gallery (with the watermark
 * for free users, unless an ad was watched), and leads on to the editor, the chat, the video tools and the style
 * templates.
 */
public class TaskResultActivity extends BaseResultActivity {

    /**
     * Used both as the intent extra and as the saved-state key, so onCreate can read the id from
     * either place under the same name.
     */
    private static final String EXTRA_TASK_ID = "task_result_task_id";
    private static final String UTM_PREFIX = "task_result";

    private ActivityTaskResultBinding binding;
    private AiPhotoTaskViewModel viewModel;
    private RewardAdViewModel rewardAdViewModel;
    private String taskId;
    @Nullable
    private AiPhotoTask task;
    @Nullable
    private String resultPath;
    /**
     * Set only after a reward ad reports an earned reward. It stays set for this instance and
     * turns off both the watermark button and the watermark on save.
     */
    private boolean watermarkRemoved;
    @Nullable
    private Disposable templateDisposable;

    public static void start(@NonNull Context context, @NonNull String taskId) {
        Intent intent = new Intent(context, TaskResultActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected String getUtmSourcePrefix() {
        return UTM_PREFIX;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the saved id is used instead of the intent extra.
        taskId = savedInstanceState != null ? savedInstanceState.getString(EXTRA_TASK_ID)
                : getIntent().getStringExtra(EXTRA_TASK_ID);
        // Without an id there is nothing to observe. Finishing here leaves binding null, which is
        // why onPause and updateWatermark check it.
        if (TextUtils.isEmpty(taskId)) {
            finish();
            return;
        }
        binding = ActivityTaskResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        // The views must exist before observing starts, because every observer writes to binding.
        observeViewModels();
    }

    private void setupViews() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_PREFIX)));
        binding.btnSave.setOnClickListener(v -> onSaveClick());
        binding.btnWatermark.setOnClickListener(v -> showUnlockAdDialog(this::watchAdForWatermark));
        binding.btnInfo.setOnClickListener(v -> {
            if (task != null) {
                TaskInfoDialogFragment.show(getSupportFragmentManager(), task);
            }
        });
        binding.btnReport.setOnClickListener(v -> {
            if (resultPath != null) {
                showFeedbackForTask(resultPath);
            }
        });
        binding.btnMore.setOnClickListener(v -> {
            if (resultPath != null) {
                shareToPlatform(resultPath, 0);
            }
        });
        binding.btnReload.setOnClickListener(v -> reload());
        binding.imageView.setOnClickListener(v -> {
            if (resultPath != null) {
                openZoomView(resultPath, binding.imageView);
            }
        });
        binding.videoView.setOnClickListener(v -> {
            if (resultPath != null) {
                openZoomView(resultPath, binding.videoView);
            }
        });
        binding.btnEditPrompt.setOnClickListener(v -> editPrompt());
        binding.btnImgToImg.setOnClickListener(v -> {
            if (resultPath != null) {
                startChatWithImage(resultPath);
            }
        });
        binding.btnSeriesPhoto.setOnClickListener(v -> {
            if (resultPath != null) {
                startChatWithPhotoStyle(resultPath);
            }
        });
        binding.btnMakeVideo.setOnClickListener(v -> makeVideo());
        binding.btnGridPhoto.setOnClickListener(v -> {
            if (resultPath != null) {
                // The path is captured at click time, so the template picked later is applied to
                // the result that was on screen when the list opened.
                String path = resultPath;
                showStyleTemplateList(path, UTM_PREFIX, style -> {
                    // A second pick disposes the earlier request, so only the latest one can
                    // dismiss the loading and open a task page.
                    if (templateDisposable != null) {
                        templateDisposable.dispose();
                    }
                    templateDisposable = generateWithTemplate(this, path, style);
                });
            }
        });
        binding.btnImageEditor.setOnClickListener(v -> {
            if (resultPath != null) {
                PhotoResultEditorActivity.start(this, resultPath);
            }
        });
        binding.btnVideoExtend.setOnClickListener(v -> {
            if (resultPath != null) {
                startVideoExtend(resultPath);
            }
        });
        binding.videoView.setRepeatMode(ExoPlayerVideoView.REPEAT_MODE_ALL);
        binding.videoView.addProgressListener(binding.videoControlView);
    }

    private void observeViewModels() {
        // The credit view is shown for any nonzero switch value.
        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, on ->
                binding.creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, this::onVipChanged);
        UserManager.getInstance().getUserInfoLiveData().observe(this, this::updateCredits);

        viewModel = new ViewModelProvider(this).get(AiPhotoTaskViewModel.class);
        viewModel.getTask().observe(this, this::onTaskChanged);
        viewModel.getSaveResult().observe(this, this::onReloadResult);
        // Called after the observers are attached, so the first task emitted reaches
        // onTaskChanged.
        viewModel.observeTask(taskId);

        rewardAdViewModel = new ViewModelProvider(this).get(RewardAdViewModel.class);
        rewardAdViewModel.setEntrance(UTM_PREFIX);
        rewardAdViewModel.getLoading().observe(this, this::onAdLoadingChanged);
        rewardAdViewModel.getCompleted().observe(this, this::onAdCompleted);
    }

    private void onVipChanged(Integer vipType) {
        // A VIP change can show or hide the watermark button without a new task being emitted.
        updateWatermark();
    }

    private void updateCredits(UserInfo userInfo) {
        // A null user shows zero credits.
        binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0);
    }

    private void onTaskChanged(@Nullable AiPhotoTask task) {
        // A null task closes the page.
        if (task == null) {
            finish();
            return;
        }
        this.task = task;
        String title = StyleTitles.getTitle(this, task.getBusinessType());
        binding.tvName.setText(title);
        // The title row is hidden when StyleTitles has no title for the business type.
        binding.tvName.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        String prompt = AiPhotoTaskUtils.getRequestParamValue(task);
        binding.lyPrompt.setVisibility(TextUtils.isEmpty(prompt) ? View.GONE : View.VISIBLE);
        binding.tvPrompt.setText(prompt);

        String path = task.getResultPath();
        // A missing path, or a path that is not a file, shows the reload panel and clears
        // resultPath. Clearing it turns the result actions into no-ops.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            resultPath = null;
            binding.lyLoading.setVisibility(View.GONE);
            binding.lyReload.setVisibility(View.VISIBLE);
            binding.lyResultBar.setVisibility(View.INVISIBLE);
            return;
        }
        binding.lyReload.setVisibility(View.GONE);
        binding.lyLoading.setVisibility(View.GONE);
        binding.lyResultBar.setVisibility(View.VISIBLE);
        // A repeated emission of the same path is ignored, so a task update does not reload the
        // image or restart the video. For example, /x.mp4 emitted twice calls showResult once.
        if (!path.equals(resultPath)) {
            resultPath = path;
            showResult(path);
        }
    }

    private void showResult(@NonNull String path) {
        // isVideoPath decides the viewer and the actions that fit it. Extend is shown only for
        // videos. Make video, image-to-image, series and editor are shown only for images. The
        // grid button also needs style templates.
        boolean video = isVideoPath(path);
        binding.imageView.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.videoView.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.videoControlView.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            binding.videoView.setVideoUri(path);
            binding.videoView.startPlayback();
        } else {
            Glide.with(this).load(path).into(binding.imageView);
        }
        binding.btnVideoExtend.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.btnMakeVideo.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.btnImgToImg.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.btnSeriesPhoto.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.btnImageEditor.setVisibility(video ? View.GONE : View.VISIBLE);
        binding.btnGridPhoto.setVisibility(!video && hasStyleTemplates() ? View.VISIBLE : View.GONE);
        // Rechecked here because needWatermark depends on the path that was just set.
        updateWatermark();
    }

    private boolean needWatermark() {
        // For example, a non-VIP user with an image result and no ad watched gets true. VIP, a
        // watched ad, no result or a video result each give false.
        return !AppPrefs.hasVipType(this) && !watermarkRemoved
                && resultPath != null && !isVideoPath(resultPath);
    }

    private void updateWatermark() {
        if (binding != null) {
            binding.btnWatermark.setVisibility(needWatermark() ? View.VISIBLE : View.GONE);
        }
    }

    private void onSaveClick() {
        if (resultPath == null) {
            return;
        }
        // The watermark decision is made at click time and passed to prepareResultPath, which
        // hands its prepared path to saveResult.
        prepareResultPath(resultPath, needWatermark(), this::saveResult);
    }

    private void watchAdForWatermark() {
        rewardAdViewModel.loadAndShow(this);
    }

    private void onAdLoadingChanged(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            showAdLoading();
        } else {
            dismissAdLoadingDialog();
        }
    }

    private void onAdCompleted(Boolean completed) {
        // Both the completed flag and an earned reward are required. The reward flag is reset so
        // that a later completion without a new reward does not count again.
        if (Boolean.TRUE.equals(completed) && rewardAdViewModel.isRewardEarned()) {
            rewardAdViewModel.setRewardEarned(false);
            watermarkRemoved = true;
            updateWatermark();
        }
    }

    private void reload() {
        if (task == null) {
            return;
        }
        // The loading panel stays until onTaskChanged receives a task or onReloadResult reports a
        // failure.
        binding.lyReload.setVisibility(View.GONE);
        binding.lyLoading.setVisibility(View.VISIBLE);
        viewModel.saveTask(task);
    }

    private void onReloadResult(Boolean success) {
        // Only failure is handled here. On success, the panels change when the observed task next
        // reaches onTaskChanged.
        if (!Boolean.TRUE.equals(success)) {
            binding.lyLoading.setVisibility(View.GONE);
            binding.lyReload.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.failed_, Toast.LENGTH_SHORT).show();
        }
    }

    private void editPrompt() {
        if (task == null) {
            return;
        }
        ChatToGenerateModel model = ChatToGenerateModel.createEmpty();
        String prompt = AiPhotoTaskUtils.getRequestParamValue(task);
        model.setPrompt(prompt != null ? prompt : "");
        // The chat model gets its own list instead of the one returned by getImagePaths.
        model.setImagePaths(new ArrayList<>(AiPhotoTaskUtils.getImagePaths(task)));
        model.setUtmTag(UTM_PREFIX);
        // The chat opens in the video category when isCategoryAvailable returns true, and in the
        // image category otherwise.
        ChatToGenerateActivity.launch(this, AiPhotoTaskUtils.isCategoryAvailable(task)
                ? MaterialCategory.VIDEO : MaterialCategory.IMAGE, model);
    }

    private void makeVideo() {
        if (resultPath == null) {
            return;
        }
        ChatToGenerateModel model = ChatToGenerateModel.createEmpty();
        // The result becomes the only input image of a new video chat, which starts with an empty
        // prompt.
        model.setImagePaths(new ArrayList<>(Collections.singletonList(resultPath)));
        model.setUtmTag(UTM_PREFIX);
        ChatToGenerateActivity.launch(this, MaterialCategory.VIDEO, model);
    }

    /**
     * Makes a new task that lays the result out in the chosen style template, and opens its task page.
     */
    @NonNull
    public static Disposable generateWithTemplate(@NonNull BaseActivity activity, @NonNull String path,
                                                  @NonNull PhotoStyle style) {
        // Loading is shown before the upload and dismissed in both subscribe branches.
        activity.showLoading();
        // Uploads the local file, then submits the collage with the returned image id. It then
        // stores the created task with a map from that id to the local path and emits the task id.
        // Work runs on an io thread and the callbacks run on the main thread. The caller owns the
        // returned Disposable.
        return FileUploadRepository.getInstance().uploadSingle(path, GenerateMode.BUSINESS)
                .flatMap(imageId -> PhotoTaskRepository.getInstance()
                        .submitCollageTask(style.getBusinessType(), style.getStyleId(), imageId, true)
                        .map(request -> {
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put(imageId, path);
                            TaskRepository.getInstance().saveCreateTask(style.getCategoryId(),
                                    style.getBusinessType(), style.getStyleId(), path, params,
                                    System.currentTimeMillis(), request);
                            return request.getTaskId();
                        }))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(newTaskId -> {
                    activity.dismissLoading();
                    TaskProcessActivity.start(activity, newTaskId);
                }, throwable -> {
                    throwable.printStackTrace();
                    activity.dismissLoading();
                    Toast.makeText(activity, R.string.failed_, Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resultPath is set only after the views exist, so binding is not null whenever a video is
        // known. Playback restarts here because onPause releases the player.
        if (resultPath != null && isVideoPath(resultPath)) {
            binding.videoView.startPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            // The player is released on every pause. binding is null when onCreate finished early.
            binding.videoView.release();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TASK_ID, taskId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending template callback from reaching this finished activity.
        if (templateDisposable != null) {
            templateDisposable.dispose();
        }
    }
}
