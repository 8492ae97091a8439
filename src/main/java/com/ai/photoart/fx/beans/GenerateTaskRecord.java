/*
 * Room entity of one generation task, keyed by taskId. The task's url, type, category, business,
 * style and preview are fixed by the constructor. Status, result, error, request body and the
 * three times have setters. So one record can be created when a task starts and updated in place
 * as the task moves on.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A generation task of the older task list; also kept in the preferences as JSON.
 */
@Entity(tableName = "Tb_Generate_Task")
public class GenerateTaskRecord {

    /**
     * Must be non-null, since it is the Room key column; the constructor takes it as given without
     * a check.
     */
    @PrimaryKey
    @NonNull
    private String taskId;

    private String taskUrl;

    private String taskType;

    private String taskStatus;

    private int categoryId;

    private String businessType;

    private String styleId;

    private String previewPath;

    private String resultPath;

    private String resultError;

    /**
     * Kept as a String, so Room stores it with no type converter.
     */
    private String requestBodyJson;

    /**
     * createTime, updateTime and estimatedTime are all 0 until their setters are called; the
     * constructor does not set them.
     */
    private long createTime;

    private long updateTime;

    private long estimatedTime;

    /**
     * Room uses this constructor because its parameter names match fields, then sets the remaining
     * columns through their setters. Callers get null for the result, error and request body and 0
     * for the times until they set them.
     */
    public GenerateTaskRecord(@NonNull String taskId, String taskUrl, String taskType, String taskStatus, int categoryId, String businessType, String styleId, String previewPath) {
        this.taskId = taskId;
        this.taskUrl = taskUrl;
        this.taskType = taskType;
        this.taskStatus = taskStatus;
        this.categoryId = categoryId;
        this.businessType = businessType;
        this.styleId = styleId;
        this.previewPath = previewPath;
    }

    @NonNull
    public String getTaskId() {
        return taskId;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getResultPath() {
        return resultPath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public String getResultError() {
        return resultError;
    }

    public void setResultError(String resultError) {
        this.resultError = resultError;
    }

    public String getRequestBodyJson() {
        return requestBodyJson;
    }

    public void setRequestBodyJson(String requestBodyJson) {
        this.requestBodyJson = requestBodyJson;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(long estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
}
