package api.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.ai.photoart.fx.StringDecoder

@Entity(
    tableName = "PagingRemoteKey",
    primaryKeys = ["table_name", "item_id"]
)
data class PagingRemoteKey(
    @ColumnInfo(name = "table_name")
    val tableName: String,
    @ColumnInfo(name = "item_id")
    val tableId: String,
    @ColumnInfo(name = "next_cursor")
    val nextCursor: String? = null,
) {
    companion object {
        @JvmField
        val NAME: String = StringDecoder.decode("", "")
    }
}
