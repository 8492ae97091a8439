package caldaza

import com.google.gson.annotations.SerializedName

/**
 * 图片转视频生成请求
 */
data class ImageToVideoRequest(
    @SerializedName("start_image_id")
    val startImageId: String,
    @SerializedName("end_image_id")
    val endImageId: String,
    @SerializedName("prompt")
    val prompt: String?,
    @SerializedName("aspect_ratio")
    val aspectRatio: String?,
    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("duration")
    val duration: Int?
)
