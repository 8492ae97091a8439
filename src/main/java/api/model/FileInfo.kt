/*
 * Gson-mapped description of a file: its name, content type and size in a Long.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class FileInfo(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("fileSize")
    val fileSize: Long
)
