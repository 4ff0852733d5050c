package com.pelnoria.union.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.pelnoria.union.android.callback.IApplicationListener;
import com.pelnoria.union.android.plugin.xiaomi.XiaomiApp;

/** The Application that a game names in its manifest: it starts the SDK and the channel. */
public class TowerUnionApplication extends Application {
    private final IApplicationListener channel = new XiaomiApp();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        channel.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TowerUnionSDK.getInstance().setApplication(this);
        // The channel reads its AppId and AppKey from the SDK params, so config comes first.
        TowerUnionConfig.getInstance().init(this);
        channel.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channel.onProxyConfigurationChanged(newConfig);
    }
}
