/*
 * Collects a first and a last picture, a prompt and output settings, then submits a video task and
 * opens its progress page. The two picture fields are the shared state. The tile, clear, swap and
 * picker handlers all change them and then call showFrames, which redraws both tiles and decides
 * whether continue is enabled. On continue, the current values are captured and a limit check
 * runs. submit then fetches any url picture to a file, uploads both pictures, requests the video
 * from the two upload ids, saves the task and starts TaskProcessActivity with its id.
 */
package com.ai.photoart.fx.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.BusinessTypeResolver;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityVideoFramesBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.GenerateRemoteRepository;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.view.OutputConfigView;
import com.ai.photoart.fx.ui.common.view.PromptInputView;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoart.fx.ui.task.viewmodel.TaskCreditsViewModel;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.LinkedHashMap;

import app.rx.SchedulerTransformers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * First and last frame to video: two pictures (picked, or given by a recommend) and a prompt; the video task
 * makes the motion from the first picture to the last one.
 */
public class VideoFramesActivity extends BaseActivity implements PromptInputView.PromptInputListener,
        OutputConfigView.OutputConfigListener {

    /**
     * Intent extra keys read back in onCreate; any of them may be absent, which leaves that
     * picture null and the prompt empty.
     */
    private static final String EXTRA_START_PIC = "video_frames_start_pic";
    private static final String EXTRA_END_PIC = "video_frames_end_pic";
    private static final String EXTRA_PROMPT = "video_frames_prompt";
    /**
     * Tag passed to BillingUtm.obtain when continue is clicked.
     */
    private static final String UTM_TAG = "video_frames";

    private ActivityVideoFramesBinding binding;
    private TaskCreditsViewModel creditsViewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One fixed business type, used for the picker, loading credits, the limit check, saving the
     * task and failure handling.
     */
    private final String businessType = BusinessTypeResolver.BusinessTypeMatcher.VIDEO_FRAMES.getBusinessType();
    /** the pictures, local paths or urls */
    @Nullable
    private String startPic;
    @Nullable
    private String endPic;
    /** the picture being picked is the first one */
    private boolean pickingStart;
    /**
     * Kept in step with the input view by onPromptChanged and never null, so submit can pass it on
     * directly.
     */
    @NonNull
    private String prompt = "";
    /**
     * Replaced as a whole by onOutputConfigChanged; onContinueClick captures whichever instance is
     * current at the click.
     */
    @NonNull
    private OutputConfig outputConfig = new OutputConfig();

    /**
     * Registered as a field so the launcher exists before the activity starts; one launcher serves
     * both tiles, and pickingStart tells onPhotoPicked which picture the result fills.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS), this::onPhotoPicked);

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, VideoFramesActivity.class));
    }

    /**
     * A null argument acts as if the extra were missing: onCreate reads that picture back as null,
     * and a null prompt becomes an empty one.
     */
    public static void startWithFrames(@NonNull Context context, @Nullable String startPic, @Nullable String endPic,
                                       @Nullable String prompt) {
        Intent intent = new Intent(context, VideoFramesActivity.class);
        intent.putExtra(EXTRA_START_PIC, startPic);
        intent.putExtra(EXTRA_END_PIC, endPic);
        intent.putExtra(EXTRA_PROMPT, prompt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoFramesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.lyStart.setOnClickListener(v -> pickPhoto(true));
        binding.lyEnd.setOnClickListener(v -> pickPhoto(false));
        // Clearing goes through showFrames so the tile falls back to its empty state and continue
        // is disabled again.
        binding.btnClearStart.setOnClickListener(v -> {
            startPic = null;
            showFrames();
        });
        binding.btnClearEnd.setOnClickListener(v -> {
            endPic = null;
            showFrames();
        });
        // Swaps the two pictures even when one is null; e.g. with only a first picture set, after
        // the swap only the last tile shows it.
        binding.btnSwitch.setOnClickListener(v -> {
            String pic = startPic;
            startPic = endPic;
            endPic = pic;
            showFrames();
        });
        binding.btnContinue.setOnClickListener(v -> onContinueClick());

        // The extras are read before the first showFrames, so pictures given by a recommend appear
        // at once.
        Intent intent = getIntent();
        startPic = intent.getStringExtra(EXTRA_START_PIC);
        endPic = intent.getStringExtra(EXTRA_END_PIC);
        String initialPrompt = intent.getStringExtra(EXTRA_PROMPT);
        // initPrompt gets the raw extra, which may be null, while the field always keeps a
        // non-null string.
        prompt = initialPrompt != null ? initialPrompt : "";
        binding.promptInputView.setCallback(this);
        binding.promptInputView.setPromptHint(getString(R.string.what_do_you_want_to_create));
        binding.promptInputView.initPrompt(initialPrompt, true);

        creditsViewModel = new ViewModelProvider(this).get(TaskCreditsViewModel.class);
        // Shared setup with VideoExtendActivity wires the output config view, credit view and
        // continue button to the credits model, with updateContinue as its callback; the
        // showFrames call after it sets the first button state.
        VideoExtendActivity.setupToolViews(this, businessType, binding.outputConfigView, outputConfig, this,
                binding.creditView, binding.btnContinue, creditsViewModel, this::updateContinue);
        showFrames();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a running submit so its callbacks do not reach the finished activity.
        disposables.dispose();
    }

    private void pickPhoto(boolean start) {
        // Remembered before launching because the picker result carries only the path.
        pickingStart = start;
        photoPicker.getContract().setBusinessType(businessType);
        photoPicker.launch(null);
    }

    /**
     * Fills whichever slot pickPhoto chose; picking into a filled slot replaces its picture.
     */
    private void onPhotoPicked(@NonNull String path) {
        if (pickingStart) {
            startPic = path;
        } else {
            endPic = path;
        }
        showFrames();
    }

    private void showFrames() {
        boolean hasStart = !TextUtils.isEmpty(startPic);
        binding.lyEmptyStart.setVisibility(hasStart ? View.GONE : View.VISIBLE);
        binding.lyImageStart.setVisibility(hasStart ? View.VISIBLE : View.GONE);
        binding.btnClearStart.setVisibility(hasStart ? View.VISIBLE : View.GONE);
        // Runs for an empty picture too; the image layout is hidden in that case.
        Glide.with(this).load(startPic).into(binding.ivImageStart);

        boolean hasEnd = !TextUtils.isEmpty(endPic);
        binding.lyEmptyEnd.setVisibility(hasEnd ? View.GONE : View.VISIBLE);
        binding.lyImageEnd.setVisibility(hasEnd ? View.VISIBLE : View.GONE);
        binding.btnClearEnd.setVisibility(hasEnd ? View.VISIBLE : View.GONE);
        Glide.with(this).load(endPic).into(binding.ivImageEnd);
        // Every picture change ends here, so the button state always follows both pictures.
        updateContinue();
    }

    private void updateContinue() {
        // Enabled only when both pictures are present and the credits value is at least zero; e.g.
        // a value of -1 keeps the button disabled even with two pictures.
        binding.btnContinue.setEnabled(!TextUtils.isEmpty(startPic) && !TextUtils.isEmpty(endPic)
                && creditsViewModel.getCreditsValue() >= 0);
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
        // When only the aspect ratio changed, the credits are not reloaded; otherwise they are
        // loaded for the new resolution and duration.
        if (!onlyAspectRatioChanged) {
            creditsViewModel.loadCredits(businessType, null, config.getResolution(), config.getDuration());
        }
    }

    private void onContinueClick() {
        // Repeats the button's picture check, so a click can never submit without both pictures.
        if (TextUtils.isEmpty(startPic) || TextUtils.isEmpty(endPic)) {
            return;
        }
        // Copied now so the task and any retry use what was on screen at the click, not later
        // edits.
        String start = startPic;
        String end = endPic;
        String text = prompt;
        OutputConfig config = outputConfig;
        // The limit is worked out from the current credits value, and submit is handed to
        // checkLimitThenRun as the action to run.
        checkLimitThenRun(VideoExtendActivity.getToolLimit(businessType, creditsViewModel.getCreditsValue()),
                BillingUtm.obtain(this, UTM_TAG, businessType), () -> submit(start, end, text, config));
    }

    /**
     * A picture given by a recommend is a url: it is fetched to a file before the upload.
     */
    @NonNull
    private String toLocalFile(@NonNull String pic) throws Exception {
        // A path that already names a valid file is used as it is.
        if (FileUtils.isValidFile(pic)) {
            return pic;
        }
        // Otherwise Glide downloads the url and get() blocks until the file exists; a download
        // failure leaves through the throws clause and ends in submit's error handler.
        return Glide.with(getApplicationContext()).asFile().load(pic).submit().get().getAbsolutePath();
    }

    private void submit(@NonNull String start, @NonNull String end, @NonNull String text,
                        @NonNull OutputConfig config) {
        // The loading view stays up until the task id arrives or onSubmitFailed takes over.
        showLoading();
        // Both pictures become local files first, in order, so index 0 is always the first frame
        // and index 1 the last, both here and in the upload ids.
        disposables.add(Observable.fromCallable(() -> Arrays.asList(toLocalFile(start), toLocalFile(end)))
                .flatMap(paths -> FileUploadRepository.getInstance().uploadBatch(paths, GenerateMode.BUSINESS)
                        .flatMap(ids -> GenerateRemoteRepository.getInstance()
                                .generateVideoFromImages(ids.get(0), ids.get(1), text, config)
                                .map(request -> {
                                    // Pairs each upload id with its local path, first frame first;
                                    // the LinkedHashMap keeps that insertion order for
                                    // saveToolTask.
                                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                                    params.put(ids.get(0), paths.get(0));
                                    params.put(ids.get(1), paths.get(1));
                                    return VideoExtendActivity.saveToolTask(businessType, params, request);
                                })))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(taskId -> {
                    dismissLoading();
                    TaskProcessActivity.start(this, taskId);
                }, throwable -> VideoExtendActivity.onSubmitFailed(this, businessType, throwable,
                        () -> submit(start, end, text, config))));
    }
}
