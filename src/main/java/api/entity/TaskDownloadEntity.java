/*
 * Immutable holder of three columns of a task row: the task id as key, where the downloaded result
 * lies, and when it was downloaded.
 */
package api.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;

/**
 * The columns of an AiPhotoTask row that the download of the task's result fills (upserted with entity = AiPhotoTask).
 */
public class TaskDownloadEntity {

    @NonNull
    @ColumnInfo(name = "task_id")
    private final String taskId;

    @Nullable
    @ColumnInfo(name = "result_path")
    private final String resultPath;

    @ColumnInfo(name = "local_downloaded_at")
    private final long localDownloadedAt;

    /**
     * Room can build it through this constructor, since each parameter name matches a field; the
     * fields have no setters.
     */
    public TaskDownloadEntity(@NonNull String taskId, @Nullable String resultPath, long localDownloadedAt) {
        this.taskId = taskId;
        this.resultPath = resultPath;
        this.localDownloadedAt = localDownloadedAt;
    }

    @NonNull
    public String getTaskId() {
        return taskId;
    }

    @Nullable
    public String getResultPath() {
        return resultPath;
    }

    public long getLocalDownloadedAt() {
        return localDownloadedAt;
    }
}
