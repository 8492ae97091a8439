/*
 * A screen that collects a father's photo and a mother's photo, asks for the baby's gender, checks
 * usage limits, then uploads both photos and submits a generation task. One picker launcher serves
 * both slots, and pickingFather records which slot the result fills. The next button is enabled
 * only when both slots hold a photo. Submission is one Rx chain: it uploads both files, submits
 * the task with their ids and skin tones, saves the task locally, and opens the progress screen
 * with its id. On failure it offers a retry with the same inputs.
 */
package com.ai.photoart.fx.ui.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.FacialFeature;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ViewBabyPredictionUploadBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.couple.AiCoupleUploadActivity;
import com.ai.photoart.fx.ui.dialog.SelectBabyGenderDialog;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;

import java.util.Arrays;
import java.util.LinkedHashMap;

import app.rx.SchedulerTransformers;
import io.reactivex.disposables.Disposable;

/**
 * Baby prediction: a photo of the father and one of the mother; the baby's gender is chosen, and the task makes
 * the baby's picture from both faces and their skin tones.
 */
public class BabyPredictionUploadActivity extends BaseActivity {

    private static final String EXTRA_STYLE = "baby_prediction_style";
    private static final String UTM_TAG = "baby_prediction_upload";

    private ViewBabyPredictionUploadBinding binding;
    private PhotoStyle photoStyle;
    @Nullable
    private String fatherPath;
    @Nullable
    private String motherPath;
    /** the photo being picked is the father's */
    private boolean pickingFather;
    @Nullable
    private Disposable submitDisposable;

    /**
     * Created when the activity is constructed; the picked path arrives in onPhotoPicked.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS), this::onPhotoPicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle photoStyle) {
        Intent intent = new Intent(context, BabyPredictionUploadActivity.class);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoStyle = getIntent().getParcelableExtra(EXTRA_STYLE);
        // Without a style nothing can be shown or submitted, so the page closes at once.
        if (photoStyle == null) {
            finish();
            return;
        }
        binding = ViewBabyPredictionUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.lyAddFather.setOnClickListener(v -> pickPhoto(true));
        binding.btnChangeFather.setOnClickListener(v -> pickPhoto(true));
        binding.lyAddMother.setOnClickListener(v -> pickPhoto(false));
        binding.btnChangeMother.setOnClickListener(v -> pickPhoto(false));
        binding.btnNext.setOnClickListener(v -> onNextClick());
        // The button and the later check in onNextClick both use the limit built from the style.
        binding.btnNext.setLimitCondition(LimitCondition.obtainStyle(photoStyle));
        // Observed with this activity as owner, so updates stop once it is destroyed.
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, binding.btnNext::setVipType);
        // Draws both slots from the current paths, which are null on a fresh start.
        showPhotos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the upload chain, so its callbacks do not reach a destroyed activity.
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
    }

    private void pickPhoto(boolean father) {
        // Remembered here because the picker's result carries only the path, not which slot asked
        // for it.
        pickingFather = father;
        // The style's business type is set on the contract before each launch.
        photoPicker.getContract().setBusinessType(photoStyle.getBusinessType());
        photoPicker.launch(null);
    }

    private void onPhotoPicked(@NonNull String path) {
        if (pickingFather) {
            fatherPath = path;
        } else {
            motherPath = path;
        }
        showPhotos();
    }

    private void showPhotos() {
        boolean hasFather = AiCoupleUploadActivity.showPhotoSlot(binding.ivFatherPhoto, binding.lyAddFather,
                binding.btnChangeFather, fatherPath);
        boolean hasMother = AiCoupleUploadActivity.showPhotoSlot(binding.ivMotherPhoto, binding.lyAddMother,
                binding.btnChangeMother, motherPath);
        // Next stays disabled until both slots report a shown photo.
        binding.btnNext.setEnabled(hasFather && hasMother);
    }

    private void onNextClick() {
        // Guards against a click arriving before both photos are set.
        if (TextUtils.isEmpty(fatherPath) || TextUtils.isEmpty(motherPath)) {
            return;
        }
        // The paths are copied, so the submission and any retry use the photos chosen now, even if
        // a slot changes while the dialog is open.
        String father = fatherPath;
        String mother = motherPath;
        SelectBabyGenderDialog.show(getSupportFragmentManager(), photoStyle,
                gender -> checkLimitThenRun(LimitCondition.obtainStyle(photoStyle),
                        BillingUtm.obtain(this, UTM_TAG, photoStyle),
                        () -> submit(father, mother, gender)));
    }

    @NonNull
    private String skinToneOf(@NonNull String path) {
        FacialFeature feature = AppPrefs.findFacialFeature(this, path);
        // Gives an empty string when no feature, or no skin tone, is stored for the photo.
        return feature != null && feature.getSkinTone() != null ? feature.getSkinTone() : "";
    }

    private void submit(@NonNull String father, @NonNull String mother, @Nullable String gender) {
        showLoading();
        // The mother is uploaded first, so ids.get(0) is the mother's id and ids.get(1) the
        // father's. The task call, with skin tones in the same mother-then-father order, and the
        // saved map both rely on this order.
        submitDisposable = FileUploadRepository.getInstance().uploadBatch(Arrays.asList(mother, father),
                        GenerateMode.BUSINESS)
                .flatMap(ids -> PhotoTaskRepository.getInstance()
                        .submitGenderSkinTask(photoStyle.getBusinessType(), ids.get(0), ids.get(1),
                                skinToneOf(mother), skinToneOf(father), gender)
                        .map(request -> {
                            // Insertion order keeps the mother's id before the father's, matching
                            // the upload.
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put(ids.get(0), mother);
                            params.put(ids.get(1), father);
                            // The task is saved locally before its id is passed on. The save
                            // records the father's path, both id-to-path pairs, the current time
                            // and the server's request.
                            TaskRepository.getInstance().saveCreateTask(photoStyle.getCategoryId(),
                                    photoStyle.getBusinessType(), photoStyle.getStyleId(), father, params,
                                    System.currentTimeMillis(), request);
                            // Only the task id is handed to the progress screen.
                            return request.getTaskId();
                        }))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(taskId -> {
                    dismissLoading();
                    TaskProcessActivity.start(this, taskId);
                }, throwable -> {
                    dismissLoading();
                    // A retry runs the whole chain again, uploads included, with the same paths
                    // and gender, and replaces submitDisposable.
                    SwapFaceUploadActivity.showSubmitError(this, photoStyle, throwable,
                            () -> submit(father, mother, gender));
                });
    }
}
