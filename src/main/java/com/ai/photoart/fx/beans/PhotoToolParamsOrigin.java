/*
 * Immutable inputs of one tool run: the business type, the source photo path and a
 * RemoveObjectConfig with the tool's settings, all fixed in the constructor. The config is kept by
 * reference, so a later setMaskPath on it changes what this object reports.
 */
package com.ai.photoart.fx.beans;

/**
 * What a tool generation of the result editor starts from: the tool, the photo and the tool's settings.
 */
public class PhotoToolParamsOrigin {

    private final String businessType;

    private final String photoPath;

    private final RemoveObjectConfig toolConfig;

    public PhotoToolParamsOrigin(String businessType, String photoPath, RemoveObjectConfig toolConfig) {
        this.businessType = businessType;
        this.photoPath = photoPath;
        this.toolConfig = toolConfig;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public RemoveObjectConfig getToolConfig() {
        return toolConfig;
    }
}
