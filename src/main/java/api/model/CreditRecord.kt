package api.model

import com.ai.photoart.fx.StringDecoder
import com.ai.photoart.fx.db.entity.CreditHistory
import com.google.gson.annotations.SerializedName
import annotations.Nullable2

data class CreditRecord(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("credit")
    private val credit: Float,
    @SerializedName("type")
    @Nullable2
    private val type: String?,
    @SerializedName("payment_id")
    @Nullable2
    private val paymentId: String?,
    @SerializedName("task_id")
    @Nullable2
    private val taskId: String?,
    @SerializedName("created_at")
    private val createdAt: Long
) {
    fun getRecordId(): Long = id

    fun getCreditValue(): Float = credit

    fun getTypeName(): String? = type

    fun getPaymentRef(): String? = paymentId

    fun getTaskRef(): String? = taskId

    fun getCreatedTime(): Long = createdAt

    fun toCreditHistory(): CreditHistory {
        return CreditHistory(id, credit, type, paymentId, taskId, createdAt)
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + id +
            StringDecoder.decode("", "") + credit +
            StringDecoder.decode("", "") + type +
            StringDecoder.decode("", "") + paymentId +
            StringDecoder.decode("", "") + taskId +
            StringDecoder.decode("", "") + createdAt + ")"
    }
}
