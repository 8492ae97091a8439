package com.ai.photoart.fx.billing.beans;

import com.ai.photoart.fx.StringDecoder;
import com.google.gson.annotations.SerializedName;

public class ProductBase {

    @SerializedName("credits_cycle")
    private int creditsCycle;

    @SerializedName("credits_earned")
    private int creditsEarned;

    @SerializedName("current_price")
    private float currentPrice;

    @SerializedName("only_newuser")
    private int onlyNewUser;

    @SerializedName("origin_price")
    private float originalPrice;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_sku")
    private String productSku;

    @SerializedName("show_default")
    private int showDefault;

    @SerializedName("type")
    private String type;

    public int getCreditsCycle() {
        return creditsCycle;
    }

    public int getCreditsEarned() {
        return creditsEarned;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public int getOnlyNewUser() {
        return onlyNewUser;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductSku() {
        return productSku;
    }

    public int getShowDefault() {
        return showDefault;
    }

    public String getType() {
        return type;
    }

    public void setCreditsCycle(int creditsCycle) {
        this.creditsCycle = creditsCycle;
    }

    public void setCreditsEarned(int creditsEarned) {
        this.creditsEarned = creditsEarned;
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setOnlyNewUser(int onlyNewUser) {
        this.onlyNewUser = onlyNewUser;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setShowDefault(int showDefault) {
        this.showDefault = showDefault;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") +
                productId + '\'' +
                StringDecoder.decode("", "") +
                productSku + '\'' +
                StringDecoder.decode("", "") +
                type + '\'' +
                StringDecoder.decode("", "") +
                currentPrice +
                StringDecoder.decode("", "") +
                originalPrice +
                StringDecoder.decode("", "") +
                creditsEarned +
                StringDecoder.decode("", "") +
                creditsCycle +
                StringDecoder.decode("", "") +
                showDefault +
                StringDecoder.decode("", "") +
                onlyNewUser +
                '}';
    }
}
