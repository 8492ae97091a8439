/*
 * Guides a magic fill. The photo picker opens on first creation, and a picked photo clears any
 * mask and opens MagicFillMaskDialog. The prompt starts as the style's text and can be changed in
 * MagicFillPromptDialog. Generate is enabled once both a photo and a fill mask exist. It runs the
 * style's limit check, uploads the photo and fill mask in one batch, submits the inpaint task with
 * the prompt and opens the process screen with the task id. The mask dialog returns two paths: the
 * fill mask is what gets uploaded, and the draw mask is shown over the photo and handed back to
 * the dialog for further editing.
 */
package com.ai.photoart.fx.ui.magicfill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityMagicFillUploadBinding;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoart.fx.users.UserManager;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.LinkedHashMap;

import app.rx.SchedulerTransformers;
import io.reactivex.disposables.Disposable;

/**
 * Magic fill: a photo, the area painted over it and a prompt; the server fills the area in the style.
 */
public class MagicFillUploadActivity extends BaseActivity {

    private static final String EXTRA_STYLE = "magic_fill_style";
    private static final String UTM_TAG = "magic_fill_upload";

    private ActivityMagicFillUploadBinding binding;
    /**
     * Read from the intent in onCreate. A missing style ends the screen before any view is set up.
     */
    private PhotoStyle style;
    /**
     * The picked photo, null until a pick. Every new pick clears both masks.
     */
    @Nullable
    private String photoPath;
    /**
     * The mask that is uploaded. Together with the photo, its presence enables generate.
     */
    @Nullable
    private String fillMaskPath;
    /**
     * The strokes as drawn. They are shown over the photo and passed back to the mask dialog so
     * editing resumes from them.
     */
    @Nullable
    private String drawMaskPath;
    /**
     * Starts as the style's prompt text and is replaced by whatever the prompt dialog returns. It
     * is sent as it stands, even if null.
     */
    @Nullable
    private String prompt;
    @Nullable
    private Disposable submitDisposable;

    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS), this::onPhotoPicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle style) {
        context.startActivity(new Intent(context, MagicFillUploadActivity.class).putExtra(EXTRA_STYLE, style));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = getIntent().getParcelableExtra(EXTRA_STYLE);
        if (style == null) {
            finish();
            return;
        }
        binding = ActivityMagicFillUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText(style.getTitleText());
        binding.tvStyleTitle.setText(style.getTitleText());
        prompt = style.getPromptText();
        binding.tvPrompt.setText(prompt);
        // Tapping the card picks a new photo, which discards the current masks.
        binding.cardView.setOnClickListener(v -> photoPicker.launch(null));
        binding.btnEditMask.setOnClickListener(v -> editMask());
        binding.tvPrompt.setOnClickListener(v -> editPrompt(false));
        binding.btnHistory.setOnClickListener(v -> editPrompt(true));
        // The limit depends only on the style, so it is set once here.
        binding.btnGenerate.setLimitCondition(LimitCondition.obtainStyle(style));
        binding.btnGenerate.setOnClickListener(v -> onGenerateClick());
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_TAG, style)));
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, binding.btnGenerate::setVipType);
        UserManager.getInstance().getUserInfoLiveData().observe(this, userInfo ->
                binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0));
        // Leaves generate disabled until a photo and a fill mask exist.
        updateGenerate();
        if (savedInstanceState == null) {
            photoPicker.getContract().setBusinessType(style.getBusinessType());
            photoPicker.launch(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
    }

    /**
     * The old masks belonged to the previous photo, so they are cleared and their preview emptied
     * before the mask editor opens for the new photo.
     */
    private void onPhotoPicked(@NonNull String path) {
        photoPath = path;
        fillMaskPath = null;
        drawMaskPath = null;
        Glide.with(this).load(path).into(binding.ivOriginImage);
        binding.ivMaskImage.setImageDrawable(null);
        updateGenerate();
        editMask();
    }

    private void editMask() {
        // Without a photo there is nothing to mask, so the edit button does nothing.
        if (photoPath == null) {
            return;
        }
        // The earlier draw mask is passed in so strokes can be resumed. The result replaces both
        // masks and generate is re-evaluated.
        MagicFillMaskDialog.showDialog(getSupportFragmentManager(), photoPath, drawMaskPath, (fill, draw) -> {
            fillMaskPath = fill;
            drawMaskPath = draw;
            Glide.with(this).load(draw).into(binding.ivMaskImage);
            updateGenerate();
        });
    }

    private void editPrompt(boolean showHistory) {
        // The chosen text replaces the prompt used by the next submit.
        MagicFillPromptDialog.showDialog(getSupportFragmentManager(), prompt, showHistory, selected -> {
            prompt = selected;
            binding.tvPrompt.setText(selected);
        });
    }

    private void updateGenerate() {
        binding.btnGenerate.setEnabled(photoPath != null && fillMaskPath != null);
    }

    private void onGenerateClick() {
        // Repeats the button's precondition, so a click without a photo or mask does nothing.
        if (photoPath == null || fillMaskPath == null) {
            return;
        }
        checkLimitThenRun(LimitCondition.obtainStyle(style), BillingUtm.obtain(this, UTM_TAG, style), this::submit);
    }

    /**
     * Uploads the photo and its mask, and makes the inpaint task.
     */
    private void submit() {
        // The photo and mask are read once so the uploaded pair stays consistent. The prompt and
        // style are read from the fields only when the chain reaches the submit, so a prompt
        // changed during the upload is the one sent.
        String image = photoPath;
        String mask = fillMaskPath;
        showLoading();
        // The code takes ids.get(0) as the photo and ids.get(1) as the mask, the order of the list
        // given to uploadBatch.
        submitDisposable = FileUploadRepository.getInstance().uploadBatch(Arrays.asList(image, mask),
                        GenerateMode.BUSINESS)
                .flatMap(ids -> PhotoTaskRepository.getInstance().submitInpaintTask(style.getBusinessType(),
                                style.getStyleId(), ids.get(0), ids.get(1), prompt)
                        .map(request -> {
                            // An empty task id becomes an error carrying the style id, so it
                            // reaches the error handler instead of opening the process screen with
                            // no task.
                            if (TextUtils.isEmpty(request.getTaskId())) {
                                throw new ErrorCodeBusinessException(ErrorCode.UNKNOWN, style.getStyleId());
                            }
                            // Only the photo is recorded against its id. The mask is not part of
                            // the saved task parameters.
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put(ids.get(0), image);
                            TaskRepository.getInstance().saveCreateTask(style.getCategoryId(),
                                    style.getBusinessType(), style.getStyleId(), image, params,
                                    System.currentTimeMillis(), request);
                            return request.getTaskId();
                        }))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(taskId -> {
                    dismissLoading();
                    TaskProcessActivity.start(this, taskId);
                }, throwable -> {
                    dismissLoading();
                    // The retry calls submit again, which rereads the photo, mask and prompt
                    // current at that moment and uploads them anew.
                    SwapFaceUploadActivity.showSubmitError(this, style, throwable, this::submit);
                });
    }
}
