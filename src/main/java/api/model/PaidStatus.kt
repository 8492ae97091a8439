/*
 * Gson model whose has_paid flag is an Int that defaults to zero.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PaidStatus(
    @SerializedName("has_paid")
    val hasPaid: Int = 0
)
