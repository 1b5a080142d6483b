/*
 * Plain holder for environment settings: host and page URLs, agreement names, feature switches,
 * video and product limits, and nested rule objects. It has no logic beyond two small accessors in
 * the nested classes. IsOpenNewOrderCard and EnablePSP default to true. Every other field starts
 * at Java's default (false, 0 or null), so code reading a nested object must allow for null.
 */
package com.mimevio.seller.reconstract.base.environment;

import java.io.Serializable;

/**
 * Holds configuration values. The outer class is not Serializable; only the nested VideoRules,
 * ProductRules and CosConfig classes are.
 */
public class EnvironmentEntity {

    public String HostAddress;
    public String WapLinkHost;
    /**
     * 商品detal url
     */
    public String ProductPage;
    /**
     * 商品坑爹page
     */
    public String ProductPitsUrl;
    /**
     * Separate from VideoRules.VideoDomain and VideoRules.VideoSpace. Nothing here keeps the outer
     * and nested copies in step.
     */
    public String VideoDomain;
    public String VideoSpace;
    public int    VideoMaxTimeLen;
    /**
     * 订单 - 物流详情
     */
    public String LogisticsUrl;
    /**
     * 回复用户 - 营销话术
     */
    public String MarketingQAUrl;
    public int    MsgVideoMaxTimeLen;
    public int    MsgVideoMinTimeLen;
    /**
     * 拍卖落选用户指导话术
     */
    public String ValueGuidanceContent;
    /**
     * 店铺主页地址
     */
    public String ShareSellerHomeUrl;
    /**
     * 注册协议
     */
    public String LoginUrl;
    /**
     * 店铺分享 标题
     */
    public String ShareSellerTitle;
    /**
     * 店铺分享 内容
     */
    public String ShareSellerContent;
    /**
     * 店铺分享微博话题内容
     */
    public String ShareSellerWeibo;
    /**
     * 店铺分享朋友圈内容
     */
    public String ShareSellerMoment;
    /**
     * 商品分享文案，%d 为价格，%@ 为描述
     */
    public String ShareProductTip;
    /**
     * B学堂页面(拼接于Host)
     **/
    public String BusinessSchoolHomeUrl;
    /**
     * 卖家中心(设置)学堂页面
     **/
    public String PersonalCenterSettingSchoolUrl;

    /**
     * 是否隐藏邮箱登录
     **/
    public boolean HideEmailLogin;
    /**
     * 是否能使用昵称登录
     **/
    public boolean IsCanNicknameLogin;
    /**
     * 取消昵称登录的日期
     **/
    public String CancelNicknameLoginDate;
    /**
     * 表示当前是否启动预约上下架功能 默认为false
     **/
    public boolean EnableNewProduct;
    /**
     * 回放开关
     **/
    public String ReplayOnOff;
    /**
     * 日记发送时的字符限制
     **/
    public int DiaryLimtLength;

    /**
     * 个人用户协议书
     **/
    public String PersonalAgreementUrl;
    /**
     * 个人分销协议书
     **/
    public String PersonalCommissionAgreementName;
    /**
     * 个人服务市场协议书
     **/
    public String PersonalSellerServiceAgreementName;
    /**
     * 个人保证金协议书
     **/
    public String PersonalBailAgreementName;
    /**
     * 个人演示视频图片
     **/
    public String PersonalDemoVideoPic;
    /**
     * 个人演示视频地址
     **/
    public String PersonalDemoVideoAddress;
    /**
     * 个人服务补充协议书
     **/
    public String PersonalAgreementAddsUrl;
    /**
     * 企业服务协议书
     **/
    public String EnterpriseAgreementUrl;
    /**
     * 代销协议书
     **/
    public String EnterpriseCommissionAgreementName;
    /**
     * 服务市场服务协议书
     **/
    public String EnterpriseSellerServiceAgreementName;
    /**
     * 保证金协议书
     **/
    public String EnterpriseBailAgreementName;
    /**
     * 企业保证金协议书地址
     **/
    public String EnterpriseBailAgreementUrl;
    /**
     * 演示视频图片
     **/
    public String EnterpriseDemoVideoPic;
    /**
     * 演示视频地址
     **/
    public String EnterpriseDemoVideoAddress;
    /**
     * 企业服务补充协议书
     **/
    public String EnterpriseAgreementAddsUrl;
    /**
     * 个人保证金协议书地址
     **/
    public String PersonalBailAgreementUrl;
    /**
     * 服务协议书
     **/
    public String SellerServiceAgreementUrl;
    /**
     * 商家服务协议
     **/
    public String MerchantServiceAgreementUrl;

    /**
     * 推荐商品数量
     * **/
    public int    RecommendProductNum;
    /**
     * 直播分享开关
     */
    public boolean LiveShareSwitch;
    /**
     * 直播分享页面
     */
    public String LiveShareUrl;
    
    /**
     * 最低VIP价格
     * **/
    public double MinVipPrice;
    public int    VipPriceRate;
    public double MinNewCustomerPrice;
    public int    NewCustomerPriceRate;
    /**
     * Defaults to true, so the card shows unless a loaded value sets it false.
     */
    public boolean IsOpenNewOrderCard = true;          //是否显示新订单卡片
   
   

    /**
     * 活动列表分享页面
     */
    public String ActivityListShareUrl;
    /**
     * 商品最大图片数量
     */
    public int    MaxProductPicNum;
    /**
     * 商品规则
     **/
    public ProductRules ProductRules;
    /**
     * 短视频
     **/
    public VideoRules VideoRules;
    public int    MaxCatalogPropertysSelected;
    public int    MaxCatalogPropertysValueSet;
    public int    MessageCacheSpan;
    /**
     * 禁止提交包含xxx的属性
     * **/
    public String BanCatalogPropertyValueWord;
    /**
     * 商品视频时长
     * **/
    public int PrdVideoMaxTimeLen;
    public int PrdVideoMinTimeLen;
    
    /**
     * 开启视频压缩开关
     **/
    public boolean AdjustBitrateSwitch;
    /**
     * 视频调整分辨率开关
     **/
    public boolean AdjustResolutionSwitch;

    public String  SalesDetailUrl;
    public String  RefundDetailUrl;
    /**
     * 配送方式说明页面
     **/
    public String  DeliveryTypeUrl;
    /**
     * 商品置顶开关
     **/
    public boolean IsProductTopOpen;
    /**
     * 常用品牌数据版本(本地缓存文件名)
     **/
    public String  UpdateComBrandDataFlag;
    /**
     * Defaults to true, unlike the other boolean switches here, which start false.
     */
    public boolean EnablePSP = true;

    /**
     * 店铺分享开关
     */
    public boolean ShareSwitch;
    /**
     * 违规开关
     */
    public boolean EnableViolateSwitch;
    /**
     * 店铺分享给新用户代金券开关
     */
    public boolean ShareCouponSwitch;
    /**
     * 商批 - 代理授权书模板
     */
    public String  PowerAttorneyUrl;
    /**
     * 消息中发送视频开关
     */
    public boolean SendVideoFromMsgSwitch;
    
    /**
     * Null until assigned. It has no lazy getter like VideoRules.getCosConfig, so callers must
     * check for null.
     */
    public DiagnoseHost DiagnoseHost;

    /**
     * Also null until assigned, with no fallback.
     */
    public AmConfigEntity AMConfig;

    /**
     * 是否显示直播页面开关
     **/
    public boolean LiveDataSwitch;
    public String LiveDataUrl;
    /** 
             短视频规则
     * **/
    public static class VideoRules implements Serializable{
        /**
         * 视频最大大小
         * **/
        public int MaxSize;
        /**
         * 视频最大宽度
         **/
        public int VideoWide;
        /**
         * 视频最大高度
         **/
        public int VideoHigh;
        /**
         * 视频最大时长
         **/
        public int VideoMaxTimeLen;
        /**
         * 视频最小时长
         **/
        public int VideoMinTimeLen;

        /**
         * 切换上传方式
         **/
        public int SwitchUploadType;
        /**
         * 首选上传方式
         **/
        public int FirstUploadType;

        /**
         * Independent of the outer VideoDomain and VideoSpace fields of the same names.
         */
        public String VideoDomain;
        public String VideoSpace;

        /**
         * 精品夜场最大时长
         **/
        public int BoutiqueLiveVideoMaxTimeLen;
        /**
         * 精品夜场最小时长
         **/
        public int BoutiqueLiveVideoMinTimeLen;
        /**
         * 互动直播最大时长
         **/
        public int InteractiveLiveVideoMaxTimeLen;
        /**
         * 互动直播最小时长
         **/
        public int InteractiveLiveVideoMinTimeLen;
        /**
         * 普通视频（商品，特价商品）最大时长
         **/
        public int NomalVideoMaxTimeLen;
        /**
         * 普通视频（商品，特价商品）最小时长
         **/
        public int NomalVideoMinTimeLen;
        /**
         *回炉活动视频最小时长**/
        public int RefindActivityVideoMinTimeLen;

        /**
         * May be null after the rules are filled in. Reading it through getCosConfig guarantees an
         * instance.
         */
        public CosConfig TencentCOSConfig;

        /**
         * When the field is null, creates a CosConfig with its built-in defaults and stores it.
         * Later calls and direct field reads then see that same object rather than a fresh one
         * each time.
         */
        public CosConfig getCosConfig() {
            if (this.TencentCOSConfig == null) {
                this.TencentCOSConfig = new CosConfig();
            }
            return this.TencentCOSConfig;
        }

    }
    
    
    /** 商品规则 **/
    public static class ProductRules implements Serializable{
        /**
         * 最大商品属性产品数量
         */
        public short    MaxProductModeNum;
        /**
         * 最大商品属性产品杂图数量
         **/
        public short    MaxProductModePicNum;
        /**
         * 最大商品属性数量
         **/
        public short    MaxProductAttrNum;
        
}
    /**
     * Not Serializable, unlike VideoRules, ProductRules and CosConfig.
     */
    public static class DiagnoseHost {
        public String Host;
        public String Path;
    }
    
    
    /**
     * Holds a single string setting and is also not Serializable.
     */
    public static class AmConfigEntity {

        public String IMOnlineMsg ;
    }

    /**
     * The initial values below are what getCosConfig supplies when no config was provided.
     */
    public static class CosConfig implements Serializable {
        public String Host = "v2.example";
        public String Appid = "YOUR_COS_APP_ID";
        public String Bucket = "videobucket";
        /**
         * Domain and DomainHost are private, so they are visible only in joined form through
         * getDomain.
         */
        private String Domain = "videobucket-YOUR_COS_APP_ID.cn-east";
        private String DomainHost = "v2.example";

        /**
         * Joins the two parts with a dot. With the defaults this yields
         * "videobucket-YOUR_COS_APP_ID.cn-east.v2.example".
         */
        public String getDomain() {
            return Domain + "." + DomainHost;
        }
    }
    
}
