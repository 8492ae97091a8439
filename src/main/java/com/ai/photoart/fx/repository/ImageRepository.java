package com.ai.photoart.fx.repository;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.network.LoginRetryTransformers;
import com.ai.photoart.fx.network.RetrofitClient;

import java.util.List;

import api.ImageApi;
import io.reactivex.Observable;
import api.model.GenerateParams;
import api.model.PlayRecord;

import retrofit2.Retrofit;

public class ImageRepository {

    @NonNull
    private final ImageApi api;

    // Initialization-on-demand Holder (IoDH)
    private static class ImageRepositoryHolder {
        private static final ImageRepository INSTANCE =
                new ImageRepository(RetrofitClient.getInstance().getRetrofit());
    }

    public static ImageRepository getInstance() {
        return ImageRepositoryHolder.INSTANCE;
    }

    public Observable<PlayRecord> generateImage(String businessType, List<String> images, String lang) {
        return api.generate(businessType, new GenerateParams(images, lang, false, false))
                .compose(LoginRetryTransformers.autoRetryValue(true, true));
    }

    private ImageRepository(@NonNull Retrofit retrofit) {
        this.api = retrofit.create(ImageApi.class);
    }
}
