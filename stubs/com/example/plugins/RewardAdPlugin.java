// Stand-in for a reward-ad plugin from an ad service: it shows no ad, and reports a whole
// successful run of one to its callback.
package com.example.plugins;

import com.pelnoria.union.android.callback.IRewardAdCallback;
import com.pelnoria.union.android.plugin.IRewardAd;

public class RewardAdPlugin implements IRewardAd {
    private IRewardAdCallback callback;

    @Override
    public void setCallback(IRewardAdCallback cb) {
        callback = cb;
    }

    @Override
    public void show(String cpAdOrderId, String shopId, String extendParams) {
        if (callback == null) {
            return;
        }
        callback.onRewardAdLoad();
        callback.onRewardAdLoadComplete();
        callback.onRewardAdShow();
        callback.onRewardAdVerify(true);
        callback.onRewardAdClosed();
    }
}
