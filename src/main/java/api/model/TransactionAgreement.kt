/*
 * Gson model linking an agreement id to a transaction token and a transaction SKU, each nullable
 * and mapped to a snake_case JSON key.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TransactionAgreement(
    @SerializedName("agreement_id")
    val agreementId: String? = null,
    @SerializedName("transaction_token")
    val transactionToken: String? = null,
    @SerializedName("transaction_sku")
    val transactionSku: String? = null
)
