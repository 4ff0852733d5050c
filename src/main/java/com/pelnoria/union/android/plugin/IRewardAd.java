package com.pelnoria.union.android.plugin;

import com.pelnoria.union.android.callback.IRewardAdCallback;

/**
 * Interface of the RewardAd Plugin
 */
public interface IRewardAd {
    /**
     * Set the callback interface.
     *
     * @param cb: The implementation object of the callback interface.
     */
    void setCallback(IRewardAdCallback cb);

    /**
     * Show reward ad.
     *
     * @param cpAdOrderId: Order ID of the reward ad.
     * @param shopId: Shop ID
     * @param extendParams: Extended parameters
     */
    void show(String cpAdOrderId, String shopId, String extendParams);
}
