package com.ai.photoart.fx.repository;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.network.LoginRetryTransformers;
import com.ai.photoart.fx.network.NetworkClient;

import java.util.List;

import api.ImageApi;
import io.reactivex.b0_2;
import api.model.GenerateParams;
import api.model.PlayRecord;

import retrofit2.Retrofit;

public class ImageRepository {

    @NonNull
    private final ImageApi api;

    // Initialization-on-demand Holder (IoDH)
    private static class ImageRepositoryHolder {
        private static final ImageRepository INSTANCE =
                new ImageRepository(NetworkClient.getInstance().getRetrofit());
    }

    public static ImageRepository getInstance() {
        return ImageRepositoryHolder.INSTANCE;
    }

    public b0_2<PlayRecord> generateImage(String businessType, List<String> images, String lang) {
        return api.generate(businessType, new GenerateParams(images, lang, false, false))
                .compose(LoginRetryTransformers.autoRetryValue(true, true));
    }

    private ImageRepository(@NonNull Retrofit retrofit) {
        this.api = retrofit.create(ImageApi.class);
    }
}
