/*
 * Gson request body that pairs a business type string, defaulting to BusinessType.DEFAULT's value,
 * with a required integer video duration.
 */
package api.model

import business.BusinessType
import com.google.gson.annotations.SerializedName

data class BusinessVideoRequest(
    @SerializedName("business_type")
    val businessType: String = BusinessType.DEFAULT.value,
    @SerializedName("video_duration")
    val videoDuration: Int
)
