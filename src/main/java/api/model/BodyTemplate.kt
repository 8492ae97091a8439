package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

data class BodyTemplate(
    @SerializedName(value = "body_template_id")
    @Nullable2
    val bodyTemplateId:String? = null
){
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                bodyTemplateId +
                ")"
    }
}
