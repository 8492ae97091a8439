/*
 * Holds an image's width and height and an optional list of FaceBean entries, read by Gson from
 * the width, height and face_list keys.
 */
package api.model

import com.ai.photoart.fx.beans.FaceBean
import com.google.gson.annotations.SerializedName

data class FaceListResult(
    @SerializedName("width")
    val width: Int = 0,

    @SerializedName("height")
    val height: Int = 0,

    @SerializedName("face_list")
    val faceList: List<FaceBean>? = null
)
