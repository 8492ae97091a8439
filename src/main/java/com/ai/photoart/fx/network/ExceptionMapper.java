/*
 * Static translator applied after a backend call fails. Transport failures and JSON-envelope
 * failures each have their own entry point, but both test for 401 and 403 before anything else.
 * Only then does either fall back to a business error. toErrorCode is the single lookup from a
 * numeric answer code to an ErrorCode.
 */
package com.ai.photoart.fx.network;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.exception.business.MaybeMissLoginException;
import com.ai.photoart.fx.exception.business.UnauthorizedException;
import com.ai.photoart.fx.exception.network.ApiBaseResponseException;
import com.ai.photoart.fx.exception.network.NetworkHttpException;
import com.ai.photoart.fx.exception.network.NetworkRequestException;

/**
 * Turns the failures of a backend call into the exceptions the app acts on: a refused token into
 * {@link UnauthorizedException} (sign in again and repeat the call), a refusal that may come from a missing
 * sign-in into {@link MaybeMissLoginException}, and any other failure into {@link ErrorCodeBusinessException}
 * with the {@link ErrorCode} of the backend's answer code.
 */
public class ExceptionMapper {

    // the codes of the backend's answers (HTTP status or the code of the JSON envelope)
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_FORBIDDEN = 403;
    /**
     * The 1xxx and 2xxx codes take effect only through toErrorCode. 401 and 403 are handled by
     * both entry points before that lookup is reached.
     */
    public static final int CODE_NO_SUPPORT_BUSINESS = 1001;
    public static final int CODE_TASK_NOT_FOUND = 1002;
    public static final int CODE_TASK_NOT_FOUND_WHEN_DELETE = 1003;
    public static final int CODE_UPLOAD_FAILED = 1004;
    public static final int CODE_NO_FACE = 2001;
    public static final int CODE_CARTOON_FACE = 2002;
    public static final int CODE_UNCLEAR_FACE = 2003;
    public static final int CODE_MANY_FACE = 2004;
    public static final int CODE_POOR_RESOLUTION = 2005;
    public static final int CODE_POOR_FILE_SIZE = 2006;

    private ExceptionMapper() {
    }

    /**
     * Only a NetworkHttpException carries a status to inspect. Any other NetworkRequestException,
     * or any status other than 401 or 403, becomes ErrorCode.UNKNOWN, because the business codes
     * are never looked up on this path. Example: an HTTP 500 gives UNKNOWN with the exception's
     * own message.
     */
    @NonNull
    public static Throwable fromNetworkException(@NonNull NetworkRequestException exception) {
        if (exception instanceof NetworkHttpException) {
            int httpCode = ((NetworkHttpException) exception).getHttpCode();
            if (httpCode == CODE_UNAUTHORIZED) {
                return new UnauthorizedException(exception.getMessage(), exception);
            } else if (httpCode == CODE_FORBIDDEN) {
                return new MaybeMissLoginException(exception.getMessage(), exception);
            }
        }
        return new ErrorCodeBusinessException(ErrorCode.UNKNOWN, exception.getMessage(), exception);
    }

    /**
     * Unlike the HTTP path, the envelope code goes through toErrorCode, and the message is taken
     * from the response body rather than the exception. Example: code 2004 gives MANY_FACE with
     * the server's message, while code 403 gives MaybeMissLoginException before any lookup.
     */
    @NonNull
    public static Throwable fromApiException(@NonNull ApiBaseResponseException exception) {
        int code = exception.getCode();
        if (code == CODE_UNAUTHORIZED) {
            return new UnauthorizedException(exception.getMessage(), exception);
        } else if (code == CODE_FORBIDDEN) {
            return new MaybeMissLoginException(exception.getMessage(), exception);
        }
        return new ErrorCodeBusinessException(toErrorCode(code), exception.getResponse().getMessage(), exception);
    }

    /**
     * Any code without a case, including 401 and 403 if passed here directly, gives UNKNOWN. A new
     * backend code therefore needs both a constant and a case.
     */
    @NonNull
    static ErrorCode toErrorCode(int code) {
        switch (code) {
            case CODE_NO_SUPPORT_BUSINESS:
                return ErrorCode.NO_SUPPORT_BUSINESS;
            case CODE_TASK_NOT_FOUND:
                return ErrorCode.TASK_NOT_FOUND;
            case CODE_TASK_NOT_FOUND_WHEN_DELETE:
                return ErrorCode.TASK_NOT_FOUND_WHEN_DELETE;
            case CODE_UPLOAD_FAILED:
                return ErrorCode.UPLOAD_FAILED;
            case CODE_NO_FACE:
                return ErrorCode.NO_FACE;
            case CODE_CARTOON_FACE:
                return ErrorCode.CARTOON_FACE;
            case CODE_UNCLEAR_FACE:
                return ErrorCode.UNCLEAR_FACE;
            case CODE_MANY_FACE:
                return ErrorCode.MANY_FACE;
            case CODE_POOR_RESOLUTION:
                return ErrorCode.POOR_RESOLUTION;
            case CODE_POOR_FILE_SIZE:
                return ErrorCode.POOR_FILE_SIZE;
            default:
                return ErrorCode.UNKNOWN;
        }
    }
}
