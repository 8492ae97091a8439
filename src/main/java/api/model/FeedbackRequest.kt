package api.model

import com.google.gson.annotations.SerializedName

/**
 * 类型反馈，描述问题，可带附件
 */
data class FeedbackRequest(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("task_id")
    val taskId: String? = null,
    @SerializedName("attachments")
    val attachments: List<String>? = null
)
