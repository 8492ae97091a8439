/*
 * Gson body carrying one nullable image id under the key image_id.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ImageRequest(
    @SerializedName("image_id")
    val imageId: String? = null
)
