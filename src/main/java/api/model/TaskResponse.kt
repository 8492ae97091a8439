/*
 * Gson model of a task reply: an id, a type, a URL path, a full URL and an image string, all
 * nullable, plus an integer wait interval that defaults to zero.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TaskResponse(
    @SerializedName("task_id")
    val taskId: String? = null,
    @SerializedName("url_path")
    val urlPath: String? = null,
    @SerializedName("task_type")
    val taskType: String? = null,
    @SerializedName("wait_interval")
    val waitInterval: Int = 0,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("image")
    val image: String? = null
)
