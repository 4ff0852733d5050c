/*
 * Holds the SDK's runtime configuration as a single shared instance. init resolves a base URL from
 * metadata, falling back to ReviewUrl, and prefixes the relative endpoint paths with it. It then
 * initializes all plugins and caches the SDKConfigData they return. Most getters read that cached
 * data through getSDKParamValue, which yields an empty string when a key is absent or init has not
 * run. An empty merchant name puts the object into beta mode, where the game ID, app ID, channel
 * and pay URL come from metadata, a default or the built base URL. The real-name and anti-cheat
 * URLs use fixed hosts and ignore the base URL.
 */
package com.pelnoria.union.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelnoria.union.android.plugin.PluginFactory;
import com.pelnoria.union.android.util.Md5Code;
import com.pelnoria.union.android.util.SDKConfigData;
import com.pelnoria.union.android.util.SDKTools;

public class TowerUnionConfig {
    private final String TAG = "TowerUnionConfig";
    /**
     * Created lazily by getInstance; callers that go through getInstance share this object, so
     * init must run on it before the getters return configured values.
     */
    private static TowerUnionConfig instance;


    /**
     * Set only by init; getCpsId, getGameId, getAppId, getSessionId, getIdentityLevel and
     * isPayTest hand it to SDKTools, so before init they pass null.
     */
    private Context context = null;

    /**
     * Null until init; getSDKParamValue treats null as every key missing.
     */
    private SDKConfigData developInfo;

    /**
     * Empty means not yet generated; getSessionId fills it on first use.
     */
    private String sessionId = "";

    public TowerUnionConfig() {

    }

    public static TowerUnionConfig getInstance() {
        if (instance == null) {
            instance = new TowerUnionConfig();
        }
        return instance;
    }

    /**
     * Channel returned by getChannelId in beta mode instead of the configured value.
     */
    private String DEFAULT_CHANNEL_ID = "12999986";

    /**
     * Empty until init; init fills it and then builds the endpoint URLs below from it.
     */
    private String BASE_URL = "";
    /**
     * Until init runs, this field and the next four hold bare paths, so their getters return
     * relative strings such as "/pay/getGameOrder".
     */
    private String DEFAULT_ORDER_URL = "/pay/getGameOrder";

    private String DEFAULT_DEVICEPOINT_URL = "/devicetrack/point";
    private String DEFAULT_ADS_URL = "/adstrack/eventReport";
    private String DEFAULT_CPS_URL = "/adstrack/cps/andFeedback";
    private String DEFAULT_REPORTINFO_URL="/data/reportRoleInfo";


    /**
     * Fixed host for the real-name and anti-addiction endpoints; BASE_URL never affects them.
     */
    private final String DEFAULT_REALNAME_URL="https://fcmapi.sdk.union-platform.example";
    /**
     * Base used by init when the metadata base URL is empty.
     */
    public final String ReviewUrl = "https://api.review.union-platform.example";

    //实名制与防沉迷接口地址
    private final String DEFAULT_REPORTREALNAMEINFO_URL = DEFAULT_REALNAME_URL+"/identity/user";
    /**
     * Same address as the report URL above, so both getters return identical strings.
     */
    private final String DEFAULT_CHECKREALNAMEINFO_URL = DEFAULT_REALNAME_URL+"/identity/user";
    private final String DEFAULT_CHECKANTIADDICTIONTIME_URL=DEFAULT_REALNAME_URL+"/identity/online";
    /**
     * Same address as the anti-addiction time URL above.
     */
    private final String DEFAULT_TIMECUMULATIVE_URL=DEFAULT_REALNAME_URL+"/identity/online";
    private final String DEFAULT_CHECKREMAINMONEY_URL=DEFAULT_REALNAME_URL+"/payment/user";

    //数美反作弊接口地址
    private final String DEFAULT_SHUMEI_BASE_URL = "https://api-ishumei.union-platform.example";
    /**
     * Anti-cheat endpoints on their own fixed host, independent of BASE_URL.
     */
    private final String DEFAULT_SHUMEI_PRECHECK_URL = DEFAULT_SHUMEI_BASE_URL + "/device/preCheck1";
    private final String DEFAULT_SHUMEI_DOCHECK_URL = DEFAULT_SHUMEI_BASE_URL + "/device/doCheck1";

    /**
     * Order matters: the base URL is resolved before the paths are rebuilt, and all plugins are
     * initialized before their config data is read into developInfo.
     */
    public void init(Context con) {
        Log.d(TAG, "init");
        context = con;

        BASE_URL = SDKTools.getMetaData(con,"TOWER_UNION_BASE_URL");
        if (TextUtils.isEmpty(BASE_URL)) {
            BASE_URL = ReviewUrl;
        }

        // Rebuilt from literal paths rather than from the fields, so calling init a second time
        // does not prefix the base twice.
        DEFAULT_ORDER_URL = BASE_URL+"/pay/getGameOrder";
        DEFAULT_DEVICEPOINT_URL = BASE_URL+"/devicetrack/point";
        DEFAULT_ADS_URL = BASE_URL+"/adstrack/eventReport";
        DEFAULT_CPS_URL = BASE_URL+"/adstrack/cps/andFeedback";
        DEFAULT_REPORTINFO_URL = BASE_URL+"/data/reportRoleInfo";

        PluginFactory.getInstance().initAll(con) ;
        developInfo = PluginFactory.getInstance().getSDKConfigData(con);
    }

    public SDKConfigData getSDKParams() {
        Log.d(TAG, "getSDKParams");
        return developInfo;
    }

    /**
     * A missing key and a null developInfo both give "", so callers cannot tell an absent key from
     * one set to an empty value.
     */
    public String getSDKParamValue(String key) {
        if (developInfo!=null && developInfo.contains(key)) {
            return developInfo.getString(key);
        }
        return "";
    }

    /**
     * 获取CPS标识
     *
     * @return
     */
    public String getCpsId() {
        Log.d(TAG, "getCpsId");
        return SDKTools.GetCPSID(context);
    }

    /**
     * 获取开发商Name信息
     *
     * @return
     */
    public String getMerchantName() {
        Log.d(TAG, "getMerchantName");
        return getSDKParamValue("TowerUnionMerchantName");
    }

    /**
     * 获取开发商服务联系电话信息
     *
     * @return
     */
    public String getMerchantPhone() {
        Log.d(TAG, "getMerchantPhone");
        return getSDKParamValue("TowerUnionMerchantPhone");
    }

    /**
     * 获取游戏GameID
     *
     * @return
     */
    public String getGameId() {
        Log.d(TAG, "getGameId");
        // In beta mode the ID comes from metadata rather than from the plugin config data.
        if (isBeta()) {
            return SDKTools.getMetaData(context,"TOWER_UNION_GAME_ID");
        } else {

            return getSDKParamValue("TowerUnionGameId");
        }
    }

    /**
     * 获取游戏AppID
     *
     * @return
     */
    public String getAppId() {
        Log.d(TAG, "getAppId");
        if (isBeta()) {
            return SDKTools.getMetaData(context,"TOWER_UNION_APP_ID");
        } else {
            return getSDKParamValue("TowerUnionAppId");
        }
    }

    /**
     * 获取游戏名称
     *
     * @return
     */
    public String getGameName() {
        Log.d(TAG, "getGameName");
        return getSDKParamValue("TowerUnionGameName");
    }

    /**
     * 获取渠道GameID
     *
     * @return
     */
    public String getPackGameId() {
        Log.d(TAG, "getPackGameId");
        return getSDKParamValue("GameId");
    }

    /**
     * 获取渠道标示
     *
     * @return
     */
    public String getChannelId() {
        Log.d(TAG, "getChannelId");
        if (isBeta()) {
            // Beta mode ignores the configured channel and always uses the default constant.
            return DEFAULT_CHANNEL_ID;
        }
        return getSDKParamValue("TowerUnionChannelId");
    }

    /**
     * 获取游戏显示方向，未配置时为0
     *
     * @return 显示方向
     */
    public int getScreenOrientation() {
        Log.d(TAG, "getScreenOrientation");
        // An unset or empty value gives 0; any other value must parse as an int, or parseInt
        // throws NumberFormatException to the caller.
        return "".equals(getSDKParamValue("TowerUnionScreenOrientation")) ? 0 : Integer.parseInt(getSDKParamValue("TowerUnionScreenOrientation"));
    }

    /**
     * 获取TowerUnionIsNetworkConfig配置值
     *
     * @return
     */
    public String getBeta() {
        Log.d(TAG, "getBeta");
        return getSDKParamValue("TowerUnionIsNetworkConfig");
    }

    /**
     * 获取支付回调域名地址
     *
     * @return
     */
    public String getDomaingUrl() {
        Log.d(TAG, "getDomaingUrl");
        return getSDKParamValue("TowerUnionDomaingUrl");
    }

    /**
     * 获取平台支付地址
     */
    public String getPayUrl() {
        Log.d(TAG, "getPayUrl");
        // Beta mode uses the order URL built by init from BASE_URL; otherwise the configured
        // value, or "" when absent.
        if (isBeta()) {
            return DEFAULT_ORDER_URL;
        } else {
            return getSDKParamValue("TowerUnionPayUrl");
        }
    }



    /**
     * 数据上报移动联运平台的地址
     */
    public String getAdsUr() {
        Log.d(TAG, "getAdsUr");
        return DEFAULT_ADS_URL;
    }

    public String getCPSUr() {
        Log.d(TAG, "getCPSUr");
        return DEFAULT_CPS_URL;
    }

    public String getDevicePointUrl() {
        Log.d(TAG, "getDevicePointUrl");
        return DEFAULT_DEVICEPOINT_URL;
    }

    /**
     * 数美反作弊 第一个web接口
     */
    public String getShuMeiPreCheckUrl() {
        Log.d(TAG, "getShuMeiPreCheckUrl");
        return DEFAULT_SHUMEI_PRECHECK_URL;
    }

    /**
     * 数美反作弊 第二个web接口
     */
    public String getShuMeiDoCheckUrl() {
        Log.d(TAG, "getShuMeiDoCheckUrl");
        return DEFAULT_SHUMEI_DOCHECK_URL;
    }

    /**
     * 获取验证token地址
     *
     * @return
     */
    public String getCheckTokenUrl() {
        Log.d(TAG, "getCheckTokenUrl");
        return getSDKParamValue("TowerUnionCheckTokenUrl");
    }

    /**
     * 获取支付结果通知地址，由回调域名和渠道标示拼接而成
     *
     * @return
     */
    public String getNotifyUrl() {
        Log.d(TAG, "getNotifyUrl");
        // For example, in beta mode with domain value D the result is D +
        // "/SDK12999986/payResult". An unset domain leaves only the path.
        return getDomaingUrl() + "/SDK" + getChannelId() + "/payResult";
    }

    /**
     * 根据产品ID，获取渠道对应商品ID
     *
     * @return 渠道商品ID
     */
    public String getChannelProductid(String ProductId) {
        Log.d(TAG, "getChannelProductid "+ProductId);
        return getSDKParamValue("ChannelProductId_" + ProductId);
    }

    /**
     * 根据产品ID，获取渠道对应商品Extension，extension缩写，就是附加字段。用于扩展商品默认没有的一些信息传递功能
     *
     * @return 渠道商品附加字段
     */
    public String getChannelProductidExtension(String ProductId) {
        Log.d(TAG, "getChannelProductidExtension "+ProductId);
        return getSDKParamValue("ChannelProductExtension_" + ProductId);
    }

    /**
     * 获取SDK的服务端版本
     *
     * @return 服务端版本
     */
    public String getSDKServerVesion() {
        Log.d(TAG, "getSDKServerVesion");
        return getSDKParamValue("TowerUnionServerVersion");
    }

    /**
     * 是否需要数据统计的断点续传功能，1是，其它为否
     *
     * @return
     */
    public Boolean IsDataBreakPoint() {
        Log.d(TAG, "IsDataBreakPoint");
        return "1".equals(getSDKParamValue("TowerUnionDataBreakPoint"));
    }

    /**
     * sessionId，首次获取时生成，之后在本次运行中保持不变
     *
     * @return
     */
    public String getSessionId() {
        if (TextUtils.isEmpty(sessionId)){
            // The value is the MD5 of the GetIMEIByUUID result, the process name and the current
            // millis. It is computed once per instance, and later calls return the cached string.
            sessionId = Md5Code.GetMD5Code(SDKTools.GetIMEIByUUID(context) + SDKTools.getAppProcessName(context) + System.currentTimeMillis());
        }
        return sessionId;
    }

    //     实名制，查询剩余金额，在线时长，防沉迷地址。
    /**
     * 上报实名制的获取地址
     */
    public String getReportRealNameUrl() {
        Log.d(TAG, "getReportRealNameUrl");
        return DEFAULT_REPORTREALNAMEINFO_URL;
    }

    /**
     * 查询实名制的获取地址
     */
    public String getCheckRealNameUrl() {
        Log.d(TAG, "getCheckRealNameUrl");
        return DEFAULT_CHECKREALNAMEINFO_URL;
    }

    /**
     * 检测防沉迷时间的获取地址
     */
    public String getCheckAntiAddictionTimeUrl() {
        Log.d(TAG, "getCheckAntiAddictionTimeUrl");
        return DEFAULT_CHECKANTIADDICTIONTIME_URL;
    }


    public String getTimeCumulativeUrl() {
        Log.d(TAG, "getTimeCumulativeUrl");
        return DEFAULT_TIMECUMULATIVE_URL;
    }

    public String getCheckRemainMoneyUrl() {
        Log.d(TAG, "getCheckRemainMoneyUrl");
        return DEFAULT_CHECKREMAINMONEY_URL;
    }

    public void setBaseUrl(String BaseUrl){
        // This replaces only what getBaseUrl returns; endpoint URLs that init already built keep
        // their old base, and a later init overwrites this value.
        BASE_URL = BaseUrl;
    }

    public int getIdentityLevel(){
        Log.d(TAG, "getIdentityLevel");
        String id = SDKTools.getMetaData(context,"TOWER_UNION_IDENTITY_LEVEL");
        // Missing or empty metadata gives -1; a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(id)){
            return -1;
        }
        return Integer.parseInt(id);
    }

    public String getBaseUrl(){
        return BASE_URL;
    }

    public String getReportInfoUrl(){
        return DEFAULT_REPORTINFO_URL;
    }

    public Boolean isBeta(){
        // Beta whenever the merchant name is empty, which includes the time before init when
        // developInfo is null, so the beta branches of getGameId, getAppId, getChannelId and
        // getPayUrl apply then.
        return "".equals(getMerchantName());
    }

    public Boolean isPayTest(){
        // Only the exact string "1" enables pay test; values like "true" or " 1" do not.
        return "1".equals(SDKTools.getMetaData(context, "TOWER_UNION_PAY_TEST"));
    }
}
