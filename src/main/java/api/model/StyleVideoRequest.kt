package api.model

import com.google.gson.annotations.SerializedName

data class StyleVideoRequest(
    @SerializedName("business_type")
    val businessType: String,
    @SerializedName("style_id")
    val styleId: String? = null,

    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("duration")
    val duration: Int?
)
