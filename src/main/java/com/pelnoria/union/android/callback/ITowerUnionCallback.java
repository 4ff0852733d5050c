package com.pelnoria.union.android.callback;

import com.pelnoria.union.android.entity.UserInfo;

/**
 * Results that reach the game, with these codes: 1 init ok; 4 login ok, 5 login failed, 6 login
 * cancelled; 9 logged out; 11 paid, 12 pay failed, 13 pay cancelled; 14 exit confirmed.
 */
public interface ITowerUnionCallback {
    void onInit(int code, String msg);
    /** userInfo is null unless code is 4. */
    void onLogin(int code, String msg, UserInfo userInfo);
    void onLogout(int code, String msg);
    void onPay(int code, String msg);
    void onExitGame(int code, String msg);
}
