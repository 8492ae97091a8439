package com.ai.photoart.fx.ui.text2video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.ContextUtils;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityChatToGenerateBinding;
import com.ai.photoart.fx.material.MaterialConfigMapper;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.ChatToGenerateModel;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.view.OutputConfigView;
import com.ai.photoart.fx.ui.common.view.PromptInputView;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.PromptAssistantDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoart.fx.ui.task.viewmodel.TaskCreditsViewModel;
import com.ai.photoart.fx.ui.text2video.adapter.PhotoSelectAdapter;
import com.ai.photoart.fx.ui.text2video.viewmodel.ChatToGenerateViewModel;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;

import business.BusinessType;
import billing.BillingType;
import extra.ExtraOutputConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ChatToGenerateActivity extends BaseActivity implements
        PromptInputView.PromptInputListener, OutputConfigView.OutputConfigListener {
    private static final String billingSource = StringDecoder.decode("", "");
    public static final String extraCategoryIdKey = StringDecoder.decode("", "");
    public static final String extraModelKey = StringDecoder.decode("", "");
    private ActivityChatToGenerateBinding binding;
    private MaterialCategory categoryId;
    ChatToGenerateModel model;
    ChatToGenerateViewModel viewModel;
    private TaskCreditsViewModel creditsViewModel;
    private PhotoSelectAdapter selectedPhotoAdapter;
    private PhotoSelectAdapter addPhotoAdapter;
    private PromptAssistantDialogFragment promptAssistantDialog;
    ValueAnimator sizeAnimator;
    // For videos we allow only one, but when switching to videos we will only keep the first photo
    // For images we keep the original multiple selection
    @NonNull
    private final List<String> imagePathsBackup = new ArrayList<>();

    private final ContractResultLauncher<PhotoActionContract, String, String> photoPickerLauncher =
            registerForResult(PhotoActionContract.create(EntryType.CHAT_TO_GENERATE), this::onPhotoPicked);

    private void setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, this::applyWindowInsets);
    }

    private void observeViewModels() {
        AppPrefs.getInstance().creditsConfig.getCreditsSwitch().observe(this, this::updateCreditsVisibility);

        UserManager.getInstance().getUserInfoLiveData().observe(this, this::updateCreditsBadge);

        viewModel = new ViewModelProvider(this).get(ChatToGenerateViewModel.class);
        viewModel.getResultLiveData().observe(this, this::onTaskCreated);
        viewModel.getErrorLiveData().observe(this, this::onTaskFailed);

        creditsViewModel = new ViewModelProvider(this).get(TaskCreditsViewModel.class);
        creditsViewModel.getCredits().observe(this, this::onCreditsChanged);
        creditsViewModel.loadCredits(resolveBillingType().getBusinessType(), null,
                model.getOutputConfig().getResolution(), model.getOutputConfig().getDuration());
    }

    @NonNull
    private BillingType resolveBillingType() {
        boolean noImage = model.getImagePaths().isEmpty();
        switch (categoryId) {
            case VIDEO:
                return noImage ? BusinessType.TEXT_TO_VIDEO : BusinessType.IMAGE_TO_VIDEO;
            case IMAGE:
                return noImage ? BusinessType.TEXT_TO_IMAGE : BusinessType.IMAGE_TO_IMAGE;
            default:
                return BusinessType.OTHER;
        }
    }

    public static Intent createIntent(@NonNull Context context, @NonNull MaterialCategory categoryId,
                                      @NonNull ChatToGenerateModel model) {
        Intent intent = new Intent(context, ChatToGenerateActivity.class);
        intent.putExtra(extraCategoryIdKey, categoryId);
        intent.putExtra(extraModelKey, model);
        return intent;
    }

    private void setupViews() {
        binding.rootLayout.setOnClickListener(this::onBackButtonClick);
        binding.btnBack.setOnClickListener(this::onCloseButtonClick);
        binding.creditView.setOnClickListener(this::onCreditsButtonClick);

        PhotoSelectAdapter.PhotoSelectListener selectListener = new PhotoSelectAdapter.PhotoSelectListener() {
            @Override
            public void onItemClick(String imagePath) {
                // Do nothing
            }

            @Override
            public void onItemRemove(String imagePath) {
                // Unselect
                model.getImagePaths().remove(imagePath);
                selectedPhotoAdapter.setItems(model.getImagePaths());

                // Update add button state
                updatePhotoAddState();
                updateTitleAndConfig();
            }
        };
        selectedPhotoAdapter = new PhotoSelectAdapter(selectListener);
        PhotoSelectAdapter.PhotoSelectListener addListener = new PhotoSelectAdapter.PhotoSelectListener() {
            @Override
            public void onItemClick(String imagePath) {
                if (TextUtils.isEmpty(imagePath)) {
                    photoPickerLauncher.launch(null);
                }
            }

            @Override
            public void onItemRemove(String imagePath) {
                // Do nothing
            }
        };
        addPhotoAdapter = new PhotoSelectAdapter(addListener);

        selectedPhotoAdapter.setItems(model.getImagePaths());
        updatePhotoAddState();
        binding.recyclerView.setAdapter(new ConcatAdapter(selectedPhotoAdapter, addPhotoAdapter));

        binding.promptInputView.setCallback(this);
        binding.promptInputView.setPromptHint(getString(R.string.what_do_you_want_to_create));
        binding.promptInputView.initPrompt(model.getPrompt(), true);
        binding.promptInputView.setupKeyboard(getWindow(), 150L);

        binding.btnGenerate.setOnClickListener(this::onGenerateButtonClick);
        binding.lyRatio.setOnClickListener(this::onPromptHintClick);
        binding.lyDefinition.setOnClickListener(this::onPromptInputClick);
        binding.lyDuration.setOnClickListener(this::onOutputConfigClick);
        binding.outputConfigView.setCallback(this);
        binding.outputConfigView.setTitles(getString(R.string.aspect_ratio),
                getString(R.string.resolution), getString(R.string.duration));
        updateTitleAndConfig();
    }

    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insetsCompat) {
        Insets barInsets = insetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        binding.rootLayout.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);

        Insets imeInsets = insetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout()
                        | WindowInsetsCompat.Type.ime());
        int animateHeight = imeInsets.bottom - barInsets.bottom;
        if (animateHeight > 0) {
            animatePromptHeight(animateHeight);
        }
        if (promptAssistantDialog != null) {
            promptAssistantDialog.setSheetHeight(animateHeight);
        }

        return insetsCompat;
    }

    private void updateCreditsVisibility(Integer credits) {
        binding.creditView.setVisibility(credits != 0 ? View.VISIBLE : View.GONE);
    }

    private void updateCreditsBadge(UserInfo userInfo) {
        if (userInfo != null) {
            binding.creditView.setCredits(userInfo.getCreditNum());
        } else {
            binding.creditView.setCredits(0);
        }
    }

    private void onTaskCreated(Pair<BillingType, String> taskPair) {
        trackEvent(this, StringDecoder.decode("", ""), model);
        TaskProcessActivity.start(this, taskPair.second);
        dismissLoading();
    }

    private void onTaskFailed(Pair<BillingType, ErrorCode> taskFailedPair) {
        trackEvent(this, StringDecoder.decode("", ""), model,
                StringDecoder.decode("", ""), taskFailedPair.second.name());

        CommonDialogFragment.showCustomButtonsDialog(
                getSupportFragmentManager(),
                R.string.upload_failed_title,
                R.string.upload_failed_desc,
                R.string.retry,
                R.string.cancel,
                new PaymentRetryListener(this, taskFailedPair));

        handleTaskError(taskFailedPair.second, BillingUtm.obtain(this, taskFailedPair.second.name(), resolveBillingType()));
    }

    private void onCreditsChanged(Integer credits) {
        updateCreditsText();
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onCloseButtonClick(View view) {
        onBackPressed();
    }

    private void onCreditsButtonClick(View v) {
        BillingManager.openCreditsPage(this, BillingUtm.obtain(this, billingSource, resolveBillingType()));
    }

    private void onGenerateButtonClick(View view) {
        tryGenerate();
    }

    private void onPromptHintClick(View view) {
        showPromptKeyboard();
    }

    private void onPromptInputClick(View view) {
        showPromptKeyboard();
    }

    private void onOutputConfigClick(View view) {
        showPromptKeyboard();
    }

    private void onPhotoPicked(String imagePath) {
        List<String> imagePaths = model.getImagePaths();
        imagePaths.add(imagePath);

        selectedPhotoAdapter.setItems(imagePaths);
        updatePhotoAddState();
        updateTitleAndConfig();
    }

    private void onGenerateConfirmed() {
        showLoading();
        trackEvent(this, StringDecoder.decode("", ""), model);
        viewModel.createTask(resolveBillingType(), model);
    }

    private void applyAnimatedHeight(ConstraintLayout.LayoutParams layoutParams, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        if (binding != null) {
            layoutParams.height = animatedValue;
            binding.lyBottom.setLayoutParams(layoutParams);
        }
    }

    public static void trackEvent(@NonNull Context context, @NonNull String event, @NonNull ChatToGenerateModel model, String... propertyKv) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(StringDecoder.decode("", ""), model.getUtmTag());

        // Add utm information
        PhotoStyleRecommend recommend = model.getUtmRecommend();
        if (recommend != null) {
            properties.put(StringDecoder.decode("", ""),
                    recommend.getDynamicTabCategory().getKey());
            properties.put(StringDecoder.decode("", ""),
                    recommend.getOpType().getValue());
            properties.put(StringDecoder.decode("", ""),
                    ContextUtils.getDeviceInfo(context));
        }

        for (int i = 0; i < (propertyKv.length / 2); i++) {
            if (propertyKv.length > (i * 2) + 1) {
                properties.put(propertyKv[i * 2], propertyKv[i * 2 + 1]);
            }
        }
        AnalyticsLogger.logEventWithMap(event, properties);
    }

    private boolean restoreState(@Nullable Bundle savedInstanceState, @Nullable Intent intent) {
        if (savedInstanceState != null) {
            categoryId = (MaterialCategory) savedInstanceState.getSerializable(extraCategoryIdKey);
            model = savedInstanceState.getParcelable(extraModelKey);
        } else if (intent != null) {
            categoryId = (MaterialCategory) intent.getSerializableExtra(extraCategoryIdKey);
            model = intent.getParcelableExtra(extraModelKey);
        }

        return categoryId != null && model != null;
    }

    private void animatePromptHeight(int targetHeight) {
        if (sizeAnimator != null) {
            sizeAnimator.cancel();
        }
        ConstraintLayout.LayoutParams lyParams = (ConstraintLayout.LayoutParams) binding.lyBottom.getLayoutParams();
        sizeAnimator = ValueAnimator.ofInt(lyParams.height, targetHeight);
        sizeAnimator.addUpdateListener(animation -> applyAnimatedHeight(lyParams, animation));
        sizeAnimator.setDuration(300);
        sizeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        sizeAnimator.start();
    }

    private void lockPortraitOrientation() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void showPromptKeyboard() {
        binding.promptInputView.showKeyboard(getWindow());
    }

    public static void launch(@NonNull Context context, @NonNull MaterialCategory categoryId,
                              @NonNull ChatToGenerateModel model) {
        Intent intent = new Intent(context, ChatToGenerateActivity.class);
        intent.putExtra(extraCategoryIdKey, categoryId);
        intent.putExtra(extraModelKey, model);
        context.startActivity(intent);
    }

    private void applyCategory(@NonNull MaterialCategory newCategory) {
        if (newCategory == MaterialCategory.IMAGE) {
            categoryId = MaterialCategory.IMAGE;
            List<String> imagePaths = model.getImagePaths();
            if (!imagePaths.isEmpty() && !imagePathsBackup.isEmpty()
                    && Objects.equals(imagePaths.get(0), imagePathsBackup.get(0))) {
                imagePaths.clear();
                imagePaths.addAll(imagePathsBackup);
                selectedPhotoAdapter.setItems(imagePaths);
            }
        } else {
            categoryId = MaterialCategory.VIDEO;
            List<String> imagePaths = model.getImagePaths();
            if (imagePaths.size() > 1) {
                imagePathsBackup.clear();
                imagePathsBackup.addAll(imagePaths);

                imagePaths.clear();
                imagePaths.add(imagePathsBackup.get(0));
                selectedPhotoAdapter.setItems(imagePaths);

                if (AppPrefs.isPremiumPromptPending(this)) {
                    CommonDialogFragment.showTextDialog(getSupportFragmentManager(),
                            getString(R.string.video_creation_only_supports_one_image), null);
                    AppPrefs.clearPremiumPrompt(this);
                }
            }
        }

        updatePhotoAddState();

        updateTitleAndConfig();
    }

    private void updateCreditsText() {
        int credits = creditsViewModel != null ? creditsViewModel.getCreditsValue() : -1;
        binding.tvCredits.setText(credits == -1 ? StringDecoder.decode("", "") : String.valueOf(credits));
        binding.btnGenerate.setEnabled(credits >= 0 && !TextUtils.isEmpty(model.getPrompt()));
    }

    private void updatePhotoAddState() {
        boolean enable = (categoryId == MaterialCategory.IMAGE
                ? model.getImagePaths().size() < 5
                : model.getImagePaths().isEmpty());
        addPhotoAdapter.setAddEnabled(enable);
    }

    private void updateTitleAndConfig() {
        binding.tvTitle.setText(categoryId == MaterialCategory.IMAGE ? R.string.create_image : R.string.create_video);

        PhotoStyleBusiness business = StyleCache.getInstance().findBusiness(resolveBillingType().getBusinessType());
        ExtraOutputConfig config = business != null
                ? MaterialConfigMapper.parseExtraConfig(business.getExtraConfig())
                : null;
        updateExtraConfigViews(config);
    }

    private void updateExtraConfigViews(@Nullable ExtraOutputConfig extraConfig) {
        binding.outputConfigView.setConfig(extraConfig, model.getOutputConfig());
        binding.outputConfigView.setVisibility(extraConfig != null ? View.VISIBLE : View.GONE);
        binding.lyRatio.setVisibility(extraConfig != null && extraConfig.getAspectRatios() != null && !extraConfig.getAspectRatios().isEmpty()
                ? View.VISIBLE : View.GONE);
        binding.lyDefinition.setVisibility(extraConfig != null && extraConfig.getResolutions() != null && !extraConfig.getResolutions().isEmpty()
                ? View.VISIBLE : View.GONE);
        binding.lyDuration.setVisibility(extraConfig != null && extraConfig.getDurations() != null && !extraConfig.getDurations().isEmpty()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPromptChanged(@NonNull String prompt) {
        model.setPrompt(prompt);
        updateCreditsText();
    }

    public void tryGenerate() {
        int credits = creditsViewModel != null ? creditsViewModel.getCreditsValue() : 10;
        trackEvent(this, StringDecoder.decode("", ""), model);

        checkLimitThenRun(LimitCondition.obtain(true, credits),
                BillingUtm.obtain(this, billingSource, resolveBillingType()), this::onGenerateConfirmed);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(extraCategoryIdKey, categoryId);
        data.putExtra(extraModelKey, model);
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        lockPortraitOrientation();
        super.onCreate(savedInstanceState);

        if (!restoreState(savedInstanceState, getIntent())) {
            finish();
            return;
        }

        binding = ActivityChatToGenerateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupInsetsListener();
        setupViews();
        observeViewModels();

        trackEvent(this, StringDecoder.decode("", ""), model);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(extraCategoryIdKey, categoryId);
        outState.putParcelable(extraModelKey, model);
    }

    @Override
    public void onPromptAssistantRequest() {
        promptAssistantDialog = PromptAssistantDialogFragment.showPromptAssistant(
                getSupportFragmentManager(),
                resolveBillingType(),
                binding.lyBottom.getLayoutParams().height,
                model.getPrompt(),
                new PromptAssistantDialogFragment.PromptAssistantListener() {
                    @Override
                    public void onPromptSelected(String newPrompt) {
                        binding.promptInputView.setPromptText(newPrompt);
                    }

                    @Override
                    public void onDismiss() {
                        promptAssistantDialog = null;
                    }
                });
    }

    @Override
    public void onOutputConfigChanged(@NonNull OutputConfig config, boolean onlyAspectRatioChanged) {
        model.setOutputConfig(config);
        showOutputConfig(config);
        if (!onlyAspectRatioChanged) {
            if (creditsViewModel != null) {
                creditsViewModel.loadCredits(resolveBillingType().getBusinessType(), null, config.getResolution(),
                        config.getDuration());
            }
        }
    }

    private void showOutputConfig(@NonNull OutputConfig config) {
        String resolution = config.getResolution();
        if (TextUtils.isEmpty(resolution) || StringDecoder.decode("", "").equalsIgnoreCase(resolution)) {
            binding.tvDefinition.setText(R.string.auto);
        } else {
            binding.tvDefinition.setText(resolution);
        }

        Integer duration = config.getDuration();
        if (duration == null) {
            binding.tvDuration.setText(R.string.auto);
        } else {
            binding.tvDuration.setText(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), duration));
        }

        String aspectRatio = config.getAspectRatio();
        if (TextUtils.isEmpty(aspectRatio) || StringDecoder.decode("", "").equalsIgnoreCase(aspectRatio)) {
            binding.tvRatio.setText(R.string.auto);
        } else {
            binding.tvRatio.setText(aspectRatio);
        }
    }
}
