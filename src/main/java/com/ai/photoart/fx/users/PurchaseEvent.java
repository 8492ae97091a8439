/*
 * Immutable event holding the order id, purchase token and product id of a completed purchase; the
 * values are kept exactly as given, nulls included, with no checks.
 */
package com.ai.photoart.fx.users;

/**
 * Posted on the bus when a purchase went through, so the user info is refreshed.
 */
public class PurchaseEvent {

    private final String orderId;

    private final String purchaseToken;

    private final String productId;

    public PurchaseEvent(String orderId, String purchaseToken, String productId) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductId() {
        return productId;
    }
}
