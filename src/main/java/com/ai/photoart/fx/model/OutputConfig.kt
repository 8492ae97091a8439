package com.ai.photoart.fx.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ai.photoart.fx.StringDecoder

@Keep
data class OutputConfig(
    var aspectRatio: String? = null,
    var resolution: String? = null,
    var duration: Int? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OutputConfig> {
            override fun createFromParcel(parcel: Parcel): OutputConfig {
                return OutputConfig(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<OutputConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(aspectRatio)
            writeString(resolution)
            // A presence flag precedes the value; a missing duration is written as the flag alone
            val duration = this@OutputConfig.duration
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }
        }
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + aspectRatio +
            StringDecoder.decode("", "") + resolution +
            StringDecoder.decode("", "") + duration + ")"
    }
}
