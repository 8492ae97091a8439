package api.model

import androidx.annotation.IntRange
import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName
import annotations.Nullable2

/**
 * Query by category ids with a page size and cursor
 */
data class CategoryRequest(
    @SerializedName("category_ids") private val categoryIds: List<Int>,
    @SerializedName("limit") @IntRange(from = 1, to = 100) private val limit: Int,
    @SerializedName("cursor") @Nullable2 private val cursor: String?
) {

    fun getCategories(): List<Int> = categoryIds

    fun getPageCursor(): String? = cursor

    fun getPageSize(): Int = limit

    override fun toString(): String {
        return StringDecoder.decode("", "") + categoryIds +
            StringDecoder.decode("", "") + limit +
            StringDecoder.decode("", "") + cursor + ")"
    }
}
