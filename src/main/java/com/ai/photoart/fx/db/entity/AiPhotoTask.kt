/*
 * A Room entity that stores one AI photo task as a row, with a task id as key, request and status
 * text, credit and timestamp numbers, and a map column of image paths. The same class is
 * Parcelable, so a task can be passed between Android components: writeToParcel writes every field
 * in a fixed order, and CREATOR reads them back in exactly that order. The equals and hashCode
 * methods are written by hand and cover all 22 constructor fields, so both agree on what makes two
 * tasks equal. toString joins every field value with labels built through StringDecoder.
 */
package com.ai.photoart.fx.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.ai.photoart.fx.StringDecoder
import com.ai.photoart.fx.db.StringMapConverter
import androidx.annotation.Keep

/**
 * The taskId column is the primary key, so inserting a task with an existing id clashes with the
 * stored row. Each defaultValue of "0" becomes a SQL DEFAULT in the table schema and matches the
 * Kotlin default. The class-level TypeConverters annotation is what lets Room store the
 * LinkedHashMap column through StringMapConverter.
 */
@Entity(tableName = "AiPhotoTask")
@Keep
@TypeConverters(StringMapConverter::class)
data class AiPhotoTask(
    @PrimaryKey
    @ColumnInfo(name = "task_id")
    val taskId: String,

    @ColumnInfo(name = "task_type")
    val taskType: String? = null,

    @ColumnInfo(name = "task_url_path")
    val taskUrlPath: String? = null,

    @ColumnInfo(name = "task_wait_interval", defaultValue = "0")
    val taskWaitInterval: Int = 0,

    @ColumnInfo(name = "category_id", defaultValue = "0")
    val categoryId: Int = 0,

    @ColumnInfo(name = "business_type")
    val businessType: String? = null,

    @ColumnInfo(name = "style_id")
    val styleId: String? = null,

    @ColumnInfo(name = "total_credits", defaultValue = "0")
    val totalCredits: Float = 0F,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    val createdAt: Long = 0L,

    @ColumnInfo(name = "finished_at", defaultValue = "0")
    val finishedAt: Long = 0L,

    @ColumnInfo(name = "request_params")
    val requestParams: String? = null,

    @ColumnInfo(name = "task_status")
    val taskStatus: String? = null,

    @ColumnInfo(name = "task_error_msg")
    val taskErrorMsg: String? = null,

    @ColumnInfo(name = "result_url")
    val resultUrl: String? = null,

    @ColumnInfo(name = "preview_uri")
    val previewUri: String? = null,

    @ColumnInfo(name = "params_image_path_map")
    val paramsImagePathMap: LinkedHashMap<String, String>? = null,

    @ColumnInfo(name = "local_created_at", defaultValue = "0")
    val localCreatedAt: Long = 0L,

    @ColumnInfo(name = "local_asked_at", defaultValue = "0")
    val localAskedAt: Long = 0L,

    /**
     * file path
     */
    @ColumnInfo(name = "result_path")
    val resultPath: String? = null,

    @ColumnInfo(name = "local_downloaded_at", defaultValue = "0")
    val localDownloadedAt: Long = 0L,

    @ColumnInfo(name = "unread_flag", defaultValue = "0")
    val unreadFlag: Long = 0L,

    @ColumnInfo(name = "paging_flag", defaultValue = "0")
    val pagingFlag: Int = 0

) : Parcelable {

    companion object {
        /**
         * JvmField makes this a plain static field, so Java callers read it without a companion
         * getter; its value is computed once, when the class loads, by StringDecoder.decode from
         * two encoded arguments.
         */
        @JvmField
        val TABLE_NAME: String = StringDecoder.decode("LIal2vMfhkoJEgc=\n", "be/1spxr6R4=\n")

        /**
         * Android finds the reader of a Parcelable through a static field named CREATOR, which is
         * why JvmField is needed here instead of a companion property.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AiPhotoTask> = object : Parcelable.Creator<AiPhotoTask> {
            // Reads fields in the exact sequence writeToParcel writes them. Any reordering or
            // added field on one side only shifts every later read and corrupts the object.
            override fun createFromParcel(source: Parcel): AiPhotoTask {
                // readString returns a nullable value, and the constructor call below applies !!
                // to it, so a parcel holding a null id throws a NullPointerException.
                val taskId = source.readString()
                val taskType = source.readString()
                val taskUrlPath = source.readString()
                val taskWaitInterval = source.readInt()
                val categoryId = source.readInt()
                val businessType = source.readString()
                val styleId = source.readString()
                // The float sits between the two ints and the longs, mirroring writeFloat in
                // writeToParcel.
                val totalCredits = source.readFloat()
                val createdAt = source.readLong()
                val finishedAt = source.readLong()
                val requestParams = source.readString()
                val taskStatus = source.readString()
                val taskErrorMsg = source.readString()
                val resultUrl = source.readString()
                val previewUri = source.readString()
                // Map is written as a presence flag, then its size and key/value pairs
                val hasPathMap = source.readInt()
                var paramsImagePathMap: LinkedHashMap<String, String>? = null
                // A flag of 0 keeps the field null, while an empty map is written as flag 1 and
                // size 0 and comes back as an empty map. For example, null gives [0], and {a=b}
                // gives [1, 1, "a", "b"].
                if (hasPathMap != 0) {
                    val mapSize = source.readInt()
                    // The size is passed only as the initial capacity; entries are still added one
                    // by one in parcel order, so the insertion order of the writer is kept.
                    paramsImagePathMap = LinkedHashMap(mapSize)
                    for (i in 0 until mapSize) {
                        val key = source.readString()
                        val value = source.readString()
                        // readString yields String?, so the map is viewed with nullable keys and
                        // values to store them without !!. The declared non-null types are not
                        // checked here.
                        @Suppress("UNCHECKED_CAST")
                        (paramsImagePathMap as MutableMap<String?, String?>)[key] = value
                    }
                }
                // These reads resume right after the last map entry, which is why the map must
                // consume exactly its flag, size and pairs.
                val localCreatedAt = source.readLong()
                val localAskedAt = source.readLong()
                val resultPath = source.readString()
                val localDownloadedAt = source.readLong()
                val unreadFlag = source.readLong()
                val pagingFlag = source.readInt()
                // Arguments are positional and follow constructor order, so a field added to the
                // class must be inserted here at its matching position.
                return AiPhotoTask(
                    taskId!!,
                    taskType,
                    taskUrlPath,
                    taskWaitInterval,
                    categoryId,
                    businessType,
                    styleId,
                    totalCredits,
                    createdAt,
                    finishedAt,
                    requestParams,
                    taskStatus,
                    taskErrorMsg,
                    resultUrl,
                    previewUri,
                    paramsImagePathMap,
                    localCreatedAt,
                    localAskedAt,
                    resultPath,
                    localDownloadedAt,
                    unreadFlag,
                    pagingFlag
                )
            }

            // Returns an array of the requested length filled with nulls, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<AiPhotoTask?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Compares every constructor field in declaration order and returns false at the first
    // mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AiPhotoTask) {
            return false
        }
        if (taskId != other.taskId) {
            return false
        }
        if (taskType != other.taskType) {
            return false
        }
        if (taskUrlPath != other.taskUrlPath) {
            return false
        }
        if (taskWaitInterval != other.taskWaitInterval) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (businessType != other.businessType) {
            return false
        }
        if (styleId != other.styleId) {
            return false
        }
        // compareTo on a Kotlin Float uses a total order, so NaN equals NaN and -0.0 differs from
        // 0.0. This matches Float.hashCode, which is based on the float's bits.
        if (totalCredits.compareTo(other.totalCredits) != 0) {
            return false
        }
        if (createdAt != other.createdAt) {
            return false
        }
        if (finishedAt != other.finishedAt) {
            return false
        }
        if (requestParams != other.requestParams) {
            return false
        }
        if (taskStatus != other.taskStatus) {
            return false
        }
        if (taskErrorMsg != other.taskErrorMsg) {
            return false
        }
        if (resultUrl != other.resultUrl) {
            return false
        }
        if (previewUri != other.previewUri) {
            return false
        }
        // Map equality compares entries only, not insertion order, so two maps holding {a=1, b=2}
        // in different orders are equal. Their hash codes are also order-independent.
        if (paramsImagePathMap != other.paramsImagePathMap) {
            return false
        }
        if (localCreatedAt != other.localCreatedAt) {
            return false
        }
        if (localAskedAt != other.localAskedAt) {
            return false
        }
        if (resultPath != other.resultPath) {
            return false
        }
        if (localDownloadedAt != other.localDownloadedAt) {
            return false
        }
        if (unreadFlag != other.unreadFlag) {
            return false
        }
        if (pagingFlag != other.pagingFlag) {
            return false
        }
        return true
    }

    // Folds each field into the result as 31 * result + fieldHash, in the same order as equals,
    // with 0 for a null nullable field. Fields that are equal therefore give equal hashes.
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + (taskType?.hashCode() ?: 0)
        result = 31 * result + (taskUrlPath?.hashCode() ?: 0)
        // For an Int the hash is the value itself, so a taskWaitInterval of 5 adds exactly 5.
        result = 31 * result + taskWaitInterval.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + (businessType?.hashCode() ?: 0)
        result = 31 * result + (styleId?.hashCode() ?: 0)
        result = 31 * result + totalCredits.hashCode()
        // A Long hash is the XOR of its high and low 32 bits, so timestamps that differ only in
        // their upper bits still change the result.
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + finishedAt.hashCode()
        result = 31 * result + (requestParams?.hashCode() ?: 0)
        result = 31 * result + (taskStatus?.hashCode() ?: 0)
        result = 31 * result + (taskErrorMsg?.hashCode() ?: 0)
        result = 31 * result + (resultUrl?.hashCode() ?: 0)
        result = 31 * result + (previewUri?.hashCode() ?: 0)
        result = 31 * result + (paramsImagePathMap?.hashCode() ?: 0)
        result = 31 * result + localCreatedAt.hashCode()
        result = 31 * result + localAskedAt.hashCode()
        result = 31 * result + (resultPath?.hashCode() ?: 0)
        result = 31 * result + localDownloadedAt.hashCode()
        result = 31 * result + unreadFlag.hashCode()
        result = 31 * result + pagingFlag.hashCode()
        return result
    }

    // Alternates decoded label strings with each field value in declaration order and ends with
    // ")". The map is printed through its own toString.
    override fun toString(): String {
        return "${StringDecoder.decode("mK3oqYa2CZYJEgdEGxYWDpCghQ==\n", "2cS4wenCZsI=\n")}$taskId${
            StringDecoder.decode(
                "4jUTvEa0caoYBFE=\n",
                "zhVn3TXfJdM=\n"
            )
        }$taskType${StringDecoder.decode("eLraRG34GfAEMQ0YB0o=\n", "VJquJR6TTII=\n")}$taskUrlPath${
            StringDecoder.decode(
                "KwVPaoaYAgEBFSUCGxIXE2ZJBg==\n",
                "ByU7C/XzVWA=\n"
            )
        }$taskWaitInterval${StringDecoder.decode("AlGJXBPDRcYaGCUIUg==\n", "LnHqPWemIqk=\n")}$categoryId${
            StringDecoder.decode(
                "2L080X4jtI4bEjgVHxJY\n",
                "9J1epA1K2us=\n"
            )
        }$businessType${StringDecoder.decode("W+QPq2z8dikMXA==\n", "d8R83xWQE2A=\n")}$styleId${
            StringDecoder.decode(
                "wrj1MWeX6MIaBAgFGwRY\n",
                "7piBXhP2hIE=\n"
            )
        }$totalCredits${StringDecoder.decode("9CyLRHfGB3YMIBhR\n", "2AzoNhKncxM=\n")}$createdAt${
            StringDecoder.decode(
                "l4P4vyGJKzkNBS0YUg==\n",
                "u6Oe1k/gWFE=\n"
            )
        }$finishedAt${StringDecoder.decode("TIdI6TD1pzUcMQ0eDhoWWA==\n", "YKc6jEGAwkY=\n")}$requestParams${
            StringDecoder.decode(
                "3sPGi8OPzHsJFRkfUg==\n",
                "8uOy6rDknw8=\n"
            )
        }$taskStatus${StringDecoder.decode("IUEUogfS0kQaDh4hHBBY\n", "DWFgw3S5lzY=\n")}$taskErrorMsg${
            StringDecoder.decode(
                "EkB/Oz/YwPo9EwBR\n",
                "PmANXkytrI4=\n"
            )
        }$resultUrl${StringDecoder.decode("4wQsGy+w/50fNB4FUg==\n", "zyRcaUrGlvg=\n")}$previewUri${
            StringDecoder.decode(
                "Xe7nMlU02lIhDA0LCicEERmD9iMa\n",
                "cc6XUydVtyE=\n"
            )
        }$paramsImagePathMap${StringDecoder.decode("URRr3fvnTQ8aBA0YChMkEUA=\n", "fTQHspiGIUw=\n")}$localCreatedAt${
            StringDecoder.decode(
                "w7pFDKSnH8kbCgkILgNY\n",
                "75opY8fGc4g=\n"
            )
        }$localAskedAt${StringDecoder.decode("eI7VyYiupNk4ABgEUg==\n", "VK6nrPvbyK0=\n")}$resultPath${
            StringDecoder.decode(
                "1yS2VYRDVOkHFgIAABYBAJ9Frgc=\n",
                "+wTaOuciOK0=\n"
            )
        }$localDownloadedAt${StringDecoder.decode("i6H9Lfd6F9MuDQ0LUg==\n", "p4GIQ4Ufdrc=\n")}$unreadFlag${
            StringDecoder.decode(
                "FIct+o9aWicuDQ0LUg==\n",
                "OKddm+gzNEA=\n"
            )
        }$pagingFlag)"
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract that createFromParcel depends on. The flags argument is
    // not used.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeString(taskType)
        dest.writeString(taskUrlPath)
        dest.writeInt(taskWaitInterval)
        dest.writeInt(categoryId)
        dest.writeString(businessType)
        dest.writeString(styleId)
        dest.writeFloat(totalCredits)
        dest.writeLong(createdAt)
        dest.writeLong(finishedAt)
        dest.writeString(requestParams)
        dest.writeString(taskStatus)
        dest.writeString(taskErrorMsg)
        dest.writeString(resultUrl)
        dest.writeString(previewUri)
        // The presence flag keeps null distinct from empty across the parcel.
        if (paramsImagePathMap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paramsImagePathMap.size)
            // A LinkedHashMap iterates in insertion order, so the reader rebuilds the entries in
            // the same sequence.
            paramsImagePathMap.forEach { entry ->
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
        // The remaining fields follow the map in constructor order, ending with pagingFlag as an
        // int.
        dest.writeLong(localCreatedAt)
        dest.writeLong(localAskedAt)
        dest.writeString(resultPath)
        dest.writeLong(localDownloadedAt)
        dest.writeLong(unreadFlag)
        dest.writeInt(pagingFlag)
    }

}
