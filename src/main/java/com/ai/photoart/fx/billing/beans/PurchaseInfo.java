package com.ai.photoart.fx.billing.beans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;

public class PurchaseInfo {

    @NonNull
    private final ProductInfo productInfo;

    @Nullable
    private String orderId;

    @Nullable
    private String packageName;

    private long purchaseTime;

    private int purchaseState;

    @Nullable
    private String purchaseToken;

    private int quantity;

    private boolean autoRenewing;

    private boolean acknowledged;

    private long startVerifyTime;

    @Nullable
    private String paymentId;

    @Nullable
    private String callbackId;

    private int errorCode;

    public PurchaseInfo(@NonNull ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @Nullable
    public String getCallbackId() {
        return callbackId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getOrderId() {
        return orderId;
    }

    @Nullable
    public String getPackageName() {
        return packageName;
    }

    @Nullable
    public String getPaymentId() {
        return paymentId;
    }

    @NonNull
    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Nullable
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getStartVerifyTime() {
        return startVerifyTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setCallbackId(@Nullable String callbackId) {
        this.callbackId = callbackId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOrderId(@Nullable String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public void setPaymentId(@Nullable String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(@Nullable String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStartVerifyTime(long startVerifyTime) {
        this.startVerifyTime = startVerifyTime;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") +
                productInfo +
                StringDecoder.decode("", "") +
                orderId + '\'' +
                StringDecoder.decode("", "") +
                packageName + '\'' +
                StringDecoder.decode("", "") +
                purchaseTime +
                StringDecoder.decode("", "") +
                purchaseState +
                StringDecoder.decode("", "") +
                purchaseToken + '\'' +
                StringDecoder.decode("", "") +
                quantity +
                StringDecoder.decode("", "") +
                autoRenewing +
                StringDecoder.decode("", "") +
                acknowledged +
                StringDecoder.decode("", "") +
                paymentId + '\'' +
                StringDecoder.decode("", "") +
                callbackId + '\'' +
                StringDecoder.decode("", "") +
                errorCode +
                StringDecoder.decode("", "") +
                startVerifyTime +
                '}';
    }
}
