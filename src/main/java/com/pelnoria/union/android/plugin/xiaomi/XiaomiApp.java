/*
 * Application-level hook that initializes the Xiaomi game center SDK when the proxy application is
 * created, using the AppId and AppKey read from the shared config. It records the end of the
 * Xiaomi splash in a static flag that other code can read.
 */
package com.pelnoria.union.android.plugin.xiaomi;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.pelnoria.union.android.TowerUnionConfig;
import com.pelnoria.union.android.TowerUnionSDK;
import com.pelnoria.union.android.callback.IApplicationListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class XiaomiApp implements IApplicationListener {
    private final String TAG = "XIAOMISDK";

    /**
     * Static and set true only by the splash callback below; nothing in this class resets it.
     */
    public static boolean miSplashEnd = false;

    public XiaomiApp() {
    }

    public void onProxyAttachBaseContext(Context base) {
    }

    public void onProxyCreate() {
        Log.d(TAG, "ApplicationInit");
        MiAppInfo appInfo = new MiAppInfo();
        // Read from the cached config data; both keys come back as "" if TowerUnionConfig.init has
        // not run.
        appInfo.setAppId(TowerUnionConfig.getInstance().getSDKParamValue("AppId"));
        appInfo.setAppKey(TowerUnionConfig.getInstance().getSDKParamValue("AppKey"));
        MiCommplatform.Init(TowerUnionSDK.getInstance().getApplication(), appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> permissions, int code) {
                // Logs regardless of the code and permission list passed in; nothing is forwarded
                // to the SDK callbacks.
                Log.i(TAG, "init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
            }
        });
    }

    public void onProxyConfigurationChanged(Configuration newConfig) {
    }
}
