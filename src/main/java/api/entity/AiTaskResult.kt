package api.entity

import androidx.room.ColumnInfo

/**
 * The columns of an AiPhotoTask row that a poll of the task's status fills (upserted with entity = AiPhotoTask).
 */
data class AiTaskResult(
    @ColumnInfo(name = "task_id")
    val taskId: String,
    @ColumnInfo(name = "task_status")
    val taskStatus: String? = null,
    @ColumnInfo(name = "task_error_msg")
    val errorMsg: String? = null,
    @ColumnInfo(name = "result_url")
    val url: String? = null,
    @ColumnInfo(name = "local_asked_at")
    val localAskedAt: Long = 0,
)
