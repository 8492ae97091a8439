/*
 * Collects a photo of him, a photo of her, a scene among the styles of the same business type, and
 * the video output options. Both photos are then uploaded in one batch and a dual-style task is
 * submitted, whose id opens the task progress screen. Scenes come from StyleCache, and the
 * launching style alone is used when the cache has none. Selecting a scene swaps the preview video
 * and requests a new price from TaskCreditsViewModel. Price, VIP type and credit balance arrive as
 * LiveData. Generate is enabled only when both photos are set and a price is known, and the limit
 * check runs before any upload.
 */
package com.ai.photoart.fx.ui.kisseverywhere;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityKissEverywhereUploadBinding;
import com.ai.photoart.fx.databinding.ItemKissSceneStyleBinding;
import com.ai.photoart.fx.material.MaterialConfigMapper;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.ui.common.view.OutputConfigView;
import com.ai.photoart.fx.ui.couple.AiCoupleUploadActivity;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoart.fx.ui.task.viewmodel.TaskCreditsViewModel;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoart.fx.widget.ExoPlayerVideoView;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.rx.SchedulerTransformers;
import extra.ExtraOutputConfig;
import io.reactivex.disposables.Disposable;

/**
 * Kiss everywhere: a photo of him and one of her, a scene and the video's output options; the video task puts
 * the couple into the scene. Its price is quoted for the chosen options.
 */
public class KissEverywhereUploadActivity extends BaseActivity implements OutputConfigView.OutputConfigListener {

    private static final String EXTRA_STYLE = "kiss_everywhere_style";
    /**
     * Tag handed to BillingUtm for the credits page and for the limit check started from this
     * screen.
     */
    private static final String UTM_TAG = "kiss_everywhere_upload";

    private ActivityKissEverywhereUploadBinding binding;
    private TaskCreditsViewModel creditsViewModel;
    private SceneAdapter sceneAdapter;
    /**
     * The scene chosen in the list. selectScene sets it during onCreate, before any click can read
     * it. The adapter compares rows with it by equals to mark the chosen one.
     */
    private PhotoStyle selectedStyle;
    /**
     * Starts with defaults and is replaced, not changed in place, whenever the options view
     * reports a change. Its resolution and duration go into both the price request and the task.
     */
    private OutputConfig outputConfig = new OutputConfig();
    /**
     * malePath and femalePath are the local paths the picker returned. Each stays null until its
     * slot is picked, and both are needed to generate.
     */
    @Nullable
    private String malePath;
    @Nullable
    private String femalePath;
    /** the photo being picked is his */
    private boolean pickingMale;
    /**
     * Kept so onDestroy can dispose the upload-and-submit chain, after which neither result
     * handler runs on a destroyed activity.
     */
    @Nullable
    private Disposable submitDisposable;

    /**
     * Registered as a field so it exists before the activity starts. This one launcher serves both
     * slots, and pickingMale tells onPhotoPicked which slot the path belongs to.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS), this::onPhotoPicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle photoStyle) {
        Intent intent = new Intent(context, KissEverywhereUploadActivity.class);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling finish() inside onCreate leads straight to onDestroy, so onResume and onPause
        // never reach the missing binding.
        PhotoStyle style = getIntent().getParcelableExtra(EXTRA_STYLE);
        if (style == null) {
            finish();
            return;
        }
        binding = ActivityKissEverywhereUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_TAG, selectedStyle)));
        binding.lyAddMale.setOnClickListener(v -> pickPhoto(true));
        binding.btnChangeMale.setOnClickListener(v -> pickPhoto(true));
        binding.lyAddFemale.setOnClickListener(v -> pickPhoto(false));
        binding.btnChangeFemale.setOnClickListener(v -> pickPhoto(false));
        binding.btnGenerate.setOnClickListener(v -> onGenerateClick());
        binding.btnClothes.setVisibility(View.GONE);
        binding.tvTitle.setText(StyleTitles.getTitle(this, style.getBusinessType()));
        binding.tvDesc.setText(StyleTitles.getDescription(this, style.getBusinessType()));

        // When the business is not in the cache, or the parse yields null, extraConfig is null and
        // the options view is hidden. outputConfig then keeps its defaults and is still sent with
        // the price request and the task.
        PhotoStyleBusiness business = StyleCache.getInstance().findBusiness(style.getBusinessType());
        ExtraOutputConfig extraConfig = business != null
                ? MaterialConfigMapper.parseExtraConfig(business.getExtraConfig()) : null;
        binding.outputConfigView.setCallback(this);
        binding.outputConfigView.setTitles(getString(R.string.aspect_ratio), getString(R.string.resolution),
                getString(R.string.duration));
        binding.outputConfigView.setConfig(extraConfig, outputConfig);
        binding.outputConfigView.setVisibility(extraConfig != null ? View.VISIBLE : View.GONE);

        // Copied into a new list so adding the fallback does not alter the list StyleCache
        // returned. With no cached scenes, the launching style is the only scene and the scene
        // title is hidden.
        List<PhotoStyle> scenes = new ArrayList<>(StyleCache.getInstance().getPhotoStyles(style.getBusinessType()));
        if (scenes.isEmpty()) {
            scenes.add(style);
        }
        sceneAdapter = new SceneAdapter();
        binding.sceneRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.sceneRecyclerView.setAdapter(sceneAdapter);
        sceneAdapter.submitList(scenes);
        binding.tvTitleScene.setVisibility(scenes.size() > 1 ? View.VISIBLE : View.GONE);
        binding.videoTop.setRepeatMode(ExoPlayerVideoView.REPEAT_MODE_ALL);
        binding.videoTop.mute();

        creditsViewModel = new ViewModelProvider(this).get(TaskCreditsViewModel.class);
        // Each new price recomputes the generate button's limit and, through showPhotos, its
        // enabled state.
        creditsViewModel.getCredits().observe(this, credits -> updateLimit());
        // A switch value of 0 hides the balance view, and any other value shows it.
        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, on ->
                binding.creditView.setVisibility(on != 0 ? View.VISIBLE : View.GONE));
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(this, vipType -> {
            binding.btnGenerate.setVipType(vipType);
        });
        UserManager.getInstance().getUserInfoLiveData().observe(this, this::updateCredits);

        // Prefers the cached instance whose id matches the launching style, so the adapter's
        // equals check marks that row even if the parcelled copy differs from the cached one.
        // Without a match the launching style is used. If several scenes share the id, the last
        // one wins.
        PhotoStyle first = style;
        for (PhotoStyle scene : scenes) {
            if (TextUtils.equals(scene.getStyleId(), style.getStyleId())) {
                first = scene;
            }
        }
        // selectScene also requests the first price. showPhotos then leaves generate disabled
        // until both photos and the price are present.
        selectScene(first);
        showPhotos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause releases the player, so every resume starts playback again.
        binding.videoTop.startPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoTop.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
    }

    private void updateCredits(@Nullable UserInfo userInfo) {
        // Without user info the balance shows 0.
        binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0);
    }

    private void selectScene(@NonNull PhotoStyle scene) {
        selectedStyle = scene;
        // Every row is rebound because the chosen mark depends on selectedStyle, which the list
        // diff cannot see.
        sceneAdapter.notifyDataSetChanged();
        binding.videoTop.loadCover(scene.getPreviewPic());
        binding.videoTop.setVideoUri(scene.getPreviewVideo());
        binding.videoTop.startPlayback();
        // The price belongs to the scene, so a new request is made for this scene with the current
        // resolution and duration.
        loadCredits();
    }

    private void loadCredits() {
        creditsViewModel.loadCredits(selectedStyle.getBusinessType(), selectedStyle.getStyleId(),
                outputConfig.getResolution(), outputConfig.getDuration());
    }

    /**
     * A pro scene is limited through the style itself, and any other scene through a condition
     * built from the quoted price.
     */
    @NonNull
    private LimitCondition getLimitCondition() {
        return selectedStyle.isPro() ? LimitCondition.obtainStyle(selectedStyle)
                : LimitCondition.obtain(true, creditsViewModel.getCreditsValue());
    }

    private void updateLimit() {
        binding.btnGenerate.setLimitCondition(getLimitCondition());
        showPhotos();
    }

    @Override
    public void onOutputConfigChanged(@NonNull OutputConfig config, boolean onlyAspectRatioChanged) {
        outputConfig = config;
        if (!onlyAspectRatioChanged) {
            loadCredits();
        }
    }

    private void pickPhoto(boolean male) {
        pickingMale = male;
        // The contract takes the business type of the chosen scene right before each launch.
        photoPicker.getContract().setBusinessType(selectedStyle.getBusinessType());
        photoPicker.launch(null);
    }

    /**
     * The path goes to the slot chosen by the last pickPhoto call, and picking a slot again
     * replaces its photo.
     */
    private void onPhotoPicked(@NonNull String path) {
        if (pickingMale) {
            malePath = path;
        } else {
            femalePath = path;
        }
        showPhotos();
    }

    /**
     * Each slot is drawn from its path. The two booleans returned, together with the price, decide
     * whether generate is enabled; a quoted price of 0 still counts as known.
     */
    private void showPhotos() {
        boolean hasMale = AiCoupleUploadActivity.showPhotoSlot(binding.ivMalePhoto, binding.lyAddMale,
                binding.btnChangeMale, malePath);
        boolean hasFemale = AiCoupleUploadActivity.showPhotoSlot(binding.ivFemalePhoto, binding.lyAddFemale,
                binding.btnChangeFemale, femalePath);
        // the price must be known before a generation
        binding.btnGenerate.setEnabled(hasMale && hasFemale && creditsViewModel.getCreditsValue() >= 0);
    }

    private void onGenerateClick() {
        // Guards the submit against a missing photo whatever state the button is in.
        if (TextUtils.isEmpty(malePath) || TextUtils.isEmpty(femalePath)) {
            return;
        }
        // The scene, both paths and the options are captured now, so the task and any retry use
        // what was on screen at the click, even if the user changes them while the limit check or
        // the upload runs.
        PhotoStyle style = selectedStyle;
        String male = malePath;
        String female = femalePath;
        OutputConfig config = outputConfig;
        checkLimitThenRun(getLimitCondition(), BillingUtm.obtain(this, UTM_TAG, style),
                () -> submit(style, male, female, config));
    }

    private void submit(@NonNull PhotoStyle style, @NonNull String male, @NonNull String female,
                        @NonNull OutputConfig config) {
        showLoading();
        // The code takes ids.get(0) as his photo and ids.get(1) as hers, the order of the list
        // given to uploadBatch. Both the task and the saved parameters rely on that order.
        submitDisposable = FileUploadRepository.getInstance().uploadBatch(Arrays.asList(male, female),
                        GenerateMode.BUSINESS)
                .flatMap(ids -> PhotoTaskRepository.getInstance()
                        .submitDualStyleTask(style.getBusinessType(), style.getStyleId(), ids.get(0), ids.get(1),
                                null, null, config)
                        .map(request -> {
                            // The LinkedHashMap keeps his id ahead of hers, and each id maps back
                            // to its local path. If the two ids were equal, the second put would
                            // replace the first.
                            LinkedHashMap<String, String> params = new LinkedHashMap<>();
                            params.put(ids.get(0), male);
                            params.put(ids.get(1), female);
                            // The task is saved locally, with his path, the id-to-path map and the
                            // submit time, before its id goes on to the process screen.
                            TaskRepository.getInstance().saveCreateTask(style.getCategoryId(),
                                    style.getBusinessType(), style.getStyleId(), male, params,
                                    System.currentTimeMillis(), request);
                            return request.getTaskId();
                        }))
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(taskId -> {
                    dismissLoading();
                    TaskProcessActivity.start(this, taskId);
                }, throwable -> {
                    dismissLoading();
                    // The retry resubmits the same captured values, which uploads both photos
                    // again.
                    SwapFaceUploadActivity.showSubmitError(this, style, throwable,
                            () -> submit(style, male, female, config));
                });
    }

    /**
     * The scenes of the business; the chosen one is marked.
     */
    private class SceneAdapter extends DataBoundListAdapter<PhotoStyle, ItemKissSceneStyleBinding> {

        @NonNull
        @Override
        protected ItemKissSceneStyleBinding createBinding(ViewGroup parent) {
            // The listener is set once per created binding and reads whatever item is bound when
            // the row is tapped, so a recycled row selects its current scene.
            ItemKissSceneStyleBinding itemBinding = ItemKissSceneStyleBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            itemBinding.getRoot().setOnClickListener(v -> {
                if (itemBinding.getPhotoStyle() != null) {
                    selectScene(itemBinding.getPhotoStyle());
                }
            });
            return itemBinding;
        }

        @Override
        protected void bind(ItemKissSceneStyleBinding itemBinding, PhotoStyle item) {
            itemBinding.setPhotoStyle(item);
            itemBinding.tvTitle.setText(item.getTitleText());
            // The mark uses equals against selectedStyle. This is why onCreate picks the cached
            // instance and why selectScene rebinds all rows.
            itemBinding.ivSelected.setVisibility(item.equals(selectedStyle) ? View.VISIBLE : View.GONE);
            Glide.with(itemBinding.ivImage).load(item.getPreviewListPic()).into(itemBinding.ivImage);
        }

        @Override
        protected boolean areItemsTheSame(PhotoStyle oldItem, PhotoStyle newItem) {
            // Rows are matched by style id, while contents compare whole styles by equals, so a
            // style that changed but kept its id is rebound in place.
            return Objects.equals(oldItem.getStyleId(), newItem.getStyleId());
        }

        @Override
        protected boolean areContentsTheSame(PhotoStyle oldItem, PhotoStyle newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
