/*
 * Decides whether a generation may start for the current user. The factory methods build a
 * condition from a style, a tool business or a plain charge flag, and each stores whether the
 * generation is VIP-only and what it costs. checkLimit then compares that with the user's VIP
 * level and with the credit balance of the user held by UserManager. Any VIP level other than NONE
 * passes at once, so the VIP and credit checks only apply to non-VIP users.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.VipLevel;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;

/**
 * What a generation needs before it may run: VIP, a number of credits, or both.
 */
public class LimitCondition {

    /** nothing is missing */
    public static final int LIMIT_NONE = 0;
    /** the generation is for VIP users only */
    public static final int LIMIT_VIP = 1;
    /** the user has fewer credits than the generation costs */
    public static final int LIMIT_CREDITS = 2;

    /** the cost is quoted when the task is made; at least one credit is needed */
    public static final int CREDITS_UNKNOWN = -1;

    private final boolean vipOnly;

    private final int creditNum;

    private LimitCondition(boolean vipOnly, int creditNum) {
        this.vipOnly = vipOnly;
        this.creditNum = creditNum;
    }

    /**
     * @param charged   whether the generation is charged in credits; otherwise it is free
     * @param creditNum the credits quoted for it
     */
    @NonNull
    public static LimitCondition obtain(boolean charged, int creditNum) {
        // A free generation stores a cost of 0, and checkLimit skips its credit check for that.
        return new LimitCondition(false, charged ? creditNum : 0);
    }

    /**
     * A pro style is for VIP users only; another costs its credits.
     */
    @NonNull
    public static LimitCondition obtainStyle(@NonNull PhotoStyle style) {
        return new LimitCondition(style.isPro(), style.getCreditNum());
    }

    /**
     * A tool is free when the remote config allows its business, for VIP users only when it blocks it; otherwise it
     * costs credits quoted when the task is made.
     */
    @NonNull
    public static LimitCondition obtainTool(String businessType) {
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        if (config.isBusinessTypeAllowed(businessType)) {
            return obtain(false, 0);
        }
        // A business that is neither allowed nor blocked costs credits and needs no VIP. A blocked
        // business is VIP-only and still keeps the unknown cost.
        return new LimitCondition(config.isBusinessTypeBlocked(businessType), CREDITS_UNKNOWN);
    }

    /**
     * @param vipType the user's {@link VipLevel}
     * @return {@link #LIMIT_NONE}, {@link #LIMIT_VIP} or {@link #LIMIT_CREDITS}
     */
    public int checkLimit(@VipLevel int vipType) {
        if (vipType != VipLevel.NONE) {
            return LIMIT_NONE;
        }
        // VIP-only takes precedence over credits: a pro style returns LIMIT_VIP even when the user
        // owns enough credits.
        if (vipOnly) {
            return LIMIT_VIP;
        }
        if (creditNum != 0) {
            // An unknown cost needs one credit. With CREDITS_UNKNOWN and 0 credits owned, needed
            // is 1 and the result is LIMIT_CREDITS. A cost of 5 with 7 owned passes.
            int needed = creditNum == CREDITS_UNKNOWN ? 1 : creditNum;
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // When UserManager holds no user info, the balance counts as 0, so every charged
            // generation is limited.
            int owned = userInfo != null ? userInfo.getCreditNum() : 0;
            if (owned < needed) {
                return LIMIT_CREDITS;
            }
        }
        return LIMIT_NONE;
    }

    /**
     * The credits the generation costs, {@link #CREDITS_UNKNOWN} when they are quoted later.
     */
    public int getCreditNum() {
        return creditNum;
    }
}
