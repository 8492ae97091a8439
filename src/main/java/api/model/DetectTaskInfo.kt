package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class DetectTaskInfo(
    @SerializedName(value = "image_id")
    @Nullable2
    val imageId: String? = null,
    @SerializedName(value = "detect_taskid")
    @Nullable2
    val detectTaskid: String? = null
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                imageId +
                StringDecoder.decode("", "") +
                detectTaskid +
                ")"
    }
}
