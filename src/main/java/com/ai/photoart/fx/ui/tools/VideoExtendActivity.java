/*
 * Lets the user pick a video and submit it as an extend task. The video comes from an intent extra
 * or from the gallery picker, whose content is first copied to a local file. The prompt and output
 * options are kept in fields that the view callbacks update. TaskCreditsViewModel quotes the price
 * for the current resolution and duration, and each quote updates the limit and enabled state of
 * the continue button. Continue checks the limit, uploads the video, requests generation, stores
 * the task and opens the task page; failures go to a shared handler that offers a retry. The
 * static helpers below are package-visible for the other video tools.
 */
package com.ai.photoart.fx.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.BusinessTypeResolver;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.BlurTransformation;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.databinding.ActivityVideoExtendBinding;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.material.MaterialConfigMapper;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.GenerateRemoteRepository;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.view.OutputConfigView;
import com.ai.photoart.fx.ui.common.view.PromptInputView;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoart.fx.ui.task.viewmodel.TaskCreditsViewModel;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoart.fx.widget.CreditView;
import com.ai.photoart.fx.widget.CustomButtonView;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;

import api.model.TaskPollingRequest;
import app.rx.SchedulerTransformers;
import extra.ExtraOutputConfig;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Video extend: a video from the gallery (or a result) is made longer, following the prompt and the chosen
 * output options. The price is quoted for the options.
 */
public class VideoExtendActivity extends BaseActivity implements PromptInputView.PromptInputListener,
        OutputConfigView.OutputConfigListener {

    private static final String EXTRA_VIDEO_PATH = "video_extend_video_path";
    private static final String EXTRA_PROMPT = "video_extend_prompt";
    private static final String UTM_TAG = "video_extend";

    private ActivityVideoExtendBinding binding;
    private TaskCreditsViewModel creditsViewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A fixed business type, used for the quotes, the limit, the utm tags and the stored task.
     */
    private final String businessType = BusinessTypeResolver.BusinessTypeMatcher.VIDEO_EXTEND.getBusinessType();
    @Nullable
    private String videoPath;
    /**
     * Never null, so submit can pass it even when no prompt was given.
     */
    @NonNull
    private String prompt = "";
    @NonNull
    private OutputConfig outputConfig = new OutputConfig();

    /**
     * Registered as a field initializer, since AndroidX requires launchers to be registered before
     * the activity is started. GetContent delivers null when the user backs out.
     */
    private final ActivityResultLauncher<String> videoPicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onVideoPicked);

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, VideoExtendActivity.class));
    }

    public static void start(@NonNull Activity activity, @Nullable String videoPath, @Nullable String prompt) {
        Intent intent = new Intent(activity, VideoExtendActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        intent.putExtra(EXTRA_PROMPT, prompt);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoExtendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.lyEmpty.setOnClickListener(v -> videoPicker.launch("video/*"));
        // Clearing goes through showVideo with null, which releases the player and disables
        // continue.
        binding.btnClear.setOnClickListener(v -> showVideo(null));
        binding.btnContinue.setOnClickListener(v -> onContinueClick());
        binding.videoView.setRepeatMode(ExoPlayerVideoView.REPEAT_MODE_ALL);
        binding.videoView.addProgressListener(binding.videoControlView);

        String initialPrompt = getIntent().getStringExtra(EXTRA_PROMPT);
        binding.promptInputView.setCallback(this);
        binding.promptInputView.setPromptHint(getString(R.string.what_do_you_want_to_create));
        binding.promptInputView.initPrompt(initialPrompt, true);
        // Set here as well, so the prompt from the extra is submitted even if the user never edits
        // it.
        prompt = initialPrompt != null ? initialPrompt : "";

        creditsViewModel = new ViewModelProvider(this).get(TaskCreditsViewModel.class);
        // updateContinue is passed as the credits callback, so every new quote re-evaluates the
        // continue button.
        setupToolViews(this, businessType, binding.outputConfigView, outputConfig, this, binding.creditView,
                binding.btnContinue, creditsViewModel, this::updateContinue);
        // Called last because showVideo calls updateContinue, which reads creditsViewModel.
        showVideo(getIntent().getStringExtra(EXTRA_VIDEO_PATH));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released on every pause; onResume restarts playback only while a video is
        // chosen.
        binding.videoView.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPath != null) {
            binding.videoView.startPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    private void onVideoPicked(@Nullable Uri uri) {
        if (uri == null) {
            return;
        }
        showLoading();
        // The copy runs on an io thread, and only the local copy's path is shown. A failed copy
        // only logs and dismisses the loading, so the previous video stays.
        disposables.add(Observable.fromCallable(() -> MediaSaver.copyVideoUriToFolder(this, uri))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(file -> {
                    dismissLoading();
                    showVideo(file.getAbsolutePath());
                }, throwable -> {
                    throwable.printStackTrace();
                    dismissLoading();
                }));
    }

    private void showVideo(@Nullable String path) {
        // An empty path counts as no video.
        videoPath = TextUtils.isEmpty(path) ? null : path;
        boolean hasVideo = videoPath != null;
        binding.lyEmpty.setVisibility(hasVideo ? View.GONE : View.VISIBLE);
        binding.lyVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        binding.btnClear.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        // Set even when the path is null, so a cleared video does not keep its old source.
        binding.videoView.setVideoUri(videoPath);
        if (hasVideo) {
            // The background is the blurred first frame of the video. It is cleared together with
            // the player when the video is removed.
            Glide.with(this).load(videoPath).frame(0L).transform(new BlurTransformation(null)).into(binding.ivBlur);
            binding.videoView.startPlayback();
        } else {
            binding.videoView.release();
            binding.ivBlur.setImageDrawable(null);
        }
        updateContinue();
    }

    private void updateContinue() {
        // Needs a video and a quote of zero or more; a negative quote keeps the button disabled.
        binding.btnContinue.setEnabled(videoPath != null && creditsViewModel.getCreditsValue() >= 0);
    }

    @Override
    public void onPromptChanged(@NonNull String prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onPromptAssistantRequest() {
        binding.promptInputView.showKeyboard(getWindow());
    }

    @Override
    public void onOutputConfigChanged(@NonNull OutputConfig config, boolean onlyAspectRatioChanged) {
        outputConfig = config;
        // A change of aspect ratio alone does not re-quote. A change of resolution or duration
        // loads new credits.
        if (!onlyAspectRatioChanged) {
            creditsViewModel.loadCredits(businessType, null, config.getResolution(), config.getDuration());
        }
    }

    private void onContinueClick() {
        if (videoPath == null) {
            return;
        }
        // The inputs are captured at click time, so the delayed limit callback and any retry
        // submit exactly what was on screen.
        String video = videoPath;
        String text = prompt;
        OutputConfig config = outputConfig;
        // The check uses the current quote, and submit runs only if checkLimitThenRun calls it.
        checkLimitThenRun(getToolLimit(businessType, creditsViewModel.getCreditsValue()),
                BillingUtm.obtain(this, UTM_TAG, businessType), () -> submit(video, text, config));
    }

    private void submit(@NonNull String video, @NonNull String text, @NonNull OutputConfig config) {
        showLoading();
        // Uploads the local file and passes the upload result to generation as the video URL. The
        // stored task maps that value to the local path. A retry reruns the whole chain with the
        // same inputs.
        disposables.add(FileUploadRepository.getInstance().uploadSingle(video, GenerateMode.BUSINESS)
                .flatMap(videoUrl -> GenerateRemoteRepository.getInstance().generateVideoFromUrl(videoUrl, text, config)
                        .map(request -> saveToolTask(businessType, singleParam(videoUrl, video), request)))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(this::onTaskCreated, throwable -> onSubmitFailed(this, businessType, throwable,
                        () -> submit(video, text, config))));
    }

    private void onTaskCreated(@NonNull String taskId) {
        dismissLoading();
        TaskProcessActivity.start(this, taskId);
    }

    // region shared by the video tools

    /**
     * Sets up the output options of the business, the price quote and the credits of the user.
     */
    static void setupToolViews(@NonNull BaseActivity activity, @Nullable String businessType,
                               @NonNull OutputConfigView outputConfigView, @NonNull OutputConfig outputConfig,
                               @NonNull OutputConfigView.OutputConfigListener listener,
                               @NonNull CreditView creditView, @NonNull CustomButtonView button,
                               @NonNull TaskCreditsViewModel creditsViewModel, @NonNull Runnable onCreditsChanged) {
        // The business may be missing; then extraConfig is null and the output options are hidden.
        PhotoStyleBusiness business = StyleCache.getInstance().findBusiness(businessType);
        ExtraOutputConfig extraConfig = business != null
                ? MaterialConfigMapper.parseExtraConfig(business.getExtraConfig()) : null;
        outputConfigView.setCallback(listener);
        outputConfigView.setTitles(activity.getString(R.string.aspect_ratio), activity.getString(R.string.resolution),
                activity.getString(R.string.duration));
        outputConfigView.setConfig(extraConfig, outputConfig);
        outputConfigView.setVisibility(extraConfig != null ? View.VISIBLE : View.GONE);

        creditView.setOnClickListener(v -> BillingManager.openCreditsPage(activity,
                BillingUtm.obtain(activity, UTM_TAG, businessType)));
        // The credit view is shown for any nonzero switch value.
        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(activity, on ->
                creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(activity, vipType -> {
            button.setVipType(vipType);
        });
        UserManager.getInstance().getUserInfoLiveData().observe(activity, (UserInfo userInfo) ->
                creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0));
        // Each quote updates the button's limit. A null quote is passed as -1, which getToolLimit
        // turns into CREDITS_UNKNOWN.
        creditsViewModel.getCredits().observe(activity, credits -> {
            button.setLimitCondition(getToolLimit(businessType, credits != null ? credits : -1));
            onCreditsChanged.run();
        });
        // The first quote uses the current options. A null business type is sent as an empty
        // string.
        creditsViewModel.loadCredits(businessType != null ? businessType : "", null, outputConfig.getResolution(),
                outputConfig.getDuration());
    }

    /**
     * A tool is free when the remote config allows its business and for VIP users only when it blocks it;
     * otherwise it costs the quoted credits.
     */
    @NonNull
    static LimitCondition getToolLimit(@Nullable String businessType, int credits) {
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        // Allowed and blocked both return the tool condition of the business; only the remaining
        // case is priced. For example, with neither flag set, credits 30 give obtain(true, 30) and
        // credits -1 give obtain(true, CREDITS_UNKNOWN).
        if (config.isBusinessTypeAllowed(businessType) || config.isBusinessTypeBlocked(businessType)) {
            return LimitCondition.obtainTool(businessType);
        }
        return LimitCondition.obtain(true, credits >= 0 ? credits : LimitCondition.CREDITS_UNKNOWN);
    }

    @NonNull
    private static LinkedHashMap<String, String> singleParam(@NonNull String uploadedId, @NonNull String path) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put(uploadedId, path);
        return params;
    }

    /**
     * Stores the created video task for the task page.
     *
     * @param params the uploaded ids of the inputs with their local paths; the first one is the preview
     * @return the id of the task
     */
    @NonNull
    static String saveToolTask(@Nullable String businessType, @NonNull LinkedHashMap<String, String> params,
                               @NonNull TaskPollingRequest request) {
        // LinkedHashMap keeps insertion order, so the preview is the local path of the first
        // input, or null when there are no params.
        String preview = params.isEmpty() ? null : params.values().iterator().next();
        // Stored under the VIDEO_TOOL category with no style id.
        TaskRepository.getInstance().saveCreateTask(MaterialCategory.VIDEO_TOOL, businessType, null, preview,
                params, System.currentTimeMillis(), request);
        return request.getTaskId();
    }

    static void onSubmitFailed(@NonNull BaseActivity activity, @Nullable String businessType,
                               @NonNull Throwable throwable, @NonNull Runnable retry) {
        throwable.printStackTrace();
        activity.dismissLoading();
        // Exceptions other than ErrorCodeBusinessException count as UNKNOWN. The name of the error
        // code becomes the utm tag passed to handleTaskError.
        ErrorCode errorCode = throwable instanceof ErrorCodeBusinessException
                ? ((ErrorCodeBusinessException) throwable).getErrorCode() : ErrorCode.UNKNOWN;
        activity.handleTaskError(errorCode, BillingUtm.obtain(activity, errorCode.name(), businessType));
        // The retry dialog follows handleTaskError. Only OK is handled, and it reruns the retry.
        CommonDialogFragment.showCustomButtonsDialog(activity.getSupportFragmentManager(),
                R.string.upload_failed_title, R.string.upload_failed_desc, R.string.retry, R.string.cancel,
                new CommonDialogFragment.CommonDialogCallback() {
                    @Override
                    public void onOk() {
                        retry.run();
                    }
                });
    }

    // endregion
}
