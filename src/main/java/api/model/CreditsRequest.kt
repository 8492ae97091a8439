package api.model

import com.google.gson.annotations.SerializedName

data class CreditsRequest(
    @SerializedName("business_type")
    val businessType: String = "",
    @SerializedName("total_credits")
    val totalCredits: Float = 0f,
)
