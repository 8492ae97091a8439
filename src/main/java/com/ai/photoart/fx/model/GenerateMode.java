/*
 * Gives each upload purpose a fixed lowercase string, read through getType. The constants hold no
 * other state and have no behaviour.
 */
package com.ai.photoart.fx.model;

/**
 * What an uploaded file is for; its type names the upload path.
 */
public enum GenerateMode {
    /** a photo for a business task */
    BUSINESS("business"),
    /** a face photo */
    FACE("face"),
    /** a file attached to a feedback report */
    FEEDBACK("feedback");

    private final String type;

    GenerateMode(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
