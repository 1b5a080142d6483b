/*
 * Names broadcast actions and intent-extra keys shared by senders and receivers. Every action
 * value is PREFIX followed by a suffix, so MSG_CHANGE is "ActionMSG_CHANGE". UIFrameActivity
 * subscribes to that action to refresh its tab badges. Keys such as BC_INTENT_DATA and
 * DATA_PROFILE carry no prefix.
 */
package com.mimevio.seller.reconstract.base.constants;

/**
 * 消息广播常量
 */
public class BroadCastConstants {

    /**
     * Every action constant here is built from this value, so changing it changes all action
     * strings at once.
     */
    public static final String PREFIX                   = "Action";

    public static final String BC_INTENT_DATA           = "bc_intent_data";

    /**
     * 消息大类相关
     */
    public static final String BC_INTENT_MESSAGE        = "bc_intent_message";

    /**
     * 评论列表更新头部
     */
    public static final String ACTION_UPDATE_COMMENT_HEAD = PREFIX + "ACTION_UPDATE_COMMENT_HEAD";

    public final static String DATA_PROFILE             = "data_profile";

    /**
     * 评论发送成功
     */
    public static final String ACTION_COMMENT_SEND_SUCCESS = PREFIX + "comment_send_success";

    public static final String ACTION_PUBLISH_SUCCESS   = PREFIX + "ACTION_PUBLISH_SUCCESS";

    /**
     * Broadcast when message counts change. UIFrameActivity re-reads counts when it receives this.
     */
    public static final String MSG_CHANGE               = PREFIX + "MSG_CHANGE";

    /**
     * 删除草稿
     */
    public static final String ACTION_DELETE_DIARY      = PREFIX + "ACTION_DELETE_DIARY";
    
    /**
     * 用户位置变更
     */
    public static final String ACTION_LOCATION          = PREFIX + "ACTION_LOCATION";

    /**
     * 绑定手机号码
     * **/
    public static final String MSG_BIND_MOBILE          = PREFIX + "bind_mobile";

}
