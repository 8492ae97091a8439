package api.model

import com.google.gson.annotations.SerializedName

/**
 * 关键词搜索请求
 */
data class KeywordSearchRequest(
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("business_type")
    val businessType: String
)
