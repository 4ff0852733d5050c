package com.pelnoria.union.android.callback;

import android.content.Context;
import android.content.res.Configuration;

/** What a channel does at the game's Application steps; TowerUnionApplication calls it. */
public interface IApplicationListener {
    void onProxyAttachBaseContext(Context base);
    void onProxyCreate();
    void onProxyConfigurationChanged(Configuration newConfig);
}
