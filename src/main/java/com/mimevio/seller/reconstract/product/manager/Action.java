/*
 * Describes one product operation: a display name, an action type constant, an enabled flag and an
 * optional payload, built with creater and the chainable setters. It also holds the tab constants
 * used by ProductListAdapter and ProductCounter.
 */
package com.mimevio.seller.reconstract.product.manager;

public class Action {

    public String operationName; //操作名称
    public int    type; //操作类型

    public boolean isEnabled    = true;
    private Object data         = null;

    /**
     * Action种类
     */
    public static final int SHARE_ACTION    = 1;
    public static final int UPDATE_ACTION   = 2;
    public static final int DOWN_SHELF_ACTION = 3;
    public static final int PUTAWAY_ACTION    = 4; //上架
    public static final int DELETE_ACTION     = 5;
    public static final int JOIN_LIVE_ACTION  = 6; //添加到直播

    /**
     * tab 类型
     */
    public static final int ALL_TAB                = 0;
    /**
     * SELLING_TAB and WAREHOUSE_TAB share values with the sub-tab constants, so a number means
     * different tabs as a type or as a subType.
     */
    public static final int SELLING_TAB =             1;   //在售
    public static final int WAREHOUSE_TAB =           2;   //仓库
    //在售下的tab
    public static final int SPOT_SELL_TAB =           1;   //现货
    public static final int LIVING_TAB =              2;  //直播中
    public static final int FBX_TAB =                 3; //fbx商品
    //仓库下的tab
    public static final int WAITING_PUTAWAY_TAB =     4; //未上架
    public static final int SOLT_OUT_TAB =            5; //已售空

    private Action(String operationName, int type){
        this.operationName = operationName;
        this.type          = type;
    }

    /**
     * 设置是否可用
     */
    public Action setEnabled(boolean enabled){
        this.isEnabled = enabled;
        return this;
    }

    /**
     * The cast is unchecked, so reading data as the wrong type fails with ClassCastException where
     * the result is used.
     */
    public <T> T getData() {
        return (T)data;
    }

    public Action setData(Object data) {
        this.data = data;
        return this;
    }

    public static Action creater(String operationName, int type){
        return new Action(operationName,type);
    }
}
