/*
 * Gson-mapped purchase offer made of a product id, an integer offer flag and a USD amount as a
 * Float.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PurchaseOffer(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("is_offer")
    val isOffer: Int = 0,
    @SerializedName("usd_amount")
    val usdAmount: Float = 0f
)
