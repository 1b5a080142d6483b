/*
 * Describes one product action button: the private constructor stores the type and picks a label
 * for it, instance creates one, and data carries any object for the handler, read back through an
 * unchecked cast in getData.
 */
package com.mimevio.seller.reconstract.productsbylive.models;

public class ProductAction {

    /**
     * These constants are the type values; TO_ORDER_BY is the one the product adapter labels with
     * a position.
     */
    public static final int TO_PRODUCT_SHARE        = 0;  //商品分享
    public static final int TO_START_SELLING        = 1;  //开始销售
    public static final int TO_PAUSE_SELLER         = 2;  //暂停销售
    public static final int TO_ORDER_BY             = 3;  //排序
    public static final int TO_EDIT_PRODUCT         = 4;  //编辑商品
    public static final int TO_SELECTED_PRODUCT     = 5;  //选择商品
    public static final int TO_DELECT_PRODUCT       = 6;  //删除商品
    public static final int TO_UPDATE_STOCK         = 7;  //修改库存
    public static final int TO_SOLDOUT_UPDATE_STOCK = 8;  //修改库存
    public static final int TO_RECOMMEND            = 9;  //推荐
    public static final int TO_UN_RECOMMEND         = 10; //取消推荐
    public static final int DELETE_PRODUCT          = 11; //移出直播

    /**
     * Stays empty for TO_SELECTED_PRODUCT, TO_SOLDOUT_UPDATE_STOCK and any other type without a
     * case in the constructor.
     */
    public String  actionLabel = "";// 按钮名称
    public int     type;            // 按钮类型
    public Object  data;            // 数据对象

    public static ProductAction instance(int type) {
        return new ProductAction(type);
    }

    /**
     * 按序编辑
     * @param index 点击索引
     */
    public String getOrderByTypeString(int index) {
        // Appends a one-based position: label X with index 4 gives X(5), and index -1 gives X(0).
        return actionLabel + "(" + (index + 1) + ")";
    }

    private ProductAction(int actionType) {
        type = actionType;
        switch (actionType) {
            case TO_PRODUCT_SHARE:
                actionLabel = "分享";
                break;
            case TO_START_SELLING:
                actionLabel = "开始销售";
                break;
            case TO_PAUSE_SELLER:
                actionLabel = "暂停销售";
                break;
            case TO_ORDER_BY:
                actionLabel = "排序";
                break;
            case TO_EDIT_PRODUCT:
                actionLabel = "编辑商品";
                break;
            case TO_DELECT_PRODUCT:
                actionLabel = "删除商品";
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

    public String getActionLabel() {
        return actionLabel;
    }

    /**
     * The generic return lets callers write String s = action.getData() with no cast; a mismatched
     * type throws ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
