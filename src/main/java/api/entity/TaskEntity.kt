package api.entity

import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import com.ai.photoart.fx.db.StringMapConverter

/**
 * The columns of an AiPhotoTask row that a newly submitted task fills (upserted with entity = AiPhotoTask).
 */
@TypeConverters(StringMapConverter::class)
data class TaskEntity(
    @ColumnInfo(name = "task_id")
    val taskId: String,
    @ColumnInfo(name = "task_type")
    val taskType: String? = null,
    @ColumnInfo(name = "task_url_path")
    val urlPath: String? = null,
    @ColumnInfo(name = "task_wait_interval")
    val waitInterval: Int = 0,
    @ColumnInfo(name = "category_id")
    val categoryId: Int = 0,
    @ColumnInfo(name = "business_type")
    val businessType: String? = null,
    @ColumnInfo(name = "style_id")
    val styleId: String? = null,
    @ColumnInfo(name = "task_status")
    val taskStatus: String? = null,
    @ColumnInfo(name = "preview_uri")
    val previewUri: String? = null,
    @ColumnInfo(name = "params_image_path_map")
    val paramsImagePathMap: LinkedHashMap<String, String>? = null,
    @ColumnInfo(name = "local_created_at")
    val localCreatedAt: Long = 0,
)
