package com.ai.photoart.fx.repository;

import androidx.annotation.NonNull;

import analytics.Analytics;

import com.ai.photoart.fx.network.LoginRetryTransformers;
import com.ai.photoart.fx.network.RetrofitClient;

import io.reactivex.Observable;

import service.ImageTaskApi;

import api.model.BodyTemplate;
import api.model.DetectTaskInfo;
import api.model.FormatParams;
import api.model.TaskPollingRequest;
import api.model.TemplateSignRequest;

import retrofit2.Retrofit;

public class ImageTaskRepository {

    private final @NonNull ImageTaskApi api;

    private static class InstanceHolder {
        private static final ImageTaskRepository instance = new ImageTaskRepository(
                RetrofitClient.getInstance().getRetrofit());
    }

    public static ImageTaskRepository getInstance() {
        return ImageTaskRepository.InstanceHolder.instance;
    }

    private ImageTaskRepository(@NonNull Retrofit retrofit) {
        api = retrofit.create(ImageTaskApi.class);
    }

    public Observable<TaskPollingRequest> fetchBodyTemplate(String bodyTemplateId) {
        return api.fetchBodyTemplate(new BodyTemplate(bodyTemplateId), Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, false));
    }

    public Observable<TaskPollingRequest> queryDetectResult(String imageId, String detectTaskId) {
        return api.queryDetectResult(new DetectTaskInfo(imageId, detectTaskId), Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public Observable<TemplateSignRequest> fetchFormat(String format) {
        return api.fetchFormat(new FormatParams(format))
                .compose(LoginRetryTransformers.autoRetryValue(true, true));
    }
}
