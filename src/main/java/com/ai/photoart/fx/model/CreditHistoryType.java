/*
 * Maps the string names that the credit history uses for kinds of credit change to enum constants,
 * and back again. fromValue checks every constant and falls back to UNKNOWN, so a null or
 * unrecognised name never throws.
 */
package com.ai.photoart.fx.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The kind of a credit change, as the credit history names it.
 */
public enum CreditHistoryType {
    ORDER_SUCCESS("order_success"),
    CREDIT_PURCHASED("credit_purchased"),
    ORDER_FAILED("order_failed"),
    CREDIT_REFUNDED("credit_refunded"),
    PREMIUM_BENEFITS("premium_benefits"),
    SUB_REFUNDED("sub_refunded"),
    OFFICIAL_REWARD("official_reward"),
    MIGRATE_BENEFITS("migrate_benefits"),
    OFFICIAL_GIFT("official_gift"),
    /** a kind this version does not know */
    UNKNOWN("");

    private final String value;

    CreditHistoryType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @NonNull
    public static CreditHistoryType fromValue(@Nullable String value) {
        for (CreditHistoryType type : values()) {
            // UNKNOWN is skipped here, so it is reached only through the fallback below. Calling
            // equals on the constant's value means a null argument simply fails to match.
            if (type != UNKNOWN && type.value.equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
