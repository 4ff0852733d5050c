// Stand-in for Xiaomi's game-center SDK, which no registry serves: only what the TowerUnion SDK calls.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
