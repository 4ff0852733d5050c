/*
 * Adapts the TowerUnion SDK operations to Xiaomi's MiCommplatform: init, login, pay, role
 * reporting, exit and real-name lookup. Each operation translates Xiaomi result codes into
 * TowerUnion callback codes: 4, 5 and 6 for login, 11, 12 and 13 for pay, 9 for logout and 14 for
 * exit. initSDK stores the activity that sendRoleInfo and the redirect helpers later use, so it
 * must be called first. Pay builds a MiBuyInfo whose fields depend on the configured MiPayType and
 * on the current role info.
 */
package com.pelnoria.union.android.plugin.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.pelnoria.union.android.TowerUnionConfig;
import com.pelnoria.union.android.TowerUnionSDK;
import com.pelnoria.union.android.callback.ActivityCallbackAdapter;
import com.pelnoria.union.android.entity.ProductInfo;
import com.pelnoria.union.android.entity.RealNameInfo;
import com.pelnoria.union.android.entity.RoleInfo;
import com.pelnoria.union.android.entity.UserInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONObject;

public class XiaomiSDK {
    private final String TAG = "XIAOMISDK";

    private static XiaomiSDK instance;
    /**
     * Set only by initSDK; sendRoleInfo and the redirect helpers use it, so it is null before
     * initSDK.
     */
    private Activity mContext;

    public static XiaomiSDK getInstance() {
        if (instance == null) {
            instance = new XiaomiSDK();
        }
        return instance;
    }


    /**
     * Requests permissions and records user agreement, then reports init success (1) at once
     * without waiting for any Xiaomi result.
     */
    public void initSDK(final Activity context) {
        Log.d(TAG, "initSDK");
        mContext = context;
        MiCommplatform.getInstance().requestPermission(mContext);
        MiCommplatform.getInstance().onUserAgreed(mContext);

        // 1：初始化成功
        TowerUnionSDK.getInstance().TowerUnionInitCallback(1, "");
        //设置Activity回调
        TowerUnionSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                super.onCreate();
            }

            @Override
            public void onResume() {
                super.onResume();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                // Tells Xiaomi the main activity is gone after the adapter's own onDestroy has
                // run.
                MiCommplatform.getInstance().onMainActivityDestory();
            }
        });
    }

    /**
     * Only logs; makes no Xiaomi call.
     */
    private void destroySDK() {
        Log.d(TAG, "destroySDK");
    }

    public void accountCenter(Activity context) {
        Log.d(TAG, "accountCenter");
    }

    public void exitGame(Activity context) {
        Log.d(TAG, "exitGame");
        MiCommplatform.getInstance().miAppExit(context, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 10001：确认退出，14：退出游戏成功
                if (code == 10001) {
                    TowerUnionSDK.getInstance().TowerUnionExitGameCallback(14, "");

                }
            }
        });
    }


    public boolean isUnionExitGame() {
        Log.d(TAG, "isUnionExitGame");
        return true;
    }

    public void login(final Activity context) {
        Log.d(TAG, "login");
            MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                    switch (code) {
                        case 0: // 登录成功
                            Log.d(TAG, "登录成功");

                            // The account info is read only in the success case; the other cases
                            // receive no user data.
                            final String uid = miAccountInfo.getUid();
                            final String session = miAccountInfo.getSessionId();
                            final UserInfo userInfo = new UserInfo();
                            userInfo.setChannelId(TowerUnionConfig.getInstance().getChannelId());
                            userInfo.setChannelUsername("");
                            userInfo.setChannelNickname("");
                            userInfo.setExtension("");
                            // The Xiaomi session ID becomes the token, and the extension is left
                            // empty here.
                            userInfo.setToken(session);
                            userInfo.setGameId(TowerUnionConfig.getInstance().getGameId());
                            userInfo.setChannelUserId(uid);
                            Log.d(TAG, "登录成功 channelUserId = " + userInfo.getChannelUserId() + ",session = " + userInfo.getToken());
                            // Success is delivered on the UI thread, while the failure and cancel
                            // callbacks below run directly on whatever thread Xiaomi calls this
                            // listener from.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TowerUnionSDK.getInstance().TowerUnionLoginCallback(4, "", userInfo);
                                }
                            });
                            break;
                        case -102: // 登录失败
                            Log.d(TAG, "登录失败");
                            TowerUnionSDK.getInstance().TowerUnionLoginCallback(5, "登录失败", null);
                            break;

                        case -12: // 取消登录

                            Log.d(TAG, "取消登录");
                            TowerUnionSDK.getInstance().TowerUnionLoginCallback(6, "登录取消", null);
                            break;

                        // An in-progress login produces no callback.
                        case -18006: // 登录操作正在进行中

                            Log.d(TAG, "登录操作正在进行中");
                            break;

                        // Any code not listed above is reported as a failure (5).
                        default:
                            Log.d(TAG, "登录失败");
                            TowerUnionSDK.getInstance().TowerUnionLoginCallback(5, "登录失败", null);
                            break;
                    }
                }

            });
    }

    public void logout(Activity context) {
        Log.d(TAG, "logout");
        // No Xiaomi call is made; logout is reported immediately with code 9.
        TowerUnionSDK.getInstance().TowerUnionLogoutCallback(9, "");
    }

    public void pay(Activity context, ProductInfo productInfo) {
        Log.d(TAG, "pay productInfo" + productInfo);
        // This parse sits outside the try block, so a missing or non-numeric MiPayType throws
        // NumberFormatException to the caller instead of producing a pay-failure callback.
        final int payType = Integer.parseInt(TowerUnionConfig.getInstance().getSDKParamValue("MiPayType"));  //支付类型

        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A pay type other than 1, 2 or 3 leaves MiBuyInfo empty, yet miUniPay is still called
        // with it.
        switch (payType) {
            case 1:
                miBuyInfo.setCpOrderId(productInfo.getOrderId());
                miBuyInfo.setCpUserInfo("cpUserInfo");
                // Type 1 charges by amount: the price string must parse as an Integer, and the
                // extra info is taken from the role info TowerUnionSDK currently holds, which must
                // not be null here.
                miBuyInfo.setAmount(Integer.valueOf(productInfo.getPrice()));

                Bundle mBundle = new Bundle();
                mBundle.putString("balance", productInfo.getCoinNum());
                mBundle.putString("vip", TowerUnionSDK.getInstance().getRoleInfo().getVipLevel());
                mBundle.putString("lv", TowerUnionSDK.getInstance().getRoleInfo().getRoleLevel());
                mBundle.putString("partyName", TowerUnionSDK.getInstance().getRoleInfo().getLaborunion());
                mBundle.putString("roleName", TowerUnionSDK.getInstance().getRoleInfo().getRoleName());
                mBundle.putString("roleId", TowerUnionSDK.getInstance().getRoleInfo().getRoleId());
                mBundle.putString("serverName", TowerUnionSDK.getInstance().getRoleInfo().getClientName());
                miBuyInfo.setExtraInfo(mBundle);
                break;
            case 2:
                miBuyInfo.setCpOrderId(productInfo.getOrderId());
                miBuyInfo.setProductCode(productInfo.getProductId());
                // Type 2 charges by product code with a count parsed from buyNum.
                miBuyInfo.setCount(Integer.valueOf(productInfo.getBuyNum()));

                break;
            case 3:
                miBuyInfo.setCpOrderId(productInfo.getOrderId());
                miBuyInfo.setProductCode(productInfo.getProductId());
                // Type 3 charges by product code with the count fixed at 1.
                miBuyInfo.setCount(1);

                break;
        }
        // Only exceptions thrown while starting miUniPay are caught; they are reported as pay
        // failure (12).
        try {
            MiCommplatform.getInstance().miUniPay(context, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {
                    Log.d(TAG, "pay result code " + code);
                    switch (code) {
                        case 0: // 支付成功
                            TowerUnionSDK.getInstance().TowerUnionPayCallback(11, "支付成功");
                            break;
                        case -18003: // 支付失败
                            TowerUnionSDK.getInstance().TowerUnionPayCallback(12, "支付失败");
                            break;
                        case -18004: // 支付取消
                            TowerUnionSDK.getInstance().TowerUnionPayCallback(13, "支付取消");
                            break;
                        // An in-progress payment and any unlisted code produce no callback, so the
                        // caller gets no result for them.
                        case -18006: // 支付操作正在进行中
                            break;
                        default:
                            break;
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "小米支付失败！");
            TowerUnionSDK.getInstance().TowerUnionPayCallback(12, "支付失败");
        }
    }

    public void sendRoleInfo(RoleInfo roleInfo, UserInfo userInfo) {
        Log.d(TAG, "sendRoleInfo");
        RoleData data = new RoleData();
        data.setLevel(roleInfo.getRoleLevel());
        data.setRoleId(roleInfo.getRoleId());//角色id
        data.setRoleName(roleInfo.getRoleName());
        // The client ID and name fill both the server and the zone fields.
        data.setServerId(roleInfo.getClientId());
        data.setServerName(roleInfo.getClientName());
        data.setZoneId(roleInfo.getClientId());
        data.setZoneName(roleInfo.getClientName());
        // Submitted with the activity stored by initSDK, not with any activity passed to this
        // method.
        MiCommplatform.getInstance().submitRoleData(mContext, data);
    }

    public void showWindowManager(final Activity context, boolean ishow) {
        Log.d(TAG, "showWindowManager");
    }

    /**
     * 获取实名制信息
     *
     * @return
     */
    public RealNameInfo getRealNameInfo() {
        // Parses the extension of the user info held by TowerUnionSDK as JSON; an empty or
        // malformed extension throws inside the try and yields null.
        UserInfo userInfo = TowerUnionSDK.getInstance().getUserInfo();
        Log.d(TAG, "小米服务端返回实名制信息：" + userInfo.getExtension());
        try {
            JSONObject json = new JSONObject(userInfo.getExtension());
            int errcode = json.getInt("errcode");
            // A non-200 errcode returns null. For example {"errcode":200,"age":12,"adult":408}
            // gives range 2, age 17 gives 3, and age 20 keeps the default 4.
            if (200 == errcode) {
                int age = json.getInt("age");
                int adult = json.getInt("adult");
                int ageRange = 4;
                if (408 == adult) {
                    if (age < 8) {
                        ageRange = 1;
                    } else if (age < 16) {
                        ageRange = 2;
                    } else if (age < 18) {
                        ageRange = 3;
                    }
                } else if (409 == adult) {
                    return null;
                }

                RealNameInfo realNameInfo = new RealNameInfo();
                // Every non-null result carries real-name type 2.
                realNameInfo.setRealNameType(2);
                realNameInfo.setAgeRange(ageRange);

                return realNameInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 引导用户到系用自带的浏览器跳转到《用户协议》页面
    private void redirectAgreement() {
        // Opens the page in whatever app handles ACTION_VIEW, started from the activity stored by
        // initSDK.
        Uri uri = Uri.parse("http://my.game-publisher.example/index.php/user/xieyi");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    // 引导用户到系用自带的浏览器跳转到《隐私保护指引》页面
    private void redirectPrivacyProtection() {
        // Same flow as redirectAgreement, with a different page.
        Uri uri = Uri.parse("http://my.game-publisher.example/index.php/user/xieyi/yinsi");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }
}
