/*
 * Builds analytics events and hands them to the tracker SDK's YLogger. Static helpers such as
 * clickEvent, showEvent or httpRequestEvent each fix an action-type string and call one of three
 * baseEvent overloads. Those overloads pass the action type, module name, parameter map and page
 * type (where one is given) straight to YLogger.onEvent. The string constants supply the action
 * types and module names, and the nested classes hold parameter keys (Key), value prefixes
 * (ValueHead) and page types (PageType). Only the click, push-message and HTTP helpers add entries
 * of their own to the map. The one instance method hands a JSON event string to YLogger, and
 * showLog prints a map to the Android debug log when isShowLog is set.
 */
package com.mimevio.seller.reconstract.ylog;

import android.util.Log;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.tortanix.framework.log.IYLoggerFactory;
import com.tortanix.tracker.YLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 埋点sdk工厂类
 */
public class YLoggerFactory implements IYLoggerFactory {

    /**
     * Gate for showLog; while it is false, showLog writes nothing. It is private and static, so
     * one value applies to every caller in the process.
     */
    private static boolean isShowLog = false;

    public static final String LOG_TAG = "YLoggerFactory";
    /**
     * Module name passed by dnsEvent, getTuiEvent and sysPushMsgEvent, which have no module of
     * their own.
     */
    public static final String MODULE_NAME_BLANK = "";
    public static final String MODULE_NAME_ = "";

    // 事件类型
    public static final String ACTION_TYPE_START = "start";// app启动事件
    public static final String ACTION_TYPE_CLICK = "click";// 点击事件
    public static final String ACTION_TYPE_SHOW = "show";// 页面切换和历史页面事件
    /**
     * Action type sent by scrollEvent.
     */
    public static final String ACTION_TYPE_SCOLL = "scroll";
    /**
     * This constant and the next two are the action types sent by loadMoreEvent, shareEvent and
     * achieveEvent respectively.
     */
    public static final String ACTION_TYPE_LOAD_MORE = "load_more";
    public static final String ACTION_TYPE_SHARE = "share";
    public static final String ACTION_TYPE_ACHIEVE = "achieve";
    public static final String ACTION_TYPE_DNS = "dns_resolve";//dns解析
    public static final String ACTION_TYPE_HTTP_REQUEST = "http_request";//接口请求异常
    public static final String ACTION_TYPE_BACK = "back"; //后退
    public static final String ACTION_TYPE_REFRESH = "refresh"; //刷新

    /**
     * Sent by getTuiEvent, while ACTION_TYPE_MA_TOU below is sent by sysPushMsgEvent; the two push
     * helpers differ only in this string.
     */
    public static final String ACTION_TYPE_GETUI = "opt_push_message_sys"; //GETUI点击事件
    public static final String ACTION_TYPE_MA_TOU = "opt_push_message_app"; //mts 打开请求
    /**
     * No helper in this class sends it, so it reaches YLogger only when passed to a baseEvent
     * overload directly.
     */
    public static final String ACTION_TYPE_CHANNEL_CLICK = "channel_click";

    // 模块名称
    public static final String MODULE_NAME_SHANGPINGUANLI = "shangpinguanli";
    public static final String MODULE_NAME_TIANJIASHANGPIN = "tianjiashangpin";
    public static final String MODULE_NAME_ZANTINGZHIBO = "zantingzhibo";
    public static final String MODULE_NAME_TONGZHIZHONGXIN = "tongzhizhongxin";
    public static final String MODULE_NAME_SHANGXUEYUAN = "shangxueyuan";
    public static final String MODULE_NAME_LOCATION = "location";// 定位
    /**
     * Holds the same value as MODULE_NAME_LOCATION, so events built with either name are identical
     * once sent.
     */
    public static final String MODULE_NAME_LOCATIONS = "location";// 定位
    public static final String MODULE_NAME_NOTE = "note";// 笔记
    public static final String MODULE_NAME_CANCEL = "cancel";// 退出系统
    public static final String MODULE_NAME_NO_LOVE = "no_love";// 取消like
    public static final String MODULE_NAME_BACK = "back";// 后退
    public static final String MODULE_NAME_MORE = "more";// 更多
    public static final String MODULE_NAME_COLLECT = "collect";// 收藏
    public static final String MODULE_NAME_LOVE = "love";// like
    public static final String MODULE_NAME_DEL_NOTE = "del_note";// 删除日记
    public static final String MODULE_NAME_COMMENT = "comment";// 评论
    public static final String MODULE_NAME_SHARE = "share";// 分享
    public static final String MODULE_NAME_CAOGAO = "caogao";// 草稿
    public static final String MODULE_NAME_TIANJIABEIZHU = "tianjiabeizhu";// 添加备注
    public static final String MODULE_NAME_FANGRUDAIXIAOSHOU = "fangrudaixiaoshou";// 放入待销售
    public static final String MODULE_NAME_FUWUZHISHU = "fuwuzhishu";// 服务指数
    public static final String MODULE_NAME_YOUXIAOYOUHUIQUAN = "youxiaoyouhuiquan";// 有效优惠券
    public static final String MODULE_NAME_QUXIAODINGDAN = "quxiaodingdan";// 取消订单
    public static final String MODULE_NAME_JINRIXINZENGFENSI = "jinrixinzengfensi";// 今日新增粉丝
    public static final String MODULE_NAME_SHANGJIA = "shangjia";// 上架
    public static final String MODULE_NAME_XIAJIA = "xiajia";// 下架
    public static final String MODULE_NAME_FASONG = "fasong";// 发送
    public static final String MODULE_NAME_GUANBIJIESHOUXIAOXI = "guanbijieshouxiaoxi";// 关闭接受消息
    /**
     * Shares its value with MODULE_NAME_SHANGPPING_FENXIANG, so live and product share events
     * carry the same module name and can only be told apart by pageType or params.
     */
    public static final String MODULE_NAME_ZHIBO_FENXIANG = "fenxiang";// 直播分享
    public static final String MODULE_NAME_BAOCUNZHIBO = "baocunzhibo";// 保存直播
    public static final String MODULE_NAME_YICHUZHIBO = "yichuzhibo";// 移除直播
    public static final String MODULE_NAME_GUANBIZHIBO = "guanbizhibo";// 关闭直播
    public static final String MODULE_NAME_DAIFAQIBUKUAN = "daifaqibukuan";// 代发起补款
    public static final String MODULE_NAME_RENZHENG = "renzheng";// 认证
    public static final String MODULE_NAME_LIANXIMAIJIA = "lianximaijia";// 联系买家
    public static final String MODULE_NAME_XIAOSHOULIANG = "xiaoshouliang";// 销售量
    public static final String MODULE_NAME_XIAOSHOUE = "xiaoshoue";// 销售额
    public static final String MODULE_NAME_SHANCHUZHIBO = "shanchuzhibo";// 删除直播
    public static final String MODULE_NAME_JIESHUZHIBO = "jieshuzhibo";// 结束直播
    /**
     * Holds the same value as MODULE_NAME_CAOGAO.
     */
    public static final String MODULE_NAME_CAO_GAO = "caogao";// 草稿
    public static final String MODULE_NAME_MORE_EDIT = "more_edit";// 编辑
    public static final String MODULE_NAME_JIEDAN = "jiedan";// 接单
    // 更多
    public static final String MODULE_NAME_MORE_MESSAGE = "more_message";// 更多 消息
    public static final String MODULE_NAME_MORE_REPORT = "more_report";// 更多 报告
    public static final String MODULE_NAME_MORE_HOME = "more_home";// 更多 首页
    public static final String MODULE_NAME_ADD_PHOTO = "add_photo";// add a photo
    public static final String MODULE_NAME_POST_NOTE = "post_note";// posting post_note
    public static final String MODULE_NAME_SELECT_PHOTO = "select_photo";// select photo
    public static final String MODULE_NAME_TAKE_PHOTO = "take_photo";// 拍摄photo
    public static final String MODULE_NAME_ADD_PHOTO_DESCRIBE = "add_photo_txt";// 给图片增加描述
    public static final String MODULE_NAME_ADD_TAG = "add_tag";// 添加 tag
    public static final String MODULE_NAME_EDIT_TAG = "edit_tag";// 编辑 tag
    public static final String MODULE_NAME_ADD_TITLE = "add_title";// add title
    public static final String MODULE_NAME_ADD_TXT = "add_txt";// 添加描述
    public static final String MODULE_NAME_PUBLISH = "publish";// 发表
    public static final String MODULE_NAME_ADD_COVER = "add_cover";// 添加封面
    public static final String MODULE_NAME_CANCEL_EDIT = "cancel_edit";// 取消编辑
    public static final String MODULE_NAME_BAOCUN = "baocun";// 保存
    //贴纸
    public static final String MODULE_NAME_EDIT_STICKER = "edit_sticker";// 编辑 sticker
    //滤镜
    public static final String MODULE_NAME_EDIT_FILTER = "edit_filter";// 编辑 filter
    //裁切
    public static final String MODULE_NAME_EDIT_CUT = "edit_cut";// 裁切

    public static final String MODULE_NAME_SHANGPPING_FENXIANG = "fenxiang";// 商品分享
    public static final String MODULE_NAME_LINK_GOODS = "add_in_goods";// 在链接中添加商品

    public static final String MODULE_NAME_NO_COLLECT = "no_collect";// 取消收藏

    /**
     * 启动程序事件
     */
    public static void startEvent() {
        // Uses the one-argument overload, so no module name, params or page type are attached to
        // the start event.
        baseEvent(ACTION_TYPE_START);
    }

    /**
     * 1.1、单击事件埋点
     */
    public static void clickEvent(String moduleName, String pageType) {
        // A fresh map is made on each call, so the seller id is never written into a map the
        // caller owns.
        Map<String, String> params = new HashMap<>();
        // The seller id is read at send time, so it reflects whoever is logged in when the click
        // happens; a null id is stored as a null value, which HashMap allows.
        params.put(Key.SELLER_ID, AccountService.getInstance().getUserId());
        baseEvent(ACTION_TYPE_CLICK, moduleName, params, pageType);
    }
    /**
     * 1.2、单击事件埋点
     */
    public static void clickEvent(String moduleName, Map<String, String> params, String pageType) {
        // A null map is replaced so the seller id can still be attached. A non-null map is written
        // into, so the caller's own map gains the sellerid entry.
        if (params == null) {
            params = new HashMap<>();
        }
        // put replaces any sellerid the caller already set. For example, a map holding sellerid=42
        // is sent with the current account's id instead.
        params.put(Key.SELLER_ID, AccountService.getInstance().getUserId());
        baseEvent(ACTION_TYPE_CLICK, moduleName, params, pageType);
    }

    /**
     * 1.2、跳转界面事件
     */
    public static void showEvent(String moduleName, Map<String, String> params, String pageType) {
        // Unlike clickEvent, this adds no seller id; params and pageType are passed to YLogger as
        // given, null included.
        baseEvent(ACTION_TYPE_SHOW, moduleName, params, pageType);
    }

    /**
     * This helper and the three below differ only in action type; none adds a seller id or copies
     * the map.
     */
    public static void scrollEvent(String moduleName, Map<String, String> params, String pageType) {
        baseEvent(ACTION_TYPE_SCOLL, moduleName, params, pageType);
    }

    public static void loadMoreEvent(String moduleName, Map<String, String> params, String pageType) {
        baseEvent(ACTION_TYPE_LOAD_MORE, moduleName, params, pageType);
    }
    public static void achieveEvent(String moduleName, Map<String, String> params, String pageType) {
        baseEvent(ACTION_TYPE_ACHIEVE, moduleName, params, pageType);
    }
    public static void shareEvent(String moduleName, Map<String, String> params, String pageType) {
        baseEvent(ACTION_TYPE_SHARE, moduleName, params, pageType);
    }

    /**
     * 1.3、DNS解析
     *
     * @param params
     */
    public static void dnsEvent(Map<String, String> params) {
        // DNS events carry no page type, so the three-argument baseEvent is used.
        String moduleName = MODULE_NAME_BLANK;
        baseEvent(ACTION_TYPE_DNS, moduleName, params);
    }

    /**
     * 1.4、HTTP异常
     *
     * @param params
     */
    public static void httpRequestEvent(String moduleName, Map<String, String> params) {
        // The network type is looked up again on every call, using the application instance as
        // context.
        String network = InternetUtil.getNetworkState(MimevioApplication.instance());// 获取网络类型
        // A null or empty network state is left out of the map rather than sent.
        if (network != null && !network.equals("")) {
            // This writes into the caller's map, so params must be non-null whenever a network
            // state is found. The literal key is the same string as Key.NETWORK.
            params.put("network", network);
        }
        // HTTP events carry no page type.
        baseEvent(ACTION_TYPE_HTTP_REQUEST, moduleName, params);
    }

    /**
     * 1.5、返回事件
     *
     * @param moduleName
     * @param params
     * @param pageType
     */
    public static void backEvent(String moduleName, Map<String, String> params, String pageType) {
        baseEvent(ACTION_TYPE_BACK, moduleName, params, pageType);
    }
    /**
     * 刷新事件
     * @param moduleName
     * @param params
     * @param pageType
     */
    public static void refreshEvent(String moduleName, Map<String, String> params, String pageType) {
        baseEvent(ACTION_TYPE_REFRESH, moduleName, params, pageType);
    }
    /**
     * 获取个推信息上报
     * @param push_message_content_id
     * @param push_message_content_type
     * @param push_message_content_value
     */
    public static void getTuiEvent(String push_message_content_id,
                                   String push_message_content_type, String push_message_content_value) {
        String moduleName = MODULE_NAME_BLANK;
        // A fresh map is made on each call; null arguments are stored as null values, which
        // HashMap permits.
        Map<String, String> params = new HashMap<String, String>();
        params.put(Key.PUSH_MESSAGE_CONTENT_ID, push_message_content_id);
        params.put(Key.PUSH_MESSAGE_CONTENT_TYPE, push_message_content_type);
        params.put(Key.PUSH_MESSAGE_CONTENT_VALUE, push_message_content_value);
        // Differs from sysPushMsgEvent only in action type: ACTION_TYPE_GETUI here,
        // ACTION_TYPE_MA_TOU there.
        baseEvent(ACTION_TYPE_GETUI, moduleName, params);
    }
    /**
     * 上报打开请求
     * @param push_message_content_id
     * @param push_message_content_type
     * @param push_message_content_value
     */
    public static void sysPushMsgEvent(String push_message_content_id,
                                       String push_message_content_type, String push_message_content_value) {
        String moduleName = MODULE_NAME_BLANK;
        Map<String, String> params = new HashMap<String, String>();
        params.put(Key.PUSH_MESSAGE_CONTENT_ID, push_message_content_id);
        params.put(Key.PUSH_MESSAGE_CONTENT_TYPE, push_message_content_type);
        params.put(Key.PUSH_MESSAGE_CONTENT_VALUE, push_message_content_value);
        baseEvent(ACTION_TYPE_MA_TOU, moduleName, params);
    }

    // param key class
    public static class Key {
        public static final String SUB_MODULE_NAME = "sub_module_name";// sub_module_name
        /**
         * clickEvent fills this key with the current account's user id.
         */
        public static final String SELLER_ID = "sellerid";// seller id
        public static final String NOTICE_ENABLE = "notice_enable";
        public static final String PUSH_MESSAGE_TYPE = "push_message_type";// push_message_type
        public static final String PUSH_MESSAGE_VALUE = "push_message_value";// push_message_value
        public static final String BANNER_ID = "bannerid";// bannerid
        public static final String PRODUCT_ID = "sproductid";// 产品 id
        /**
         * Same string as PRODUCT_ID, so a map given both keys keeps only the value put last.
         */
        public static final String S_PROD_ID = "sproductid";// sproductid
        public static final String AMOUNT = "amount";// 数量
        /**
         * httpRequestEvent writes this same string as a literal rather than through this constant.
         */
        public static final String NETWORK = "network";//Http异常
        public static final String SUBJECT_ID = "subject_id";//subjectid
        public static final String KEYWORD = "keyword";//keyword
        public static final String LIVE_ID = "liveid";//live id
        public static final String TOPIC_ID = "topic_id";//topic id
        public static final String HOT_SUBJECT_ID = "hot_subject_id";//hot_subject_id
        public static final String NOTE_SUBJECT_ID = "note_subject_id";//日记专题ID
        public static final String MODULE_INDEX = "module_index";//模块标记索引
        public static final String COUPON_ID = "coupon_id";//优惠券id
        public static final String MODULE_PAGE = "module_page";//进入下一级界面路径标记

        public static final String ORDER_ID = "orderid";// 订单 id
        public static final String USER_ID = "userid";// 用户 id
        public static final String NOTE_ID = "note_id";//note id
        public static final String IMAGE_ID = "imageid";//Image id
        public static final String CATEGORY_ID = "categoryid";//产品分类ID
        public static final String BRAND_ID = "brand_id";//产品品牌ID
        /**
         * Same string as ORDER_ID, so setting both in one map leaves a single orderid entry
         * holding the later value.
         */
        public static final String NOTE_ORDER_ID = "orderid";// 订单 id
        public static final String PUSH_MESSAGE_CONTENT_ID = "push_message_content_id";// 获取个推后上报推送ID
        public static final String PUSH_MESSAGE_CONTENT_TYPE = "push_message_content_type";// 打开推送的类型
        public static final String PUSH_MESSAGE_CONTENT_VALUE = "push_message_content_value";// 获取个推后上报推送值
        public static final String ACTION_PARAM = "action_param";// 批注信息
        public static final String HOMEPAGE_AB_TEST = "homepage_ab_test";// 首页AB测试分支
        public static final String TARGET = "target";
        public static final String PAID_ID = "paid_id";
        public static final String COUNTRY_GROUP_ID = "country_group_id";
    }

    /**
     * Both prefixes end in a colon.
     */
    public static class ValueHead{
        public static final String TARGET= "target:";
        public static final String PRODUCT_IDS = "productids:";
    }

    /**
     * Page-type strings for the last argument of the helpers that take a pageType.
     */
    public static class PageType {
        public static final String START_APP = "start_app";// 启动 app
        public static final String SHOW = "show";// 访问高层页面
        public static final String BIANJISHANGPINYE = "bianjishangpinye";//编辑商品
        public static final String BIANJIZHIBOYE = "bianjizhiboye";//编辑直播
        public static final String CHUANGJIANZHIBOYE = "chuangjianzhiboye";//创建直播
        public static final String ZHIBOLIEBIAOYE = "zhiboliebiaoye";//直播列表
        public static final String SHANGPINGUANLIYE = "shangpinguanliye";//商品管理
        public static final String SIXINXIANGQINGYE = "sixinxiangqingye";//私信详情页
        public static final String WEB = "web";//web页面
        public static final String MAISHOUMINGPIAN = "maishoumingpian";//卖手名片
        public static final String ZIXUNWENTI = "zixunwenti";//咨询问题
        public static final String DINGDANXIANGQINGYE = "dingdanxiangqingye";//订单详情页
        public static final String DINGDANLIEBIAOYE = "dingdanliebiaoye";//订单列表页
        public static final String TUWENBIJI = "tuwenbiji";//图文笔记
        public static final String ZHIBOXIANGQINGYE = "zhiboxiangqingye";//直播页
        public static final String SHEZHI = "shezhi";//设置
        public static final String SHEQU = "shequ";//社区主页
        public static final String MAISHOUGONGZUOTAI = "maishougongzuotai";//卖手工作台
        public static final String FABUSHANGPINYE = "fabushangpinye";//发布商品
        public static final String SHEQU_SELECT_PHOTO = "seller_sq_select_photo";//选择图片
        public static final String SHEQU_CUT_PHOTO = "seller_sq_cut_photo";//剪切图片
        public static final String SHEQU_SELECT_CAOGAO = "seller_sq_select_caogao";//选择草稿
        public static final String SHEQU_PUBLISH_PHOTO = "seller_sq_publish_photo";//发表图片笔记
        public static final String SHEQU_PUBLISH_CHANGTUWEN = "seller_sq_publish_changtuwen";//发表长图文笔记
        public static final String SHEQU_EDIT_PHOTO = "seller_sq_edit_photo";//编辑照片
        public static final String SHEQU_PUBLISH_VIDEO = "seller_sq_publish_video";//发表视频
        public static final String SHEQU_NOTE_DETAIL = "shequ_note_detail";//社区笔记详情
    }
    /**
     * The only instance method, required by IYLoggerFactory; the JSON string goes to YLogger
     * unchanged, without being parsed here.
     */
    @Override
    public void sendWebEvent(String jsonEvent) {
        YLogger.onJSONEvent(jsonEvent);
    }

    /**
     * 打印日志
     */
    public static void showLog(String callClass, Map<String, String> params) {
        // All output is skipped unless isShowLog is true.
        if (isShowLog) {
            Log.d(LOG_TAG, "------Start>>" + callClass + "<<------");
            // A null map still prints the start and end markers, with nothing between them.
            if (params != null) {
                Set<String> keys = params.keySet();
                // Keys print in the map's iteration order; for a HashMap that order is unspecified
                // and need not match insertion order.
                for (String key : keys) {
                    Log.d(LOG_TAG, "<" + key + "," + params.get(key) + ">");
                }
            }
            Log.d(LOG_TAG, "------End>>" + callClass + "<<------");
        }
    }

    /**
     * 基本无任何参数的埋点
     *
     * @param actionType 如;click,start...
     */
    public static void baseEvent(String actionType) {
        // Sends only the action type; startEvent is the caller in this class.
        YLogger.onEvent(actionType);
    }

    /**
     * 基本无上报pageType的埋点
     *
     * @param actionType 如;click,start...
     * @param moduleName 具体模块名称
     */
    public static void baseEvent(String actionType, String moduleName, Map<String, String> params) {
        // Used by the DNS, HTTP and push-message helpers, none of which supplies a page type.
        YLogger.onEvent(actionType, moduleName, params);
    }

    /**
     * @param actionType 如;click,start...
     * @param moduleName 具体模块名称
     */
    public static void baseEvent(String actionType, String moduleName, Map<String, String> params, String pageType) {
        // The remaining helpers end here, and all four arguments reach YLogger unchanged.
        YLogger.onEvent(actionType, moduleName, params, pageType);
    }
}
