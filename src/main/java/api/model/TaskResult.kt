/*
 * Gson-mapped task status reply that toTaskEntity turns into an AiTaskResult entity.
 */
package api.model

import api.entity.AiTaskResult
import com.google.gson.annotations.SerializedName

data class TaskResult(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("task_status")
    val taskStatus: String? = null,
    @SerializedName("error_msg")
    val errorMsg: String? = null
) {
    /**
     * The caller supplies the task id and the local request time because the reply carries
     * neither, and the arguments go in positionally, so their order must follow the AiTaskResult
     * constructor.
     */
    fun toTaskEntity(taskId: String, localAskedAt: Long): AiTaskResult {
        return AiTaskResult(
            taskId,
            taskStatus,
            errorMsg,
            url,
            localAskedAt
        )
    }
}
