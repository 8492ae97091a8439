package com.ai.photoart.fx.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.ShareType;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.common.utils.AdHelper;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.common.utils.PermissionUtils;
import com.ai.photoart.fx.common.utils.ShareUtils;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.ChatToGenerateModel;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.dialog.AdLoadingDialogFragment;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.UnlockAdDialogFragment;
import com.ai.photoart.fx.ui.photo.CommonSavedDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.PictureZoomActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo.basic.VideoZoomActivity;
import com.ai.photoart.fx.ui.photo2video.StyleTemplateListDialogFragment;
import com.ai.photoart.fx.ui.setting.FeedbackActivity;
import com.ai.photoart.fx.ui.setting.FiveRateTipDialogFragment;
import com.ai.photoart.fx.ui.text2video.ChatToGenerateActivity;
import com.ai.photoart.fx.ui.tools.VideoExtendActivity;
import com.ai.photoart.fx.utils.WatermarkUtils;
import com.ai.photoeditor.fx.R;

import business.BusinessType;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * 结果页面基类
 */
public abstract class BaseResultActivity extends BaseActivity {

    /**
     * 保存结果文件的回调
     */
    protected interface SaveResultCallback {
        /**
         * 保存结果
         *
         * @param success 是否成功
         */
        void onResult(boolean success);
    }

    /**
     * utm 标签前缀
     *
     * @return utm tag prefix
     */
    @NonNull
    protected abstract String getUtmSourcePrefix();

    private static final int REQUEST_STORAGE_PERMISSION = 100;
    private static final int REQUEST_STORAGE_SETTINGS = 200;
    private static final String[] storagePermissions = {
            StringDecoder.decode("", "")
    };

    @Nullable
    private String pendingResultPath;
    private BaseResultActivity.SaveResultCallback pendingCallback;
    private final HashMap<String, String> pathCache = new HashMap<>();

    private UnlockAdDialogFragment unlockAdDialog;
    private AdLoadingDialogFragment adLoadingDialog;

    protected void startChatWithImage(@NonNull String resultPath) {
        ChatToGenerateModel model = ChatToGenerateModel.createEmpty();
        model.setPrompt("");
        model.setImagePaths(Collections.singletonList(resultPath));
        model.setUtmTag(getUtmSourcePrefix() + StringDecoder.decode("", ""));
        model.setUtmRecommend(null);
        ChatToGenerateActivity.launch(this, MaterialCategory.CHAT, model);
    }

    protected void showFeedbackOrRetry(@NonNull AiPhotoTask task, @NonNull Runnable retry) {
        CommonDialogFragment.showReportDialog(getSupportFragmentManager(), true, new CommonDialogFragment.CommonDialogCallback() {
            @Override
            public void onOk() {
                FeedbackActivity.start(BaseResultActivity.this, task.getTaskId(), task.getResultPath());
            }

            @Override
            public void onCancel() {
                retry.run();
            }
        });
    }

    protected void showFeedbackForTask(@NonNull String resultPath) {
        CommonDialogFragment.showReportDialog(getSupportFragmentManager(), false, new CommonDialogFragment.CommonDialogCallback() {
            @Override
            public void onOk() {
                // 在后台线程中查询任务 ID
                Schedulers.io().scheduleDirect(() -> {
                    String taskId = TaskRepository.getInstance().findByResultPath(resultPath)
                            .map(AiPhotoTask::getTaskId)
                            .orElse(null);
                    runOnUiThread(() -> openFeedback(taskId, resultPath));
                });
            }

            private void openFeedback(String taskId, String resultPath) {
                FeedbackActivity.start(BaseResultActivity.this, taskId, resultPath);
            }
        });
    }

    protected void saveResult(@NonNull String resultPath) {
        saveResultWithCallback(resultPath, null);
    }

    protected void saveResultWithCallback(@NonNull String resultPath,
                                          @Nullable SaveResultCallback callback) {
        if (hasStoragePermission()) {
            pendingResultPath = null;
            pendingCallback = null;
            saveInBackground(resultPath, callback);
        } else {
            pendingResultPath = resultPath;
            pendingCallback = callback;
            requestStoragePermission();
        }
    }

    protected void startChatWithPhotoStyle(@NonNull String resultPath) {
        ChatToGenerateModel model = ChatToGenerateModel.createEmpty();
        ArrayList<PhotoStyle> styles = StyleCache.getInstance().getStylesByBusiness(BusinessType.PHOTO_STYLE);
        model.setPrompt(styles.isEmpty() ? "" : styles.get(0).getPromptText());
        model.setImagePaths(Collections.singletonList(resultPath));
        model.setUtmTag(getUtmSourcePrefix() + StringDecoder.decode("", ""));
        model.setUtmRecommend(null);
        ChatToGenerateActivity.launch(this, MaterialCategory.STYLE, model);
    }

    protected void shareToPlatform(@NonNull String resultPath, @ShareType int platform) {
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        Uri fileUri = Uri.fromFile(new File(resultPath));
        // 分享到指定平台
        switch (platform) {
            case 1 -> ShareUtils.shareViaFirstApp(this, fileUri, null, null);
            case 2 -> ShareUtils.shareViaSecondApp(this, fileUri, null, null);
            case 3 -> ShareUtils.shareViaThirdApp(this, fileUri, null, null);
            case 4 -> ShareUtils.shareViaFourthApp(this, fileUri, null, null);
            case 5 -> ShareUtils.shareViaFifthApp(this, fileUri, null, null);
            case 0 -> ShareUtils.shareImage(this, fileUri);
        }
    }

    protected void showUnlockAdDialog(UnlockAdDialogFragment.UnlockAdCallback callback) {
        dismissUnlockAdDialog();
        unlockAdDialog = UnlockAdDialogFragment.showDialog(getSupportFragmentManager(), callback);
    }

    protected void showAdLoading() {
        dismissAdLoadingDialog();
        adLoadingDialog = AdLoadingDialogFragment.showDialog(getSupportFragmentManager());
    }


    protected void startVideoExtend(@NonNull String videoPath) {
        VideoExtendActivity.start(this, videoPath, null);
    }

    protected void openZoomView(@NonNull String resultPath, @NonNull View animView) {
        if (isVideoPath(resultPath)) {
            VideoZoomActivity.start(this, animView, resultPath);
        } else {
            PictureZoomActivity.start(this, animView, resultPath);
        }
    }

    protected void startChatWithDefaultStyle(@NonNull String resultPath) {
        ChatToGenerateModel model = ChatToGenerateModel.createEmpty();
        ArrayList<PhotoStyle> styles = StyleCache.getInstance().getStylesByBusiness(BusinessType.DEFAULT_STYLE);
        model.setPrompt(styles.isEmpty() ? "" : styles.get(0).getPromptText());
        model.setImagePaths(Collections.singletonList(resultPath));
        model.setUtmTag(getUtmSourcePrefix() + StringDecoder.decode("", ""));
        model.setUtmRecommend(null);
        ChatToGenerateActivity.launch(this, MaterialCategory.STYLE, model);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE_PERMISSION && requestCode != REQUEST_STORAGE_SETTINGS) {
            return;
        }
        if (hasStoragePermission()) {
            if (pendingResultPath != null) {
                saveInBackground(pendingResultPath, pendingCallback);
            }
        } else if (requestCode != REQUEST_STORAGE_SETTINGS && !isPermissionRationaleShown()) {
            CommonDialogFragment.showCustomButtonsDialog(getSupportFragmentManager(),
                    R.string.please_open_permission,
                    0,
                    R.string.ok, R.string.cancel,
                    new CommonDialogFragment.CommonDialogCallback() {
                        @Override
                        public void onOk() {
                            AppUtils.openAppDetailsSettings(BaseResultActivity.this);
                        }
                    });
        }
    }

    public interface ResultPathCallback {
        /**
         * 结果路径准备妥当
         *
         * @param path 结果路径
         */
        void onPathResolved(String path);
    }

    protected void prepareResultPath(@NonNull String path,
                                     boolean needWatermark,
                                     @NonNull ResultPathCallback callback) {
        if (!needWatermark) {
            runOnUiThread(() -> callback.onPathResolved(path));
            return;
        }
        showLoading();
        ThreadUtils.runOnIoThread(() -> {
            String cachePath = pathCache.get(path);
            if (cachePath == null) {
                Bitmap bitmap = BitmapUtils.decodeFileChecked(path);
                if (bitmap != null) {
                    // 在IO线程中完成水印添加
                    Bitmap result = WatermarkUtils.addWatermark(this, bitmap,
                            BitmapFactory.decodeResource(getResources(), 2131165929));
                    cachePath = MediaSaver.saveBitmap(result, BitmapUtils.getFileMimeType(path)).getAbsolutePath();
                    pathCache.put(path, cachePath);
                }
            }
            // 回调设置到主线程
            runOnUiThread(() -> {
                dismissLoading();
                String resultPath = pathCache.get(path);
                if (resultPath != null) {
                    callback.onPathResolved(resultPath);
                } else {
                    callback.onPathResolved(path);
                }
            });

        });

    }

    protected void dismissUnlockAdDialog() {
        if (null != unlockAdDialog) {
            unlockAdDialog.dismissAllowingStateLoss();
            unlockAdDialog = null;
        }
    }

    protected void dismissAdLoadingDialog() {
        if (null != adLoadingDialog) {
            adLoadingDialog.dismissAllowingStateLoss();
            adLoadingDialog = null;
        }
    }

    protected void showStyleTemplateList(@NonNull String inputPath,
                                         @NonNull String TAG,
                                         @NonNull Consumer<PhotoStyle> callback) {
        StyleTemplateListDialogFragment.show(
                getSupportFragmentManager(), inputPath,
                StyleCache.getInstance().getStylesByBusiness(BusinessType.STYLE_TEMPLATE),
                2,
                photoStyle -> applyStyleWithBilling(TAG, callback, photoStyle)
        );
    }

    private void applyStyleWithBilling(String TAG,
                                       @NonNull Consumer<PhotoStyle> callback,
                                       PhotoStyle photoStyle) {
        checkLimitThenRun(LimitCondition.obtainStyle(photoStyle),
                BillingUtm.obtain(this, TAG, photoStyle),
                () -> callback.accept(photoStyle));
    }

    protected boolean hasStyleTemplates() {
        return !StyleCache.getInstance()
                .getStylesByBusiness(BusinessType.STYLE_TEMPLATE)
                .isEmpty();
    }

    protected void startChatWithDefaultPrompt(@NonNull String resultPath) {
        ChatToGenerateModel model = ChatToGenerateModel.createEmpty();
        model.setPrompt("");
        model.setImagePaths(Collections.singletonList(resultPath));
        model.setUtmTag(getUtmSourcePrefix() + StringDecoder.decode("", ""));
        model.setUtmRecommend(null);
        ChatToGenerateActivity.launch(this, MaterialCategory.STYLE, model);
    }

    protected boolean isVideoPath(@NonNull String videoPath) {
        String suffix = videoPath.substring(videoPath.lastIndexOf(StringDecoder.decode("", "")) + 1);
        return StringDecoder.decode("", "").equals(suffix);
    }

    private void shareResult(String resultPath, @ShareType int type) {
        shareToPlatform(resultPath, type);
    }

    private void showRateTip() {
        AppPrefs.ChancePrefs.setFirstFlag(this);
        FiveRateTipDialogFragment.show(getSupportFragmentManager());
    }

    private void openGallery() {
        AdHelper.showAdOrPreload(this, StringDecoder.decode("", ""));
    }

    private void onSaveFinished(boolean success, String resultPath, SaveResultCallback callback) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        dismissLoading();
        if (success) {
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
            CommonSavedDialogFragment.show(getSupportFragmentManager(),
                    resultPath,
                    isVideoPath(resultPath),
                    shareType -> shareResult(resultPath, shareType));
            if (AppPrefs.ChancePrefs.isFirstFlag(this)
                    || AppPrefs.ChancePrefs.isSecondFlag(this)) {
                ThreadUtils.runDelayed(this::openGallery, 200);
            } else {
                ThreadUtils.runDelayed(this::showRateTip, 1500);
            }
        } else {
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
            Toast.makeText(this, R.string.save_failed_, Toast.LENGTH_SHORT).show();
        }
        if (null != callback) {
            callback.onResult(success);
        }
    }

    private void saveToGallery(String resultPath, SaveResultCallback callback) {
        boolean success;
        if (isVideoPath(resultPath)) {
            success = MediaSaver.saveVideoToGallery(this, new File(resultPath));
        } else {
            String savePath = MediaSaver.saveImageFromPath(this, resultPath);
            success = savePath != null;
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        boolean savedResult = success;
        runOnUiThread(() -> onSaveFinished(savedResult, resultPath, callback));
    }

    private void saveInBackground(@NonNull String resultPath,
                                  @Nullable SaveResultCallback callback) {
        showLoading();
        ThreadUtils.runOnIoThread(() -> saveToGallery(resultPath, callback));
    }

    private boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                || PermissionUtils.hasAllPermissions(this, storagePermissions);
    }

    private void requestStoragePermission() {
        PermissionUtils.requestPermissions(this, isPermissionRationaleShown() ? REQUEST_STORAGE_SETTINGS : REQUEST_STORAGE_PERMISSION,
                storagePermissions);
    }

    private boolean isPermissionRationaleShown() {
        return PermissionUtils.shouldShowRationale(this, storagePermissions);
    }
}
