package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class ImagePairRequest(
    @SerializedName("image_id") @Nullable2 private val imageId: String? = null,
    @SerializedName("target_image_id") @Nullable2 private val targetImageId: String? = null
) {
    fun getSourceImageId(): String? = imageId

    fun getTargetId(): String? = targetImageId

    override fun toString(): String {
        return StringDecoder.decode("", "") + imageId +
            StringDecoder.decode("", "") + targetImageId + ")"
    }
}
