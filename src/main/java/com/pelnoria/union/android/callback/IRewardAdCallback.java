package com.pelnoria.union.android.callback;

/**
 * Callback interface for PelnoRia Reward Ads
 */
public interface IRewardAdCallback {
    /**
     * Boxed Boolean, so implementations should handle a null argument.
     */
    void onRewardAdLoad();
    void onRewardAdLoadComplete();
    void onRewardAdLoadFail(String msg);
    void onRewardAdShow();
    void onRewardAdShowFail(String msg);
    void onRewardAdClosed();
    void onRewardAdVerify(Boolean rewardVerify);
}
