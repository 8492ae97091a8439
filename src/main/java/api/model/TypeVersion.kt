/*
 * Gson model pairing a nullable type string with an Int version that defaults to zero.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TypeVersion(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("version")
    val version: Int = 0
)
