package api.model

import com.ai.photoart.fx.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Holds the "deleted" flag: {"deleted": true/false}
 */
data class DeletedFlag(
    @SerializedName("deleted")
    private val deleted: Boolean = false
) {
    fun isDeleted(): Boolean = deleted

    override fun toString(): String {
        return StringDecoder.decode("", "") + deleted + ")"
    }
}
