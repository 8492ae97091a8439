package com.ai.photoart.fx.ui.photo.editor.fragment;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleParamsOrigin;
import com.ai.photoart.fx.beans.PhotoStyleParamsResult;
import com.ai.photoart.fx.beans.PhotoToolParamsOrigin;
import com.ai.photoart.fx.beans.PhotoToolParamsResult;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.databinding.ActivityPhotoToolGenerateBinding;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.RewardAdViewModel;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.ui.photo.viewmodel.PhotoStyleViewModel;
import com.ai.photoart.fx.ui.tools.viewmodel.PhotoToolViewModel;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.vellaria.ad.util.AdLog;

import business.BusinessType;
import editor.EditorActions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PhotoResultEditorGenerateFragment extends BaseFragment {

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    private static final String TAG = StringDecoder.decode("", "");

    private PhotoStyleParamsOrigin styleParamsOrigin;
    private ResultCallback<PhotoStyleParamsResult> styleCallback;

    private PhotoToolParamsOrigin toolParamsOrigin;
    private ResultCallback<PhotoToolParamsResult> toolCallback;

    private ActivityPhotoToolGenerateBinding binding;
    private PhotoStyleViewModel styleViewModel;
    private PhotoToolViewModel toolViewModel;
    private PhotoStyleParamsResult styleResult;
    private PhotoToolParamsResult toolResult;
    private RewardAdViewModel rewardAdViewModel;

    // Whether a reward ad still has to be watched before generating
    private boolean adPending = true;
    private boolean isToolFlow = true;

    // Progress animation state
    private Disposable progressSubscription;
    private ValueAnimator progressAnimator;

    public static PhotoResultEditorGenerateFragment newToolInstance(PhotoToolParamsOrigin origin,
            ResultCallback<PhotoToolParamsResult> callback) {
        PhotoResultEditorGenerateFragment fragment = new PhotoResultEditorGenerateFragment();
        fragment.toolParamsOrigin = origin;
        fragment.toolCallback = callback;
        fragment.isToolFlow = true;
        return fragment;
    }

    public static PhotoResultEditorGenerateFragment newStyleInstance(PhotoStyleParamsOrigin origin,
            ResultCallback<PhotoStyleParamsResult> callback) {
        PhotoResultEditorGenerateFragment fragment = new PhotoResultEditorGenerateFragment();
        fragment.styleParamsOrigin = origin;
        fragment.styleCallback = callback;
        fragment.isToolFlow = false;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = ActivityPhotoToolGenerateBinding.inflate(inflater, container, false);
        setupInsetsListener();
        setupViews();
        observeViewModels();
        checkInputAndStart();
        return binding.getRoot();
    }

    private void setupInsetsListener() {
        binding.rootFrame.setOnApplyWindowInsetsListener(this::applyWindowInsets);
    }

    private void checkInputAndStart() {
        if (isToolFlow) {
            if (toolParamsOrigin == null || !FileUtils.isValidFile(
                    toolParamsOrigin.getPhotoPath())) {
                AdLog.d(TAG, StringDecoder.decode("", ""));
                closeFragment();
                return;
            }
        } else {
            if (styleParamsOrigin == null || !FileUtils.isValidFile(
                    styleParamsOrigin.getPhotoBeanList().get(0).getPhotoPath())) {
                AdLog.d(TAG, StringDecoder.decode("", ""));
                closeFragment();
                return;
            }
        }
        // Wait for layout so the container has its size
        binding.lyContainer.post(this::retryGeneration);
    }

    private void setupViews() {
        // Unified title setup
        if (isToolFlow) {
            if (toolParamsOrigin != null) {
                binding.tvTitle.setText(StyleTitles.getTitle(getActivity(),
                        toolParamsOrigin.getBusinessType()));
            }
        } else {
            if (styleParamsOrigin != null) {
                binding.tvTitle.setText(StyleTitles.getTitle(getActivity(),
                        styleParamsOrigin.getPhotoStyle().getBusinessType()));
            }
        }

        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnReward.setOnClickListener(this::onCloseClick);
        binding.btnRewardCancel.setOnClickListener(this::onSecondaryClick);
        binding.btnSubs.setOnClickListener(this::onUpgradeClick);
    }

    private WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        binding.lyMain.setPadding(0,
                insets.getSystemWindowInsetTop(),
                0,
                insets.getSystemWindowInsetBottom());
        binding.adContainer.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        binding.lyTitle.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        return insets;
    }

    private void observeViewModels() {
        // VIP/unlock status changed
        AppPrefs.getInstance().liveData.getVipTypeLive().observe(getViewLifecycleOwner(),
                this::onUnlockStateChanged);

        // Core result listeners
        if (isToolFlow) {
            toolViewModel = new ViewModelProvider(this).get(PhotoToolViewModel.class);
            // success
            toolViewModel.getResultLiveData().observe(getViewLifecycleOwner(),
                    this::onToolResult);
            // failed
            toolViewModel.getErrorLiveData().observe(getViewLifecycleOwner(),
                    this::onToolError);
        } else {
            styleViewModel = new ViewModelProvider(this).get(PhotoStyleViewModel.class);
            // success
            styleViewModel.getResultLiveData().observe(getViewLifecycleOwner(),
                    this::onStyleResult);
            // failed
            styleViewModel.getErrorLiveData().observe(getViewLifecycleOwner(),
                    this::onStyleError);
        }

        rewardAdViewModel = new ViewModelProvider(getActivity()).get(
                RewardAdViewModel.class);
        rewardAdViewModel.setEntrance(StringDecoder.decode("", ""));
        adPending = !rewardAdViewModel.isRewardEarned();
        rewardAdViewModel.getCountdownSeconds().observe(getViewLifecycleOwner(),
                this::updateCountdown);
        rewardAdViewModel.getRetryEnabled().observe(getViewLifecycleOwner(),
                this::onLoadingStateChanged);
        rewardAdViewModel.getLoading().observe(getViewLifecycleOwner(), this::onOverlayStateChanged);
        rewardAdViewModel.getFinished().observe(getViewLifecycleOwner(),
                this::onCompleteStateChanged);
        // ad completed
        rewardAdViewModel.getCompleted().observe(getViewLifecycleOwner(), this::onAdCompleted);
    }

    // ---------- Generation Trigger ----------

    private void retryGeneration() {
        loadPreviewImage();
        resetProgress();
        if (adPending && !AppPrefs.hasVipType(getContext())) {
            showRewardAd();
        } else {
            if (isToolFlow) {
                startToolGeneration();
            } else {
                startStyleGeneration(StringDecoder.decode("", ""));
            }
        }
        startProgressTimer();
    }

    private void startStyleGeneration(String from) {
        if (getContext() == null || isDetached() || isRemoving()) {
            return;
        }
        if (styleParamsOrigin == null) {
            return;
        }
        final PhotoStyle photoStyle = styleParamsOrigin.getPhotoStyle();
        List<PhotoBean> photoList = styleParamsOrigin.getPhotoBeanList();
        if (photoStyle == null || photoList == null || photoList.isEmpty()) {
            showErrorDialog(ErrorCode.UNKNOWN);
            return;
        }

        rewardAdViewModel.setPhotoState(0);
        boolean isRemoteConfigEnabled = RemoteConfigManager.getInstance().isPaywallEnabled();
        BusinessType type = BusinessType.fromType(photoStyle.getBusinessType());
        boolean isSpecialBusiness = type == BusinessType.SINGLE_PHOTO
                || type == BusinessType.SINGLE_PHOTO_ALT;
        boolean pass = isRemoteConfigEnabled || !isSpecialBusiness;
        if (!pass) {
            styleViewModel.generateFromPath(photoStyle, photoList.get(0).getPhotoPath());
        } else {
            styleViewModel.generateFromList(photoStyle, photoList);
        }
    }

    private void startToolGeneration() {
        if (getContext() == null || isDetached() || isRemoving()) {
            return;
        }
        if (null == toolParamsOrigin) {
            return;
        }
        String photoPath = toolParamsOrigin.getPhotoPath();
        if (TextUtils.isEmpty(photoPath) || !new File(photoPath).exists()) {
            showErrorDialog(ErrorCode.UNKNOWN);
            return;
        }
        rewardAdViewModel.setPhotoState(0);
        if (EditorActions.fromType(toolParamsOrigin.getBusinessType()) == EditorActions.TOOL_ACTION) {
            toolViewModel.startWithConfig(photoPath, toolParamsOrigin.getToolConfig());
        } else {
            toolViewModel.startGeneration(toolParamsOrigin.getBusinessType(),
                    photoPath,
                    toolParamsOrigin.getToolConfig());
        }
    }

    // ---------- Progress Logic ----------

    private void resetProgress() {
        binding.lyLoading.setVisibility(View.VISIBLE);
        binding.pbLoading.setProgress(0);
        binding.tvLoading.setText(R.string.photo_loading_tips1);
        binding.lyUnlock.setVisibility(View.INVISIBLE);
    }

    private void startProgressTimer() {
        binding.pbLoading.setEnabled(false);
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
        }

        progressSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgressTick, this::onProgressError, this::onProgressComplete);
    }

    private void startProgressAnimation(boolean fromStart) {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
        }

        if (fromStart) {
            progressAnimator = ValueAnimator.ofInt(0, 100);
        } else {
            progressAnimator = ValueAnimator.ofInt(40, 100);
        }
        if (isToolFlow) {
            progressAnimator.setDuration(StyleTitles.getDuration(toolParamsOrigin.getBusinessType()));
        } else {
            progressAnimator.setDuration(StyleTitles.getDuration(
                    styleParamsOrigin.getPhotoStyle().getBusinessType()));
        }
        progressAnimator.addUpdateListener(this::onAnimationUpdate);
        progressAnimator.start();
    }

    private void cancelProgress() {
        try {
            if (progressSubscription != null && !progressSubscription.isDisposed()) {
                progressSubscription.dispose();
            }
            if (progressAnimator != null) {
                progressAnimator.removeAllUpdateListeners();
            }
            binding.pbLoading.setProgress(100);
            binding.tvLoading.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------- Ad Logic ----------

    private void showRewardAd() {
        rewardAdViewModel.loadAndShow(getActivity());
    }

    /**
     * Listen for ad completion events from RewardAdViewModel
     */
    private void onAdCompleted(Boolean adCompleted) {
        if (adCompleted == null || !adCompleted) {
            return;
        }
        // Reset ad retry state
        adPending = true;

        // Only submit automatically if reward check passes and result is already ready
        if (rewardAdViewModel.isRewardEarned() && (toolResult != null || styleResult != null)) {
            submitResult();
        }
    }

    // ---------- Data Listeners ----------

    private void onToolResult(Pair pair) {
        if (pair.second != null) {
            toolResult = (PhotoToolParamsResult) pair.second;
            StringDecoder.decode("", "");
            onResultReady();
        } else {
            StringDecoder.decode("", "");
            onGenerateFailed(ErrorCode.UNKNOWN);
        }
    }

    private void onToolError(Pair pair) {
        StringDecoder.decode("", "");
        onGenerateFailed((ErrorCode) pair.second);
    }

    private void onStyleResult(Pair pair) {
        if (pair.second != null) {
            styleResult = (PhotoStyleParamsResult) pair.second;
            StringDecoder.decode("", "");
            onResultReady();
        } else {
            StringDecoder.decode("", "");
            onGenerateFailed(ErrorCode.UNKNOWN);
        }
    }

    private void onStyleError(Pair pair) {
        StringDecoder.decode("", "");
        onGenerateFailed((ErrorCode) pair.second);
    }

    // ---------- UI State Updates ----------

    private void updateCountdown(Integer total) {
        if (binding == null) return;
        binding.tvRewardInters.setText(String.format(Locale.getDefault(),
                StringDecoder.decode("", ""),
                5 - total));
    }

    private void onUnlockStateChanged(Integer lockState) {
        if (lockState != 0) {
            binding.adContainer.setVisibility(View.INVISIBLE);
            hideLoadingOverlay();
            restoreUiState();
        }
    }

    private void onLoadingStateChanged(Boolean loading) {
        if (loading == null) return;
        if (loading) {
            restoreUiState();
        } else {
            showRetryState();
        }
    }

    private void onOverlayStateChanged(Boolean show) {
        if (show == null) return;
        if (show) {
            showLoadingOverlay();
        } else {
            hideLoadingOverlay();
        }
    }

    private void onCompleteStateChanged(Boolean finished) {
        if (finished == null || !finished) return;
        hideLoadingOverlay();
        binding.lyRewardInters.setVisibility(View.INVISIBLE);
        binding.btnRewardCancel.setVisibility(View.INVISIBLE);
        binding.btnReward.setVisibility(View.VISIBLE);
    }

    // ---------- Click Handlers ----------

    private void onBackClick(View view) {
        showExitConfirm();
    }

    private void onCloseClick(View view) {
        rewardAdViewModel.showAd();
    }

    private void onSecondaryClick(View view) {
        rewardAdViewModel.dismiss();
    }

    private void onUpgradeClick(View view) {
        rewardAdViewModel.dismiss();
        if (toolParamsOrigin != null) {
            BillingUtm utm = BillingUtm.obtain(getActivity(),
                    StringDecoder.decode("", ""),
                    toolParamsOrigin.getBusinessType());
            BillingManager.openBillingPage(getActivity(), utm);
        } else if (styleParamsOrigin != null) {
            BillingUtm utm = BillingUtm.obtain(getActivity(),
                    StringDecoder.decode("", ""),
                    styleParamsOrigin.getPhotoStyle());
            BillingManager.openBillingPage(getActivity(), utm);
        } else {
            BillingUtm utm = BillingUtm.obtain(getActivity(),
                    StringDecoder.decode("", ""));
            BillingManager.openBillingPage(getActivity(), utm);
        }
    }

    // ---------- Progress Callbacks ----------

    private void onProgressTick(Long tick) throws Exception {
        if (tick >= 40) {
            startProgressAnimation(false);
            if (tick == 50) {
                binding.tvLoading.setText(R.string.photo_loading_tips2);
            }
        } else {
            binding.pbLoading.setProgress(tick.intValue());
        }
    }

    private void onProgressError(Throwable throwable) throws Exception {
        startProgressAnimation(true);
    }

    private void onProgressComplete() throws Exception {
        startProgressAnimation(true);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        if (animatedValue < 0) return;
        if (animatedValue >= 99) {
            animation.cancel();
            animatedValue = 99;
        }
        binding.pbLoading.setProgress(animatedValue);
        if (animatedValue >= 90 && animatedValue <= 92) {
            binding.tvLoading.setText(R.string.photo_loading_tips3);
        }
    }

    // ---------- Overlay & Exit Helpers ----------

    protected void onGenerateFailed(ErrorCode errorCode) {
        AdLog.d(TAG,
                StringDecoder.decode("", "") + errorCode);

        // Update ad state
        adPending = !rewardAdViewModel.isRewardEarned();
        rewardAdViewModel.setPhotoState(-1);
        rewardAdViewModel.dismiss();

        if (binding == null) return;
        binding.lyUnlock.setVisibility(View.INVISIBLE);

        cancelProgress();

        showErrorDialog(errorCode);
    }

    protected void onResultReady() {
        boolean lockState = AppPrefs.hasVipType(getActivity());
        if (rewardAdViewModel.isRewardEarned() || lockState) {
            binding.lyLoading.setVisibility(View.VISIBLE);
            binding.lyUnlock.setVisibility(View.INVISIBLE);
        }
        if (rewardAdViewModel.isCompleted() || lockState) {
            submitResult();
        }
    }

    private void submitResult() {
        rewardAdViewModel.setRewardEarned(false);
        if (isToolFlow) {
            if (toolCallback != null) {
                toolCallback.onResult(toolResult);
            }
        } else {
            if (styleCallback != null) {
                styleCallback.onResult(styleResult);
            }
        }
        closeFragment();
    }

    private void showErrorDialog(ErrorCode errorCode) {
        int title = 0, desc = 0, confirm = 0;

        switch (errorCode) {
            case NO_FACE:
            case CARTOON_FACE:
            case UNCLEAR_FACE:
                desc = R.string.no_face_detect;
                break;
            case MANY_FACE:
                desc = R.string.face_oops_tip_more_faces;
                break;
            case POOR_RESOLUTION:
            case POOR_FILE_SIZE:
                desc = R.string.face_oops_tip_small_photo;
                break;
            case UNKNOWN:
            default:
                title = R.string.please_retry;
                desc = AppPrefs.hasVipType(getContext()) ? R.string.image_generate_retry_dialog :
                        R.string.image_generate_retry_dialog_no_ad;
                confirm = R.string.retry;
                break;
        }
        CommonDialogFragment.showCustomTextDialog(getChildFragmentManager(),
                title == 0 ? R.string.error : title,
                desc,
                confirm == 0 ? R.string.retake : confirm,
                new CommonDialogFragment.CommonDialogCallback() {
                    @Override
                    public void onCancel() {
                        closeFragment();
                    }

                    @Override
                    public void onOk() {
                        switch (errorCode) {
                            case NO_FACE:
                            case CARTOON_FACE:
                            case UNCLEAR_FACE:
                            case MANY_FACE:
                            case POOR_RESOLUTION:
                            case POOR_FILE_SIZE:
                                closeFragment();
                                break;
                            case UNKNOWN:
                            default:
                                adPending = !rewardAdViewModel.isRewardEarned();
                                resetProgress();
                                if (adPending && !AppPrefs.hasVipType(getContext())) {
                                    showRewardAd();
                                } else {
                                    if (isToolFlow) {
                                        startToolGeneration();
                                    } else {
                                        startStyleGeneration(StringDecoder.decode("",
                                                ""));
                                    }
                                }
                                startProgressTimer();
                                break;
                        }
                    }
                });
        if (getActivity() instanceof BaseActivity) {
            BillingUtm utm = BillingUtm.obtain(getActivity(), errorCode.name());
            ((BaseActivity) getActivity()).handleTaskError(errorCode, utm);
        }
    }

    private void showExitConfirm() {
        CommonDialogFragment.showImageCloseDialog(getChildFragmentManager(), new CommonDialogFragment.CommonDialogCallback() {
            @Override
            public void onOk() {
                if (isToolFlow) {
                    toolViewModel.cancel();
                } else {
                    styleViewModel.cancel();
                }
                closeFragment();
            }
        });
    }

    // ---------- Layout Utilities ----------

    private void loadPreviewImage() {
        if (getContext() == null || isDetached() || isRemoving()) {
            return;
        }
        Bitmap originBitmap;
        if (isToolFlow) {
            originBitmap = BitmapUtils.decodeFileChecked(toolParamsOrigin.getPhotoPath());
        } else {
            originBitmap = BitmapUtils.decodeFileChecked(styleParamsOrigin.getPhotoBeanList()
                    .get(0)
                    .getPhotoPath());
        }
        if (originBitmap == null) {
            AdLog.d(TAG, StringDecoder.decode("", ""));
            closeFragment();
            return;
        }

        float ratio = originBitmap.getWidth() * 1.0f / originBitmap.getHeight();
        // Adjust preview size according to container and ratio
        float containerW = binding.lyContainer.getWidth();
        float containerH = binding.lyContainer.getHeight();
        float previewW, previewH;
        if (containerW / containerH > ratio) {
            previewW = containerH * ratio;
            previewH = containerH;
        } else {
            previewW = containerW;
            previewH = containerW / ratio;
        }
        ViewGroup.LayoutParams blurLayoutParams = binding.ivLoading.getLayoutParams();
        blurLayoutParams.width = (int) (previewW / 4.0f);
        blurLayoutParams.height = (int) (previewH / 4.0f);
        binding.ivLoading.setLayoutParams(blurLayoutParams);

        // Blurred background
        Glide.with(this)
                .load(originBitmap)
                .priority(Priority.IMMEDIATE)
                .placeholder(R.color.color_black_900)
                .optionalTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 4))
                .into(binding.ivOriginBlur);
        // Foreground preview
        Glide.with(this)
                .load(originBitmap)
                .priority(Priority.IMMEDIATE)
                .placeholder(R.color.color_black_900)
                .override(blurLayoutParams.width, blurLayoutParams.height)
                .into(binding.ivLoading);
    }

    private void showRetryState() {
        binding.lyLoading.setVisibility(View.INVISIBLE);
        binding.lyUnlock.setVisibility(View.VISIBLE);
        binding.tvRewardInters.setText(StringDecoder.decode("", ""));
        binding.lyRewardInters.setVisibility(View.VISIBLE);
        binding.btnRewardCancel.setVisibility(View.VISIBLE);
        binding.btnReward.setVisibility(View.INVISIBLE);
    }

    private void restoreUiState() {
        if (isToolFlow) {
            if (toolResult == null) {
                binding.lyLoading.setVisibility(View.VISIBLE);
                // Only start when the reward was earned or the user is VIP
                if (rewardAdViewModel.isRewardEarned() || AppPrefs.hasVipType(getContext())) {
                    startToolGeneration();
                }
            } else {
                onResultReady();
            }
        } else {
            if (styleResult == null) {
                if (rewardAdViewModel.isRewardEarned() || AppPrefs.hasVipType(getContext())) {
                    startStyleGeneration(StringDecoder.decode("", ""));
                }
                binding.lyLoading.setVisibility(View.VISIBLE);
            } else {
                onResultReady();
            }
        }
        binding.lyUnlock.setVisibility(View.GONE);
    }

    private void showLoadingOverlay() {
        if (binding != null) {
            binding.lyAdLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingOverlay() {
        if (binding != null) {
            binding.lyAdLoading.setVisibility(View.GONE);
        }
    }

    private void closeFragment() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .commitAllowingStateLoss();
        }
    }

    private void handleBack() {
        // Intercept back while overlay is showing
        if (binding != null && binding.lyAdLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        showExitConfirm();
    }
}
