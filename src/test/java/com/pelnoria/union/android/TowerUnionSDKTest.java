/*
 * Checks each job as a game runs it through TowerUnionSDK, on Robolectric with the Application the
 * manifest names and the shipped config and plugin files. Before each test the Mi platform's
 * static result codes are reset, an activity is built and init is called with this test as the
 * callback, so results starts as init 1. Each callback method appends a short line to results, and
 * most tests clear it before the job and compare the whole list after.
 */
package com.pelnoria.union.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.pelnoria.union.android.callback.IRewardAdCallback;
import com.pelnoria.union.android.callback.ITowerUnionCallback;
import com.pelnoria.union.android.entity.ProductInfo;
import com.pelnoria.union.android.entity.RealNameInfo;
import com.pelnoria.union.android.entity.RoleInfo;
import com.pelnoria.union.android.entity.UserInfo;
import com.pelnoria.union.android.plugin.DataRepository;
import com.pelnoria.union.android.plugin.PluginFactory;
import com.pelnoria.union.android.plugin.RewardAdRepository;
import com.pelnoria.union.android.plugin.xiaomi.XiaomiApp;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The jobs as a game runs them through TowerUnionSDK, with the Application made from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class TowerUnionSDKTest implements ITowerUnionCallback {
    /**
     * Filled by the callback methods below, one line per result, in the order the results arrive.
     */
    private final List<String> results = new ArrayList<>();
    private final TowerUnionSDK sdk = TowerUnionSDK.getInstance();
    private final TowerUnionConfig config = TowerUnionConfig.getInstance();
    private Application app;
    private Activity game;

    @Before
    public void startGame() {
        app = RuntimeEnvironment.getApplication();
        // Reset here because tests change them: login 0 gives 4, pay -18003 gives 12 and exit
        // 10001 gives 14.
        MiCommplatform.loginCode = 0;
        MiCommplatform.payCode = -18003;
        MiCommplatform.exitCode = 10001;
        game = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.init(game, this);
    }

    public void onInit(int code, String msg) {
        results.add("init " + code);
    }

    public void onLogin(int code, String msg, UserInfo userInfo) {
        results.add("login " + code + (userInfo == null ? "" : " " + userInfo.getChannelUserId()));
    }

    public void onLogout(int code, String msg) {
        results.add("logout " + code);
    }

    public void onPay(int code, String msg) {
        results.add("pay " + code);
    }

    public void onExitGame(int code, String msg) {
        results.add("exit " + code);
    }

    @Test
    public void appStartHandsShippedIdsToMi() {
        // The Application was made from the manifest, and its onCreate passed itself to the SDK
        // and handed the configured ids to the Mi platform before any test code ran.
        assertTrue(app instanceof TowerUnionApplication);
        assertEquals(app, sdk.getApplication());
        assertEquals("2882303761000000001", MiCommplatform.appInfo.appId);
        assertEquals("5710000000001", MiCommplatform.appInfo.appKey);
        assertTrue(XiaomiApp.miSplashEnd);
    }

    @Test
    public void configurationReadsParamsAndMetaData() {
        assertFalse(config.isBeta());
        assertEquals("1001", config.getGameId());
        assertEquals("https://api.union-platform.example/adstrack/eventReport", config.getAdsUr());
        assertEquals("https://pay.union-platform.example/SDK12999901/payResult", config.getNotifyUrl());
        assertEquals("mi.gem60", config.getChannelProductid("gem60"));
        assertEquals("{\"name\":\"60 gems\"}", config.getChannelProductidExtension("gem60"));
        assertEquals(2, config.getIdentityLevel());
        assertEquals("cps_default", config.getCpsId());

        // Beta mode: no merchant name, so ids come from numeric meta-data and the default channel.
        config.getSDKParams().remove("TowerUnionMerchantName");
        assertTrue(config.isBeta());
        assertEquals("2001", config.getAppId());
        assertEquals("12999986", config.getChannelId());
        // A config made with the constructor and never initialised also counts as beta.
        assertTrue(new TowerUnionConfig().isBeta());
    }

    @Test
    public void missingBaseUrlFallsBackToReviewUrl() {
        // Removes the base URL from the package's meta-data and re-runs init, so getBaseUrl must
        // fall back to the config's fixed URL.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("TOWER_UNION_BASE_URL");
        config.init(app);
        assertEquals(config.ReviewUrl, config.getBaseUrl());
        assertTrue(config.getBaseUrl().startsWith("https://"));
        // The report URL is the base URL plus /data/reportRoleInfo, so it follows the fallback
        // too.
        assertEquals(config.ReviewUrl + "/data/reportRoleInfo", config.getReportInfoUrl());
    }

    @Test
    public void sessionIdIsOneMd5ForTheRun() {
        String id = config.getSessionId();
        assertTrue(id.matches("[0-9a-f]{32}"));
        // A second call gives the same 32 hex digits, so the id is made once and kept.
        assertEquals(id, config.getSessionId());
    }

    @Test
    public void initReportsOneAndDestroyReachesMi() {
        assertEquals(List.of("init 1"), results);
        // The flag is cleared first so that only this onDestroy call can set it, showing the SDK
        // forwards the lifecycle to Mi.
        MiCommplatform.mainActivityDestroyed = false;
        sdk.onDestroy();
        assertTrue(MiCommplatform.mainActivityDestroyed);
    }

    @Test
    public void loginKeepsUser() {
        results.clear();
        sdk.login(game);
        UserInfo user = sdk.getUserInfo();
        // The user read back is the one in the reported result, so the login result and
        // getUserInfo agree.
        assertEquals(List.of("login 4 " + user.getChannelUserId()), results);
        assertFalse(user.getToken().isEmpty());
        assertEquals("12999901", user.getChannelId());
        assertEquals("1001", user.getGameId());
    }

    @Test
    public void loginFailuresAndCancelSendTheirCodes() {
        int[] miCodes = {-102, -12, -18006, 777};
        results.clear();
        for (int code : miCodes) {
            MiCommplatform.loginCode = code;
            sdk.login(game);
        }
        // Four Mi codes give three results: -102 gives 5, -12 gives 6, and of -18006 and 777 one
        // gives 5 while the other sends nothing.
        assertEquals(List.of("login 5", "login 6", "login 5"), results);
    }

    @Test
    public void logoutReportsNine() {
        results.clear();
        sdk.logout(game);
        assertEquals(List.of("logout 9"), results);
    }

    /**
     * Price, count and coins differ (6, 3, 100) so each can be told apart where it lands in the
     * buy info.
     */
    private ProductInfo product() {
        ProductInfo product = new ProductInfo();
        product.setOrderId("order-1");
        product.setProductId("gem60");
        product.setPrice("6");
        product.setBuyNum("3");
        product.setCoinNum("100");
        return product;
    }

    private RoleInfo role() {
        RoleInfo role = new RoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Archer");
        role.setRoleLevel("12");
        role.setVipLevel("3");
        role.setLaborunion("Guild");
        role.setClientId("s1");
        role.setClientName("Server One");
        return role;
    }

    @Test
    public void payResultCodesReachTheGame() {
        int[] miCodes = {-18003, 0, -18004, -18006, 5};
        // The role is sent first because pay reads it back; results is cleared afterwards so the
        // list holds only pay results.
        sdk.sendRoleInfo(role());
        results.clear();
        for (int code : miCodes) {
            MiCommplatform.payCode = code;
            sdk.pay(game, product());
        }
        // -18003 gives 12, 0 gives 11, -18004 gives 13, and -18006 and 5 send nothing.
        assertEquals(List.of("pay 12", "pay 11", "pay 13"), results);
    }

    @Test
    public void payTypesFillTheirFields() {
        sdk.sendRoleInfo(role());
        sdk.pay(game, product());
        MiBuyInfo buy = MiCommplatform.buyInfo;
        assertEquals("order-1", buy.cpOrderId);
        // The default pay type sends the price as an integer amount, plus balance from coinNum,
        // vip and server name in extraInfo.
        assertEquals(6, buy.amount);
        assertEquals("100", buy.extraInfo.getString("balance"));
        assertEquals("3", buy.extraInfo.getString("vip"));
        assertEquals("Server One", buy.extraInfo.getString("serverName"));

        config.getSDKParams().put("MiPayType", "2");
        sdk.pay(game, product());
        // Pay type 2 sends productId, with buyNum as the count, and no extraInfo.
        assertEquals("gem60", MiCommplatform.buyInfo.productCode);
        assertEquals(3, MiCommplatform.buyInfo.count);
        assertNull(MiCommplatform.buyInfo.extraInfo);

        config.getSDKParams().put("MiPayType", "3");
        sdk.pay(game, product());
        // Pay type 3 sends a count of 1 even though buyNum is 3.
        assertEquals(1, MiCommplatform.buyInfo.count);
    }

    @Test
    public void exitOnlyWhenConfirmed() {
        assertTrue(sdk.isUnionExitGame());
        results.clear();
        sdk.exitGame(game);
        // Exit code 10001 gave 14; 10002 sends nothing, so only one exit result appears.
        MiCommplatform.exitCode = 10002;
        sdk.exitGame(game);
        assertEquals(List.of("exit 14"), results);
    }

    @Test
    public void roleReportIsKeptAndSubmitted() {
        RoleInfo role = role();
        sdk.sendRoleInfo(role);
        assertEquals(role, sdk.getRoleInfo());
        assertEquals("12", MiCommplatform.roleData.level);
        assertEquals("s1", MiCommplatform.roleData.zoneId);
        assertEquals("Server One", MiCommplatform.roleData.serverName);
    }

    /**
     * Needs a prior login, since it writes the extension onto the kept user; gives null when no
     * RealNameInfo comes back.
     */
    private Integer ageRange(String extension) {
        sdk.getUserInfo().setExtension(extension);
        RealNameInfo info = sdk.getRealNameInfo();
        return info == null ? null : info.getAgeRange();
    }

    @Test
    public void realNameRangesFromExtension() {
        sdk.login(game);
        assertNull(ageRange(""));
        sdk.getUserInfo().setExtension("{\"errcode\":200,\"age\":12,\"adult\":408}");
        // errcode 200 with adult 408 gives type 2.
        assertEquals(2, sdk.getRealNameInfo().getRealNameType());
        // Ages 7, 15, 16 and 18 land in ranges 1 to 4: 15 is still in 2 and 16 already in 3.
        assertEquals(Integer.valueOf(1), ageRange("{\"errcode\":200,\"age\":7,\"adult\":408}"));
        assertEquals(Integer.valueOf(2), ageRange("{\"errcode\":200,\"age\":15,\"adult\":408}"));
        assertEquals(Integer.valueOf(3), ageRange("{\"errcode\":200,\"age\":16,\"adult\":408}"));
        assertEquals(Integer.valueOf(4), ageRange("{\"errcode\":200,\"age\":18,\"adult\":408}"));
        // adult 409 or errcode 500 gives no info, whatever the age.
        assertNull(ageRange("{\"errcode\":200,\"age\":12,\"adult\":409}"));
        assertNull(ageRange("{\"errcode\":500,\"age\":30,\"adult\":408}"));
    }

    @Test
    public void rewardAdRunsThroughTypeEightPlugin() {
        // The plugin listed as type 8 is made by init and then reports its events in order during
        // show.
        RewardAdRepository.getInstance().init();
        RewardAdRepository.getInstance().setCallback(new IRewardAdCallback() {
            public void onRewardAdLoad() { results.add("load"); }
            public void onRewardAdLoadComplete() { results.add("complete"); }
            public void onRewardAdLoadFail(String msg) { results.add("load fail"); }
            public void onRewardAdShow() { results.add("show"); }
            public void onRewardAdShowFail(String msg) { results.add("show fail"); }
            public void onRewardAdClosed() { results.add("closed"); }
            public void onRewardAdVerify(Boolean rewardVerify) { results.add("verify " + rewardVerify); }
        });
        results.clear();
        RewardAdRepository.getInstance().show("ad-1", "shop-1", "{}");
        assertEquals(List.of("load", "complete", "show", "verify true", "closed"), results);
    }

    @Test
    public void dataPluginAnswersThroughTypeNine() {
        DataRepository data = DataRepository.getInstance();
        assertTrue(data.init(app, "app=test", null));
        // The plugin listed as type 9 answers each call with the text it was given.
        assertEquals("device", data.getData("device"));
        assertEquals("event", data.sendData("event"));
        data.getDataAsync("location", message -> results.add("async " + message.obj));
        // The async answer is in results by the time getDataAsync returns, so the test needs no
        // wait.
        assertTrue(results.contains("async location"));
    }

    @Test
    public void unlistedPluginTypeGivesNothing() {
        // Re-reads the plugin list through a context whose assets are the system's, where the test
        // expects no plugin file, so the shared factory is left with an empty list and initPlugin
        // gives null for every type.
        PluginFactory.getInstance().initAll(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        });
        DataRepository data = DataRepository.getInstance();
        assertFalse(data.init(app, "app=test", null));
        assertNull(data.getData("device"));
        data.getDataAsync("location", message -> results.add("async"));
        RewardAdRepository.getInstance().init();
        RewardAdRepository.getInstance().show("ad-1", "shop-1", "{}");
        // With no plugins, init gives false and getData null, and neither the async callback nor
        // any ad event fires, so results holds only the init line from setup.
        assertEquals(List.of("init 1"), results);
    }
}
