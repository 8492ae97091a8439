package api.model

import com.ai.photoart.fx.StringDecoder
import api.entity.TaskEntity
import com.google.gson.annotations.SerializedName

data class TaskPollingRequest(
    /**
     * 任务唯一标识ID
     */
    @SerializedName("task_id")
    val taskId: String,
    /**
     * 轮询路径
     */
    @SerializedName("url_path")
    val urlPath: String,
    /**
     * 任务的具体类型
     */
    @SerializedName("task_type")
    val taskType: String,
    /**
     * 等待间隔
     */
    @SerializedName("wait_interval")
    val waitInterval: Int = 0,
) {
    fun toTaskRequest(
        categoryId: Int,
        businessType: String?,
        styleId: String?,
        previewUri: String?,
        paramsImagePathMap: LinkedHashMap<String, String>?,
        localCreatedAt: Long
    ) = TaskEntity(
        taskId = taskId,
        taskType = taskType,
        urlPath = urlPath,
        waitInterval = waitInterval,

        categoryId = categoryId,
        businessType = businessType,
        styleId = styleId,

        taskStatus = StringDecoder.decode("", ""),
        previewUri = previewUri,
        paramsImagePathMap = paramsImagePathMap,
        localCreatedAt = localCreatedAt,
    )
}
