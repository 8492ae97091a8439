/*
 * Room entity for one face swap on a custom template, keyed by a string primaryKey. Every field is
 * set once by the constructor and only read through getters. A change of status, error or result
 * therefore means building a new record with all fourteen values passed again, then writing that
 * record.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A face swap onto a custom template: the template, the face and the swap task with its result.
 */
@Entity(tableName = "Tb_Custom_Generate")
public class CustomGenerateRecord {

    /**
     * Room needs a non-null String key here. The constructor does not check it, so a null passed
     * in fails only when Room writes the row.
     */
    @PrimaryKey
    @NonNull
    private String primaryKey;

    private long timestamps;

    private String templateFormat;

    private String templateFilePath;

    private int templateDuration;

    private String templateDetectTaskId;

    private String faceImagePath;

    private String faceSwapTaskId;

    private String faceSwapTaskStatus;

    private String faceSwapTaskError;

    /**
     * Held apart from timestamps, so the record keeps both its own time and the result's time;
     * neither field enforces a unit.
     */
    private long resultTimestamps;

    private String resultFilePath;

    private int resultDuration;

    private int consumedCredit;

    /**
     * Room builds rows through this constructor because there are no setters; each parameter name
     * must match its field name for the column mapping to work. All arguments are positional and
     * many neighbours share a type. Swapping faceSwapTaskStatus and faceSwapTaskError, two
     * adjacent Strings, or timestamps and resultTimestamps, both longs, still compiles and
     * silently stores wrong data.
     */
    public CustomGenerateRecord(@NonNull String primaryKey, long timestamps, String templateFormat, String templateFilePath, int templateDuration, String templateDetectTaskId, String faceImagePath, String faceSwapTaskId, String faceSwapTaskStatus, String faceSwapTaskError, long resultTimestamps, String resultFilePath, int resultDuration, int consumedCredit) {
        this.primaryKey = primaryKey;
        this.timestamps = timestamps;
        this.templateFormat = templateFormat;
        this.templateFilePath = templateFilePath;
        this.templateDuration = templateDuration;
        this.templateDetectTaskId = templateDetectTaskId;
        this.faceImagePath = faceImagePath;
        this.faceSwapTaskId = faceSwapTaskId;
        this.faceSwapTaskStatus = faceSwapTaskStatus;
        this.faceSwapTaskError = faceSwapTaskError;
        this.resultTimestamps = resultTimestamps;
        this.resultFilePath = resultFilePath;
        this.resultDuration = resultDuration;
        this.consumedCredit = consumedCredit;
    }

    @NonNull
    public String getPrimaryKey() {
        return primaryKey;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public String getTemplateFormat() {
        return templateFormat;
    }

    public String getTemplateFilePath() {
        return templateFilePath;
    }

    public int getTemplateDuration() {
        return templateDuration;
    }

    public String getTemplateDetectTaskId() {
        return templateDetectTaskId;
    }

    public String getFaceImagePath() {
        return faceImagePath;
    }

    public String getFaceSwapTaskId() {
        return faceSwapTaskId;
    }

    public String getFaceSwapTaskStatus() {
        return faceSwapTaskStatus;
    }

    public String getFaceSwapTaskError() {
        return faceSwapTaskError;
    }

    public long getResultTimestamps() {
        return resultTimestamps;
    }

    public String getResultFilePath() {
        return resultFilePath;
    }

    public int getResultDuration() {
        return resultDuration;
    }

    public int getConsumedCredit() {
        return consumedCredit;
    }
}
