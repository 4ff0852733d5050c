/*
 * Stands between the game and the channel: each game call is handed straight to the XiaomiSDK
 * singleton, and the channel's results come back through the TowerUnion*Callback methods, which
 * pass them on to the callback kept by init. The one shared instance also keeps the Application
 * set at app start, the user from the last successful login and the last role sent. init must run
 * before any result arrives, since the result methods call the kept callback without a null check.
 */
package com.pelnoria.union.android;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.pelnoria.union.android.callback.ActivityCallbackAdapter;
import com.pelnoria.union.android.callback.ITowerUnionCallback;
import com.pelnoria.union.android.entity.ProductInfo;
import com.pelnoria.union.android.entity.RealNameInfo;
import com.pelnoria.union.android.entity.RoleInfo;
import com.pelnoria.union.android.entity.UserInfo;
import com.pelnoria.union.android.plugin.xiaomi.XiaomiSDK;

/**
 * What the game calls. Each call goes on to the channel (XiaomiSDK), and the channel's results come
 * back through the TowerUnion*Callback methods to the game's ITowerUnionCallback.
 */
public class TowerUnionSDK {
    private final String TAG = "TowerUnionSDK";
    /**
     * Made on first getInstance and then shared by the game, the Application and the channel for
     * the whole process.
     */
    private static TowerUnionSDK instance;

    private Application application;
    private ITowerUnionCallback callback;
    private ActivityCallbackAdapter activityCallback;
    /**
     * Set only by a login result with code 4; in this class a later failed login or a logout
     * leaves it as it was.
     */
    private UserInfo userInfo;
    private RoleInfo roleInfo;

    public static TowerUnionSDK getInstance() {
        if (instance == null) {
            instance = new TowerUnionSDK();
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /** Keeps the game's callback, then starts the channel. */
    public void init(Activity activity, ITowerUnionCallback callback) {
        Log.d(TAG, "init");
        this.callback = callback;
        // The callback is stored before the channel starts, so an init result reported during
        // initSDK already finds it.
        XiaomiSDK.getInstance().initSDK(activity);
    }

    public void login(Activity activity) {
        XiaomiSDK.getInstance().login(activity);
    }

    public void logout(Activity activity) {
        XiaomiSDK.getInstance().logout(activity);
    }

    public void pay(Activity activity, ProductInfo productInfo) {
        XiaomiSDK.getInstance().pay(activity, productInfo);
    }

    public void exitGame(Activity activity) {
        XiaomiSDK.getInstance().exitGame(activity);
    }

    public boolean isUnionExitGame() {
        return XiaomiSDK.getInstance().isUnionExitGame();
    }

    /** Keeps the role for getRoleInfo, then reports it with the logged-in user. */
    public void sendRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
        // Before any successful login userInfo is still null and goes to the channel as null.
        XiaomiSDK.getInstance().sendRoleInfo(roleInfo, userInfo);
    }

    public RealNameInfo getRealNameInfo() {
        return XiaomiSDK.getInstance().getRealNameInfo();
    }

    public void accountCenter(Activity activity) {
        XiaomiSDK.getInstance().accountCenter(activity);
    }

    public void showWindowManager(Activity activity, boolean show) {
        XiaomiSDK.getInstance().showWindowManager(activity, show);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    // The game's activity passes on its lifecycle; nothing is set before init.
    public void onCreate() {
        if (activityCallback != null) {
            activityCallback.onCreate();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void TowerUnionInitCallback(int code, String msg) {
        callback.onInit(code, msg);
    }

    /** A successful login (4) keeps the user for getUserInfo. */
    public void TowerUnionLoginCallback(int code, String msg, UserInfo userInfo) {
        // For example code 5 (login failed) is passed on but keeps the earlier user, so
        // getUserInfo can still return it.
        if (code == 4) {
            this.userInfo = userInfo;
        }
        callback.onLogin(code, msg, userInfo);
    }

    public void TowerUnionLogoutCallback(int code, String msg) {
        callback.onLogout(code, msg);
    }

    public void TowerUnionPayCallback(int code, String msg) {
        callback.onPay(code, msg);
    }

    public void TowerUnionExitGameCallback(int code, String msg) {
        callback.onExitGame(code, msg);
    }
}
