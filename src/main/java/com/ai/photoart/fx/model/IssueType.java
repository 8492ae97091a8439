/*
 * Lists the subjects a feedback report can have. OTHERS covers any report that fits none of the
 * rest.
 */
package com.ai.photoart.fx.model;

/**
 * What a feedback report is about.
 */
public enum IssueType {
    /** the result is not what was expected */
    UNEXPECTED_RESULT,
    /** the generation failed or took too long */
    GENERATION_FAILED,
    /** a purchase or credits problem */
    PAYMENT,
    OTHERS
}
