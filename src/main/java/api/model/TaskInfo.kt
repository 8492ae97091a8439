/*
 * Gson-mapped pair naming a task by its id and its type string.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TaskInfo(
    @SerializedName("task_id")
    val taskId: String,
    @SerializedName("task_type")
    val taskType: String
)
