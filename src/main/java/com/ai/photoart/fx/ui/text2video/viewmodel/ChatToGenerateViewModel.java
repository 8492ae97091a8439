/*
 * Turns a chat generation request into a stored task. createTask copies the model's inputs,
 * uploads the photos and submits the prompt with the uploaded ids. It then saves the task locally
 * before the id reaches onTaskSucceeded on the main thread. Any failure, including an empty task
 * id, goes to onTaskError. The base view model's startLoading, uploadImages and addDisposable
 * carry the loading state and the subscription.
 */
package com.ai.photoart.fx.ui.text2video.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.ChatToGenerateModel;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.ui.photo.basic.BasePhotoViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import api.model.TaskPollingRequest;
import billing.BillingType;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Makes the task of a chat generation: uploads the chosen photos, submits the prompt with them and stores the
 * created task. The result is the id of the task, which the task page then follows.
 */
public class ChatToGenerateViewModel extends BasePhotoViewModel<BillingType, String> {

    public void createTask(@NonNull BillingType billingType, @NonNull ChatToGenerateModel model) {
        startLoading();
        // A copy, so later edits of the model's list cannot change which paths are paired with the
        // uploaded ids.
        List<String> imagePaths = new ArrayList<>(model.getImagePaths());
        String prompt = model.getPrompt();
        OutputConfig outputConfig = model.getOutputConfig();
        addDisposable(uploadImages(imagePaths)
                .observeOn(Schedulers.io())
                .flatMap(imageIds -> submit(billingType, prompt, imageIds, outputConfig)
                        .map(request -> saveTask(billingType, imagePaths, imageIds, request)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskId -> onTaskSucceeded(billingType, taskId),
                        throwable -> onTaskError(billingType, throwable)));
    }

    /**
     * Videos are made from the prompt and at most one photo; images from the prompt and all photos.
     */
    private static Observable<TaskPollingRequest> submit(@NonNull BillingType billingType, @NonNull String prompt,
                                                         @NonNull List<String> imageIds,
                                                         @NonNull OutputConfig outputConfig) {
        // For videos only the first uploaded id is sent, or null when no photo was chosen. Every
        // other category sends all ids to submitVideoFromImages.
        if (billingType.getCategory() == MaterialCategory.VIDEO) {
            return PhotoTaskRepository.getInstance().submitVideoTask(prompt,
                    imageIds.isEmpty() ? null : imageIds.get(0), outputConfig);
        }
        return PhotoTaskRepository.getInstance().submitVideoFromImages(prompt, imageIds, outputConfig);
    }

    @NonNull
    private static String saveTask(@NonNull BillingType billingType, @NonNull List<String> imagePaths,
                                   @NonNull List<String> imageIds, @NonNull TaskPollingRequest request)
            throws ErrorCodeBusinessException {
        String taskId = request.getTaskId();
        // An empty task id is thrown as a business error, so the error branch handles it and no
        // task without an id is stored.
        if (TextUtils.isEmpty(taskId)) {
            throw new ErrorCodeBusinessException(ErrorCode.UNKNOWN, billingType.getBusinessType());
        }
        LinkedHashMap<String, String> taskParams = new LinkedHashMap<>();
        // Ids and paths are paired by index up to the shorter list. For example, three ids and two
        // paths give two entries.
        for (int i = 0; i < imageIds.size() && i < imagePaths.size(); i++) {
            taskParams.put(imageIds.get(i), imagePaths.get(i));
        }
        TaskRepository.getInstance().saveCreateTask(billingType.getCategory(),
                billingType.getBusinessType(),
                null,
                imagePaths.isEmpty() ? null : imagePaths.get(0),
                taskParams,
                System.currentTimeMillis(),
                request);
        return taskId;
    }
}
