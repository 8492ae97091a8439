package com.ai.photoart.fx.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.billing.beans.BillingCache;
import com.ai.photoart.fx.billing.beans.BillingConstants;
import com.ai.photoart.fx.billing.beans.ProductBase;
import com.ai.photoart.fx.network.LoginRetryTransformers;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;

import service.AppStorage;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import api.model.AuthResponse;
import api.model.FeedbackRequest;
import api.model.FeedbackRequest2;
import api.model.PaidStatus;
import api.model.PaymentCallbackRequest;
import api.model.PaymentInfo;
import api.model.ProductRequest;
import api.model.PurchaseOffer;
import api.model.TransactionAgreement;
import api.model.TypeVersion;
import api.model.TypedIdBody;

import flags.Premium;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import bus.RxBus;

public class BillingRepository {

    public static final int DEFAULT_LIMIT = 3;

    private final @NonNull
    AppStorage api;

    private BillingRepository(@NonNull Retrofit retrofit) {
        api = retrofit.create(AppStorage.class);
    }

    private static class InstanceHolder {
        private static final BillingRepository instance = new BillingRepository(RetrofitClient.getInstance().getRetrofit());
    }

    public static BillingRepository getInstance() {
        return BillingRepository.InstanceHolder.instance;
    }

    public Observable<AuthResponse> fetchPurchaseState() {
        return api.getPurchaseState()
                .compose(LoginRetryTransformers.autoRetryValue(true, false));
    }

    public Observable<PaymentCallbackRequest> createOrder(String productId, boolean isOff, float usdAmount) {
        return api.createOrder(new PurchaseOffer(productId, isOff ? 1 : 0, usdAmount)).compose(LoginRetryTransformers.autoRetryValue(true, true));
    }

    public Observable<List<ProductBase>> getProductList(@BillingConstants String productType) {
        if (StringDecoder.decode("","").equals(productType)) {
            ArrayList<ProductBase> cacheProducts = RemoteConfigManager.getInstance().getBanners();
            if (!cacheProducts.isEmpty()) {
                return Observable.just(cacheProducts);
            }
        } else if (StringDecoder.decode("","").equals(productType)) {
            ArrayList<ProductBase> cacheProducts = RemoteConfigManager.getInstance().getTemplateCategories();
            if (!cacheProducts.isEmpty()) {
                StringBuilder productCodes = new StringBuilder();
                for (ProductBase cacheProduct : cacheProducts) {
                    if (productCodes.length() > 0) {
                        productCodes.append(StringDecoder.decode("",""));
                    }
                    productCodes.append(cacheProduct.getProductId());
                }
                return api.getPaidStatus(new ProductRequest(productCodes.toString()))
                        .compose(LoginRetryTransformers.autoRetryValue(true, true))
                        .map(paymentStatus -> removeMatchingProducts(cacheProducts, paymentStatus));
            }
        }
        return api.getProductList(new TypeVersion(productType, DEFAULT_LIMIT)).compose(LoginRetryTransformers.autoRetryValue(true, true));
    }

    private static List removeMatchingProducts(ArrayList<ProductBase> cacheProducts, PaidStatus paymentStatus) throws Exception {
        final int status = paymentStatus.getHasPaid();
        List<ProductBase> products = new ArrayList<>();
        for (ProductBase cacheProduct : cacheProducts) {
            if (cacheProduct.getOnlyNewUser() != status) {
                products.add(cacheProduct);
            }
        }
        return products;
    }

    public Observable<AuthResponse> verifyPurchase(String agreementId, String purchaseToken, String productId) {
        return api.verifyPurchase(new TransactionAgreement(agreementId, purchaseToken, productId)).compose(LoginRetryTransformers.autoRetryValue(true, false));
    }

    public Observable<Optional<ProductBase>> getCachedBilling() {
        BillingCache billingCache = AppPrefs.PaywallPrefs.getConfig(App.context());
        if (billingCache != null) {
            return Observable.just(Optional.of(billingCache.getCachedProduct()));
        }
        return Observable.just(Optional.empty());
    }

    public Observable<FeedbackRequest2> submitFeedback(@NonNull String type, @NonNull String content, @NonNull String email,
                                                       @Nullable String taskId, @Nullable List<String> attachmentUrls) {
        return api.submitFeedback(new FeedbackRequest(type, content, email, taskId, attachmentUrls))
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .subscribeOn(Schedulers.io());
    }

    public Observable<UserInfo> fetchUserInfo() {
        if(TextUtils.isEmpty(AppPrefs.getStoredText(App.context()))) {
            return Observable.just(new UserInfo());
        }
        return api.getUserInfo()
                .compose(LoginRetryTransformers.autoRetryValue(true, false))
                .doOnNext(userInfo -> {
                    // 会员状态变化时通知订阅方
                    if (userInfo.isPremium() != UserManager.getInstance().isPremium()) {
                        RxBus.getInstance()
                                .post(Premium.of(userInfo.isPremium()));
                    }
                });
    }

    public Observable<Boolean> redeemCode(String code) {
        final MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(StringDecoder.decode("",""), code).build();
        return api.redeemCode(body).compose(LoginRetryTransformers.autoRetryOptional(true, true))
                .compose(LoginRetryTransformers.loginAware())
                .map(o -> true);
    }

    public Observable<PaymentInfo> getOrderStatus(String paymentId, String productType) {
        return api.getPaymentInfo(new TypedIdBody(paymentId, productType))
                .compose(LoginRetryTransformers.autoRetryValue(true, true));
    }
}
