/*
 * Runs a sample game against the SDK without a device. main starts the nested Play test through
 * JUnit, and Robolectric builds this activity and takes it from setup through pause, stop and
 * destroy. Nearly all the work is in onCreate, which drives each SDK job in turn and prints what
 * comes back, while the ITowerUnionCallback methods below print the results the channel reports.
 * The SDK singleton carries state between steps, so init comes before everything else, and login
 * comes before sendRoleInfo so that a user is kept to send with the role.
 */
package com.pelnoria.union.example;

import android.app.Activity;
import android.os.Bundle;

import com.pelnoria.union.android.TowerUnionSDK;
import com.pelnoria.union.android.callback.IRewardAdCallback;
import com.pelnoria.union.android.callback.ITowerUnionCallback;
import com.pelnoria.union.android.entity.ProductInfo;
import com.pelnoria.union.android.entity.RealNameInfo;
import com.pelnoria.union.android.entity.RoleInfo;
import com.pelnoria.union.android.entity.UserInfo;
import com.pelnoria.union.android.plugin.DataRepository;
import com.pelnoria.union.android.plugin.RewardAdRepository;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example game: it does a game's part and prints every result that comes back. Robolectric is
 * the Android host, so Android itself creates the SDK's Application from the SDK's manifest.
 * Run it with: mvn test-compile exec:exec
 */
public class ExampleGame extends Activity implements ITowerUnionCallback {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Play.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit status is 0 only when the Play test passed, and each failure's trace is printed
        // first, so a script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Play {
        @Test
        public void play() {
            // setup() creates, starts and resumes the activity, so onCreate and onResume both
            // reach the SDK before the pause, stop and destroy that end the run.
            Robolectric.buildActivity(ExampleGame.class).setup().pause().stop().destroy();
        }
    }

    static void print(String line) {
        System.out.println("[game] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TowerUnionSDK sdk = TowerUnionSDK.getInstance();
        sdk.init(this, this);
        // Comes after init because the SDK forwards onCreate only when an activity callback is
        // set; without one the call does nothing.
        sdk.onCreate();
        sdk.login(this);

        RoleInfo role = new RoleInfo();
        role.setRoleLevel("12");
        role.setRoleId("role-1");
        role.setRoleName("Archer");
        role.setClientId("s1");
        role.setClientName("Server One");
        role.setVipLevel("3");
        role.setLaborunion("Guild");
        sdk.sendRoleInfo(role);
        // getRoleInfo returns the object just passed to sendRoleInfo, so this prints Archer.
        print("role sent: " + sdk.getRoleInfo().getRoleName());

        ProductInfo product = new ProductInfo();
        product.setOrderId("order-1");
        product.setProductId("gem60");
        product.setPrice("6");
        product.setBuyNum("1");
        product.setCoinNum("100");
        sdk.pay(this, product);

        // May be null, as when the kept user carries no usable real-name data, hence the null
        // branch below.
        RealNameInfo realName = sdk.getRealNameInfo();
        print("real-name info: " + (realName == null ? "null"
                : "type " + realName.getRealNameType() + ", age range " + realName.getAgeRange()));

        RewardAdRepository ads = RewardAdRepository.getInstance();
        // init comes before setCallback and show; the tests show a listed ad plugin reporting
        // load, complete, show, verify true and closed, in that order.
        ads.init();
        ads.setCallback(new IRewardAdCallback() {
            public void onRewardAdLoad() { print("ad load"); }
            public void onRewardAdLoadComplete() { print("ad load complete"); }
            public void onRewardAdLoadFail(String msg) { print("ad load fail " + msg); }
            public void onRewardAdShow() { print("ad show"); }
            public void onRewardAdShowFail(String msg) { print("ad show fail " + msg); }
            public void onRewardAdClosed() { print("ad closed"); }
            public void onRewardAdVerify(Boolean rewardVerify) { print("ad verify " + rewardVerify); }
        });
        ads.show("ad-order-1", "shop-1", "{}");

        DataRepository data = DataRepository.getInstance();
        // init gives false when the plugin list names no data plugin, and getData then gives null.
        print("data init: " + data.init(this, "app=example", null));
        print("data getData: " + data.getData("device"));
        data.getDataAsync("location", message -> {
            print("data getDataAsync: " + message.obj);
            return true;
        });
        print("data sendData: " + data.sendData("event=level_up"));

        sdk.accountCenter(this);
        sdk.showWindowManager(this, true);
        print("account center and float window opened");
        sdk.logout(this);
        print("union exit: " + sdk.isUnionExitGame());
        sdk.exitGame(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TowerUnionSDK.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity's own destroy runs first, then the SDK is told.
        TowerUnionSDK.getInstance().onDestroy();
        print("destroyed, and the SDK told");
    }

    public void onInit(int code, String msg) {
        print("init " + code);
    }

    /**
     * The user part is added only when a user came back, which for a failed or cancelled login it
     * does not.
     */
    public void onLogin(int code, String msg, UserInfo userInfo) {
        print("login " + code + " " + msg + (userInfo == null ? "" : " user " + userInfo.getChannelUserId()
                + " token " + userInfo.getToken() + " game " + userInfo.getGameId()));
    }

    public void onLogout(int code, String msg) {
        print("logout " + code);
    }

    public void onPay(int code, String msg) {
        print("pay " + code + " " + msg);
    }

    public void onExitGame(int code, String msg) {
        print("exit " + code);
    }
}
