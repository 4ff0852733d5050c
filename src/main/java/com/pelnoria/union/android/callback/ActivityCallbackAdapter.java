package com.pelnoria.union.android.callback;

/** The game's activity lifecycle, passed on by TowerUnionSDK; a channel overrides what it needs. */
public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
