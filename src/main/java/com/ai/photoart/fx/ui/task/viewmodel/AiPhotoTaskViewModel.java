package com.ai.photoart.fx.ui.task.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.task.TaskResultManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import api.model.DeletedFlag;
import api.model.TaskDetail;
import api.model.TaskPollingRequest;

public class AiPhotoTaskViewModel extends ViewModel {
    private static final String TAG = StringDecoder.decode("", "");

    @NonNull
    private final MutableLiveData<AiPhotoTask> task = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    @NonNull
    private final TaskRepository repository;

    private Disposable observeTaskSubscription;
    private Disposable saveSubscription;
    private Disposable deleteSubscription;

    public AiPhotoTaskViewModel() {
        repository = TaskRepository.getInstance();
    }

    private DeletedFlag deleteTaskAndFile(AiPhotoTask aiPhotoTask, DeletedFlag deletedFlag) throws Exception {
        if (deletedFlag.isDeleted()) {
            repository.saveTask(aiPhotoTask);
            if (!TextUtils.isEmpty(aiPhotoTask.getResultPath())) {
                new File(aiPhotoTask.getResultPath()).delete();
            }
        }
        return deletedFlag;
    }

    private void onDeleteSuccess(DeletedFlag deletedFlag) throws Exception {
        deleteResult.setValue(deletedFlag.isDeleted());
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        deleteResult.setValue(false);
    }

    private void onTaskLoaded(Optional<AiPhotoTask> aiPhotoOptionalValue) throws Exception {
        task.setValue(aiPhotoOptionalValue.orElse(null));
    }

    private void onTaskLoadError(Throwable throwable) throws Exception {
        task.setValue(null);
    }

    private TaskDetail saveAndPollTask(AiPhotoTask aiPhotoTask, TaskDetail taskDetail) throws Exception {
        if (aiPhotoTask.getLocalCreatedAt() == 0) {
            long localCreatedAt = TimeUnit.SECONDS.toMillis(taskDetail.getCreatedAt());
            TaskPollingRequest taskPollingRequest = new TaskPollingRequest(aiPhotoTask.getTaskId(),
                    aiPhotoTask.getTaskUrlPath() == null ? "" : aiPhotoTask.getTaskUrlPath(),
                    aiPhotoTask.getTaskType() != null ? aiPhotoTask.getTaskType() : "",
                    aiPhotoTask.getTaskWaitInterval());
            repository.saveCreateTask(MaterialCategory.fromId(aiPhotoTask.getCategoryId()),
                    aiPhotoTask.getBusinessType(), aiPhotoTask.getStyleId(), aiPhotoTask.getPreviewUri(),
                    aiPhotoTask.getParamsImagePathMap(),
                    localCreatedAt, taskPollingRequest);
        }
        repository.updateLocalDownload(aiPhotoTask.getTaskId(), aiPhotoTask.getResultPath(), 0);
        repository.deleteItem(taskDetail);
        TaskResultManager.getInstance().startDownloadLoop(aiPhotoTask.getTaskId(), 1, 30, TimeUnit.SECONDS);
        return taskDetail;
    }

    private void onSaveSuccess(TaskDetail taskDetail) throws Exception {
        saveResult.setValue(true);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        saveResult.setValue(false);
    }

    public void cancelDeleteSubscription() {
        if (deleteSubscription != null && !deleteSubscription.isDisposed()) {
            deleteSubscription.dispose();
        }
        deleteSubscription = null;
    }

    public void cancelObserveSubscription() {
        if (observeTaskSubscription != null && !observeTaskSubscription.isDisposed()) {
            observeTaskSubscription.dispose();
        }
        observeTaskSubscription = null;
    }

    public void cancelSaveSubscription() {
        if (saveSubscription != null && !saveSubscription.isDisposed()) {
            saveSubscription.dispose();
        }
        saveSubscription = null;
    }

    @NonNull
    public LiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }

    @NonNull
    public LiveData<AiPhotoTask> getTask() {
        return task;
    }

    @NonNull
    public LiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    @NonNull
    public TaskRepository getRepository() {
        return repository;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelObserveSubscription();
        cancelSaveSubscription();
        cancelDeleteSubscription();
    }

    public void deleteTask(@NonNull AiPhotoTask aiPhotoTask) {
        cancelDeleteSubscription();
        deleteSubscription = repository.deleteRemoteTask(aiPhotoTask.getTaskId())
                .map(deletedFlag -> deleteTaskAndFile(aiPhotoTask, deletedFlag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteSuccess, this::onDeleteError);
    }

    public void observeTask(@NonNull String id) {
        cancelObserveSubscription();
        observeTaskSubscription = repository.getTaskById(id)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTaskLoaded, this::onTaskLoadError);
    }

    public void saveTask(@NonNull AiPhotoTask aiPhotoTask) {
        cancelSaveSubscription();
        saveSubscription = repository.getTaskDetail(aiPhotoTask.getTaskId())
                .map(taskDetail -> saveAndPollTask(aiPhotoTask, taskDetail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveSuccess, this::onSaveError);
    }

}
