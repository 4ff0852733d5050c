/*
 * Lazily created singleton that forwards data requests to the plugin that PluginFactory returns
 * for type 9. Call init first. Until a plugin has been obtained, getData and sendData return null
 * and getDataAsync returns without ever invoking its callback.
 */
package com.pelnoria.union.android.plugin;

import android.content.Context;
import android.os.Handler;

/**
 * Proxy to communicate with Channel Plugin Data
 */
public class DataRepository {
    private static DataRepository instance;
    private IData dataPlugin;

    public static DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }

        return instance;
    }

    /**
     * Each call replaces the stored plugin. Returns false when the factory yields no plugin;
     * otherwise it returns the plugin's own init result.
     */
    public boolean init(Context context, String data, Handler.Callback callback) {
        // 9 is the plugin type of the data plugin
        dataPlugin = (IData)(PluginFactory.getInstance().initPlugin(9));
        if (dataPlugin == null) {
            return false;
        }

        return dataPlugin.init(context, data, callback);
    }

    public String getData(String data) {
        if (dataPlugin == null) {
            return null;
        }

        return dataPlugin.getData(data);
    }

    public void getDataAsync(String data, Handler.Callback callback) {
        if (dataPlugin == null) {
            return;
        }

        dataPlugin.getDataAsync(data, callback);
    }

    public String sendData(String data) {
        if (dataPlugin == null) {
            return null;
        }

        return dataPlugin.sendData(data);
    }

    /**
     * True once the factory has returned a plugin, even if that plugin's init reported failure.
     */
    public boolean pluginLoaded() {
        return dataPlugin != null;
    }
}
