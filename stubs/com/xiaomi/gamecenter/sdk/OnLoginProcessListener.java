// Stand-in for Xiaomi's game-center SDK, which no registry serves: only what the TowerUnion SDK calls.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
