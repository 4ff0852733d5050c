/*
 * Lazily created singleton that forwards reward ad calls to the plugin that PluginFactory returns
 * for type 8. Call init before setCallback and show, because until a plugin is held both calls
 * return without doing anything.
 */
package com.pelnoria.union.android.plugin;

import com.pelnoria.union.android.callback.IRewardAdCallback;

public class RewardAdRepository {
    private static RewardAdRepository instance;
    private IRewardAd adPlugin;

    public static RewardAdRepository getInstance() {
        if (instance == null) {
            instance = new RewardAdRepository();
        }

        return instance;
    }

    public void init() {
        // 8 is the plugin type of the reward ad plugin
        adPlugin = (IRewardAd)(PluginFactory.getInstance().initPlugin(8));
    }

    public void setCallback(IRewardAdCallback callback) {
        if (adPlugin == null) {
            return;
        }
        adPlugin.setCallback(callback);
    }

    /**
     * When no plugin is held, the request is dropped and the caller gets no signal.
     */
    public void show(String cpAdOrderId, String shopId, String extendParams) {
        if (adPlugin == null) {
            return;
        }
        adPlugin.show(cpAdOrderId, shopId, extendParams);
    }
}
