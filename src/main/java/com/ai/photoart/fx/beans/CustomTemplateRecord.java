/*
 * Room entity of a user-supplied template together with the state of its detect task, keyed by
 * primaryKey. Unlike CustomGenerateRecord, it has a no-argument constructor and a setter for every
 * field. Room fills it field by field, and callers can change status, error, estimate and
 * usedCount on the same object before saving it again.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A template the user uploaded for custom face swap, with the task that detects its faces.
 */
@Entity(tableName = "Tb_Custom_Template")
public class CustomTemplateRecord {

    @PrimaryKey
    @NonNull
    private String primaryKey;

    private long timestamps;

    private String format;

    private String filePath;

    private int duration;

    private String bodyTemplateId;

    private String detectTaskId;

    private String detectTaskUrl;

    private String detectTaskType;

    private String detectTaskStatus;

    private String detectTaskError;

    private long detectEstimatedTime;

    /**
     * Starts at 0. Nothing here increments it; a caller reads it, adds one and sets it back.
     */
    private int usedCount;

    /**
     * Room uses this constructor and then the setters, so every field Room maps needs its getter
     * and setter pair kept in step with it.
     */
    public CustomTemplateRecord() {
    }

    @NonNull
    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(@NonNull String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBodyTemplateId() {
        return bodyTemplateId;
    }

    public void setBodyTemplateId(String bodyTemplateId) {
        this.bodyTemplateId = bodyTemplateId;
    }

    public String getDetectTaskId() {
        return detectTaskId;
    }

    public void setDetectTaskId(String detectTaskId) {
        this.detectTaskId = detectTaskId;
    }

    public String getDetectTaskUrl() {
        return detectTaskUrl;
    }

    public void setDetectTaskUrl(String detectTaskUrl) {
        this.detectTaskUrl = detectTaskUrl;
    }

    public String getDetectTaskType() {
        return detectTaskType;
    }

    public void setDetectTaskType(String detectTaskType) {
        this.detectTaskType = detectTaskType;
    }

    public String getDetectTaskStatus() {
        return detectTaskStatus;
    }

    public void setDetectTaskStatus(String detectTaskStatus) {
        this.detectTaskStatus = detectTaskStatus;
    }

    public String getDetectTaskError() {
        return detectTaskError;
    }

    public void setDetectTaskError(String detectTaskError) {
        this.detectTaskError = detectTaskError;
    }

    public long getDetectEstimatedTime() {
        return detectEstimatedTime;
    }

    public void setDetectEstimatedTime(long detectEstimatedTime) {
        this.detectEstimatedTime = detectEstimatedTime;
    }

    public int getUsedCount() {
        return usedCount;
    }

    /**
     * Takes any int unchecked, including negative values.
     */
    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }
}
