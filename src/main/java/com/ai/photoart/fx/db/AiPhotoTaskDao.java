package com.ai.photoart.fx.db;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import com.ai.photoart.fx.db.entity.AiPhotoTask;

import api.entity.AiTaskResult;
import api.entity.TaskDownloadEntity;
import api.entity.TaskEntity;
import api.entity.TaskEntity2;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Optional;

@Dao
public interface AiPhotoTaskDao {
    @Query("SELECT * FROM AiPhotoTask WHERE task_id = :taskId ORDER BY created_at DESC, local_created_at DESC")
    Optional<AiPhotoTask> findTaskById(String taskId);

    @Query("SELECT * FROM AiPhotoTask WHERE result_path = :resultPath ORDER BY created_at DESC, local_created_at DESC")
    Optional<AiPhotoTask> findTaskByResultPath(String resultPath);

    @Query("SELECT * FROM AiPhotoTask WHERE task_status = 'processing' ORDER BY created_at DESC, local_created_at DESC")
    List<AiPhotoTask> findProcessingTasks();

    @Query("SELECT * FROM AiPhotoTask WHERE task_status = 'success' AND local_downloaded_at = 0 AND local_created_at > 0 ORDER BY created_at DESC, local_created_at DESC")
    List<AiPhotoTask> findDownloadableTasks();

    @Query("SELECT * FROM AiPhotoTask WHERE unread_flag = :unreadFlag ORDER BY created_at DESC, local_created_at DESC")
    Flowable<List<AiPhotoTask>> observeTasksByUnreadFlag(int unreadFlag);

    @Query("SELECT * FROM AiPhotoTask WHERE task_id = :taskId ORDER BY created_at DESC, local_created_at DESC")
    Flowable<Optional<AiPhotoTask>> observeTaskById(String taskId);

    @Query("SELECT * FROM AiPhotoTask WHERE paging_flag > 0 AND category_id IN (:categoryIds) ORDER BY paging_flag DESC, created_at DESC, local_created_at DESC")
    PagingSource<Integer, AiPhotoTask> pagingTasksByCategories(List<Integer> categoryIds);

    @Query("SELECT * FROM AiPhotoTask WHERE paging_flag = 2 AND category_id IN (:categoryIds) ORDER BY created_at DESC, local_created_at DESC LIMIT 1")
    Optional<AiPhotoTask> findLatestPagedByCategories(List<Integer> categoryIds);

    @Query("SELECT * FROM AiPhotoTask WHERE paging_flag = 0 AND category_id IN (:categoryIds) ORDER BY local_created_at DESC, created_at DESC LIMIT 1")
    Optional<AiPhotoTask> findLatestUnpagedByCategories(List<Integer> categoryIds);

    @Update
    void updateTaskList(List<AiPhotoTask> tasks);

    @Update
    void updateTasks(AiPhotoTask... tasks);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTaskList(List<AiPhotoTask> tasks);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTasks(AiPhotoTask... tasks);

    @Delete
    void deleteTaskList(List<AiPhotoTask> tasks);

    @Delete
    void deleteTasks(AiPhotoTask... tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTaskInfoList(List<TaskEntity2> tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTaskInfos(TaskEntity2... tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTaskList(List<TaskEntity> tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTaskDownloadList(List<TaskDownloadEntity> tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTaskResultList(List<AiTaskResult> tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTasks(TaskEntity... tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTaskDownloads(TaskDownloadEntity... tasks);

    @Upsert(entity = AiPhotoTask.class)
    void upsertTaskResults(AiTaskResult... tasks);

    @Query("UPDATE AiPhotoTask SET paging_flag = :pagingFlag WHERE paging_flag < :pagingFlag AND category_id IN (:categoryIds)")
    void updatePagingFlagByCategories(int pagingFlag, List<Integer> categoryIds);

    @Query("UPDATE AiPhotoTask SET paging_flag = :pagingFlag WHERE paging_flag != :pagingFlag AND category_id IN (:categoryIds)")
    void overwritePagingFlagByCategories(int pagingFlag, List<Integer> categoryIds);

    @Query("UPDATE AiPhotoTask SET paging_flag = :pagingFlag WHERE paging_flag < :pagingFlag AND category_id IN (:categoryIds) AND task_id IN (:taskIds)")
    void updatePagingFlagByTaskIds(int pagingFlag, List<Integer> categoryIds, List<String> taskIds);

    @Query("UPDATE AiPhotoTask SET unread_flag = :unreadFlag WHERE unread_flag < :unreadFlag AND task_id IN (:taskIds)")
    void updateUnreadFlag(List<String> taskIds, int unreadFlag);
}
