/*
 * Generic Gson-mapped reply envelope holding a numeric status code, an optional message and a
 * typed optional payload.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null
) {
    /**
     * Only code 200 counts as success, and a missing code defaults to 0, which reads as failure.
     */
    val isSuccess: Boolean get() = code == 200
}
