/*
 * Immutable Room entity of one generated image, recording the business, style, gender and skin
 * tone it was made with.
 */
package com.ai.photoart.fx.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A generated picture of the old history, kept to be moved into the task records.
 */
@Entity(tableName = "Tb_Generate_History")
public class GenerateHistoryModel {

    /**
     * The timestamps value alone is the key, so two images saved with the same value cannot both
     * be stored.
     */
    @PrimaryKey
    private long timestamps;

    private String imagePath;

    private String businessType;

    private String styleId;

    private String gender;

    private String skinTone;

    /**
     * Room builds rows through this constructor since there are no setters; parameter names match
     * field names, which is how Room maps each column to a field.
     */
    public GenerateHistoryModel(long timestamps, String imagePath, String businessType, String styleId, String gender, String skinTone) {
        this.timestamps = timestamps;
        this.imagePath = imagePath;
        this.businessType = businessType;
        this.styleId = styleId;
        this.gender = gender;
        this.skinTone = skinTone;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getGender() {
        return gender;
    }

    public String getSkinTone() {
        return skinTone;
    }
}
