/*
 * Plain data holder that pairs a behavior name with its count; CustomUserValueStore saves and
 * reads lists of it as JSON through Gson, which maps these field names.
 */
package com.vellaria.ad.util.customuservalue;

/**
 * How many times a behavior (a trigger name such as "ad_show") has been recorded.
 */
public class BehaviorCountBean {
    private String behaviorName;
    private int behaviorTimes;

    public String getBehaviorName() {
        return behaviorName;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public int getBehaviorTimes() {
        return behaviorTimes;
    }

    public void setBehaviorTimes(int behaviorTimes) {
        this.behaviorTimes = behaviorTimes;
    }
}
