package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class FormatParams(
    @SerializedName(value = "format")
    @Nullable2
    val format:String? = null
){
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                format +
                ")"
    }
}
