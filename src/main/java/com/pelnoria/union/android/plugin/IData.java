package com.pelnoria.union.android.plugin;

import android.content.Context;
import android.os.Handler;

/**
 * Contract for the plugin that DataRepository loads as plugin type 9. Its other methods can be
 * called even after init returned false, because the repository only checks that the plugin
 * loaded.
 */
public interface IData {
    /**
     *
     * Initialize the third-party plugins
     *
     * @param data Parameters initialized by the third-party plugins
     * @param callback You can define your own handler to handle the result
     * @return Whether the initialization is successful
     */
    boolean init(Context context, String data, Handler.Callback callback);

    /**
     *
     * Get collection information from a third-party plugin synchronously.
     *
     * @param data Synchronous data acquisition parameters
     * @return Collect data
     */
    String getData(String data);

    /**
     *
     * Get collection information from a third-party plugin asynchronously.
     *
     * @param data Asynchronous data acquisition parameters
     * @param callback The collected data will be returned to the callback function
     */
    void getDataAsync(String data, Handler.Callback callback);

    /**
     *
     * Send information to a third-party plugin.
     *
     * @param data Sent data
     * @return Response data
     */
    String sendData(String data);
}
