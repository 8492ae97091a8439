/*
 * Runs the network side of a generation in steps that subclasses chain together: upload the photos
 * or a face photo, submit a task, then poll until the task gives a result url and download it to a
 * local file. Subscriptions are handed to addDisposable so that cancel and onCleared can stop
 * them. Outcomes return through onTaskSucceeded, onTaskFailed or onTaskError, which clear the
 * loading flag and post the body paired with its result or error code.
 */
package com.ai.photoart.fx.ui.photo.basic;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.task.TaskResultManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.model.TaskResponse;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the view models that make a generation task: uploads the photos, submits the task, waits for its result
 * and reports the outcome for the body the task was made for.
 *
 * @param <B> what the task was made for (a style, a business, ...)
 * @param <R> the result of a task
 */
public abstract class BasePhotoViewModel<B, R> extends ViewModel {

    /**
     * Floor for the poll period: a server wait of 0 or 1 gives 2 seconds, while a wait of 5 stays
     * 5.
     */
    private static final long MIN_POLL_INTERVAL_SECONDS = 2L;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Pair<B, R>> resultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<B, ErrorCode>> errorLiveData = new MutableLiveData<>();

    @NonNull
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    @NonNull
    public LiveData<Pair<B, R>> getResultLiveData() {
        return resultLiveData;
    }

    @NonNull
    public LiveData<Pair<B, ErrorCode>> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * Stops the task being made or awaited; no outcome is reported for it.
     */
    public void cancel() {
        // Uses clear, not dispose, so the composite still accepts disposables for the next task;
        // cleared streams post nothing more.
        disposables.clear();
        loading.setValue(false);
    }

    protected void startLoading() {
        // setValue here and in the outcome methods must run on the main thread.
        loading.setValue(true);
    }

    protected void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    @NonNull
    protected PhotoTaskRepository getSwapRepository() {
        return PhotoTaskRepository.getInstance();
    }

    /**
     * Uploads a face photo and has the server detect the faces on it.
     *
     * @return the id of the uploaded photo; {@link ErrorCode#NO_FACE} when it shows no face
     */
    @NonNull
    protected Observable<String> detectFace(@NonNull String path) {
        return FileUploadRepository.getInstance().uploadSingle(path, GenerateMode.FACE)
                .flatMap(imageId -> PhotoTaskRepository.getInstance().queryTaskStatus(imageId)
                        .map(result -> {
                            // The uploaded id is checked with a task status query; a missing or
                            // empty face list fails the stream with NO_FACE carrying the path.
                            if (result.getFaceList() == null || result.getFaceList().isEmpty()) {
                                throw new ErrorCodeBusinessException(ErrorCode.NO_FACE, path);
                            }
                            return imageId;
                        }));
    }

    /**
     * @return the ids of the uploaded photos, in the order of the paths
     */
    @NonNull
    protected Observable<List<String>> uploadImages(@Nullable List<String> paths) {
        return FileUploadRepository.getInstance().uploadBatch(paths, GenerateMode.BUSINESS);
    }

    /**
     * Polls the task until it has a result, and downloads it.
     *
     * @return the local path of the result
     */
    @NonNull
    protected Observable<String> awaitResult(@NonNull String taskId, @NonNull String urlPath, @NonNull String taskType,
                                             int waitIntervalSeconds) {
        long interval = Math.max(MIN_POLL_INTERVAL_SECONDS, waitIntervalSeconds);
        // This timeout counts from subscription to the first result url, so it bounds the whole
        // wait across all polls.
        long timeout = RemoteConfigManager.getInstance().getTimeoutSeconds();
        // Polls start at once and repeat on the io scheduler; concatMap finishes each fetch before
        // starting the next, so slow fetches never overlap.
        return Observable.interval(0, interval, TimeUnit.SECONDS, Schedulers.io())
                .concatMap(tick -> TaskRepository.getInstance().fetchTaskResult(taskId, urlPath, taskType))
                .filter(result -> {
                    // A url ends polling through take(1), an error message fails the stream, and a
                    // result with neither is dropped so the next tick polls again.
                    if (!TextUtils.isEmpty(result.getUrl())) {
                        return true;
                    }
                    if (!TextUtils.isEmpty(result.getErrorMsg())) {
                        throw new ErrorCodeBusinessException(ErrorCode.UNKNOWN, result.getErrorMsg());
                    }
                    return false;
                })
                .take(1)
                .timeout(timeout, TimeUnit.SECONDS)
                .map(result -> downloadResult(result.getUrl(), taskType));
    }

    /**
     * A task either answers with its picture at once or is followed until it has one.
     *
     * @return the local path of the result
     */
    @NonNull
    protected Observable<String> awaitResult(@NonNull TaskResponse response) throws ErrorCodeBusinessException {
        if (!TextUtils.isEmpty(response.getUrl())) {
            // Observable.just runs the download right away on the calling thread, before anyone
            // subscribes.
            return Observable.just(downloadResult(response.getUrl(), response.getTaskType()));
        }
        if (TextUtils.isEmpty(response.getTaskId()) || TextUtils.isEmpty(response.getUrlPath())) {
            // Thrown directly rather than as an error Observable, so callers must catch it where
            // they build the chain.
            throw new ErrorCodeBusinessException(ErrorCode.UNKNOWN, response.getTaskId());
        }
        // A missing task type becomes an empty string because the polling overload takes a
        // non-null type.
        return awaitResult(response.getTaskId(), response.getUrlPath(),
                response.getTaskType() == null ? "" : response.getTaskType(), response.getWaitInterval());
    }

    /**
     * Downloads a result url to a local file.
     */
    @NonNull
    protected static String downloadResult(@NonNull String url, @Nullable String desc) throws ErrorCodeBusinessException {
        String path = TaskResultManager.downloadResult(url, desc);
        // An empty local path counts as a failed download.
        if (TextUtils.isEmpty(path)) {
            throw new ErrorCodeBusinessException(ErrorCode.UNKNOWN, url);
        }
        return path;
    }

    protected void onTaskSucceeded(B body, R result) {
        loading.setValue(false);
        resultLiveData.setValue(new Pair<>(body, result));
    }

    protected void onTaskFailed(B body, ErrorCode errorCode) {
        loading.setValue(false);
        errorLiveData.setValue(new Pair<>(body, errorCode));
    }

    /**
     * Turns the error of a task into its error code.
     */
    protected void onTaskError(B body, Throwable throwable) {
        throwable.printStackTrace();
        // Any other throwable, such as a timeout or network error, is reported as UNKNOWN.
        ErrorCode errorCode = throwable instanceof ErrorCodeBusinessException
                ? ((ErrorCodeBusinessException) throwable).getErrorCode()
                : ErrorCode.UNKNOWN;
        onTaskFailed(body, errorCode);
    }

    @Override
    protected void onCleared() {
        // Unlike clear, dispose leaves the composite refusing new disposables, which is final once
        // the model is cleared.
        disposables.dispose();
        super.onCleared();
    }
}
