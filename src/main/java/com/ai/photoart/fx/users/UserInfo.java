/*
 * Gson model of the server's user answer; each field maps to the JSON key in its annotation, and a
 * missing key leaves the default: false, zero, or null for uid.
 */
package com.ai.photoart.fx.users;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server reports it: premium state, credits and generation quotas. An empty uid means
 * nobody is signed in.
 */
public class UserInfo {

    /**
     * UserManager treats a null or empty uid as signed out, and updateUserInfo ignores answers
     * that have no uid.
     */
    @SerializedName("uid")
    private String uid;

    @SerializedName("is_premium")
    private boolean premium;

    @SerializedName("credit_num")
    private int creditNum;

    @SerializedName("free_gen_total")
    private int freeGenTotal;

    @SerializedName("free_gen_used")
    private int freeGenUsed;

    @SerializedName("premium_gen_total")
    private int premiumGenTotal;

    @SerializedName("premium_gen_used")
    private int premiumGenUsed;

    public UserInfo() {
    }

    public String getUid() {
        return uid;
    }

    public boolean isPremium() {
        return premium;
    }

    public int getCreditNum() {
        return creditNum;
    }

    public int getFreeGenTotal() {
        return freeGenTotal;
    }

    public int getFreeGenUsed() {
        return freeGenUsed;
    }

    public int getPremiumGenTotal() {
        return premiumGenTotal;
    }

    public int getPremiumGenUsed() {
        return premiumGenUsed;
    }
}
