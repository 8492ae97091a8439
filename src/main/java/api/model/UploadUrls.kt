/*
 * Gson-mapped pair of upload URLs, one signed and one public, both required.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class UploadUrls(
    @SerializedName("signed_url")
    val signedUrl: String,
    @SerializedName("public_url")
    val publicUrl: String
)
