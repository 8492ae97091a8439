/*
 * Mutable settings holder whose mask path is null after construction until setMaskPath stores one.
 */
package com.ai.photoart.fx.beans;

/**
 * The settings of the remove-object tool: the mask of what to remove.
 */
public class RemoveObjectConfig {

    private String maskPath;

    public RemoveObjectConfig() {
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }
}
