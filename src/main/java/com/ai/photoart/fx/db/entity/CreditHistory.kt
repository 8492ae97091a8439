package com.ai.photoart.fx.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import com.ai.photoart.fx.StringDecoder

@Keep
@Entity(tableName = "CreditHistory")
data class CreditHistory(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "credit")
    val credit: Float,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "payment_id")
    val paymentId: String?,
    @ColumnInfo(name = "task_id")
    val taskId: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
) : Parcelable {

    companion object {
        @JvmField
        val TABLE_NAME: String = StringDecoder.decode("", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditHistory> {
            override fun createFromParcel(parcel: Parcel): CreditHistory {
                return CreditHistory(
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<CreditHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeFloat(credit)
            writeString(type)
            writeString(paymentId)
            writeString(taskId)
            writeLong(createdAt)
        }
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + id +
            StringDecoder.decode("", "") + credit +
            StringDecoder.decode("", "") + type +
            StringDecoder.decode("", "") + paymentId +
            StringDecoder.decode("", "") + taskId +
            StringDecoder.decode("", "") + createdAt + ")"
    }
}
