/*
 * Describes one entry of a live-detail action menu: the private constructor maps a type constant
 * to a label and drawable, and from outside the class instance is the way to create one. Callers
 * read actionLabel and icon to draw the entry and may hang any object on data, reading it back
 * through getData.
 */
package com.mimevio.seller.reconstract.productsbylive.models;

import com.mimevio.seller.R;

public class LiveDetailMoreViewAction {

    public static final int TO_MESSAGE          = 0;  // 进入消息页面
    public static final int TO_SHARE            = 1;  // 分享页面
    public static final int TO_EDIT_LIVE        = 2;  // 编辑
    public static final int TO_LIVE_PREVIEW     = 3;  // 直播预览
    public static final int TO_END_LIVE         = 4;  // 结束直播
    public static final int TO_END_REPLAY_LIVE      = 5;// 结束回播
    public static final int TO_LOADING_ADDRESS  = 6;  // 定位
    public static final int TO_DELECT_LIVE      = 7;  // 删除直播
    public static final int TO_REPLAY_LIVE_PREVIEW = 8;  // 回播预览
    public static final int TO_CLOSE_LIVE       = 9;  // 关闭

    public String           actionLabel          = ""; // 按钮名称
    public int              type;                     // 按钮类型
    /**
     * Stays -1 when the type has no case in the constructor, so such an entry has no icon and an
     * empty label.
     */
    public int              icon                 = -1; // 按钮icon
    public Object           data;                     // 数据对象

    /**
     * Returns a new object on every call; entries are not cached or shared.
     */
    public static LiveDetailMoreViewAction instance(int type) {
        return new LiveDetailMoreViewAction(type);
    }

    /**
     * 按序编辑
     * @param index 点击索引
     */
    public String getOrderByTypeString(int index) {
        // Turns the zero-based index into a one-based suffix: label X with index 0 gives X(1).
        return actionLabel + "(" + (index + 1) + ")";
    }

    private LiveDetailMoreViewAction(int actionType) {
        type = actionType;
        // Several end and close types share one drawable, and both preview types share another;
        // only the labels tell them apart.
        switch (actionType) {
            case TO_MESSAGE:
                actionLabel = "消息";
                icon = R.drawable.msg_white_icon;
                break;
            case TO_SHARE:
                actionLabel = "分享";
                icon = R.drawable.icon_live_share_white_more_34x34;
                break;
            case TO_EDIT_LIVE:
                actionLabel = "编辑直播";
                icon = R.drawable.edit_live_34x34;
                break;
            case TO_LIVE_PREVIEW:
                actionLabel = "直播预览";
                icon = R.drawable.products_by_live_preview_34x34;
                break;
            case TO_END_LIVE:
                actionLabel = "结束直播";
                icon = R.drawable.icon_live_end_white_more_34x34;
                break;
            case TO_END_REPLAY_LIVE:
                actionLabel = "结束回播";
                icon = R.drawable.icon_live_end_white_more_34x34;
                break;
            case TO_LOADING_ADDRESS:
                actionLabel = "获取定位";
                icon = R.drawable.address_icon_30x32;
                break;
            case TO_DELECT_LIVE:
                actionLabel = "删除";
                icon = R.drawable.delete_live_34x34;
                break;
            case TO_REPLAY_LIVE_PREVIEW:
                actionLabel = "回播预览";
                icon = R.drawable.products_by_live_preview_34x34;
                break;
            case TO_CLOSE_LIVE:
                actionLabel = "关闭直播";
                icon = R.drawable.icon_live_end_white_more_34x34;
                break;
        }
    }

    public String getActionLabel() {
        return actionLabel;
    }

    /**
     * The cast is unchecked, so a wrong T fails only with a ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
