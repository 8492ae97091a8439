/*
 * Gson body holding one nullable product id under the product_id key.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ProductRequest(
    @SerializedName("product_id")
    val productId: String? = null
)
