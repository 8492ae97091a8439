/*
 * Runs style generation on top of the base photo view model. Each call raises the loading state,
 * uploads the photos, submits a generation task to PhotoTaskRepository, waits for its result
 * through awaitResult and reports back on the main thread. Both methods add their chain to the
 * base class's disposables. Each chain ends in onTaskSucceeded or onTaskError, called with the
 * style it was started for.
 */
package com.ai.photoart.fx.ui.photo.viewmodel;


import androidx.annotation.NonNull;

import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleParamsResult;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.ui.photo.basic.BasePhotoViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Generates a style from the user's photos inside the result editor and hands back the generated picture.
 */
public class PhotoStyleViewModel extends BasePhotoViewModel<PhotoStyle, PhotoStyleParamsResult> {

    /**
     * Uploads the photos of the style's face slots and generates the style from them.
     */
    public void generateFromList(@NonNull PhotoStyle style, @NonNull List<PhotoBean> photos) {
        startLoading();
        // Paths keep the order of the given photos.
        List<String> paths = new ArrayList<>();
        for (PhotoBean photo : photos) {
            paths.add(photo.getPhotoPath());
        }
        // Task submission and waiting run on the io scheduler; only the success and error
        // callbacks switch to the main thread.
        addDisposable(uploadImages(paths)
                .observeOn(Schedulers.io())
                .flatMap(ids -> PhotoTaskRepository.getInstance()
                        .submitMultiPhotoTask(style.getBusinessType(), style.getStyleId(), photos))
                .flatMap(this::awaitResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> onTaskSucceeded(style, new PhotoStyleParamsResult(style, path)),
                        throwable -> onTaskError(style, throwable)));
    }

    /**
     * Uploads one photo and generates the style from it alone.
     */
    public void generateFromPath(@NonNull PhotoStyle style, @NonNull String path) {
        startLoading();
        // Only one path is uploaded, so the task uses the first returned id; the false argument is
        // the collage flag, the same one PhotoToVideoUploadActivity sets for collage uploads.
        addDisposable(uploadImages(Collections.singletonList(path))
                .observeOn(Schedulers.io())
                .flatMap(ids -> PhotoTaskRepository.getInstance()
                        .submitCollageTask(style.getBusinessType(), style.getStyleId(), ids.get(0), false))
                .flatMap(request -> awaitResult(request.getTaskId(), request.getUrlPath(), request.getTaskType(),
                        request.getWaitInterval()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPath -> onTaskSucceeded(style, new PhotoStyleParamsResult(style, resultPath)),
                        throwable -> onTaskError(style, throwable)));
    }
}
