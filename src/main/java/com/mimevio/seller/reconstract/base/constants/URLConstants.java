/*
 * Central catalogue of the server addresses the seller app calls. It comes in two forms: public
 * String constants that hold only a path, and static methods that return a full address by putting
 * the current host in front of a path. Most paths carry no leading slash, but some start with "/",
 * and the builders treat the two kinds differently when joining them to the host. Every builder
 * gets its host through the two private helpers. Those helpers ask MimevioEnvironment on each call
 * instead of storing a value when the class loads, so a full address always uses the host reported
 * at that moment. A few constants are complete absolute URLs that the environment host never
 * touches.
 */
package com.mimevio.seller.reconstract.base.constants;

import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;

/**
 * API 地址
 * 
 */
public final class URLConstants {

    /**
     * Every API builder in this class gets its host here, and the value is fetched fresh on each
     * call. Builders either add a path that starts with "/" or insert "/" themselves. The joined
     * address has exactly one slash at the seam only if the host has no trailing slash.
     */
    private static final String getHostAddress() {
        return MimevioEnvironment.getHostAddress();
    }

    /**
     * Host for the mobile web pages, not the API host. Only getShareOrderWebInfoUrl uses it.
     */
    private static final String getWapLinkHost() {
        return MimevioEnvironment.getWapLinkHost();
    }

    /**
     * 第三方登录请求授权码
     */
    public static final String AUTH_FOR_SELLER_URL = "api/authapi/login";

    /**
     * 上传订单退货图片
     */
    public static final String getRefundUploadPictureUrl() {
        // The path starts with "/", so it is appended to the host with nothing between them. With
        // host H the result is H + "/api/UploadImgs/Upload".
        return getHostAddress() + "/api/UploadImgs/Upload";
    }

    /**
     * 上传商品图片
     */
    public static final String getUploadProductPicUrl() {
        // Full address built on each call, using the same host-plus-slash-path pattern as the
        // upload builders around it.
        return getHostAddress() + "/api/Product/UploadProductPic";
    }

    public static final String getGeneralUploadPicUrl() {
        // This path differs from the one in getRefundUploadPictureUrl only in letter case
        // ("uploadimgs/upload" against "UploadImgs/Upload"), so the two methods return distinct
        // strings.
        return getHostAddress() + "/api/uploadimgs/upload";
    }

    // 上传首页背景图片
    public static final String SAVE_HOME_BG_URL = "api/Seller/HomeBackgroundImageSetting";
    // 保存商品图片
    public static final String SAVE_PRODUCT_PIC_URL = "api/Product/SaveProductPics";
    // 保存商品详情描述图片、文字
    public static final String SAVE_PRODUCT_DESC_URL = "api/Product/SaveProductDetailDesc";

    public static final String uploadHomeBackgroundImage() {
        // Returns a complete address, unlike SAVE_HOME_BG_URL above, which is only a relative path
        // with no host.
        return getHostAddress() + "/api/Seller/UploadHomeBackgroundImage";
    }

    public static final String uploadAuthentication() {
        // The host is read again on every call, so a change reported by MimevioEnvironment shows
        // up in the next result.
        return getHostAddress() + "/api/User/UploadAuthenticationFile";
    }

    public static final String modifyUserAvert() {
        // The path starts with "/Api" with a capital A and is appended exactly as written. It
        // already has its leading slash, so no separator is added.
        return getHostAddress() + "/Api/User/ModifySellerLogo";
    }

    /**
     * 晒单详情页地址，后接晒单 ID
     */
    public static final String getShareOrderWebInfoUrl() {
        // The query string ends at "OrderShowId=" with no value. Appending an ID such as 42 gives
        // W + "/forBuyerApp/OrderShow/OrderShowDetail?OrderShowId=42", where W is the wap host.
        // The ID is not encoded here.
        return getWapLinkHost() + "/forBuyerApp/OrderShow/OrderShowDetail?OrderShowId=";
    }

    /**
     * 活动预览商品信息
     */
    public static final String LIVE_PREVIEW_URL = "api/Product/GetActivityPreviewProductList";

    /**
     * 获取境外账户类型
     */
    public static final String AUTHENTICATION_TYPE_URL = "api/User/GetAuthenticationType";

    /**
     * 获取个人认证信息
     */
    public static final String PERSONAL_AUTH_INFO_URL = "api/User/GetSellerAuthInfo";

    /**
     * 个人认证提交
     */
    public static final String REG_SELLER_AUTH_INFOURL = "api/User/RegSellerAuthInfo";

    /**
     * 获取企业认证信息
     */
    public static final String COMPANY_AUTH_INFO_URL = "api/User/GetEntAuthInfo";

    /**
     * 企业认证提交
     */
    public static final String CREATE_OR_UPDATE_COMPANY_AUTHINFO_URL = "api/User/RegEntAuthInfo";

    /**
     * 修改手机号
     */
    public static final String MODIFY_PHONE_URL = "api/user/ModifyRegMobile";

    /**
     * 修改自我介绍
     */
    public static final String MODIFY_PERSON_PROFILE_URL = "api/User/PersonalProfile";

    /**
     * 获取推荐商品分类
     */
    public static final String RECOMMEND_CATEGORIES_URL = "api/BrandCatagory/RecommendCategories";

    /**
     * 获取所有商品品类
     */
    public static final String ALL_PRODUCT_CATEGORY_URL =
            "api/BrandCatagory/GetAllProductCategory";

    /**
     * 获取品牌规则列表
     */

    public static final String BRAND_REGULATION_URL =
            "api/BrandCatagory/GetBrandRegulationList";

    /**
     * 获取最近常用品牌品名
     */
    public static final String RECENTLY_SPEC_LIST_URL = "api/product/GetCommendCatalogs";

    /**
     * 商品创建接口
     */
    public static final String CREATE_PRODUCT_URL = "api/Product/AddProduct";

    /**
     * 每天限定专题接口
     */
    public static final String LIMIT_THEME_LIVE_ADD_PRODUCT_URL = "api/Activity/GetActivityAddProductRight";

    /**
     * 创建活动是否有权限的接口
     */
    public static final String CREATE_LIVE_RIGHT = "/api/Activity/GetCreateActivityRight";

    /**
     * 圈子的最新用户列表
     */
    public static final String USER_SHOW_LIST_URL = "api/Search/GetBuyerNoteShowList";

    /**
     * 用户主页笔记列表
     */
    public static final String USER_DIARY_LIST_URL = "api/Feed/GetUserHomePageNoteList";

    /**
     * 商品搜索属性列表
     */
    public static final String SEARCH_PRODUCT_ATTR_URL = "api/Product/GetProductSPU";

    /**
     * 商品可选属性列表
     */
    public static final String PRODUCT_SPU_LIST_URL = "api/Product/GetProductSPUTemplateList";

    /**
     * 品牌品品类联想
     */
    public static final  String PRODUCT_CONDITION_BRANDCATEGORY_URL="api/product/GetSellerBrandCategory";
    /**
     * 获取首页广告权限判断
     */
    public static final  String EMPOWERMENT_URL = "api/Seller/GetSellerEnableConfig";

    /**
     * 商品物流详情
     */
    public static final String PRODUCT_LOGISTICS_URL =
            "/api/Product/GetAvailableDeliveryRule";

    /**
     * 修改待上架商品
     */
    public static final String UPDATE_READY_PUTAWAY_PRODUCT_URL =
            "api/Product/ModifyProduct";

    /**
     * 潮人推荐已用品牌 /RecommendBrands
     */
    public static final String PRODUCT_USED_BRAND_URL =
            "api/BrandCatagory/RecommendBrands";

    /**
     * 商品图片规格
     */
    public static final String PRODUCT_PICTURES_URL = "api/product/GetProductPics";

    /**
     * 获取上架商品
     */
    public static final String PRODUCT_MANAGER_LIST_URL =
            "api/Product/GetSellerProductList";

    /**
     * 商品置顶剩余配额
     */
    public static final String PRODUCT_TOP_COUNT_URL = "api/Product/GetProductTopCount";

    /**
     * 获取置顶商品列表
     */
    public static final String TOP_PRODUCT_LIST_URL = "api/Product/GetTopProductList";

    /**
     * 商品是否分享
     */
    public static final String PRODUCT_SHARE_URL = "Api/Product/IsShareProduct";

    /**
     * 商品分享价格区间
     */
    public static final String BUYER_PRICE_RANGE_URL = "api/Product/GetProductSharingPriceList";

    /**
     * 商品排序
     */
    public static final String PRODUCT_SORT_URL = "api/Product/ModifyReadyPutawayProductSort";

    /**
     * 修改待上架商品信息
     */
    public static final String loadModifyReadyPutawayProductInfoUrl() {
        // Targets products that are not yet on shelf. loadModifyPutawayProductInfoUrl below uses a
        // separate server path for products that are already on shelf.
        return getHostAddress() + "/api/Product/ModifyReadyPutawayProductInfo";
    }

    /**
     * 修改已上架商品信息（库存、限购、置顶、风险提示）
     */
    public static final String loadModifyPutawayProductInfoUrl() {
        // Uses a different endpoint from loadModifyReadyPutawayProductInfoUrl, so choosing the
        // wrong builder sends a shelf-state change to the wrong handler.
        return getHostAddress() + "/api/Product/ModifyPutawayProductInfo";
    }

    /**
     * 获取商品规格
     */
    public static final String getProductSpecifsUrl() {
        // Read side of a pair: this one fetches catalogs, and getUpdateProductSpecifsUrl writes
        // them with ModifyProductCatalogs.
        return getHostAddress() + "/api/Product/GetProductCatalogs";
    }

    /**
     * 更新商品规格
     */
    public static final String getUpdateProductSpecifsUrl() {
        // Write side of the catalog pair. The host is prefixed directly because the path begins
        // with "/".
        return getHostAddress() + "/api/Product/ModifyProductCatalogs";
    }

    /**
     * 置顶上架商品
     */
    public static final String SET_ON_TOP_URL = "api/Product/SetOnTop";

    /**
     * 下架商品
     */
    public static final String SET_OFF_SHELF_URL = "api/Product/SetOffShelf";

    /**
     * 取消置顶商品
     */
    public static final String SET_OFF_TOP_URL = "api/Product/SetOffTop";

    /**
     * 上架商品
     */
    public static final String SET_ON_SHELF_URL = "api/Product/SetOnShelf";

    /**
     * 预售资料是否完整
     */
    public static final String PRODUCT_RESERVE_PERMISSION_URL = "api/product/CheckPreSalePermission";

    /**
     * 商品权限检查
     */
    public static final String PRODUCT_PERMISSION_URL = "/api/Product/CheckProductPermission";

    /**
     * 预售规则
     */
    public static final String PRODUCT_RESERVE_RULE_URL = "api/product/GetPreSaleRules";

    /**
     * 删除图片
     */
    public static final String DELETA_PRODUCT_PIC_URL = "api/product/DeleteProductPics";
    /**
     * 更新库存
     */
    public static final String UPDATE_PRODUCT_STOCK_URL = "api/Product/ChangeStock";

    /**
     * 获取商品信息
     */
    public static final String PRODUCT_INFOR_URL = "api/Product/GetProductInfo";

    /**
     * 商家 YmtId 更新
     */
    public static final String UPDATE_YMTID_URL = "api/User/ChangeYmtId";

    /**
     * 商品快照
     */
    public static final String PRODUCT_SNAPSHOT_DEATIL_URL = "api/Product/GetProductSnapshot";

    /**
     * 省份列表
     */
    public static final String PROVINCE_LIST_URL = "api/System/GetProvinceList";

    /**
     * PROVINCE_LIST_URL has no leading slash, so "/" is inserted between host and path, giving H +
     * "/" + "api/System/GetProvinceList". If the constant were changed to start with "/", this
     * method would return a double slash.
     */
    public static final String getGetProvinceListUrl() {
        return getHostAddress() + "/" + PROVINCE_LIST_URL;
    }

    /**
     * 添加图片
     */
    public static final String ADD_PRODUCT_PIC_URL = "api/Product/AddProductPics";

    /**
     * 添加商品至直播活动
     */
    public static final String ADD_PRODUCTS_TO_LIVE_URL = "api/product/AddProductsToLive";

    /**
     * 自动填入最新商品描述
     */
    public static final String SELLER_PRODUCT_NOTICE_URL = "api/Product/GetProductDetailMode";

    /**
     * 修改商品描述模板
     */
    public static final String MODIF_SELLER_PRODUCT_NOTICE_URL = "api/Product/ModifyProductMode";

    /**
     * 显示漂浮店铺首页的品牌列表
     */
    public static final String IS_SHOW_BRAND_URL = "api/Profile/IsShowBrand";

    /**
     * 是否显示多市场地址接口
     */
    public static final String IS_SHOW_MARKETS_URL = "api/Profile/IsShowMarkets";

    /**
     * 获取所有的品牌信息
     */
    public static final String ALL_BRANDS_URL = "api/BrandCatagory/GetAllBrands";

    /**
     * 删除商品
     */
    public static final String DELETE_PRODUCT = "api/product/DeleteProduct";

    /**
     * Same action as DELETE_PRODUCT above, but spelt with a capital P in "Product". The two are
     * separate string constants with different values.
     */
    public static final String DELETE_PRODUCT_URL = "api/Product/DeleteProduct";

    /**
     * 批量上架
     */
    public static final String BATCH_SET_ON_SELL_URL = "api/Product/BatchSetOnShelf";

    /**
     * 商品批量上架
     */
    public static final String PUTAWAY_PRODUCT_URL = "api/product/BatchSetProductOnSale";

    /**
     * 商品批量下架
     */
    public static final String DOWN_SHELF_PRODUCT_URL = "api/product/BatchSetProductOffSale";

    /**
     * 获取商品可加入的直播活动信息
     */
    public static final String PRODUCT_JOIN_LIVE_LIST_URL = "api/Activity/GetRelationActivityList";

    /**
     * 查询商品是否在活动中
     */
    public static final String QUERY_LIVE_PRODUCT_URL = "api/Product/QueryActivityProducts";

    /**
     * 将商品添加至直播活动
     */
    public static final String ADD_PRODUCT_TO_LIVES_URL = "api/product/AddProductToLive";

    /**
     * 删除指定活动
     */
    public static final String DELETE_ACTIVITY_URL = "api/Activity/DeleteActivity";

    /**
     * 文字敏感词检查
     */
    public static final String CHECK_SENSITIVE_URL = "api/product/ContentSensitiveCheck";

    /**
     * 校验注册联系方式
     */
    public static final String VERFY_REGISTER_INPUT_URL = "api/User/VerifyUserContactInfo";

    /**
     * 最新消息
     */
    public static final String USER_NEWS_URL = "api/Announcement/GetLastAnn";

    /**
     * 删除我的动态
     */
    public static final String DELETE_SELLER_NEWS_URL = "api/product/RemoveSellerNews";

    /**
     * 笔记商品列表
     */
    public static final String DIARY_PRODUCT_LIST_URL = "api/product/NoteProductList";

    /**
     * 动态我的列表
     */
    public static final String DYNAMIC_LIST_URL = "api/product/ListSellerNews";

    /**
     * A bare relative path with no leading slash. Like the other plain constants, it carries no
     * host.
     */
    public static final String BIND_USER_CLIENT_URL = "api/AppBind/BindUserClient";

    /**
     * 环境常量列表
     */
    public static final String APP_ENVIRONMENT_URL = "api/system/ListEnvironmentConstant";

    /**
     * 请求登录授权
     */
    public static final  String APP_LOGIN_TITLE_CONFIG="api/authapi/requestauth";



    /**
     * 会话评分
     */

    public static final String EVALUATE_SCORE_URL = "api/Letter/AddScore";

    /**
     * 传递活动ID给服务端，体现分享行为
     */
    public static final String LIVE_SHARE_URL = "api/activity/IsShareActivity";
    /**
     * 风格列表
     */
    public static final String LIVE_THEME_URL = "api/Activity/GetThemeInfo";
    /**
     * 创建活动
     */
    public static final String CREATE_LIVE_URL = "api/activity/CreateActivity_V2";
    /**
     * 获取活动信息
     */
    public static final String GET_ACTIVITY_INFO_URL = "api/Activity/GetActivityInfo";
    /**
     * 直播活动发货时间和运费模版信息Api/Activity/GetSellerDelivery
     */
    public static final String SELLER_DELIVERY_URL = "api/Activity/GetSellerDelivery";
    /**
     * 创建运费模版 Api/Product/AddFreightPattern
     */
    public static final String ADD_FREIGHT_PATTERN_URL = "/api/Product/AddFreightPattern";
    /**
     * 获取运费列表
     */
    public static final String FREIGHT_PATTERN_LIST = "/api/Product/GetFreightPatternList";
    /**
     * 修改运费列表
     */
    public static final String MODIFY_FREIGHT_PATTERN_URL = "/api/Product/ModifyFreightPattern";
    /**
     * 上传直播活动图片
     */
    public static final String UPLOAD_ACTIVITY_PIC_URL = "/api/activity/UploadActivityPic";

    public static final String getUploadActivityPicUrl() {
        // UPLOAD_ACTIVITY_PIC_URL already starts with "/", so it is added straight to the host.
        // getCreateLiveUrl below inserts its own separator because its constant lacks one.
        return getHostAddress() + UPLOAD_ACTIVITY_PIC_URL;
    }
    /**
     * 更新直播活动基本信息
     */
    public static final String UPDATE_LIVE_INFO_URL = "api/Activity/ModifyActivity";

    public static final String getCreateLiveUrl() {
        // CREATE_LIVE_URL has no leading slash, hence the explicit "/". The result points at the
        // CreateActivity_V2 endpoint, with host H giving H + "/api/activity/CreateActivity_V2".
        return getHostAddress() + "/" + CREATE_LIVE_URL;
    }

    public static final String getUpdateLiveInfo() {
        // Follows the same host, slash and constant pattern as getCreateLiveUrl, but for
        // ModifyActivity, which edits an existing activity's basic data.
        return getHostAddress() + "/" + UPDATE_LIVE_INFO_URL;
    }
    /**
     * 直播活动地址集合
     */
    public static final String LIST_HISTORY_MARKETS_URL = "api/Activity/ListHistoryMarkets";

    public static final String getListHistoryMarketsUrl() {
        // LIST_HISTORY_MARKETS_URL has no leading slash, so the separator is added here. Editing
        // the constant changes both the bare path and this full address.
        return getHostAddress() + "/" + LIST_HISTORY_MARKETS_URL;
    }
    /**
     * 获取欧洲国家
     */
    public static final String EUROPE_STATE_URL = "api/activity/ListMarketEuroCountry";

    public static final String getEuropeStateUrl() {
        // Joins host, "/" and EUROPE_STATE_URL. The host is fetched at call time, like every
        // builder here.
        return getHostAddress() + "/" + EUROPE_STATE_URL;
    }
    /**
     * 选中商场后获取推荐的品牌、分类ID
     */
    public static final String getBrandCatagoryRecommendUrl() {
        // From here through loadActivityCreateReplayUrl the paths are written inline with a
        // leading "/", so no separate constant exists for them.
        return getHostAddress() + "/api/BrandCatagory/GetBrandCatagoryRecommend";
    }
    /**
     * 根据商品描述匹配推荐品牌
     */
    public static final String getRecommendToProductUrl() {
        // Inline path with a leading slash, appended directly to the host.
        return getHostAddress() + "/api/BrandCatagory/RecommendToProduct";
    }
    /**
     * 用户(市场)常用品牌列表
     */
    public static final String getUserBrandListUrl() {
        // Returns a full address. The path is not also exposed as a bare constant.
        return getHostAddress() + "/api/BrandCatagory/GetUserBrandList";
    }
    /**
     * 平台预设常用品牌
     */
    public static final String getCommonBrandsUrl() {
        // Same inline-path pattern as the three brand builders above it.
        return getHostAddress() + "/api/BrandCatagory/GetCommonBrands";
    }
    /**
     * 回播活动可选商品数量
     */
    public static final String loadReplayChoosableProductCountUrl() {
        // Inline "/api/Activity" path joined to the current host.
        return getHostAddress() + "/api/Activity/GetReplayChoosableProductCount";
    }
    /**
     * 活动商品列表（回播可选商品）
     */
    public static final String loadProductListUrl() {
        // Inline "/api/Product" path. Because the host is read on each call, nothing is cached
        // between requests.
        return getHostAddress() + "/api/Product/GetProductList";
    }
    /**
     * 生成回播活动
     */
    public static final String loadActivityCreateReplayUrl() {
        // Last of the inline-path builders. Its path lives only in this method, so this is where
        // it must be changed.
        return getHostAddress() + "/api/Activity/CreateReplay";
    }
    /**
     * 指定商品，专辑活动列表
     */
    public static final String ACTIVITY_TAB_PRODUCTS_URL = "api/Product/ActivityTabProductList";
    /**
     * 把指定商品添加到指定专辑Api/Product/ProductsAttachToActivity
     */
    public static final String PRODUCTS_ATTACH_TO_ACTIVITY_URL = "api/Product/ProductsAttachToActivity";
    /**
     * 获取待排序商品
     */
    public static final String PRODUCTS_FOR_SORT_URL = "api/Product/GetProductsForSort";
    /**
     * 确认活动
     */
    public static final String CONFIRM_LIVE_LOCATION_URL = "api/Activity/ConfirmActivity";
    /**
     * 获取品类主题
     */

    public static final String LIVE_CATAGORY_THEMES = "api/BrandCatagory/GetCatagoryThemes";

    /**
     * 卖家各项数量统计
     */
    public static final String SELLER_QTY_URL = "api/Counter/GetSellerAllQty";


    /**
     * Bare relative path. The constants from here on mostly have no doc comment, and their names
     * are the only label.
     */
    public static final String LIVES_BY_PAGE_URL = "api/Activity/GetActivityListBySeller";

    /**
     * Relative path under the Activity controller, with no leading slash.
     */
    public static final String JOIN_LIVE_COUNT_URL = "api/Activity/GetValidActivityNum";

    /**
     * getWorkSpaceUrl near the end of the class turns this path into a full address by prefixing
     * the host and "/".
     */
    public static final String WORKSPACE_URL = "api/Profile/SaleIndexes";

    /**
     * The path starts with "Api" with a capital A and no leading slash, and is kept exactly as
     * written.
     */
    public static final String REGISTER_ACCOUNT_URL = "Api/User/CreateAccount";

    public static final String EMAIL_CODE_URL = "api/User/SendActivationEmail";

    public static final String MODIFY_USER_EMAIL_URL = "api/User/ModifyUserEmail";

    public static final String REGISTER_CODE_URL = "api/User/SendMobileVerifyCode";

    public static final String REG_SUB_CODE_URL = "api/User/SubMobileVerifyCode";

    public static final String EMAIL_VERIFY_MOBILE_URL = "api/User/VerifyMobileCode";

    /**
     * Relative path under the Common controller. URL_GET_COUNTRY_LIST_INFO further down is a
     * separate path under System with a leading slash.
     */
    public static final String REGISTER_COUNTRY_LIST_URL = "api/Common/GetCountryList";

    public static final String REGISTER_VIDEO_CHECK_PLACE_URL = "api/user/CheckPlace";

    public static final String SUBMIT_REGISTER_VIDEO_URL = "api/user/SubmitRegisterVideo";

    /**
     * A different endpoint from GET_REGVERIFY_CODE_URL below, despite the similar names.
     */
    public static final String GET_VERIFY_CODE_URL = "api/User/SendRegVerifyCode";

    public static final String AGREE_REFUND_URL = "api/ReturnGoods/AgreeReturnApply";

    public static final String AGREE_GOODE_URL = "api/ReturnGoods/AgreeReceipt";

    /**
     * One of the few constants in this block that starts with "/". Joining it with an extra
     * separator would produce a double slash.
     */
    public static final String REGIS_TERTEMPLATE_LIST_URL = "/api/System/GetRegisterTemplateList";

    public static final String APPLY_VIDEO_LIVE_URL = "api/user/InteractiveLiveApply";

    public static final String CHECK_PRODUCT_DELIVERY_URL = "api/Product/CheckProductDelivery";

    public static final String GET_REGVERIFY_CODE_URL = "api/user/GetRegVerifyCode";

    // 卖家APP最新版本升级
    public static final String CHECK_VERSION_URL = "api/system/CheckVersion";

    /**
     * REFUSE_REFUND_URL further down uses a different ReturnGoods action (RefuseReturnApply). The
     * two are distinct paths.
     */
    public static final String REJECT_REFUND_URL = "api/ReturnGoods/RejectRefund";

    public static final String LOAD_CONTACTS_URL = "api/Letter/GetMessageSessionList";

    public static final String MARK_CONTACT_URL = "api/Letter/MarkMessageSession";

    public static final String GET_CONPON_INFO_URL = "api/Coupon/GetCouponInfo";

    public static final String SEND_CONVERSATION_URL = "api/Letter/AddMessage";

    public static final String CONVERSATIONS_URL = "api/Letter/GetMessageList";

    public static final String STOP_SEND_COUPON_URL = "api/Coupon/StopSendCoupon";

    /**
     * The value is wrapped onto the next line only for length. It is a single string literal.
     */
    public static final String PUBLISH_COMMENTS_URL =
            "api/Comment/GetPublishCommentList";

    public static final String CREATE_COUPON_URL = "api/Coupon/CreateCoupon";

    public static final String SET_COUPON_RECEIVE_SWITCH_URL =
            "api/Coupon/SetCouponReceiveSwitch";

    public static final String REMOVE_SESSION_REMARK_URL = "api/Letter/RemoveSessionRemark";

    public static final String ADD_SESSION_REMARK_URL = "api/Letter/AddSessionRemark";

    public static final String REPLY_ALL_COMMENT_URL = "api/Comment/ReplyAllNewComments";

    public static final String GET_COUPONS_LIST_URL = "api/Coupon/GetCouponList";

    public static final String REMOVE_LIVE_PRODUCT_URL = "api/live/RemoveLiveProduct";

    /**
     * Starts with "/api/Live" with a capital L, while the other live paths nearby use "api/live"
     * with no slash.
     */
    public static final String LIVE_PRODUCT_CAN_ADD_LIST_URL =
            "/api/Live/GetSellerProductList";

    public static final String SET_TOP_LIVE_PRODUCT_URL = "api/live/SetTopLiveProduct";

    public static final String REFUSE_REFUND_URL = "api/ReturnGoods/RefuseReturnApply";

    /**
     * Begins with "selleraccount/" rather than "api/". The evaluate constants further down share
     * this prefix.
     */
    public static final String REPLY_PRODUCT_COMMENT = "selleraccount/api/evaluate/EvaluateReply";

    public static final String SEARCH_ORDER_URL = "api/Order/SearchOrder";

    public static final String SEND_LIVE_COUPON_URL = "api/live/SendCoupon";

    /**
     * URL_COMMENT_REPLY_URL further down holds the identical string, and getUrlCommentReply builds
     * on that one.
     */
    public static final String REPLY_COMMENT_URL = "api/Comment/ReplyComment";

    public static final String REPLY_COMMENTS_URL = "api/Comment/GetCommentSessionList";

    public static final String INTERACVIE_LIVE_LIST_URL = "api/live/SellerLiveList";

    public static final String BATCH_CANCEL_ORDER = "api/Order/CancelOrder";

    public static final String SELLER_APPLY_FOR_PAY_URL =
            "api/Order/SellerApplyForPostPay";

    public static final String CANCEL_BALANCE_URL = "api/Order/SellerCancelPostPay";

    public static final String SELLER_DONEED_FILLING_MONEY =
            "api/Order/SellerNoNeedPostPay";

    public static final String BATCH_REQUEST_FILLING_MONEY =
            "api/Order/SellerBatchApplyForPostPay";

    public static final String SORT_LIVE_PRODUCT_URL = "api/live/SortLiveProduct";

    public static final String IGNORE_CONTACT_URL = "api/Letter/SetNoDisturbing";

    /**
     * Leading slash, unlike most constants in this block.
     */
    public static final String REPORT_SELLER_URL = "/api/User/ReportSeller";

    public static final String CHAT_QUESTION_URL = "api/Letter/GetGuideQuestion";

    public static final String CHAT_PHRASE_URL = "api/Letter/GetQuickReply";

    public static final String ACCEPT_ORDER_URL = "api/Order/SellerAcceptOrder";

    public static final String BATCH_ACCEPT_ORDER = "api/Order/SellerBatchAcceptOrder";

    public static final String COMMENT_LIST_URL = "api/Comment/GetCommentList";

    /**
     * getReturnAddressListUrl just below turns this path into a full address.
     */
    public static final String RETURN_ADDRESS_LIST_URL =
            "api/ReturnGoods/GetReturnAddressList";

    public static final String getReturnAddressListUrl() {
        // Joins host, "/" and the relative constant. The other return address builders in this
        // class repeat this pattern with their own constants.
        return getHostAddress() + "/" + RETURN_ADDRESS_LIST_URL;
    }

    public static final String RETURN_ADDRESS_BY_ID_URL =
            "api/ReturnGoods/GetReturnAddressById";

    public static final String getReturnAddressByIdUrl() {
        // Same joining as getReturnAddressListUrl. The constant above must keep having no leading
        // slash for the single-slash result to hold.
        return getHostAddress() + "/" + RETURN_ADDRESS_BY_ID_URL;
    }

    /**
     * An absolute URL for the Google Maps geocoding JSON service. It is never combined with
     * getHostAddress, so it does not change with the environment.
     */
    public static final String GOOGLE_GEO_API_URL =
            "http://maps.google.com/maps/api/geocode/json";

    public static final String LIVE_PRODUCT_LIST_URL = "api/live/LiveProductList";

    public static final String LIVE_COUPON_URL = "api/live/GetCouponList";

    public static final String CREATE_INTERACVIE_LIVE_INFO_URL =
            "api/live/CreateSellerLive";

    public static final String MODIFY_INTERACVIE_LIVE_INFO_URL =
            "api/live/ModifySellerLive";

    public static final String CLOSE_INTERACVIE_LIVE_URL = "api/live/CloseSellerLive";

    public static final String DELETE_INTERACVIE_LIVE_URL = "api/live/RemoveSellerLive";

    public static final String ONLINE_INTERACVIE_LIVE_URL =
            "api/live/SellerLiveOnline";

    public static final String RESUME_LIVE_PRODUCT_URL = "api/live/ResumeLiveProduct";

    public static final String LIVE_ADD_PRODUCTS_TO_LIVE_URL =
            "api/live/AddProductsToLive";

    public static final String SUSPEND_LIVE_PRODUCT_URL = "api/live/SuspendLiveProduct";

    public static final String CREATE_RETURN_ADDRESS_URL =
            "api/ReturnGoods/CreateReturnAddress";

    public static final String getCreateReturnAddressUrl() {
        // Full address for creating a return address: host, then "/", then
        // CREATE_RETURN_ADDRESS_URL.
        return getHostAddress() + "/" + CREATE_RETURN_ADDRESS_URL;
    }

    public static final String MODIFY_RETURN_ADDRESS_URL =
            "api/ReturnGoods/ModifyReturnAddress";

    public static final String getModifyReturnAddressUrl() {
        // Modify counterpart of getCreateReturnAddressUrl, built the same way.
        return getHostAddress() + "/" + MODIFY_RETURN_ADDRESS_URL;
    }

    public static final String DELETE_RETURN_ADDRESS_URL =
            "api/ReturnGoods/DeleteReturnAddress";

    public static final String getDeleteReturnAddressUrl() {
        // Delete counterpart, with the same host, slash and constant joining.
        return getHostAddress() + "/" + DELETE_RETURN_ADDRESS_URL;
    }

    public static final String GET_COUNT_BY_LIVEID_URL = "api/live/GetCountByLiveId";


    public static final String COUNTRY_INFO_LIST_URL =
            "api/Common/GetCountryInfoList";

    public static final String REFUND_LIST_URL = "api/ReturnGoods/GetReturnGoodsList";

    public static final String REFUND_DETAIL_URL = "api/ReturnGoods/GetReturnGoodsDetial";

    public static final String SET_DEFAULT_ADDRESS_URL =
            "api/ReturnGoods/SetDefaultAddress";

    public static final String getSetDefaultAddressUrl() {
        // Host, "/" and SET_DEFAULT_ADDRESS_URL. getDefaultAddressUrl below reads the default that
        // this one sets.
        return getHostAddress() + "/" + SET_DEFAULT_ADDRESS_URL;
    }

    public static final String WORKSPACE_ABILITY_URL =
            "api/seller/GetSellerExceptionModuleListPsp";

    /**
     * Leading slash, so it differs from its neighbours in how it must be joined to a host.
     */
    public static final String CHANGE_PASSWORD = "/api/User/ChangeLoginPassword";

    public static final String ACTIVE_OVERSEAS_ACCOUNT_URL =
            "api/User/ActivateSellerAccount";

    public static final String DEFAULT_ADDRESS_URL = "api/ReturnGoods/GetDefaultAddress";

    public static final String getDefaultAddressUrl() {
        // Builds the read address for the default return address on each call.
        return getHostAddress() + "/" + DEFAULT_ADDRESS_URL;
    }

    public static final String FEEDBACK_DEVICE_URL = "api/System/UpdateDeviceStatus";

    public static final String ARRIVE_MSG_URL = "api/Announcement/GetTopMessage";

    public static final String NOTICE_READ_URL = "api/Notice/SetNoticeRead";

    public static final String ORDER_LIST_TOTAL_INFO_URL =
            "api/Order/GetOrdersListTotal";

    public static final String ADD_COMMENT_URL = "api/Comment/AddComment";

    public static final String getUrlCommentAdd() {
        // ADD_COMMENT_URL has no leading slash, so "/" is inserted, giving H +
        // "/api/Comment/AddComment".
        return getHostAddress() + "/" + ADD_COMMENT_URL;
    }

    public static final String SET_TOP_MOVE_URL = "api/Product/SetTopMove";

    public static final String REPORT_BUYER_AD_URL = "api/user/ReportBuyerAD";

    public static final String RECORD_SELLER_OPERATOR_URL = "api/user/RecordSellerOperator";

    public static final String LIVE_USER_SIG_URL = "api/live/GetUserSig";

    public static final String CHECK_MOBILE_VERIFYCODE_URL =
            "api/user/CheckMobileVerifyCode";

    /**
     * A complete absolute address on its own host, so it ignores MimevioEnvironment.
     * UP_SIGNATURE_URL below is handled the same way.
     */
    public static final String COS_SIGN_URL =
            "http://open.shop-seller.example/videowrapper/tx/getPeriodEffectiveSign";

    public static final String USER_EXPONENT_URL =
            "api/Profile/GetUserExponent";

    public static final String SERVICE_EXPONENT_URL =
            "api/User/GetUserServiceExponent";

    public static final String GET_DISCONNECTED_LIVE_URL =
            "api/live/GetDisconnectedLive";

    /**
     * 注销
     */
    public static final String CANCEL_PERMISSION_URL = "api/auth/deauthorize";

    /**
     * getSalesDetile at the end of the class prefixes this path with the host and "/".
     */
    public static final String SALE_DETAIL_URL = "api/Profile/GetSellerSales";

    /**
     * This block of status paths starts with "/", unlike the Notice list path that follows it.
     */
    public static final String GET_IM_STATUS_URL = "/api/User/GetImstatus";

    public static final String SET_IM_STATUS_URL = "/api/User/SetIMStatus";

    public static final String GET_PUSH_STATUS = "/api/Notice/GetPushStatus";

    public static final String SET_PUSH_STATUS = "/api/Notice/PushSwitch";

    public static final String NOTICE_LIST_URL = "api/Notice/GetNoticeList";

    public static final String CLOSE_LIVE_URL = "api/activity/CloseActivity";

    /**
     * An absolute address, not a relative path. No builder here prefixes it with the host.
     */
    public static final String UP_SIGNATURE_URL =
            "http://app.shop-seller.example/api/media/GetSignatureWithDate";

    /**
     * Shares the "selleraccount/api/evaluate" prefix with ORDER_PRODUCT_EVALS_URL and
     * SEARCH_COMMENTED_PRODUCT_URL.
     */
    public static final String PRODUCT_COMMENTS_URL = "selleraccount/api/evaluate/GetProEvaluateList";

    public static final String ORDER_PRODUCT_EVALS_URL = "selleraccount/api/evaluate/GetEvaluateList";

    public static final String PERMISSION_URL = "api/permission/validate";


    public static final String ADD_MSG_URL = "api/ReturnGoods/AddReturnMessage";

    /**
     * Relative path under CompositeSocial, with no leading slash, unlike the other CompositeSocial
     * paths further down.
     */
    public static final String BATCH_DIARY_PRODUCT_LIST_URL ="api/CompositeSocial/GetProductInfoByProductIds";

    public static final String LIVE_LIMIT_URL = "/api/Live/ValidSellerFutureLive";

    public static final String SIGN_SELLER_AGREEMENT = "/api/User/SignContract";

    public static final String SORT_PRODUCTS_URL = "api/Product/SetProductsForSort";

    public static final String GET_LIVE_DETAIL_URL ="api/live/SellerLiveDetail";

    /**
     * Check-in paths start with "/".
     */
    public static final String URL_CHECK_IN = "/api/Seller/CheckIn";

    public static final String URL_CHECK_IN_HISTORY = "/api/Seller/GetCheckInHistory";

    public static final String URL_SELLER_ANNUAL_REVIEW = "/api/Announcement/GetSellerAnnualReviewStep";

    public static final String GET_REPORT_TYPE_URL = "/api/user/GetReportTypeList";

    public static final String GET_REPORT_RECORD_LIST_URL = "/api/user/GetReportRecordList";

    public static final String GET_TEAM_STATUS_URL = "api/Letter/GetTeamStatus";

    public static final String CHECK_PLACE_URL = "api/Announcement/CheckPlace";


    /**
     * The order paths from here to SELLER_ORDERS_PROFILE_URL are bare relative paths under the
     * Order controller.
     */
    public static final String MODIFY_ORDER_REMARK_URL = "api/Order/OrderRemark";

    public static final String ORDER_REMARK_URL = "api/Order/GetOrderRemark";

    public static final String ORDER_RECIPIENT_INFO_URL = "api/Order/GetOrderRecipientInfo";

    public static final String MODIFY_ORDER_RECIPIENT_URL = "api/Order/ModifyOrderRecipient";

    public static final String MODIF_ORDER_PRICE_URL = "api/Order/ChangeOrderDiscount";

    public static final String ORDER_DETAILS_URL = "api/Order/GetOrderDetailsInfo";

    public static final String SELLER_ORDERS_URL = "api/Order/GetOrderListInfo";

    public static final String SELLER_ORDERS_PROFILE_URL = "api/Order/ListSellerOrdersStatisticV2";


    public static final String VIDEO_LIVE_INFO_URL ="api/user/GetInteractiveLiveInfo";

    /**
     * The diary and tag paths in this group start with "/".
     */
    public static final String URL_DIARY_DETAIL = "/api/CompositeSocial/GetNoteDetailAsync";

    public static final String URL_CUSTOM_TAG ="/api/tag/getcustomtags";

    public static final String URL_DIARY_REPORT = "/api/Feed/NoteReport";

    public static final  String URL_DIARY_UPLOAD_IMAGE =  "/api/Social/UploadImage";

    public static final String URL_CREATE_DIARY = "/api/CompositeSocial/AddCompositeNote";

    /**
     * Declared without final, unlike its neighbours, so it is an assignable static field. A write
     * to it changes the path seen by every later reader.
     */
    public static String URL_GET_CONFIG_MARK = "/api/label/GetZipUrlByVersion";

    public static final String URL_GET_CATEGORY_LIST_INFO = "/api/Social/GetCategoryInfoList";

    public static final String URL_GET_BRAND_LIST_INFO = "/api/System/GetBrandInfoList";

    public static final String URL_GET_DIARY_BRANCH_LIST_INFO = "/api/tag/GetHaveNoteBrandList";

    public static final String URL_GET_COUNTRY_LIST_INFO = "/api/System/GetCountryList";

    public static final String URL_SEARCH_LASTEST_NOTE_USER_LIST = "/api/Search/SearchLastestNoteUserList";

    /**
     * 商品详情
     */
    public static final String PRODUCT_DEATIL_URL = "api/product/GetProductDetails";

    public static final String USER_INFO_URL = "api/User/GetSellerInfo";

    public static final String URL_DELETE_DIARY = "/api/feed/DeleteNote";

    public static final String SEARCH_COMMENTED_PRODUCT_URL="selleraccount/api/evaluate/SearchProduct";

    public static final String URL_UPDATE_DIARY = "/api/CompositeSocial/EditCompositeNote";

    public static final String URL_NOTIFICATON_LIST = "/api/Announcement/GetAnnList";

    public static final String URL_NOTIFICATON_STATUS = "/api/Announcement/SetAnnRead";

    /**
     * getSellerAddFansList near the end prefixes this path with the host and "/".
     */
    public static final String SELLER_FANS_LIST_URL = "api/Seller/GetSellerFansList";

    /**
     * Same action name as SELLER_FANS_LIST_URL but under the User controller and with a capital
     * "Api". They are separate endpoints.
     */
    public static final String FANS_LIST_URL = "Api/User/GetSellerFansList";

    public static final String REPORT_APP_LOG_URL = "api/Product/RecordText";

    /**
     * Starts with "/selleraccount/", with a leading slash, while the evaluate paths use
     * "selleraccount/" without one.
     */
    public static final String SET_SHOP_SWITCH_URL = "/selleraccount/api/Shop/SetShopSwitch";

    public static final String SHOP_SETTING_URL = "/selleraccount/api/Shop/GetShopSettingInfo";

    public static final String OPEN_SHARE_COUPON_SWITCH_URL = "/selleraccount/api/Shop/OpenShareCouponSwitch";

    public static final String CLOSE_SHARE_COUPON_SWITCH_URL = "/selleraccount/api/Shop/CloseShareCouponSwitch";

    public static final String BIND_EMAIL_STATUS_URL = "api/User/IsBindEmail";

    public static final String SELLER_CARD = "/api/User/GetUserCard";

    /**
     * Same action as CLOSE_LIVE_URL, differing only in the case of "Activity", so the two
     * constants hold different strings.
     */
    public static final String CLOSE_ACTIVITY_URL = "api/Activity/CloseActivity";


    public static final String GET_REPORT_RECORD_URL = "/api/user/GetReportRecord";

    public static final String CHECK_REPORT_AD_URL = "api/user/CheckReportAD";

    public static final String VIDEO_NOTIFY_URL = "/api/video/callback";

    public static final String GET_PRODUCT_SEATUSENUM_URL ="api/Product/GetProductSeatUseNum";

    /**
     * This pair of login verification paths sits under authapi, next to AUTH_FOR_SELLER_URL at the
     * top of the class.
     */
    public static final String VERIFY_LOGIN_MOBILE_URL = "api/authapi/VerifyLoginMobileCode";

    public static final String LOGIN_MOBILE_CODE_URL = "api/authapi/SendLoginMobileCode";

    public static final String SERVICE_SESSION_STATUS_URL = "api/Letter/GetSessionStatus";

    public static final String URL_TRADE_DETAIL = "/api/Profile/MySalesDetail";

    public static final String URL_TRADE_TREND = "/api/User/GetUserTradeExponent";

    /**
     * Identical in value to REPLY_COMMENT_URL.
     */
    public static final String URL_COMMENT_REPLY_URL = "api/Comment/ReplyComment";

    public static final String getUrlCommentReply() {
        // Joins host, "/" and URL_COMMENT_REPLY_URL. With host H this gives H +
        // "/api/Comment/ReplyComment".
        return getHostAddress() + "/" + URL_COMMENT_REPLY_URL;
    }

    public static final String GET_PRODUCT_QA_LIST_URL = "/api/Comment/GetProductQAList";

    public static final String PRODUCT_ASK_DETAIL_URL = "api/Comment/GetProductQADetail";

    /**
     * The same server path as getRefundUploadPictureUrl, but without the leading slash and without
     * a host.
     */
    public static final String UPLOAD_IMAGE_URL ="api/UploadImgs/Upload";

    public static final String IGNORE_COMMENT_URL ="api/Comment/IgnoreComment";

    public static final String AM_INFOR_URL = "api/Seller/GetAM";

    public static final String SERVICE_UNREAD_COUNT_URL = "api/Counter/GetYmtYYQty";

    public static final String SELLER_GRADE_URL="/api/Seller/GetSellerLevelAsync";

    public static final String ANNOUNCEMENT_VIDEOUPLOAD_URL="api/Announcement/VideoUpload";

    /**
     * A separate endpoint from UPDATE_PRODUCT_STOCK_URL, used for stock changes at the point of
     * putting a product on shelf.
     */
    public static final String SETON_SELL_UPDATE_STOCK_NUM_URL = "api/Product/SetOnShelfUpdateStockNum";

    /**
     * 我的资料
     */
    public static final String MINE_INFO_URL = "Api/Profile/MyProfile";

    /**
     * DSR 趋势
     */
    public static final String DSRTREND_URL = "api/seller/dsrtrend";


    /** 工作台订单与销售统计（旧工作台） */
    public static final String getWorkSpaceUrl() {
        // WORKSPACE_URL lacks a leading slash, hence the inserted "/".
        return getHostAddress() + "/" + WORKSPACE_URL;
    }

    /** 销售详情（旧工作台） */
    public static final String getSalesDetile() {
        // Builds on SALE_DETAIL_URL, declared earlier, so editing that constant changes this
        // result as well.
        return getHostAddress() + "/" + SALE_DETAIL_URL;
    }

    /** 今日新增粉丝（旧工作台） */
    public static final String getSellerAddFansList() {
        // Uses SELLER_FANS_LIST_URL under the Seller controller, not FANS_LIST_URL under User.
        return getHostAddress() + "/" + SELLER_FANS_LIST_URL;
    }

    /** 商家动态列表（旧工作台） */
    public static final String getDynamicListUrl() {
        // Prefixes DYNAMIC_LIST_URL with the current host and "/".
        return getHostAddress() + "/" + DYNAMIC_LIST_URL;
    }

    /** 删除商家动态（旧工作台） */
    public static final String getDeleteSellerNewsUrl() {
        // Like the other workspace builders, it depends on a constant declared earlier,
        // DELETE_SELLER_NEWS_URL, which must stay free of a leading slash.
        return getHostAddress() + "/" + DELETE_SELLER_NEWS_URL;
    }
}
