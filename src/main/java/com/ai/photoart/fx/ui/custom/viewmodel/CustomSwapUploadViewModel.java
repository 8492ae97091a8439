package com.ai.photoart.fx.ui.custom.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.repository.CustomTemplateRepository;
import com.ai.photoart.fx.repository.ImageTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.photo.basic.BasePhotoViewModel;

import business.BusinessType;
import billing.BillingType;

import app.rx.SchedulerTransformers;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class CustomSwapUploadViewModel extends BasePhotoViewModel<Object, String> {

    private final ImageTaskRepository templateRepository = ImageTaskRepository.getInstance();
    @NonNull
    private BillingType currentMode = BusinessType.PHOTO_SWAP;

    /**
     * Apply template
     */
    public void swapWithTemplate(@NonNull String faceImagePath, @NonNull CustomTemplateRecord bodyTemplate) {
        currentMode = BusinessType.TEMPLATE_SWAP;
        startLoading();
        AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                new Pair<>(StringDecoder.decode("", ""), currentMode.getBusinessType()),
                new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        addDisposable(detectFace(faceImagePath)
                .observeOn(Schedulers.io())
                .flatMap(detectTaskId -> templateRepository.queryDetectResult(detectTaskId, bodyTemplate.getDetectTaskId())
                        .map(taskPollingRequest -> {
                            String taskId = taskPollingRequest.getTaskId();
                            if (!TextUtils.isEmpty(taskId)) {
                                LinkedHashMap<String, String> taskParams = new LinkedHashMap<>();
                                taskParams.put(detectTaskId, faceImagePath);
                                TaskRepository.getInstance().saveCreateTask(currentMode.getCategory(),
                                        currentMode.getBusinessType(),
                                        null,
                                        bodyTemplate.getFilePath(),
                                        taskParams,
                                        System.currentTimeMillis(),
                                        taskPollingRequest);
                                bodyTemplate.setUsedCount(bodyTemplate.getUsedCount() + 1);
                                CustomTemplateRepository.getInstance().update(bodyTemplate);
                                return taskId;
                            }
                            return null;
                        }))
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(s -> onTaskSucceeded(bodyTemplate, s),
                        throwable -> onTaskError(bodyTemplate, throwable)));
    }

    /**
     * Create a task upload image
     *
     * @param faceImagePath Face image
     * @param bodyImagePath Scene Image
     */
    public void swapWithImages(@NonNull String faceImagePath, @NonNull String bodyImagePath) {
        currentMode = BusinessType.PHOTO_SWAP;
        startLoading();
        AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                new Pair<>(StringDecoder.decode("", ""), currentMode.getBusinessType()),
                new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        addDisposable(uploadImages(Arrays.asList(bodyImagePath, faceImagePath))
                .flatMap(urlList -> {
                    final String bodyNetUrl = urlList.get(0);
                    final String faceNetUrl = urlList.get(1);
                    return getSwapRepository().swapFace(bodyNetUrl, faceNetUrl)
                            .map(taskPollingRequest -> {
                                String taskId = taskPollingRequest.getTaskId();
                                if (!TextUtils.isEmpty(taskId)) {
                                    LinkedHashMap<String, String> taskParams = new LinkedHashMap<>();
                                    taskParams.put(bodyNetUrl, bodyImagePath);
                                    taskParams.put(faceNetUrl, faceImagePath);

                                    TaskRepository.getInstance().saveCreateTask(currentMode.getCategory(),
                                            currentMode.getBusinessType(),
                                            null,
                                            bodyImagePath,
                                            taskParams,
                                            System.currentTimeMillis(),
                                            taskPollingRequest);
                                    return taskId;
                                }
                                return null;
                            });
                })
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(s -> onTaskSucceeded(bodyImagePath, s),
                        throwable -> onTaskError(bodyImagePath, throwable)));
    }

    @Override
    protected void onTaskSucceeded(Object body, String taskId) {
        super.onTaskSucceeded(body, taskId);
        AppPrefs.BusinessPromptPrefs.markBusinessTipShown(App.context(),
                currentMode.getBusinessType());
    }

    @Override
    protected void onTaskFailed(Object body, ErrorCode errorCode) {
        super.onTaskFailed(body, errorCode);
        AppPrefs.BusinessPromptPrefs.markBusinessTipShown(App.context(),
                currentMode.getBusinessType());
    }
}
