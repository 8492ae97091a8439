/*
 * Retrofit service for account, order and entitlement calls. Every method is a POST relative to
 * the client's base URL and returns an RxJava Observable whose ApiResponse wraps the typed
 * payload. Request bodies are serialized by whatever converter the Retrofit client is built with.
 */
package service;

import com.ai.photoart.fx.billing.beans.ProductBase;
import com.ai.photoart.fx.users.UserInfo;

import java.util.List;

import api.model.ApiResponse;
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account, order and entitlement calls: the device's sign-in (uid and token), user info, products,
 * orders and their verification, feedback and redeem codes.
 */
public interface AppStorage {

    /**
     * Sends no body; the reply has the same AuthResponse type that verifyPurchase returns, so
     * callers read both with one model.
     */
    @POST("user/auth")
    Observable<ApiResponse<AuthResponse>> getPurchaseState();

    @POST("user/info")
    Observable<ApiResponse<UserInfo>> getUserInfo();

    @POST("product/list")
    Observable<ApiResponse<List<ProductBase>>> getProductList(@Body TypeVersion request);

    @POST("product/paid_status")
    Observable<ApiResponse<PaidStatus>> getPaidStatus(@Body ProductRequest request);

    @POST("order/create")
    Observable<ApiResponse<PaymentCallbackRequest>> createOrder(@Body PurchaseOffer request);

    @POST("order/verify")
    Observable<ApiResponse<AuthResponse>> verifyPurchase(@Body TransactionAgreement request);

    @POST("order/status")
    Observable<ApiResponse<PaymentInfo>> getPaymentInfo(@Body TypedIdBody request);

    @POST("feedback")
    Observable<ApiResponse<FeedbackRequest2>> submitFeedback(@Body FeedbackRequest request);

    /**
     * Posts a multipart body instead of a JSON one and types the reply's data only as Object, so
     * callers get no typed fields back.
     */
    @POST("redeem")
    Observable<ApiResponse<Object>> redeemCode(@Body MultipartBody body);
}
