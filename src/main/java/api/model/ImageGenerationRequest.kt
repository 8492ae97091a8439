package api.model

import com.google.gson.annotations.SerializedName

/**
 * 图片生成请求
 */
data class ImageGenerationRequest(
    /**
     * 提示词
     */
    @SerializedName("prompt")
    val prompt: String,
    /**
     * 参考图ID
     */
    @SerializedName("image_id")
    val imageId: String?,
    /**
     * 参考图ID列表
     */
    @SerializedName("image_id_list")
    val imageIdList: List<String>?,
    /**
     * 图片宽高比
     */
    @SerializedName("aspect_ratio")
    val aspectRatio: String?,
    /**
     * 图片分辨率
     */
    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("duration")
    val duration: Int?
)
