package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Cursor pagination of credit records: {"list":[...], "next_cursor":"...", "has_more":true/false}
 */
data class CursorPage(
    @SerializedName("list") @Nullable2 private val list: List<CreditRecord>?,
    @SerializedName("next_cursor") @Nullable2 private val nextCursor: String?,
    @SerializedName("has_more") private val hasMore: Boolean = false
) {
    fun getItems(): List<CreditRecord>? = list

    fun getCursor(): String? = nextCursor

    fun getHasMore(): Boolean = hasMore

    override fun toString(): String {
        return StringDecoder.decode("", "") + list +
            StringDecoder.decode("", "") + nextCursor +
            StringDecoder.decode("", "") + hasMore + ")"
    }
}
