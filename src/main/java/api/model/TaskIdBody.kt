/*
 * Gson-mapped wrapper holding one nullable task id under the key task_id.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TaskIdBody(
    @SerializedName("task_id")
    val taskId: String? = null
)
