package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName(value = "payment_id")
    @Nullable2
    val paymentId: String? = null,
    @SerializedName(value = "payment_status")
    val paymentStatus: Int = 0
){
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                paymentId +
                StringDecoder.decode("", "") +
                paymentStatus +
                ")"
    }
}
