/*
 * Gson-mapped model that pairs a path type string with its list of file entries.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PathFileList(
    @SerializedName("pathType")
    val pathType: String,
    @SerializedName("files")
    val files: List<FileInfo>
)
