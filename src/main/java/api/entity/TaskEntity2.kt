package api.entity

import androidx.room.ColumnInfo

data class TaskEntity2(
    @ColumnInfo(name = "task_id")
    val taskId: String,
    @ColumnInfo(name = "task_type")
    val taskType: String? = null,
    @ColumnInfo(name = "task_url_path")
    val taskUrlPath: String? = null,
    @ColumnInfo(name = "task_wait_interval")
    val taskWaitInterval: Int = 0,
    @ColumnInfo(name = "category_id")
    val categoryId: Int = 0,
    @ColumnInfo(name = "business_type")
    val businessType: String? = null,
    @ColumnInfo(name = "style_id")
    val styleId: String? = null,
    @ColumnInfo(name = "total_credits")
    val totalCredits: Float = 0f,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = 0,
    @ColumnInfo(name = "finished_at")
    val finishedAt: Long = 0,
    @ColumnInfo(name = "request_params")
    val requestParams: String? = null,
    @ColumnInfo(name = "task_status")
    val taskStatus: String? = null,
    @ColumnInfo(name = "task_error_msg")
    val taskErrorMsg: String? = null,
    @ColumnInfo(name = "result_url")
    val resultUrl: String? = null,
)
