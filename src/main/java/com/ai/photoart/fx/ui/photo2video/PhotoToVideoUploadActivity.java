/*
 * Lets the user choose a video style of one business type, supply the photo that style needs and
 * start the video task. onCreate collects the cached styles of the passed style's business into a
 * pager that opens on the passed style, and onStyleSelected keeps currentStyle and configures the
 * upload view for it. The upload view asks for a photo per slot: pickPhoto remembers the slot and
 * launches the picker, and onPhotoPicked routes the chosen path to that slot. When the view
 * reports its photo ready, the style's limit is checked, then submit uploads the photo, creates
 * the task, records it locally and opens the task progress screen.
 */
package com.ai.photoart.fx.ui.photo2video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.VideoPlayerManager;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityPhotoToVideoUploadBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.material.model.UploadType;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.PhotoToVideoTipsDialogFragment;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo2video.view.PhotoToVideoUploadView;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.rx.SchedulerTransformers;
import io.reactivex.disposables.Disposable;

/**
 * Photo to video: the video styles of the business are paged, the photo (or two photos put side by side) the
 * style asks for is picked, and the video task is made from it.
 */
public class PhotoToVideoUploadActivity extends BaseActivity implements PhotoToVideoUploadView.UploadCallback {

    private static final String EXTRA_STYLE = "photo_to_video_style";
    private static final String UTM_TAG = "photo_to_video_upload";

    /** which slot of the upload view the picked photo goes to */
    private enum Slot {FIRST, SECOND, COUPLE, SINGLE}

    private ActivityPhotoToVideoUploadBinding binding;
    /**
     * All styles shown in the pager, in cache order; filled once in onCreate.
     */
    private final List<PhotoStyle> styles = new ArrayList<>();
    /**
     * Style of the page in view; set only through onStyleSelected and read when picking and
     * submitting.
     */
    private PhotoStyle currentStyle;
    /**
     * Slot and any-flag of the photo request in flight; pendingSlot is cleared once a picked path
     * is delivered, so a result with no pending request is ignored.
     */
    private Slot pendingSlot;
    private boolean pendingAny;
    /**
     * Latest submit chain; replaced on each submit and disposed in onDestroy.
     */
    @Nullable
    private Disposable submitDisposable;

    /**
     * Picker results come back to onPhotoPicked as a file path.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS), this::onPhotoPicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle photoStyle) {
        Intent intent = new Intent(context, PhotoToVideoUploadActivity.class);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a style the screen closes before binding is created.
        PhotoStyle style = getIntent().getParcelableExtra(EXTRA_STYLE);
        if (style == null) {
            finish();
            return;
        }
        int selected = 0;
        // selected takes the list size just before the matching style is added, which is that
        // style's index. Example: cache [a, b, c] with b passed gives selected = 1; with no match
        // it stays 0.
        for (PhotoStyle item : StyleCache.getInstance().getPhotoStyles(style.getBusinessType())) {
            if (TextUtils.equals(item.getStyleId(), style.getStyleId())) {
                selected = styles.size();
            }
            styles.add(item);
        }
        // An empty cache still leaves one page: the passed style itself, at index 0.
        if (styles.isEmpty()) {
            styles.add(style);
        }
        binding = ActivityPhotoToVideoUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnHelp.setOnClickListener(v -> PhotoToVideoTipsDialogFragment.showDialog(getSupportFragmentManager()));
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_TAG, currentStyle)));
        binding.tvTitle.setText(style.getTitleText());
        binding.indicatorView.setVisibility(View.GONE);
        binding.viewUpload.setCallback(this);

        // The pager reports page changes to onStyleSelected; the second callback does nothing
        // here.
        SwapFaceUploadActivity.bindStylePager(binding.viewPager, styles, selected, binding.tvPageIndex,
                binding.tvPageSize, this::onStyleSelected, s -> {
                });

        // The credit view is shown only while the credits switch is non-zero.
        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, on ->
                binding.creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, vipType -> {
            binding.viewUpload.setVipLevel(vipType);
        });
        // Credits are refreshed from the user info; a null user shows 0.
        UserManager.getInstance().getUserInfoLiveData().observe(this, this::updateCredits);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running upload or submit, so its callbacks do not reach a destroyed activity.
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        // Releases every player held by the shared VideoPlayerManager when the screen goes away.
        VideoPlayerManager.getInstance().releaseAll();
    }

    private void updateCredits(@Nullable UserInfo userInfo) {
        binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0);
    }

    private void onStyleSelected(@NonNull PhotoStyle style) {
        currentStyle = style;
        binding.viewUpload.setUploadTypes(style.getImageUploadSource(), false);
        binding.viewUpload.setLimitStyle(style);
    }

    private void pickPhoto(@NonNull Slot slot, boolean isAny) {
        pendingSlot = slot;
        pendingAny = isAny;
        // Needs currentStyle to have been set by onStyleSelected; the picker is given the style's
        // business type before each launch.
        photoPicker.getContract().setBusinessType(currentStyle.getBusinessType());
        photoPicker.launch(null);
    }

    private void onPhotoPicked(@NonNull String path) {
        if (pendingSlot == null) {
            return;
        }
        // SINGLE falls to default, where the any-flag picks between the two single-photo setters;
        // the other slots pass the flag on.
        switch (pendingSlot) {
            case FIRST:
                binding.viewUpload.setFirstPhotoPath(path, pendingAny);
                break;
            case SECOND:
                binding.viewUpload.setSecondPhotoPath(path, pendingAny);
                break;
            case COUPLE:
                binding.viewUpload.setCouplePhotoPath(path, pendingAny);
                break;
            default:
                if (pendingAny) {
                    binding.viewUpload.setAnySinglePhotoPath(path);
                } else {
                    binding.viewUpload.setSinglePhotoPath(path);
                }
                break;
        }
        pendingSlot = null;
    }

    @Override
    public void onFirstSlotPick(boolean isAny) {
        pickPhoto(Slot.FIRST, isAny);
    }

    @Override
    public void onSecondSlotPick(boolean isAny) {
        pickPhoto(Slot.SECOND, isAny);
    }

    @Override
    public void onCoupleSlotPick(boolean isAny) {
        pickPhoto(Slot.COUPLE, isAny);
    }

    @Override
    public void onSingleSlotPick(boolean isAny) {
        pickPhoto(Slot.SINGLE, isAny);
    }

    @Override
    public void onUploadTypeChanged() {
    }

    /**
     * The continue button was pressed and the photo of the upload view is ready.
     */
    @Override
    public void onPhotoChanged() {
        String path = binding.viewUpload.getImagePath();
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, R.string.image_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        // The style is read once, so a page change during the limit check or the upload does not
        // change what is submitted.
        PhotoStyle style = currentStyle;
        UploadType type = binding.viewUpload.getUploadType();
        // Both collage upload types ask the task to combine the photos; the flag is passed on to
        // submitCollageTask.
        boolean collage = type == UploadType.COLLAGE || type == UploadType.ANY_COLLAGE;
        // submit runs only after the limit check for this style lets it through.
        checkLimitThenRun(LimitCondition.obtainStyle(style), BillingUtm.obtain(this, UTM_TAG, style),
                () -> submit(style, path, collage));
    }

    private void submit(@NonNull PhotoStyle style, @NonNull String path, boolean collage) {
        showLoading();
        // The chain uploads the photo, submits the task with the returned image id, then keeps a
        // local record; ioToMain keeps it off the main thread, and only the task id reaches the
        // subscriber.
        submitDisposable = FileUploadRepository.getInstance().uploadSingle(path, GenerateMode.BUSINESS)
                .flatMap(imageId -> PhotoTaskRepository.getInstance()
                        .submitCollageTask(style.getBusinessType(), style.getStyleId(), imageId, collage)
                        .map(request -> {
                            // Maps the uploaded image id to the local path; this single pair is
                            // saved with the task.
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put(imageId, path);
                            // Saved inside map, before the task id is emitted, so it happens
                            // before TaskProcessActivity is started; the current time is stored as
                            // the creation time.
                            TaskRepository.getInstance().saveCreateTask(style.getCategoryId(),
                                    style.getBusinessType(), style.getStyleId(), path, params,
                                    System.currentTimeMillis(), request);
                            return request.getTaskId();
                        }))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(taskId -> {
                    dismissLoading();
                    TaskProcessActivity.start(this, taskId);
                }, throwable -> {
                    dismissLoading();
                    // The error handler gets a retry that resubmits the same style, path and
                    // collage flag.
                    SwapFaceUploadActivity.showSubmitError(this, style, throwable, () -> submit(style, path, collage));
                });
    }
}
