package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class GenerateParams(
    @SerializedName(value = "images")
    @Nullable2
    val images: List<String>? = null,
    @SerializedName(value = "language")
    @Nullable2
    val language: String? = null,
    @SerializedName(value = "returnImageLists")
    val returnImageLists: Boolean = false,
    @SerializedName(value = "returnVideoLists")
    val returnVideoLists: Boolean = false
){
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                images +
                StringDecoder.decode("", "") +
                language +
                StringDecoder.decode("", "") +
                returnImageLists +
                StringDecoder.decode("", "") +
                returnVideoLists +
                ")"
    }

}
