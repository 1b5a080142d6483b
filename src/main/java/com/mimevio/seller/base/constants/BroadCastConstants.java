/*
 * Action names and extra keys for broadcasts inside the app. Most actions are built by prepending
 * PREFIX, so ACTION_LOCATION becomes "ActionACTION_LOCATION". A few, such as ACTION_DELETE_DIARY
 * and the data and background keys, are plain strings. Receivers must register the full resulting
 * value.
 */
package com.mimevio.seller.base.constants;

/**
 * 广播的Action常量类
 */
public class BroadCastConstants {
    /**
     * 通用的前缀
     */
    public static final String PREFIX = "Action";

    /**
     * Contact list change actions; the first resolves to "ActionIMPORTANT_CONTACT_CHANGE".
     */
    public static final String IMPORTANT_CONTACT_CHANGE = PREFIX + "IMPORTANT_CONTACT_CHANGE";
    public static final String RECENT_CONTACT_CHANGE = PREFIX + "RECENT_CONTACT_CHANGE";

    public static final String ACTIVATE_OVERSEAS_ACCOUNT = PREFIX + "ACTIVATE_OVERSEAS_ACCOUNT";

    // ==============以下和本地消息通信相关====================

    public static final String BC_INTENT_MESSAGE = "bc_intent_message";
    /**
     * Extra keys read by LocalBroadcasts' receiver: the message key as a String extra and the data
     * key as a Serializable extra, both passed on to onMessageReceive.
     */
    public static final String BC_INTENT_DATA = "bc_intent_data";

    /**
     * 用户登录成功Action
     */
    public static final String ACTION_USER_LOGIN_SUCCESS = PREFIX + "User_Login_Success";

    public static final String ACTION_NEWS_COLLECT_RESULT = PREFIX + "news_collect_result";

    /**
     * 详情页用于评论成功Action
     */
    public static final String ACTION_COMMENT_SEND_SUCCESS = PREFIX + "comment_send_success";

    /**
     * 产品页显示更多评论的Action
     */
    public static final String ACTION_NEWS_DETAIL_SHOW_ALL_COMMENTS =
            PREFIX + "news_Detail_Show_All_Comments";

    /**
     * 产品详情页显示更多评论的Action
     */
    public static final String ACTION_PRODUCT_DETAIL_SHOW_ALL_COMMENTS =
            PREFIX + "Product_Detail_Show_All_Comments";

    /**
     * 图文发布成功
     */
    public static final String ACTION_PUBLISH_SUCCESS = PREFIX + "ACTION_PUBLISH_SUCCESS";

    /**
     * 删除日记成功
     */
    public static final String ACTION_DELETE_DIARY = "ACTION_DELETE_DIARY";

    //====================定位==============================
    
    /**
     * 经纬度
     */
    public static final String ACTION_LOCATION = PREFIX + "ACTION_LOCATION";

    //====================海淘客情==============================

    /**
     * dataFragment页的数据
     */
    public static final String DATA_PREFIX = "Data";

    /**
     * dataFragment页的-->我的-->信息页的数据
     */
    public static final String DATA_PROFILE = "data_profile";
    /**
     * Purchase data key, grouped with DATA_PROFILE; it uses neither DATA_PREFIX nor PREFIX.
     */
    public static final String DATA_PURCHASE = "data_purchase";

    /**
     * 修改背景接收广播
     */
    public static final String MINE_CHANGE_BG = "change_mine_bg";
    public static final String CHANGE_BG_SUCCESS = "change_success";

    //====================消息功能==============================
    /**
     * 消息数量改变广播
     */
    public static final String MSG_CHANGE = PREFIX + "MSG_CHANGE";

    /**
     * Resolves to "Actionbind_mobile".
     */
    public static final String MSG_BIND_MOBILE = PREFIX + "bind_mobile";
}
