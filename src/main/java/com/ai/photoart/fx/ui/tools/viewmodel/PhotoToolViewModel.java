/*
 * Turns an editor tool request into a server task, waits for its result picture and reports it
 * through the base view model's success and failure callbacks. startGeneration picks the request
 * for a business type, and startWithConfig builds a mask request. Both go through run, which
 * allows one task at a time through the loading state and wraps the awaited path in a
 * PhotoToolParamsResult.
 */
package com.ai.photoart.fx.ui.tools.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoToolParamsResult;
import com.ai.photoart.fx.beans.RemoveObjectConfig;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.repository.GenerateRemoteRepository;
import com.ai.photoart.fx.ui.photo.basic.BasePhotoViewModel;

import java.io.File;
import java.util.Collections;

import api.model.TaskResponse;
import editor.EditorActions;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an editor tool on the photo inside the result editor and hands back the edited picture.
 */
public class PhotoToolViewModel extends BasePhotoViewModel<String, PhotoToolParamsResult> {

    /**
     * Runs a generation tool on the photo: the retouch tools on the uploaded photo, removing the background and
     * upscaling as a business task of the uploaded photo, the edit tools on the file.
     */
    public void startGeneration(@NonNull String businessType, @NonNull String photoPath,
                                @Nullable RemoveObjectConfig toolConfig) {
        // A business type with no matching editor action fails at once with NO_SUPPORT_BUSINESS
        // and never starts loading.
        EditorActions action = EditorActions.fromType(businessType);
        if (action == null) {
            onTaskFailed(businessType, ErrorCode.NO_SUPPORT_BUSINESS);
            return;
        }
        Observable<TaskResponse> request;
        switch (action) {
            case REMOVE_BG:
            case UPSCALE:
                // Uploads the photo first, then submits the task on io, with the photo passed as a
                // single PhotoBean at index 0.
                request = uploadImages(Collections.singletonList(photoPath))
                        .observeOn(Schedulers.io())
                        .flatMap(ids -> getSwapRepository().submitMultiPhotoTask(businessType, null,
                                Collections.singletonList(new PhotoBean(photoPath, 0))));
                break;
            case RETOUCH:
            case RESTYLE:
                // Passes the first upload id to the image edit request, so uploading the one photo
                // must yield at least one id.
                request = uploadImages(Collections.singletonList(photoPath))
                        .observeOn(Schedulers.io())
                        .flatMap(ids -> GenerateRemoteRepository.getInstance().generateImageEdit(businessType, ids.get(0)));
                break;
            default:
                // Any other action sends the file itself, with no upload step.
                request = GenerateRemoteRepository.getInstance().generateImageByType(businessType, new File(photoPath));
                break;
        }
        run(businessType, request);
    }

    /**
     * Runs the tool that works from its own config, such as removing the masked object from the photo.
     */
    public void startWithConfig(@NonNull String photoPath, @Nullable RemoveObjectConfig toolConfig) {
        run(EditorActions.TOOL_ACTION.getKey(), maskRequest(photoPath, toolConfig));
    }

    private static Observable<TaskResponse> maskRequest(@NonNull String photoPath, @Nullable RemoveObjectConfig toolConfig) {
        // Without a config or a mask path the request fails with UNKNOWN, carrying the photo path,
        // and run reports it like any other failure.
        if (toolConfig == null || TextUtils.isEmpty(toolConfig.getMaskPath())) {
            return Observable.error(new ErrorCodeBusinessException(ErrorCode.UNKNOWN, photoPath));
        }
        return GenerateRemoteRepository.getInstance()
                .generateImageWithMask(new File(photoPath), new File(toolConfig.getMaskPath()));
    }

    /**
     * A start while a task is being made or awaited is ignored.
     */
    private void run(@NonNull String businessType, @NonNull Observable<TaskResponse> request) {
        // Loading is the only guard: a second call before the first ends returns without
        // subscribing, so its request never runs.
        if (Boolean.TRUE.equals(getLoading().getValue())) {
            return;
        }
        startLoading();
        // awaitResult turns the task response into the result path on io; only the final callbacks
        // move to the main thread.
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(this::awaitResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> onTaskSucceeded(businessType, new PhotoToolParamsResult(businessType, path)),
                        throwable -> onTaskError(businessType, throwable)));
    }
}
