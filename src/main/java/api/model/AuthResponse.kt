/*
 * Gson maps the JSON keys uid, token and err onto nullable strings, each defaulting to null.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("err")
    val err: String? = null
)
