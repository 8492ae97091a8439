/*
 * Pairs the business type of a tool run with the path of its output; both are final and are not
 * checked for null.
 */
package com.ai.photoart.fx.beans;

/**
 * The result of a tool generation of the result editor.
 */
public class PhotoToolParamsResult {

    private final String businessType;

    private final String resultPath;

    public PhotoToolParamsResult(String businessType, String resultPath) {
        this.businessType = businessType;
        this.resultPath = resultPath;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getResultPath() {
        return resultPath;
    }
}
