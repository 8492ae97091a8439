/*
 * Gson body pairing a nullable body template id with a nullable sign URL.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TemplateSignRequest(
    @SerializedName("body_template_id")
    val bodyTemplateId: String? = null,
    @SerializedName("sign_url")
    val signUrl: String? = null
)
