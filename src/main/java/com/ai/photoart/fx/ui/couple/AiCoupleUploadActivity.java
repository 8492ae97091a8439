/*
 * Lets the user put a photo of him and a photo of her into two slots, choose a style of the same
 * business, and submit a couple task. The chosen style lives in selectedStyle and the two photos
 * in malePath and femalePath. pickPhoto records in pickingMale which slot the single shared picker
 * fills, because the picker result is only a path. showPhotos redraws both slots and enables
 * Generate only when both hold a photo. Generate hands the current style and paths to the limit
 * check; submit then uploads both photos, creates the task, saves it locally and opens the task
 * progress page.
 */
package com.ai.photoart.fx.ui.couple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ViewAiCoupleUploadBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo2video.adapter.StyleTemplateAdapter;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.rx.SchedulerTransformers;
import io.reactivex.disposables.Disposable;

/**
 * AI couple: a photo of him and one of her, and one of the couple styles of the business; the task puts both in
 * the style.
 */
public class AiCoupleUploadActivity extends BaseActivity {

    private static final String EXTRA_STYLE = "ai_couple_style";
    private static final String UTM_TAG = "ai_couple_upload";
    /**
     * Columns of the style grid, passed to both the adapter and its layout manager so the two
     * agree.
     */
    private static final int SPAN_COUNT = 3;

    private ViewAiCoupleUploadBinding binding;
    private StyleTemplateAdapter stylesAdapter;
    private PhotoStyle selectedStyle;
    @Nullable
    private String malePath;
    @Nullable
    private String femalePath;
    /** the photo being picked is his */
    private boolean pickingMale;
    @Nullable
    private Disposable submitDisposable;

    /**
     * One picker serves both slots; its business type is set from the selected style before each
     * launch.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS), this::onPhotoPicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle photoStyle) {
        Intent intent = new Intent(context, AiCoupleUploadActivity.class);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoStyle style = getIntent().getParcelableExtra(EXTRA_STYLE);
        // Without a style the page has nothing to show, so it closes before the binding and the
        // adapter exist; this is why onDestroy checks the adapter for null.
        if (style == null) {
            finish();
            return;
        }
        binding = ViewAiCoupleUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.lyAddMale.setOnClickListener(v -> pickPhoto(true));
        binding.btnChangeMale.setOnClickListener(v -> pickPhoto(true));
        binding.lyAddFemale.setOnClickListener(v -> pickPhoto(false));
        binding.btnChangeFemale.setOnClickListener(v -> pickPhoto(false));
        binding.btnGenerate.setOnClickListener(v -> onGenerateClick());

        List<PhotoStyle> styles = StyleCache.getInstance().getPhotoStyles(style.getBusinessType());
        // When the cache holds no styles for this business, the grid shows only the style the page
        // was started with.
        if (styles.isEmpty()) {
            styles = Arrays.asList(style);
        }
        stylesAdapter = new StyleTemplateAdapter(SPAN_COUNT, R.color.color_black_800,
                new StyleTemplateAdapter.StyleClickListener() {
                    @Override
                    public void onStyleClick(PhotoStyle clicked) {
                        selectStyle(clicked);
                    }
                });
        binding.styleRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        binding.styleRecyclerView.setAdapter(stylesAdapter);
        stylesAdapter.setConfigs(styles);
        // Prefers the list's own instance of the starting style, matched by id, so the selection
        // refers to an item the adapter holds. With no match, the intent's style is kept; if ids
        // repeat, the last match wins.
        PhotoStyle first = style;
        for (PhotoStyle item : styles) {
            if (TextUtils.equals(item.getStyleId(), style.getStyleId())) {
                first = item;
            }
        }
        selectStyle(first);
        // The heading over the grid shows only when there is more than one style to choose from.
        binding.tvTitleDemo.setVisibility(styles.size() > 1 ? View.VISIBLE : View.GONE);
        showPhotos();

        // The generate button follows the VIP state for as long as this activity is alive.
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, binding.btnGenerate::setVipType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a submit that is still running keeps its callbacks from reaching a destroyed
        // activity.
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        if (stylesAdapter != null) {
            // The style adapter releases its players when the page goes away.
            stylesAdapter.releasePlayers();
        }
    }

    private void selectStyle(@NonNull PhotoStyle style) {
        selectedStyle = style;
        stylesAdapter.selectStyle(style);
        // The button's limit condition is rebuilt from each newly selected style.
        binding.btnGenerate.setLimitCondition(LimitCondition.obtainStyle(style));
    }

    private void pickPhoto(boolean male) {
        // The picker result carries only a path, so this flag tells onPhotoPicked which slot to
        // fill.
        pickingMale = male;
        photoPicker.getContract().setBusinessType(selectedStyle.getBusinessType());
        photoPicker.launch(null);
    }

    private void onPhotoPicked(@NonNull String path) {
        if (pickingMale) {
            // A new pick replaces the slot's earlier photo; the other slot keeps its own.
            malePath = path;
        } else {
            femalePath = path;
        }
        showPhotos();
    }

    private void showPhotos() {
        boolean hasMale = showPhotoSlot(binding.ivMalePhoto, binding.lyAddMale, binding.btnChangeMale, malePath);
        boolean hasFemale = showPhotoSlot(binding.ivFemalePhoto, binding.lyAddFemale, binding.btnChangeFemale,
                femalePath);
        binding.btnGenerate.setEnabled(hasMale && hasFemale);
    }

    /**
     * Shows the photo of a two-photo page's slot, with its "add" or its "change" button.
     *
     * @return whether the slot has a photo
     */
    public static boolean showPhotoSlot(@NonNull ImageView photoView, @NonNull View addView, @NonNull View changeView,
                                        @Nullable String path) {
        // A null path and an empty path both count as no photo.
        boolean hasPhoto = !TextUtils.isEmpty(path);
        // INVISIBLE rather than GONE keeps each view's space, so the slot layout does not shift
        // when a photo arrives.
        addView.setVisibility(hasPhoto ? View.INVISIBLE : View.VISIBLE);
        changeView.setVisibility(hasPhoto ? View.VISIBLE : View.INVISIBLE);
        if (hasPhoto) {
            Glide.with(photoView).load(path).into(photoView);
        }
        return hasPhoto;
    }

    private void onGenerateClick() {
        // Guards the click even though the button is disabled unless both photos are present.
        if (TextUtils.isEmpty(malePath) || TextUtils.isEmpty(femalePath)) {
            return;
        }
        // The fields are copied now, so the task uses the style and photos chosen at the click
        // even if they change while the limit check is pending.
        PhotoStyle style = selectedStyle;
        String male = malePath;
        String female = femalePath;
        checkLimitThenRun(LimitCondition.obtainStyle(style), BillingUtm.obtain(this, UTM_TAG, style),
                () -> submit(style, male, female));
    }

    private void submit(@NonNull PhotoStyle style, @NonNull String male, @NonNull String female) {
        showLoading();
        // Uploads both photos in one batch. ids.get(0) is taken as the male photo's upload id and
        // ids.get(1) as the female's, in the order of this list.
        submitDisposable = FileUploadRepository.getInstance().uploadBatch(Arrays.asList(male, female),
                        GenerateMode.BUSINESS)
                .flatMap(ids -> PhotoTaskRepository.getInstance()
                        .submitCoupleTask(style.getBusinessType(), style.getStyleId(), ids.get(0), ids.get(1))
                        .map(request -> {
                            // Maps each upload id to its local path in insertion order, male
                            // first; the map is saved with the task along with the male path as
                            // its main photo and the current time.
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put(ids.get(0), male);
                            params.put(ids.get(1), female);
                            TaskRepository.getInstance().saveCreateTask(style.getCategoryId(),
                                    style.getBusinessType(), style.getStyleId(), male, params,
                                    System.currentTimeMillis(), request);
                            // The whole chain yields the new task's id.
                            return request.getTaskId();
                        }))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(taskId -> {
                    // This callback runs on the main thread; it closes the loading view and opens
                    // the task progress page for the new id.
                    dismissLoading();
                    TaskProcessActivity.start(this, taskId);
                }, throwable -> {
                    dismissLoading();
                    // The error view gets a retry that submits again with the same style and local
                    // photos, so both photos are uploaded anew.
                    SwapFaceUploadActivity.showSubmitError(this, style, throwable,
                            () -> submit(style, male, female));
                });
    }
}
