/*
 * Request body carrying an optional list of prompt strings, serialized under "prompts".
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PromptsRequest(
    @SerializedName("prompts")
    val prompts: List<String>? = null,
)
