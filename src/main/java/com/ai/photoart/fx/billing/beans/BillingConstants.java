package com.ai.photoart.fx.billing.beans;

import com.ai.photoart.fx.StringDecoder;

/**
 * 产品相关常量
 */
public @interface BillingConstants {
    String BILLING_KEY_FIRST = StringDecoder.decode("", "");
    String BILLING_KEY_SECOND = StringDecoder.decode("", "");
}
