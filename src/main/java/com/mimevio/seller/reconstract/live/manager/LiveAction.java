/*
 * Value object for one action button on a live item: a display name, one of the type constants
 * below, and an optional payload of any type.
 */
package com.mimevio.seller.reconstract.live.manager;

/**
 * 直播条目可触发的操作封装
 */
public class LiveAction {
    public static final int EDIT_LIVE = 1;//编辑事件
    public static final int ADD_PRODUCT = 2;//添加商品
    public static final int LIVE_BROWSER = 3;//浏览直播
    public static final int CLOSE_LIVE = 4;//关闭直播
    public static final int SHARE_LIVE = 5;//分享直播
    public static final int END_LIVE = 6;//结束直播
    public static final int DELETE_LIVE = 7;//删除直播

    public String operationName;//操作名称
    public int operationtype;//操作类型
    /**
     * Untyped payload; LiveItemStateButtonViewController reads it back as a LiveEntity.
     */
    private Object data;


    LiveAction(String operationName, int operationtype) {
        this.operationName = operationName;
        this.operationtype = operationtype;
    }

    public static LiveAction creatLiveAction(String operationName, int operationtype) {
        return new LiveAction(operationName, operationtype);
    }

    /**
     * Returns this, so creation and the payload can be chained in one expression.
     */
    public LiveAction setData(Object data) {
        this.data = data;
        return this;
    }

    /**
     * Unchecked cast to whatever type the caller assigns it to. A wrong type throws
     * ClassCastException at the caller's assignment, not here.
     */
    public <T> T getData() {
        return (T) data;
    }
}
