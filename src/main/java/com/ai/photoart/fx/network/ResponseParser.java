package com.ai.photoart.fx.network;

import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import api.model.ApiResponse;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseParser {

    private static boolean isParsableMediaType(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        return mediaType.subtype().contains(StringDecoder.decode("", ""));
    }

    private static final long MAX_BODY_BYTES = 16 * 1024L;

    @Nullable
    public static ApiResponse<Void> parseResponseBody(@Nullable ResponseBody responseBody) {
        if (responseBody == null || !isParsableMediaType(responseBody.contentType())) {
            return null;
        }
        try {
            long contentLength = responseBody.contentLength();
            if (contentLength > MAX_BODY_BYTES) {
                // skip long body
                return null;
            }
            // buffer up to the limit and read a copy, leaving the body unconsumed
            BufferedSource errorSource = responseBody.source();
            long readBytes;
            if (contentLength <= 0 || contentLength >= MAX_BODY_BYTES) {
                readBytes = MAX_BODY_BYTES;
            } else {
                readBytes = contentLength;
            }
            errorSource.request(readBytes);
            Buffer buffer = errorSource.getBuffer().clone();
            String responseBodyStr = buffer.readString(StandardCharsets.UTF_8);
            JsonObject jsonObject = new Gson().fromJson(responseBodyStr, JsonObject.class);
            int code = jsonObject.has(StringDecoder.decode("", "")) ? jsonObject.get(StringDecoder.decode("", "")).getAsInt() : 0;
            String message = jsonObject.has(StringDecoder.decode("", "")) ? jsonObject.get(StringDecoder.decode("", "")).getAsString() : null;
            return new ApiResponse<>(code, message, null);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    @Nullable
    public static String readRequestBody(@Nullable RequestBody requestBody) {
        if (requestBody == null || !isParsableMediaType(requestBody.contentType())) {
            return null;
        }
        try {
            long contentLength = requestBody.contentLength();
            if (contentLength == -1 || contentLength > MAX_BODY_BYTES) {
                return null;
            }
            Buffer stream = new Buffer();
            requestBody.writeTo(stream);
            return stream.readString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }
}
