package com.ai.photoart.fx.repository;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import androidx.paging.rxjava2.PagingRx;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.db.GenerateHistoryDb;
import com.ai.photoart.fx.db.AiPhotoTaskDao;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.db.PagingRemoteKeyDao;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.CategoryType;
import com.ai.photoart.fx.network.LoginRetryTransformers;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.repository.paging.AiPhotoTaskRemoteMediator;

import api.TaskApi;
import api.entity.TaskDownloadEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import api.model.DeletedFlag;
import api.model.TaskDetail;
import api.model.TaskIdBody;
import api.model.TaskInfo;
import api.model.TaskPollingRequest;
import api.model.TaskResult;

import retrofit2.Retrofit;

public class TaskRepository {

    @NonNull
    private final GenerateHistoryDb database;

    @NonNull
    private final AiPhotoTaskDao dao;

    @NonNull
    private final PagingRemoteKeyDao taskDao;

    @NonNull
    private final TaskApi api;

    public static TaskRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final TaskRepository INSTANCE = new TaskRepository(LocalDatabaseHolder.getInstance().getDatabase(), RetrofitClient.getInstance().getRetrofit());
    }

    private TaskRepository(@NonNull GenerateHistoryDb database, @NonNull Retrofit retrofit) {
        this.database = database;
        this.dao = database.getAiPhotoTaskDao();
        this.taskDao = database.getPagingRemoteKeyDao();
        this.api = retrofit.create(TaskApi.class);
    }

    /**
     * Does not write to the local database.
     */
    public io.reactivex.Observable<TaskDetail> getTaskDetail(@NonNull String taskId) {
        return api.getTaskDetail(new TaskIdBody(taskId))
                .compose(com.ai.photoart.fx.network.LoginRetryTransformers.autoRetryValue(true, false));
    }

    /**
     * @param localAskedAtMs    asked time in milliseconds, stored in seconds
     */
    public void saveTaskResult(@NonNull String taskId, long localAskedAtMs, @NonNull TaskResult item) {
        dao.upsertTaskResults(item.toTaskEntity(taskId, TimeUnit.MILLISECONDS.toSeconds(localAskedAtMs)));
    }

    /**
     * @param localCreatedAtMs   create time in milliseconds, stored in seconds
     */
    public void saveCreateTask(@NonNull MaterialCategory categoryId, @Nullable String businessType,
                               @Nullable String styleId, @Nullable String previewUri,
                               @Nullable LinkedHashMap<String, String> paramsImageUrlPathMap, long localCreatedAtMs,
                               @NonNull TaskPollingRequest item) {
        dao.upsertTasks(item.toTaskRequest(categoryId.getId(), businessType, styleId, previewUri, paramsImageUrlPathMap,
                TimeUnit.MILLISECONDS.toSeconds(localCreatedAtMs)));
    }

    public void updateLocalDownload(@NonNull String taskId, @Nullable String resultPath, long localDownloadedAtMs) {
        dao.upsertTaskDownloads(new TaskDownloadEntity(taskId, resultPath,
                TimeUnit.MILLISECONDS.toSeconds(localDownloadedAtMs)));
    }

    public void deleteItem(@NonNull TaskDetail item) {
        dao.upsertTaskInfos(item.toDetailModel());
    }

    public io.reactivex.Observable<TaskResult> fetchTaskResult(@NonNull String taskId, @NonNull String taskUrl,
                                                    @NonNull String taskType) {
        return api.getTaskResult(taskUrl, new TaskInfo(taskId, taskType))
                .compose(com.ai.photoart.fx.network.LoginRetryTransformers.autoRetryValue(true, false))
                .compose(LoginRetryTransformers.reloginWhen(result -> isNotTerminal(result)))
                .onErrorResumeNext(TaskRepository::recoverTaskNotFound);
    }

    public void saveTask(@NonNull AiPhotoTask item) {
        dao.deleteTasks(item);
    }

    public io.reactivex.Observable<DeletedFlag> deleteRemoteTask(@NonNull String taskId) {
        return api.deleteTask(new TaskIdBody(taskId))
                .compose(com.ai.photoart.fx.network.LoginRetryTransformers.autoRetryValue(true, true))
                .onErrorResumeNext(TaskRepository::recoverDeleteNotFound);
    }

    public io.reactivex.Observable<Optional<AiPhotoTask>> getTaskById(@NonNull String taskId) {
        return dao.observeTaskById(taskId).toObservable();
    }

    public io.reactivex.Observable<List<AiPhotoTask>> observeRecentTasks() {
        return dao.observeTasksByUnreadFlag(1).toObservable();
    }

    public void markTasksVisible(@NonNull List<String> taskIds) {
        dao.updateUnreadFlag(taskIds, 1);
    }

    public void markTasksHidden(@NonNull List<String> taskIds) {
        dao.updateUnreadFlag(taskIds, 2);
    }

    public io.reactivex.Observable<PagingData<AiPhotoTask>> getPagedTasks(@NonNull CategoryType categoryType, int pageSize,
                                                                    @IntRange(from = 1L, to = 100L) int remotePageSize) {
        return PagingRx.getObservable(new Pager<>(new PagingConfig(pageSize), null,
                new AiPhotoTaskRemoteMediator(database, api, dao, taskDao, categoryType, remotePageSize), () -> createPagingSource(categoryType)));
    }

    public Optional<AiPhotoTask> findLatestByType(@NonNull CategoryType categoryType) {
        return dao.findLatestPagedByCategories(categoryType.getCategoryIds());
    }

    public List<AiPhotoTask> getHistoryTasks() {
        return dao.findProcessingTasks();
    }

    public Optional<AiPhotoTask> findLatestByCategory(@NonNull CategoryType categoryType) {
        return dao.findLatestUnpagedByCategories(categoryType.getCategoryIds());
    }

    public Optional<AiPhotoTask> findByTaskId(@NonNull String taskId) {
        return dao.findTaskById(taskId);
    }

    public Optional<AiPhotoTask> findByResultPath(@NonNull String resultPath) {
        return dao.findTaskByResultPath(resultPath);
    }

    public List<AiPhotoTask> getAllTasks() {
        return dao.findDownloadableTasks();
    }

    private static boolean isNotTerminal(@NonNull TaskResult result) throws Exception {
        return !StringDecoder.decode("", "").equals(result.getTaskStatus())
                && !StringDecoder.decode("", "").equals(result.getTaskStatus());
    }

    private static ObservableSource<TaskResult> recoverTaskNotFound(Throwable throwable) throws Exception {
        if (throwable instanceof ErrorCodeBusinessException
                && ((ErrorCodeBusinessException) throwable).getErrorCode() == ErrorCode.TASK_NOT_FOUND) {
            return Observable.just(new TaskResult(null, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
        } else {
            return Observable.error(throwable);
        }
    }

    private static ObservableSource<DeletedFlag> recoverDeleteNotFound(Throwable throwable) throws Exception {
        if (throwable instanceof ErrorCodeBusinessException
                && ((ErrorCodeBusinessException) throwable).getErrorCode() == ErrorCode.TASK_NOT_FOUND_WHEN_DELETE) {
            return Observable.just(new DeletedFlag(true));
        } else {
            return Observable.error(throwable);
        }
    }

    private PagingSource createPagingSource(CategoryType categoryType) {
        return dao.pagingTasksByCategories(categoryType.getCategoryIds());
    }
}
