// Stand-in for Xiaomi's game-center SDK, which no registry serves: only what the TowerUnion SDK calls.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> permissions, int code);
    void onMiSplashEnd();
}
