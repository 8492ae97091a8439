package com.ai.photoart.fx.billing.beans;

import androidx.annotation.Nullable;

/**
 * Utm 标签
 */
public class UtmTag {
    private final String tag;

    private UtmTag(String tag) {
        this.tag = tag;
    }

    public static UtmTag fromUtm(@Nullable BillingUtm billingUtm) {
        return new UtmTag(billingUtm != null ? billingUtm.getTag() : null);
    }

    public String getTag() {
        return tag;
    }
}
