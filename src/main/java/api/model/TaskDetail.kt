/*
 * Carries one task's record as Gson reads it, with request_params read through JsonStringAdapter
 * into a String field, and turns it into a TaskEntity2 through toDetailModel. The JSON keys come
 * from the SerializedName annotations, so the Kotlin property names can differ from the wire
 * names.
 */
package api.model

import com.ai.photoart.fx.network.JsonStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import api.entity.TaskEntity2

/**
 * taskId is the only parameter without a default, so Kotlin callers must always pass it; every
 * other field falls back to null, 0 or 0f when omitted.
 */
data class TaskDetail(
    @SerializedName("task_id")
    val taskId: String, // 任务id

    @SerializedName("url_path")
    val urlPath: String? = null,

    @SerializedName("task_type")
    val taskType: String? = null,

    @SerializedName("wait_interval")
    val waitInterval: Int = 0,

    @SerializedName("category_id")
    val categoryId: Int = 0,

    @SerializedName("business_type")
    val businessType: String? = null,

    @SerializedName("style_id")
    val styleId: String? = null,

    @SerializedName("total_credits")
    val totalCredits: Float = 0f,

    @SerializedName("created_at")
    val createdAt: Long = 0,

    @SerializedName("finished_at")
    val finishedAt: Long = 0,

    @JsonAdapter(JsonStringAdapter::class)
    @SerializedName("request_params")
    val requestParams: String? = null,

    /**
     * 任务的状态
     */
    @SerializedName("task_status")
    val taskStatus: String? = null,

    @SerializedName("error_msg")
    val errorMsg: String? = null,

    @SerializedName("result_url")
    val resultUrl: String? = null
) {

    /**
     * Maps server field names onto the stored entity; the server timestamps fill createdAt and
     * finishedAt unchanged.
     */
    fun toDetailModel(): TaskEntity2 {
        // Named arguments keep the mapping correct whatever TaskEntity2's parameter order is;
        // three fields change names on the way: errorMsg to taskErrorMsg, urlPath to taskUrlPath
        // and waitInterval to taskWaitInterval.
        return TaskEntity2(
            taskId = taskId,
            createdAt = createdAt,
            finishedAt = finishedAt,
            taskErrorMsg = errorMsg,
            taskStatus = taskStatus,
            requestParams = requestParams,
            resultUrl = resultUrl,
            businessType = businessType,
            styleId = styleId,
            totalCredits = totalCredits,
            categoryId = categoryId,
            taskUrlPath = urlPath,
            taskType = taskType,
            taskWaitInterval = waitInterval
        )
    }

}
