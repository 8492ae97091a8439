/*
 * Filled by Gson from the product and duration_hours keys and read-only afterwards; a missing
 * duration reads 0 and a missing product reads null.
 */
package com.ai.photoart.fx.billing.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The promotion of the paywall: the product it offers and how many hours the first offer runs.
 */
public class BillingCache {

    @SerializedName("product")
    private ProductBase cachedProduct;

    @SerializedName("duration_hours")
    private int durationHours;

    public ProductBase getCachedProduct() {
        return cachedProduct;
    }

    public int getDurationHours() {
        return durationHours;
    }
}
