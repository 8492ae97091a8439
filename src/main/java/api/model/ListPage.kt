package api.model

import annotations.Nullable2
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Cursor-based pagination list: {"list":[...], "next_cursor":"...", "has_more":true/false}
 */
data class ListPage(
    @SerializedName("list") @Nullable2 private val items: List<TaskDetail>? = null,
    @SerializedName("next_cursor") @Nullable2 private val nextCursor: String? = null,
    @SerializedName("has_more") private val hasMore: Boolean = false
) {
    fun getList(): List<TaskDetail>? = items

    fun getCursor(): String? = nextCursor

    fun isMore(): Boolean = hasMore

    override fun toString(): String {

        return StringDecoder.decode("", "") + items +
            StringDecoder.decode("", "") + nextCursor +
            StringDecoder.decode("", "") + hasMore + ")"
    }
}
