/*
 * Gson-mapped wrapper holding a required list of UploadUrls pairs under "urls".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class UrlsResponse(
    @SerializedName("urls")
    val urls: List<UploadUrls>
)
