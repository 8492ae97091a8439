package com.ai.photoart.fx.billing;

public final class BillingConstants {
}
