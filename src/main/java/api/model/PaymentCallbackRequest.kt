package api.model

import com.google.gson.annotations.SerializedName

data class PaymentCallbackRequest(
    @SerializedName("payment_id")
    val paymentId: String? = null,
    @SerializedName("callback_id")
    val callbackId: String? = null,
    @SerializedName("type")
    val type: String? = null
)
