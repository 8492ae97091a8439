package api.model

import com.ai.photoart.fx.StringDecoder
import annotations.Nullable2
import com.google.gson.annotations.SerializedName

data class StyleSwapParams(
    /**
     * 风格id
     */
    @SerializedName(value = "style_id")
    val styleId: String,
    /**
     * 男生id
     */
    @SerializedName(value = "male_image_id")
    val maleImageId: String,
    /**
     * 女生id
     */
    @SerializedName(value = "female_image_id")
    val femaleImageId: String,
    @SerializedName(value = "male_style_id")
    @Nullable2
    val maleStyleId: String?,
    @SerializedName(value = "female_style_id")
    @Nullable2
    val femaleStyleId: String?,
    @SerializedName(value = "aspect_ratio")
    @Nullable2
    val aspectRatio: String?,
    @SerializedName(value = "resolution")
    @Nullable2
    val resolution: String?,
    @SerializedName(value = "duration")
    @Nullable2
    val duration: Int?,
){
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                styleId +
                StringDecoder.decode("", "") +
                maleImageId +
                StringDecoder.decode("", "") +
                femaleImageId +
                StringDecoder.decode("", "") +
                maleStyleId +
                StringDecoder.decode("", "") +
                femaleStyleId +
                StringDecoder.decode("", "") +
                aspectRatio +
                StringDecoder.decode("", "") +
                resolution +
                StringDecoder.decode("", "") +
                duration +
                ")"
    }

}
