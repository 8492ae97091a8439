package com.ai.photoart.fx.billing.beans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;

public class ProductInfo {

    @NonNull
    private final String productSku;

    @NonNull
    private final String productType;

    @NonNull
    private final ProductBase productBase;

    private String priceCurrencyCode;

    private long priceAmountMicros;

    @Nullable
    private String price;

    private long originalPriceAmountMicros;

    @Nullable
    private String originalPrice;

    @Nullable
    private String billingPeriod;

    @Nullable
    private String originalBillingPeriod;

    public ProductInfo(@NonNull ProductBase productBase) {
        this.productBase = productBase;
        this.productSku = productBase.getProductSku();
        this.productType = StringDecoder.decode("", "").equals(productBase.getType()) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
    }

    @Nullable
    public String getBillingPeriod() {
        return billingPeriod;
    }

    @Nullable
    public String getOriginalBillingPeriod() {
        return originalBillingPeriod;
    }

    @Nullable
    public String getOriginalPrice() {
        return originalPrice;
    }

    public long getOriginalPriceAmountMicros() {
        return originalPriceAmountMicros;
    }

    @Nullable
    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }


    @NonNull
    public ProductBase getProductBase() {
        return productBase;
    }

    @NonNull
    public String getProductSku() {
        return productSku;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    public boolean hasOriginalPrice() {
        return originalPrice != null;
    }

    /**
     * Whether the subscription starts with a free period: its first price is zero and the full price follows.
     */
    public boolean hasFreeTrial() {
        return isSubscription() && priceAmountMicros == 0L && hasOriginalPrice();
    }

    public boolean isShowDefault() {
        return productBase.getShowDefault() != 0;
    }

    public boolean isSubscription() {
        return StringDecoder.decode("", "").equals(productType);
    }

    public void setBillingPeriod(@Nullable String billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public void setOriginalBillingPeriod(@Nullable String originalBillingPeriod) {
        this.originalBillingPeriod = originalBillingPeriod;
    }

    public void setOriginalPrice(@Nullable String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceAmountMicros(long originalPriceAmountMicros) {
        this.originalPriceAmountMicros = originalPriceAmountMicros;
    }

    public void setPrice(@Nullable String price) {
        this.price = price;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") +
                productBase +
                StringDecoder.decode("", "") +
                productSku + '\'' +
                StringDecoder.decode("", "") +
                productType + '\'' +
                StringDecoder.decode("", "") +
                price + '\'' +
                StringDecoder.decode("", "") +
                originalPrice + '\'' +
                StringDecoder.decode("", "") +
                priceCurrencyCode + '\'' +
                StringDecoder.decode("", "") +
                priceAmountMicros +
                StringDecoder.decode("", "") +
                originalPriceAmountMicros +
                StringDecoder.decode("", "") +
                billingPeriod + '\'' +
                StringDecoder.decode("", "") +
                originalBillingPeriod + '\'' +
                '}';
    }
}
