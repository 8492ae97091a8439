package com.ai.photoart.fx.api;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
    final DockImageApi owner;
    final ObservableEmitter emitter;
    final String outPath;

    DownloadCallback(final DockImageApi owner,
                     final ObservableEmitter e, final String out) {
        this.owner = owner;
        emitter = e;
        outPath = out;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        emitter.onError(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response)
            throws IOException {
        if (response.isSuccessful()) {
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
            emitter.onNext(outPath);
            emitter.onComplete();
        } else {
            AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
            emitter.onError(new Error(response.message()));
        }
    }
}
