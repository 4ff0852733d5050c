// Stand-in for a third-party data plugin (a collector): it collects nothing, and answers each
// call with what it was given.
package com.example.plugins;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelnoria.union.android.plugin.IData;

public class DataPlugin implements IData {
    private String initData;

    @Override
    public boolean init(Context context, String data, Handler.Callback callback) {
        initData = data;
        return true;
    }

    @Override
    public String getData(String data) {
        return data;
    }

    @Override
    public void getDataAsync(String data, Handler.Callback callback) {
        callback.handleMessage(Message.obtain(null, 0, data));
    }

    @Override
    public String sendData(String data) {
        return data;
    }
}
