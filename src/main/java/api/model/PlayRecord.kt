package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class PlayRecord(
    /**
     * 记录id
     */
    @SerializedName(value = "record_id")
    val recordId:Long = 0L,
    @SerializedName(value = "play_type_id")
    @Nullable2
    val playTypeId:String? = null,
    /**
     * 玩法状态
     */
    @SerializedName(value = "status")
    @Nullable2
    val status:String? = null,
    @SerializedName(value = "result")
    @Nullable2
    val result:String? = null
){
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                recordId +
                StringDecoder.decode("", "") +
                playTypeId +
                StringDecoder.decode("", "") +
                status +
                StringDecoder.decode("", "") +
                result +
                ")"
    }
}
