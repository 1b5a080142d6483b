/*
 * Describes one action on a live-stream product. It holds an int code picked from the constants, a
 * Chinese display label that the constructor derives from that code, and an untyped payload that
 * callers set on the public data field. Instances come only from instance(), because the
 * constructor is private.
 */
package com.mimevio.seller.reconstract.live.manager;

/**
 * 操作枚举
 */
public class ProductAction {
    /**
     * 分享
     */
    public static final int TO_PRODUCT_SHARE = 0;
    /**
     * 开始销售
     */
    public static final int TO_START_SELLING = 1;
    /**
     * 暂停销售
     */
    public static final int TO_PAUSE_SELLER = 2;
    /**
     * 排序
     */
    public static final int TO_ORDER_BY = 3;
    /**
     * 编辑商品
     */
    public static final int TO_EDIT_PRODUCT = 4;

    /***当前直播产品**/
    public static final int TO_SELECTED_PRODUCT = 5;

    /**
     * 删除商品
     **/
    public static final int TO_DELECT_PRODUCT = 6;

    /**
     * 修改库存
     */
    public static final int TO_UPDATE_STOCK = 7;
    /**
     * 售罄调整库存
     */
    public static final int TO_SOLDOUT_UPDATE_STOCK = 8;

    /**
     * 推荐
     */
    public static final int TO_RECOMMEND = 9;
    /**
     * 取消推荐
     */
    public static final int TO_UN_RECOMMEND = 10;
    /**
     * 移出直播
     */
    public static final int DELETE_PRODUCT = 11;

    /**
     * Starts empty and stays empty whenever the constructor's switch has no label for the type.
     */
    public String actionLabel = "";
    /**
     * Callers set this directly and read it back through getData().
     */
    public Object data;

    public int type;

    /**
     * TO_SELECTED_PRODUCT, TO_SOLDOUT_UPDATE_STOCK and any code not in the switch leave
     * actionLabel as the empty string.
     */
    private ProductAction(int type) {
        this.type = type;
        switch (type) {
            case TO_EDIT_PRODUCT:
                actionLabel = "编辑商品";
                break;
            case TO_DELECT_PRODUCT:
                actionLabel = "删除商品";
                break;
            case TO_PAUSE_SELLER:
                actionLabel = "暂停销售";
                break;
            case TO_START_SELLING:
                actionLabel = "开始销售";
                break;
            case TO_PRODUCT_SHARE:
                actionLabel = "分享";
                break;
            case TO_SELECTED_PRODUCT:
                break;
            case TO_ORDER_BY:
                actionLabel = "排序";
                break;
            case TO_UPDATE_STOCK:
                actionLabel = "修改库存";
                break;
            case TO_RECOMMEND:
                actionLabel = "推荐";
                break;
            case TO_UN_RECOMMEND:
                actionLabel = "取消推荐";
                break;
            case DELETE_PRODUCT:
                actionLabel = "移出直播";
                break;
        }
    }

    public static ProductAction instance(int actionType) {
        return new ProductAction(actionType);
    }

    /**
     * Appends the index in parentheses. For example, a TO_ORDER_BY action with index 3 gives
     * "排序(3)", and an action with an empty label gives just "(3)".
     */
    public String getOrderByTypeString(int index) {
        return actionLabel + "(" + index + ")";
    }

    public String getActionLabel() {
        return actionLabel;
    }

    /**
     * The cast is unchecked and T is inferred at the call site, so a wrong type only fails with
     * ClassCastException where the result is assigned.
     */
    public <T> T getData() {
        return (T)data;
    }
}
