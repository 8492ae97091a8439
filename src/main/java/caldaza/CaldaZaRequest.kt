package caldaza

import com.google.gson.annotations.SerializedName

/**
 * 视频转视频生成请求
 */
data class CaldaZaRequest(
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("aspect_ratio")
    val aspectRatio: String?,
    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("duration")
    val duration: Int?
)
