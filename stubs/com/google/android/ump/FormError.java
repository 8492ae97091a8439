// Stand-in for Google UMP (com.google.android.ump:user-messaging-platform, not served here): an error of a consent
// update or form.
package com.google.android.ump;

public class FormError {
    /** The operation can't be done in the current state. */
    static final int ERROR_CODE_INVALID_OPERATION = 3;

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
