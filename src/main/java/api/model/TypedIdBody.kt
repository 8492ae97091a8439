/*
 * Gson-mapped pair of nullable id and type strings, under the keys id and type.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TypedIdBody(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null
)
