/*
 * A callback with no arguments, run when a rewarded ad grants its reward.
 */
package com.vellaria.ad.manager;

//作为广告回调的接口
public interface RewardEarnedListener {

    void onUserEarnedReward();
}
