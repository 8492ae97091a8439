package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class FeedbackRequest2(
    @SerializedName(value = "feedback_id")
    @Nullable2
    val feedbackId: String? = null,

    @SerializedName(value = "message")
    @Nullable2
    val message: String? = null
){
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                feedbackId +
                StringDecoder.decode("", "") +
                message +
                ")"
    }
}
