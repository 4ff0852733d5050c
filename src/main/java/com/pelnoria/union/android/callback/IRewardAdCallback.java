/*
 * Declares the events a reward ad plugin reports to its listener: loading, showing, failures with
 * a message, closing and reward verification.
 */
package com.pelnoria.union.android.callback;

/**
 * Callback interface for PelnoRia Reward Ads
 */
public interface IRewardAdCallback {
    void onRewardAdLoad();
    void onRewardAdLoadComplete();
    void onRewardAdLoadFail(String msg);
    void onRewardAdShow();
    void onRewardAdShowFail(String msg);
    void onRewardAdClosed();
    void onRewardAdVerify(Boolean rewardVerify);
}
