package com.ai.photoart.fx.repository;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.network.LoginRetryTransformers;

import editor.EditorActions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics.Analytics;

import caldaza.ImageToVideoRequest;
import caldaza.CaldaZaRequest;

import api.GenerateApi;
import api.model.ImageRequest;
import api.model.TaskPollingRequest;
import api.model.TaskResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GenerateRemoteRepository {

    @NonNull
    private final GenerateApi api;

    public static GenerateRemoteRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final GenerateRemoteRepository INSTANCE = new GenerateRemoteRepository(
                RetrofitClient.getInstance().getRetrofit().create(GenerateApi.class));
    }

    private GenerateRemoteRepository(@NonNull GenerateApi api) {
        this.api = api;
    }

    public io.reactivex.Observable<TaskResponse> generateImageEdit(String businessType, String imageId) {
        String url;
        switch (EditorActions.fromType(businessType)) {
            case RETOUCH:
                url = StringDecoder.decode("",
                        "");
                break;
            case RESTYLE:
                url = StringDecoder.decode("",
                        "");
                break;
            default:
                return io.reactivex.Observable
                        .<TaskResponse>error(new ErrorCodeBusinessException(ErrorCode.NO_SUPPORT_BUSINESS,
                                StringDecoder.decode("", "")))
                        .delay(500L, TimeUnit.MILLISECONDS, true);
        }
        return api.editImage(url, new ImageRequest(imageId), Analytics.getInstance().getCommonParams())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public io.reactivex.Observable<TaskResponse> generateImageWithMask(File imageFile, File maskFile) {
        MultipartBody.Part originPart = MultipartBody.Part.createFormData(StringDecoder.decode("", ""), imageFile.getName(),
                RequestBody.create(MediaType.parse(StringDecoder.decode("", "")), imageFile));
        MultipartBody.Part maskPart = MultipartBody.Part.createFormData(StringDecoder.decode("", ""), maskFile.getName(),
                RequestBody.create(MediaType.parse(StringDecoder.decode("", "")), maskFile));
        return api.uploadWithMask(originPart, maskPart, Analytics.getInstance().getCommonParams())
                .compose(LoginRetryTransformers.autoRetryValue(false, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public io.reactivex.Observable<TaskResponse> generateImageByType(String businessType, File imageFile) {
        String url;
        switch (EditorActions.fromType(businessType)) {
            case FACE_EDIT:
                url = StringDecoder.decode("", "");
                break;
            case STYLE_EDIT:
                url = StringDecoder.decode("", "");
                break;
            case DETAIL_EDIT:
                url = StringDecoder.decode("",
                        "");
                break;
            case TONE_EDIT:
                url = StringDecoder.decode("", "");
                break;
            default:
                return io.reactivex.Observable.<TaskResponse>error(
                        new ErrorCodeBusinessException(ErrorCode.NO_SUPPORT_BUSINESS,
                                StringDecoder.decode("", "")))
                        .delay(500L, TimeUnit.MILLISECONDS, true);
        }

        MultipartBody.Part filePart = MultipartBody.Part.createFormData(StringDecoder.decode("", ""), imageFile.getName(),
                RequestBody.create(MediaType.parse(StringDecoder.decode("", "")), imageFile));
        return api.uploadImage(url, filePart, Analytics.getInstance().getCommonParams())
                .compose(LoginRetryTransformers.autoRetryValue(false, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public io.reactivex.Observable<TaskPollingRequest> generateVideoFromUrl(@NonNull String videoUrl,
                                                                      @NonNull String prompt,
                                                                      @NonNull OutputConfig outputConfig) {
        CaldaZaRequest request = new CaldaZaRequest(videoUrl, prompt, outputConfig.getAspectRatio(),
                outputConfig.getResolution(), outputConfig.getDuration());
        return api.createVideoFromUrl(request, Analytics.getInstance().getCommonParams())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public io.reactivex.Observable<TaskPollingRequest> generateVideoFromImages(@NonNull String startImageId,
                                                                      @NonNull String endImageId,
                                                                      @Nullable String prompt,
                                                                      @NonNull OutputConfig outputConfig) {
        ImageToVideoRequest request = new ImageToVideoRequest(startImageId, endImageId, prompt, outputConfig.getAspectRatio(),
                outputConfig.getResolution(), outputConfig.getDuration());
        return api.createVideoFromImages(request, Analytics.getInstance().getCommonParams())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    @SuppressLint("CheckResult")
    public void reportStatus(boolean isSuccess, boolean isUpdateFormat) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put(StringDecoder.decode("", ""), isSuccess
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", ""));
        postMap.put(StringDecoder.decode("", ""), isUpdateFormat
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", ""));
        api.reportStatus(postMap, Analytics.getInstance().getCommonParams())
                .compose(LoginRetryTransformers.autoRetryValue(false, true))
                .subscribe(resp -> ignoreResult(resp), throwable -> ignoreResult(throwable));
    }

    // The report response is not used.
    private static void ignoreResult(Object result) throws Exception {
    }
}
