/*
 * Request body carrying one optional prompt string, serialized by Gson under "prompt".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PromptRequest(
    @SerializedName("prompt")
    val prompt: String? = null
)
