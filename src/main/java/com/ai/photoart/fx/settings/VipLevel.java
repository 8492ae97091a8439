/*
 * Compile-time int constraint for VIP levels that allows only NONE (0) and PREMIUM (2). The
 * annotation is not kept in class files.
 */
package com.ai.photoart.fx.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The VIP type of the user: none, or premium (a running subscription).
 */
@IntDef({VipLevel.NONE, VipLevel.PREMIUM})
@Retention(RetentionPolicy.SOURCE)
public @interface VipLevel {
    int NONE = 0;
    int PREMIUM = 2;
}
