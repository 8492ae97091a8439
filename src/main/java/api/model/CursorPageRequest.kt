package api.model

import androidx.annotation.IntRange
import com.google.gson.annotations.SerializedName

data class CursorPageRequest(
    @IntRange(from = 1, to = 50)
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("cursor")
    val cursor: String?,
)
