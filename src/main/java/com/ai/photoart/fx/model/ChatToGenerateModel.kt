package com.ai.photoart.fx.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ai.photoart.fx.StringDecoder
import com.ai.photoart.fx.beans.PhotoStyleRecommend

@Keep
data class ChatToGenerateModel(
    var prompt: String = "",
    var imagePaths: MutableList<String> = ArrayList(),
    var outputConfig: OutputConfig = OutputConfig(),
    var utmTag: String? = null,
    var utmRecommend: PhotoStyleRecommend? = null,
) : Parcelable {
    companion object {
        @JvmStatic
        fun createEmpty(): ChatToGenerateModel {
            return ChatToGenerateModel()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChatToGenerateModel> =
            object : Parcelable.Creator<ChatToGenerateModel> {
                override fun createFromParcel(parcel: Parcel): ChatToGenerateModel {
                    return ChatToGenerateModel(
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        OutputConfig.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readParcelable(
                            ChatToGenerateModel::class.java.classLoader,
                        ),
                    )
                }

                override fun newArray(size: Int): Array<ChatToGenerateModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(prompt)
            writeStringList(imagePaths)
            outputConfig.writeToParcel(this, flags)
            writeString(utmTag)
            writeParcelable(utmRecommend, flags)
        }
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + prompt +
            StringDecoder.decode("", "") + imagePaths +
            StringDecoder.decode("", "") + outputConfig +
            StringDecoder.decode("", "") + utmTag +
            StringDecoder.decode("", "") + utmRecommend + ")"
    }
}
