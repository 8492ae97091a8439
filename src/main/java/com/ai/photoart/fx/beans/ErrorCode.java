/*
 * Plain enum of failure reasons with no fields. Renaming a constant changes its name() string, and
 * so changes any text built from that name.
 */
package com.ai.photoart.fx.beans;

/**
 * Why a task or a request failed; the name goes into the utm tags of the pages opened on failure.
 */
public enum ErrorCode {
    /** the server does not run this business */
    NO_SUPPORT_BUSINESS,
    TASK_NOT_FOUND,
    TASK_NOT_FOUND_WHEN_DELETE,
    UPLOAD_FAILED,
    /** the photo has no face */
    NO_FACE,
    /** the face is a drawing, not a photo */
    CARTOON_FACE,
    UNCLEAR_FACE,
    /** more faces than the business takes */
    MANY_FACE,
    POOR_RESOLUTION,
    POOR_FILE_SIZE,
    UNKNOWN
}
