package com.ai.photoart.fx.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.beans.FacialFeature;
import com.ai.photoart.fx.beans.PhotoBean;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.network.LoginRetryTransformers;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics.Analytics;

import api.PhotoApi;
import api.model.PromptRequest;
import api.model.PromptsRequest;
import api.model.TaskPollingRequest;
import api.model.KeywordSearchRequest;
import api.model.StyleVideoRequest;
import api.model.CreditsRequest;
import api.model.ImageGenerationRequest;
import api.model.ImagePairRequest;
import api.model.ImageIdBody;
import api.model.FaceListResult;
import api.model.StyleSwapParams;
import api.model.TaskResponse;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class PhotoTaskRepository {

    @NonNull
    private final PhotoApi api;

    public static PhotoTaskRepository getInstance() {
        return PhotoTaskRepositoryHolder.instance;
    }

    /**
     * 按关键词搜索
     */
    public Observable<List<String>> searchKeywords(String keyword, String businessType) {
        String lang = RemoteConfigManager.getInstance().getLanguage();
        return api.searchKeywords(new KeywordSearchRequest(keyword, lang, businessType))
                .compose(LoginRetryTransformers.autoRetryValue(true, true));
    }

    public Observable<PromptsRequest> submitPrompt(String prompt) {
        return api.submitPrompt(new PromptRequest(prompt))
                .compose(LoginRetryTransformers.autoRetryValue(true, true));
    }

    public Observable<CreditsRequest> submitModelTask(@NonNull String businessType, @Nullable String styleId,
                                                       @Nullable String resolution, @Nullable Integer duration) {
        return api.submitTemplateVideo(new StyleVideoRequest(businessType, styleId, resolution, duration))
                .compose(LoginRetryTransformers.autoRetryValue(true, true));
    }

    /**
     * 将人脸图融合到已上传的目标图
     */
    public Observable<TaskPollingRequest> swapFace(String targetImageId, String faceImageId) {
        return api.swapFace(new ImagePairRequest(faceImageId, targetImageId), Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(false, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    /**
     * 使用已上传的双人图片 基于风格模板生成
     */
    public Observable<TaskPollingRequest> submitDualStyleTask(@NonNull String businessType, @NonNull String styleId,
                                                              @NonNull String maleImageId, @NonNull String femaleImageId,
                                                              @Nullable String maleStyleId, @Nullable String femaleStyleId,
                                                              @NonNull OutputConfig outputConfig) {
        PhotoStyleBusiness business =
                StyleCache.getInstance().findBusiness(businessType);
        if (business == null) {
            return Observable.<TaskPollingRequest>error(new ErrorCodeBusinessException(
                    ErrorCode.NO_SUPPORT_BUSINESS, StringDecoder.decode("", ""))
            ).delay(500L, TimeUnit.MILLISECONDS, true);
        }
        StyleSwapParams styleSwapParams = new StyleSwapParams(styleId, maleImageId, femaleImageId, maleStyleId, femaleStyleId,
                outputConfig.getAspectRatio(), outputConfig.getResolution(), outputConfig.getDuration());
        return api.submitStyleSwap(business.getUrlPath(), styleSwapParams, Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    /**
     * 使用已上传的双图 基于风格模板生成
     */
    public Observable<TaskPollingRequest> submitCoupleTask(String businessType, String styleId, String maleImageId, String femaleImageId) {
        PhotoStyleBusiness business =
                StyleCache.getInstance().findBusiness(businessType);
        if (business == null) {
            return Observable.<TaskPollingRequest>error(new ErrorCodeBusinessException(
                    ErrorCode.NO_SUPPORT_BUSINESS, StringDecoder.decode("", ""))
            ).delay(500L, TimeUnit.MILLISECONDS, true);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), styleId);
        params.put(StringDecoder.decode("", ""), maleImageId);
        params.put(StringDecoder.decode("", ""), femaleImageId);
        return api.submitTask(
                business.getUrlPath(),
                params,
                Analytics.getInstance().getToken())
                        .compose(LoginRetryTransformers.autoRetryValue(true, true))
                        .compose(LoginRetryTransformers.loginAware());
    }

    /**
     * 使用已上传的双图及肤色 生成
     */
    public Observable<TaskPollingRequest> submitGenderSkinTask(String businessType, String girlImageId, String boyImageId,
                                                               String girlSkinTone, String boySkinTone, String gender) {
        PhotoStyleBusiness business =
                StyleCache.getInstance().findBusiness(businessType);
        if (business == null) {
            return Observable.<TaskPollingRequest>error(new ErrorCodeBusinessException(
                    ErrorCode.NO_SUPPORT_BUSINESS, StringDecoder.decode("", ""))
            ).delay(500L, TimeUnit.MILLISECONDS, true);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), girlImageId);
        params.put(StringDecoder.decode("", ""), boyImageId);
        params.put(StringDecoder.decode("", ""), girlSkinTone);
        params.put(StringDecoder.decode("", ""), boySkinTone);
        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", "").equals(gender) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        return api.submitTask(
                business.getUrlPath(),
                params,
                Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public Observable<TaskPollingRequest> submitVideoTask(@NonNull String prompt, @Nullable String imageId, @NonNull OutputConfig outputConfig) {
        ImageGenerationRequest body;
        String path = null;
        if (TextUtils.isEmpty(imageId)) {
            path = StringDecoder.decode("", "");
            body = new ImageGenerationRequest(prompt, null, null, outputConfig.getAspectRatio(), outputConfig.getResolution(), outputConfig.getDuration());
        } else {
            path = StringDecoder.decode("", "");
            body = new ImageGenerationRequest(prompt, imageId, null, outputConfig.getAspectRatio(), outputConfig.getResolution(), outputConfig.getDuration());
        }
        return api.generateImage(path, body,
                Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public Observable<TaskPollingRequest> submitVideoFromImages(@NonNull String prompt, @NonNull List<String> imageIds, @NonNull OutputConfig outputConfig) {
        ImageGenerationRequest body;
        String path = null;
        if (imageIds.isEmpty()) {
            path = StringDecoder.decode("", "");
            body = new ImageGenerationRequest(prompt, null, null, outputConfig.getAspectRatio(), outputConfig.getResolution(), outputConfig.getDuration());
        } else {
            path = StringDecoder.decode("", "");
            body = new ImageGenerationRequest(prompt, null, imageIds, outputConfig.getAspectRatio(), outputConfig.getResolution(), outputConfig.getDuration());
        }
        return api.generateImage(path, body,
                Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    /**
     * 使用上传的图片及遮罩，对图片编辑
     */
    public Observable<TaskPollingRequest> submitInpaintTask(String businessType, String styleId, String imageId, String maskId,
                                                            String prompt) {
        PhotoStyleBusiness business =
                StyleCache.getInstance().findBusiness(businessType);
        if (business == null) {
            return Observable.<TaskPollingRequest>error(new ErrorCodeBusinessException(
                    ErrorCode.NO_SUPPORT_BUSINESS, StringDecoder.decode("", ""))
            ).delay(500L, TimeUnit.MILLISECONDS, true);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), styleId == null ? "" : styleId);
        params.put(StringDecoder.decode("", ""), imageId);
        params.put(StringDecoder.decode("", ""), maskId);
        params.put(StringDecoder.decode("", ""), prompt == null ? "" : prompt);
        return api.submitTask(
                business.getUrlPath(),
                params,
                Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    public Observable<TaskResponse> submitMultiPhotoTask(String businessType, String styleId, List<PhotoBean> photoBeanList) {
        PhotoStyleBusiness business =
                StyleCache.getInstance().findBusiness(businessType);
        if (business == null) {
            return Observable.<TaskResponse>error(new ErrorCodeBusinessException(
                    ErrorCode.NO_SUPPORT_BUSINESS, StringDecoder.decode("", ""))
            ).delay(500L, TimeUnit.MILLISECONDS, true);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), styleId);
        params.put(StringDecoder.decode("", ""), photoBeanList.get(0).getImageId());
        FacialFeature facialFeature = AppPrefs.findFacialFeature(App.context(), photoBeanList.get(0).getPhotoPath());
        if(facialFeature != null){
            params.put(StringDecoder.decode("", ""), facialFeature.getGender());
            params.put(StringDecoder.decode("", ""), facialFeature.getSkinTone());
            params.put(StringDecoder.decode("", ""), facialFeature.isAvatar());
        }
        if (business.getCategoryId() == MaterialCategory.MULTI_PHOTO) {
            List<Map<String, Object >> images = new ArrayList<>();
            for (PhotoBean photoBean : photoBeanList) {
                Map<String, Object> mapInfo = new HashMap<>();
                mapInfo.put(StringDecoder.decode("", ""), photoBean.getImageId());
                mapInfo.put(StringDecoder.decode("", ""), photoBean.getPos());
                images.add(mapInfo);
            }
            params.put(StringDecoder.decode("", ""), images);
        }
        return api.submitMultiPhoto(
                business.getUrlPath(),
                params,
                Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(false, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    /**
     * 使用已上传的图片 基于风格和拼图模板生成
     */
    public Observable<TaskPollingRequest> submitCollageTask(String businessType, String styleId, String imageId, boolean isCollage) {
        PhotoStyleBusiness business =
                StyleCache.getInstance().findBusiness(businessType);
        if (business == null) {
            return Observable.<TaskPollingRequest>error(new ErrorCodeBusinessException(
                    ErrorCode.NO_SUPPORT_BUSINESS, StringDecoder.decode("", ""))
            ).delay(500L, TimeUnit.MILLISECONDS, true);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), styleId);
        params.put(StringDecoder.decode("", ""), imageId);
        params.put(StringDecoder.decode("", ""), isCollage ? 1 : 0);
        return api.submitTask(
                business.getUrlPath(),
                params,
                Analytics.getInstance().getToken())
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .compose(LoginRetryTransformers.loginAware());
    }

    /**
     * 根据图片 ID 查询
     */
    public Observable<FaceListResult> queryTaskStatus(String imageId) {
        return api.queryTask(new ImageIdBody(imageId))
                .compose(LoginRetryTransformers.autoRetryValue(false, true));
    }

    private PhotoTaskRepository(@NonNull PhotoApi api) {
        this.api = api;
    }

    private static class PhotoTaskRepositoryHolder {
        private static final PhotoTaskRepository instance;

        static {
            RetrofitClient client = RetrofitClient.getInstance();
            Retrofit retrofit = client.getRetrofit();
            instance = new PhotoTaskRepository(retrofit.create(PhotoApi.class));
        }
    }

}
