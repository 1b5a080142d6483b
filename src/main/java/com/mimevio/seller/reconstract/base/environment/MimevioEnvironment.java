/*
 * Keeps one server-supplied settings object in a static field, saves it as JSON in a
 * shared-preferences store, and reads every setting through static getters. build replaces the
 * object, persists it, and then asks AppConfig to rebuild its host address. getInstance loads the
 * object lazily: first from the stored JSON, otherwise as a blank entity, so the getters always
 * have an object to read. Many getters replace a missing, empty or non-positive value with a
 * built-in default. build and getInstance both lock on the class object, so they do not interleave
 * on the static field.
 */
package com.mimevio.seller.reconstract.base.environment;

import android.text.TextUtils;

import com.mimevio.seller.AppConfig;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.JsonUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.SharedUtil;

public class MimevioEnvironment {

    /**
     * In-memory copy of the settings. It is null until build runs or getInstance restores it, and
     * every getter reads it through getInstance.
     */
    private static EnvironmentEntity environment = null;
    /**
     * Name of the preference file that holds the persisted settings.
     */
    private static final String BASE_CONFIG_SETTINGS = "ConfigSettings";
    /**
     * Preference key under which build stores the settings as JSON and from which
     * onRestoreEnvironment reads them.
     */
    private static final String ENVIRONMENT_KEY = "BaseConfig";
    /**
     * Used by getHostAddress when the settings carry no HostAddress.
     */
    private static final String BASE_HOST_URL = "http://seller.app.marketplace.example";
    private static final String DIARY_DEFAULT_HOST = "http://diary.marketplace.example";
    /**
     * Default diagnose host, with no scheme, used when the settings give no DiagnoseHost.Host.
     */
    private static final String DIAGNOSE_DEFAULT_HOST = "seller.app.marketplace.example";
    /**
     * Default diagnose path template; getDiagnosePath puts the device token in place of the {0}
     * placeholder.
     */
    private static final String DIAGNOSE_DEFAULT_PATH = "/api/system/Diagnose?identifier={0}&testOnly=true";

    /**
     * 环境配置创建
     *
     * @param baseConfig
     */
    public static void build(EnvironmentEntity baseConfig) {
        // This block locks the same class object as the static synchronized getInstance, so a
        // reader never runs between the assignment and the save.
        synchronized (MimevioEnvironment.class) {
            environment = baseConfig;
            // Saving the settings here is what lets a later onRestoreEnvironment bring them back
            // from the preference store.
            getSettings().set(ENVIRONMENT_KEY, JsonUtil.toJson(environment));
        }
        // Runs after the lock is released and after the new settings are stored.
        AppConfig.getInstance().buildHostAddress();
    }

    /**
     * 获取配置实例
     *
     * @return
     */
    public static synchronized EnvironmentEntity getInstance() {
        // Lazy load: the stored JSON is parsed only the first time, or again after the field has
        // become null.
        if (environment == null) {
            onRestoreEnvironment();
        }
        // No stored JSON, or parsing gave null, so a blank entity stands in and the getters below
        // have an object to dereference.
        if (environment == null) {
            environment = new EnvironmentEntity();
        }

        return environment;
    }

    /**
     * 恢复环境配置
     */
    public static void onRestoreEnvironment() {
        // Reads the string that build saved; clearEnvironment leaves an empty string there.
        String config = getSettings().getString(ENVIRONMENT_KEY);
        // An empty or missing string skips parsing, so the current field value is kept.
        if (!TextUtils.isEmpty(config)) {
            environment = JsonUtil.fromJson(config, EnvironmentEntity.class);
        }
    }

    /**
     * 配置对像是否为空
     *
     * @return
     */
    public static boolean isEmpty() {
        // Reads the field directly and does not restore from storage, so it reports empty until
        // build or getInstance has filled the field, and also when HostAddress is blank.
        return environment == null || TextUtils.isEmpty(environment.HostAddress);
    }

    /**
     * 环境配置复位
     */
    public static void clearEnvironment() {
        // Only the stored JSON is blanked. The static field is left alone, so getInstance keeps
        // returning the object already loaded; a later restore finds the empty string and does not
        // parse.
        getSettings().set(ENVIRONMENT_KEY, "");
    }

    /**
     * 基本配置文件缓存
     *
     * @return
     */
    public static SharedUtil getSettings() {
        // Gets a preference wrapper for the ConfigSettings file from the application context on
        // each call; no handle is cached in this class.
        return SharedUtil.newInstance(
                MimevioApplication.instance(),
                BASE_CONFIG_SETTINGS);
    }

    /**
     * android获取主机地址规则
     * 优先级　１创建支持对像环境配置　２外网生效配置　３基础服务地址
     */
    public static String getHostAddress() {
        String baseUrl;
        if (getInstance() == null) {
            baseUrl = AppConfig.getInstance().getBaseUrl();
        } else {
            baseUrl = getInstance().HostAddress;
        }


        // A blank or null HostAddress falls back to BASE_HOST_URL, so the result is never empty.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = BASE_HOST_URL;
        }

        return baseUrl;
    }

    /**
     * 手机网关地址
     *
     * @return
     */
    public static String getWapLinkHost() {
        return getInstance().WapLinkHost;
    }

    /**
     * 日记长度
     *
     * @return
     */
    public static int getDiaryLimit() {
        return getInstance().DiaryLimtLength;
    }

    /**
     * 获取上传图片最大数量
     *
     * @return
     */
    public static int getMaxUploadPicNum() {
        // Clamps negative values to zero, for example -1 gives 0; positive values pass through
        // unchanged.
        return Math.max(0, getInstance().MaxProductPicNum);
    }

    /**
     * 获取销售详情
     *
     * @return
     */
    public static String getSalesUrl() {
        return getInstance().SalesDetailUrl;
    }

    /**
     * 分享商品至闲逛
     *
     * @return
     */
    public static String getShareProductUrl() {
        return getInstance().ProductPage;
    }

    /**
     * 获取商家直播URL
     */
    public static String getShareLiveUrl() {
        return getInstance().ActivityListShareUrl;
    }

    /**
     * 互动直播邀请观众
     */
    public static String getShareInteractiveLiveUrl() {
        return getInstance().LiveShareUrl;
    }

    /**
     * 互动直播跳转数据页
     */
    public static String getShareLiveInteractiveDataUrl() {
        return getInstance().LiveDataUrl;
    }


    /**
     * 查询物流地址
     */
    public static String getLogisticsUrl() {
        // Concatenating with an empty string yields a String; if the field is null the result is
        // the text "null".
        return "" + getInstance().LogisticsUrl;
    }

    /**
     * //获取大场Vip折扣率
     *
     * @return
     */
    public static int getVipPriceRate() {
        return getInstance().VipPriceRate;
    }

    /**
     * //获取大场新客折扣率
     *
     * @return
     */
    public static int getCustomerPriceRate() {
        return getInstance().NewCustomerPriceRate;
    }

    /**
     * 获取最低Vip价格
     *
     * @return
     */
    public static double getMinVipPrice() {
        return getInstance().MinVipPrice;
    }

    /**
     * 获取最低新客价格
     */
    public static double getMinNewCustomerPrice() {
        return getInstance().MinNewCustomerPrice;
    }

    /**
     * 获取价值引导文案
     */
    public static String getLiveGuideUrl() {
        return getInstance().ValueGuidanceContent;
    }

    /**
     * 是否开放优惠券传播
     */
    public static boolean isOpenShareCoupon() {
        return getInstance().ShareCouponSwitch;
    }

    /**
     * 获取推荐商品数量
     *
     * @return
     */
    public static int getRecommendProductNum() {
        int num = getInstance().RecommendProductNum;
        // A missing (zero) or negative count gives 3; for example, 5 stays 5 and 0 becomes 3.
        if (num <= 0) {
            num = 3;
        }
        return num;
    }

    /**
     * 获取回放的开关状态
     *
     * @return 开关 0是开，1是关
     */
    public static String isReplayOnOff() {
        // The "" + concatenation turns the value into a String, so 0 becomes "0".
        return getInstance() == null ? "" : "" + getInstance().ReplayOnOff;
    }

    /**
     * 根据退货单的id拼接出退货单详情的链接
     *
     * @return
     */
    public static String refundDetailUrl() {
        return getInstance().RefundDetailUrl;
    }

    /**
     * 配送方式说明页面
     */
    public static String dliverTypeUrl() {
        return getInstance().DeliveryTypeUrl;
    }

    /**
     * 是否开启商品置顶
     */
    public static boolean isProductTopOpen() {
        return getInstance().IsProductTopOpen;
    }

    /**
     * 常用品牌数据版本，与本地缓存的文件名比较，不同则重新下载
     */
    public static String getupdateComBrandDataFlag() {
        return getInstance().UpdateComBrandDataFlag;
    }

    /**
     * 是否允许昵称登陆
     *
     * @return
     */
    public static boolean isCanNicknameLogin() {
        return getInstance().IsCanNicknameLogin;
    }

    /**
     * 是否隐藏邮箱登陆
     *
     * @return
     */
    public static boolean isHideEmailLogin() {
        return getInstance().HideEmailLogin;
    }

    /**
     * 取消昵称登录的日期
     *
     * @return
     */
    public static String cancelNicknameLoginDate() {
        return getInstance().CancelNicknameLoginDate;
    }

    /**
     * 获取入驻商服务协议url
     */
    public static String getMerchantServiceAgreementUrl() {
        return getInstance().MerchantServiceAgreementUrl;
    }

    /**
     * 获取商家服务协议url
     */
    public static String getSellerServiceAgreementUrl() {
        return getInstance().SellerServiceAgreementUrl;
    }

    /**
     * 获取企业缴费服务协议url
     */
    public static String getCompanyChargedServiceAgreementUrl() {
        return getInstance().EnterpriseAgreementUrl;
    }

    /**
     * 获取个人弃权缴费服务协议url
     */
    public static String getPersonalChargedServiceAgreementUrl() {
        return getInstance().PersonalAgreementUrl;
    }

    /**
     * 获取企业缴费服务协议（方式二）url
     */
    public static String getCompanyChargedServiceAgreementStyleTwoUrl() {
        return getInstance().EnterpriseAgreementAddsUrl;
    }

    /**
     * 获取个人弃权缴费服务协议（方式二）url
     */
    public static String getPersonalChargedServiceAgreementStyleTwoUrl() {
        return getInstance().PersonalAgreementAddsUrl;
    }

    /**
     * 平台服务协议(个人)
     */
    public static String getPersonalSellerServiceAgreementName() {
        return getInstance().PersonalSellerServiceAgreementName;
    }

    /**
     * 平台服务协议(企业)
     */
    public static String getEnterpriseSellerServiceAgreementName() {
        return getInstance().EnterpriseSellerServiceAgreementName;
    }

    /**
     * 佣金规则(企业)
     */
    public static String getEnterpriseCommissionAgreementName() {
        return getInstance().EnterpriseCommissionAgreementName;
    }

    /**
     * 佣金规则(个人)
     */
    public static String getPersonalCommissionAgreementName() {
        return getInstance().PersonalCommissionAgreementName;
    }

    /**
     * 保证金规则(企业)
     */
    public static String getEnterpriseBailAgreementName() {
        return getInstance().EnterpriseBailAgreementName;
    }

    /**
     * 保证金规则(个人)
     */
    public static String getPersonalBailAgreementName() {
        return getInstance().PersonalBailAgreementName;
    }

    /**
     * 保证金缴纳活动规则(个人)
     */
    public static String getPersonalBailAgreementUrl() {
        return getInstance().PersonalBailAgreementUrl;
    }

    /**
     * 保证金缴纳活动规则(企业)
     */
    public static String getEnterpriseBailAgreementUrl() {
        return getInstance().EnterpriseBailAgreementUrl;
    }

    /**
     * 商户中心-商户学堂-学堂大厦
     */
    public static String getBusinessUrl() {
        return getInstance().BusinessSchoolHomeUrl;
    }

    /**
     * 商户中心-设置-商户学堂
     */
    public static String getSettingSchoolUrl() {
        return getInstance().PersonalCenterSettingSchoolUrl;
    }

    /**
     * 商户中心-设置-修改商店-授权书
     */
    public static String getPowerAttorneyUrl() {
        // Concatenating with an empty string turns a null field into the text "null".
        return "" + getInstance().PowerAttorneyUrl;
    }

    /**
     * 获取商品规格项最大数量
     *
     * @return
     */
    public static int getProductSpecMaxCount() {
        return getInstance().MaxCatalogPropertysSelected;
    }

    /**
     * 获取登录H5地址
     *
     * @return
     */
    public static String getLoginUrl() {
        return getInstance().LoginUrl;
    }

    /**
     * 过滤规格属性符号
     *
     * @return
     */
    public static String getFilterSpecAttrSymbol() {
        return getInstance().BanCatalogPropertyValueWord;
    }

    /**
     * 获取视频域名
     *
     * @return
     */
    public static String getVideoDomain() {
        return getInstance().VideoDomain;
    }

    /**
     * 获取视频空间
     *
     * @return
     */
    public static String getVideoSpace() {
        return getInstance().VideoSpace;
    }

    /**
     * 获取商家卖货海报分享页面标题
     *
     * @return
     */
    public static String getShareSellerTitle() {
        return getInstance().ShareSellerTitle;
    }

    /**
     * 获取商家卖货海报分享页面正文
     *
     * @return
     */
    public static String getShareSellerContent() {
        return getInstance().ShareSellerContent;
    }

    /**
     * 获取商家朋友圈微信文案
     *
     * @return String
     */
    public static String getShareSellerMoment() {
        return getInstance().ShareSellerMoment;
    }

    /**
     * 获取商家微博分享文案
     *
     * @return String
     */
    public static String getShareSellerWeibo() {
        return getInstance().ShareSellerWeibo;
    }

    /**
     * 获取商品分享文案
     */
    public static String getShareProductTip() {
        return getInstance().ShareProductTip;
    }

    /**
     * 获取商家卖货海报分享页面头部
     *
     * @return
     */
    public static String getShareSellerHomeUrl() {
        return getInstance().ShareSellerHomeUrl;
    }

    /**
     * 获取规格属性值最大数量
     *
     * @return
     */
    public static int getSpecAttrMaxCount() {
        return getInstance().MaxCatalogPropertysValueSet;
    }

    /**
     * 是否开启新的大卡片
     *
     * @return
     */
    public static boolean isOpenNewOrderCard() {
        return getInstance().IsOpenNewOrderCard;
    }

    /**
     * 是否允许大卡片传播
     *
     * @return
     */
    public static boolean canShareSellCard() {
        return getInstance().ShareSwitch;
    }

    /**
     * 是否启用微多动态码率
     */
    public static boolean adjustBitrate() {
        return getInstance().AdjustBitrateSwitch;
    }

    /**
     * 是否启用微多动态分辨率
     */
    public static boolean adjustResolution() {
        return getInstance().AdjustResolutionSwitch;
    }

    /**
     * 获取聊天过期时间 返回的时间戳的聊天记录小于该时间戳则丢弃
     */
    public static long getChatExpireTime() {
        // The cache span is given in days and converted to milliseconds. The 24L literal makes the
        // product long arithmetic, so large spans do not overflow int; for example, 7 days is
        // 604,800,000 ms.
        long expireTime = getInstance().MessageCacheSpan * 24L * 3600L * 1000L;
        // The result is a timestamp cutoff: records older than now minus the span are dropped.
        // With a span of 0 the cutoff is the current time.
        return MimevioTime.getCurrentTime() - expireTime;
    }

    /**
     * 获取IM临时返回值，为空时用默认值填充空
     */
    public static String getIMOnlineMsg() {
        EnvironmentEntity.AmConfigEntity amConfig = getInstance().AMConfig;
        // The server text is used only when the AMConfig block exists and its IMOnlineMsg is
        // non-empty; otherwise the built-in message below is returned.
        if (amConfig != null && !TextUtils.isEmpty(amConfig.IMOnlineMsg)) {
            return amConfig.IMOnlineMsg;
        }
        return "现在是非工作时间,您可以留言,或与管家联系.";
    }

    /**
     * 获取营销活动常见问题地址
     */
    public static String getMarketingQAUrl() {
        return getInstance().MarketingQAUrl;
    }

    /**
     * 获取大场拍摄视频时间长度
     */
    public static int getVideoMaxTimeLen() {
        int videoLen = getInstance().VideoMaxTimeLen;
        // A non-positive value gives 30, so a blank or blank-restored entity still yields a usable
        // length.
        if (videoLen <= 0) {
            videoLen = 30;
        }
        return videoLen;
    }

    /**
     * 获取IM拍摄视频时间长度
     */
    public static int getMinChatVieoTimeLen() {
        int videoLen = getInstance().MsgVideoMinTimeLen;
        // A non-positive value gives 5.
        if (videoLen <= 0) {
            videoLen = 5;
        }
        return videoLen;
    }

    /**
     * 获取IM拍摄视频时间长度
     */
    public static int getManChatVieoTimeLen() {
        int videoLen = getInstance().MsgVideoMaxTimeLen;
        // A non-positive value gives 15.
        if (videoLen <= 0) {
            videoLen = 15;
        }
        return videoLen;
    }

    /**
     * 是否可以发送IM短视频
     */
    public static boolean canSendVideoChat() {
        return getInstance().SendVideoFromMsgSwitch;
    }

    /**
     * 是否开启直播分享
     *
     * @return
     */
    public static boolean canShareLive() {
        return getInstance().LiveShareSwitch;
    }

    /**
     * 是否开启直播数据查看
     *
     * @return
     */
    public static boolean canCheckLiveData() {
        return getInstance().LiveDataSwitch;
    }

    /**
     * 获取视频规则
     *
     * @return
     */
    public static EnvironmentEntity.VideoRules getVideoRules() {
        EnvironmentEntity.VideoRules videoRules;
        // When the server sent no VideoRules, a fresh default object is built on each call and not
        // stored, so changes a caller makes to it are lost on the next call.
        if (getInstance().VideoRules == null) {
            videoRules = new EnvironmentEntity.VideoRules();
            videoRules.MaxSize = 40;
            videoRules.VideoDomain = "http://marketplace-video.b0.upaiyun.com";
            videoRules.VideoMinTimeLen = 15;
            videoRules.VideoSpace = "marketplace-video";
            videoRules.VideoMaxTimeLen = 300;
            videoRules.VideoHigh = 360;
            videoRules.VideoWide = 640;
            // Fields not set above, such as the boutique, normal and interactive lengths, keep
            // whatever defaults the VideoRules class gives them.
            videoRules.RefindActivityVideoMinTimeLen = 120;

        } else {
            videoRules = getInstance().VideoRules;
        }
        return videoRules;
    }

    /**
     * 是否开启IM的本地缓存功能
     *
     * @return 开启true
     */
    public static boolean isCacheEnabled() {
        // Uses the same MessageCacheSpan as getChatExpireTime; caching is on only for a span of at
        // least one day.
        return getInstance().MessageCacheSpan > 0;
    }

    /**
     * 获取诊断域名
     */
    public static String getDiagnoseHost() {
        String api = DIAGNOSE_DEFAULT_HOST;
        // Host and Path are checked independently, so settings that supply only a Path still use
        // the default host.
        if (getInstance().DiagnoseHost != null && !TextUtils.isEmpty(getInstance().DiagnoseHost.Host)) {
            api = getInstance().DiagnoseHost.Host;
        }
        return api;
    }

    /**
     * 获取诊断路径
     */
    public static String getDiagnosePath() {
        String api = DIAGNOSE_DEFAULT_PATH;
        if (getInstance().DiagnoseHost != null && !TextUtils.isEmpty(getInstance().DiagnoseHost.Path)) {
            api = getInstance().DiagnoseHost.Path;
        }
        // String.replace swaps every literal {0} for the device token. For example, with the
        // default template and token "abc", the result contains identifier=abc.
        api = api.replace("{0}", GlobalUtil.getDeviceToken());
        return api;
    }

    /**
     * 获取商品视频最小长度
     */
    public static int getProductVideoMinLength() {
        // Returned as stored, with no fallback, unlike getVideoMaxTimeLen; a blank entity gives
        // the field's default.
        return getInstance().PrdVideoMinTimeLen;
    }

    /**
     * 获取商品视频最大长度
     */
    public static int getProductVideoMaxLength() {
        return getInstance().PrdVideoMaxTimeLen;
    }

    /**
     * 是否开启违规巡查
     */
    public static boolean isPatrolEnable() {
        return getInstance().EnableViolateSwitch;
    }

    /**
     * 获取上传个人店铺认证视频Demo地址
     */
    public static String getPersonalAuditDemoVideoAddress() {
        return getInstance().PersonalDemoVideoAddress;
    }

    /**
     * 获取上传个人店铺认证视频Demo封面
     */
    public static String getPersonalAuditDemoVideoCover() {
        return getInstance().PersonalDemoVideoPic;
    }

    /**
     * 获取上传企业店铺认证视频Demo地址
     */
    public static String getEnterpriseAuditDemoVideoAddress() {
        return getInstance().EnterpriseDemoVideoAddress;
    }

    /**
     * 获取上传企业店铺认证视频Demo封面
     */
    public static String getEnterpriseAuditDemoVideoCover() {
        return getInstance().EnterpriseDemoVideoPic;
    }

    /**
     * 获取编辑商品制作短视频Url
     */
    public static String getProductPitsUrl() {
        return getInstance().ProductPitsUrl;
    }

    /**
     * 制作直播的精品直播视频的最小长度
     */
    public static int getBoutiqueLiveVideoMinTimeLen() {
        // Read through getVideoRules, so these values come from the built-in rules object when the
        // server sent none.
        return getVideoRules().BoutiqueLiveVideoMinTimeLen;
    }

    /**
     * 制作精品直播最大视频长度
     **/
    public static int getBoutiqueLiveVideoMaxTimeLen() {
        return getVideoRules().BoutiqueLiveVideoMaxTimeLen;
    }

    /**
     * 制作直播开场视频的最小长度
     */
    public static int getNomalVideoMinTimeLen() {
        // Read through getVideoRules like the boutique lengths above.
        return getVideoRules().NomalVideoMinTimeLen;
    }

    /**
     * 制作直播开场最大视频长度
     **/
    public static int getNomalVideoMaxTimeLen() {
        return getVideoRules().NomalVideoMaxTimeLen;
    }

    /**
     * 制作直播精选开场视频的最小长度
     */
    public static int getInteractiveLiveVideoMinTimeLen() {
        // Read through getVideoRules, so they follow the same fallback when no VideoRules was
        // sent.
        return getVideoRules().InteractiveLiveVideoMinTimeLen;
    }

    /**
     * 制作直播开精选场最大视频长度
     **/
    public static int getInteractiveLiveVideoMaxTimeLen() {
        return getVideoRules().InteractiveLiveVideoMaxTimeLen;
    }
}
