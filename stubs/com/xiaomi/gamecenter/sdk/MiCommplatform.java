// Stand-in for Xiaomi's game-center SDK, which no registry serves: only what the TowerUnion SDK calls.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

/**
 * Answers each listener at once and keeps what it was given. Login answers success (0) with a
 * made-up account, pay answers failed (-18003, unpaid) and exit answers confirmed (10001), unless a
 * test's own call sets loginCode, payCode or exitCode.
 */
public class MiCommplatform {
    private static MiCommplatform instance;

    public static int loginCode = 0;
    public static int payCode = -18003;
    public static int exitCode = 10001;

    /** The made-up account's uid, one for the life of this process. */
    private static final String uid = String.valueOf(10000000 + new Random().nextInt(90000000));

    public static MiAppInfo appInfo;
    public static MiBuyInfo buyInfo;
    public static RoleData roleData;
    public static boolean mainActivityDestroyed;

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        listener.finishInitProcess(new ArrayList<String>(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void requestPermission(Activity activity) {
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo account = loginCode == 0
                ? new MiAccountInfo(uid, UUID.randomUUID().toString())
                : null;
        listener.finishLoginProcess(loginCode, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        buyInfo = info;
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }

    public void submitRoleData(Activity activity, RoleData data) {
        roleData = data;
    }

    public void onMainActivityDestory() {
        mainActivityDestroyed = true;
    }
}
