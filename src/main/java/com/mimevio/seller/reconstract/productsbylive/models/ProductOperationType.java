/*
 * Lists the per-product operations, each pairing a type number with a label string resource and a
 * view id. The item adapter shows a label from getTypeString, the grid view switches on the
 * constant when a cell is clicked, and getType maps a stored number back to a constant.
 */
package com.mimevio.seller.reconstract.productsbylive.models;

import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;

public enum ProductOperationType {

    TO_DELETE_PRODUCT(0, R.string.edit_products_by_live_activity_del, R.id.id_to_delete_product),
    TO_ORDER_BY_PRODUCT(1, R.string.products_by_live_case_product_order_by, R.id.id_to_order_by_product),
    TO_EDIT_PRODUCT(2, R.string.products_by_live_case_product_edit, R.id.id_to_edit_product),
    TO_SHARE_PRODUCT(3, R.string.products_by_live_case_product_share, R.id.id_to_share_product),
    TO_PUTAWAY_PRODUCT(4, R.string.products_by_live_case_putaway, R.id.id_to_putaway_product),
    TO_PUTOUT_PRODUCT(5, R.string.products_by_live_case_putout, R.id.id_to_putout_product),
    /**
     * Type numbers 0 to 6 follow declaration order, so each equals the constant's ordinal.
     */
    TO_REPLAY_EDIT_STOCK_NUM(6, R.string.change_stock_num, R.id.id_to_replay_edit_stock_num);
    /**
     *  类型序号
     */
    int typeIndex = 0;

    /**
     *  显示文字
     */
    int typeString = 0;

    /**
     * 按钮id
     */
    int resourcesId = 0;

    private ProductOperationType(int typeIndex, int typeString, int resourcesId) {
        this.typeIndex = typeIndex;
        this.typeString = typeString;
        this.resourcesId = resourcesId;
    }

    /**
     * @return the typeIndex
     */
    public int getTypeIndex() {
        return typeIndex;
    }

    /**
     * @param typeIndex the typeIndex to set
     */
    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * @return the typeString
     */
    public int getTypeString() {
        return typeString;
    }

    public String getTypeString(int index) {
        // Example: index 0 gives the label text followed by (1); the text comes from the
        // application instance, not a passed Context.
        return MimevioApplication.instance().getText(typeString) + "(" + (index + 1) + ")";
    }

    /**
     * @param typeString the typeString to set
     */
    public void setTypeString(int typeString) {
        this.typeString = typeString;
    }

    /**
     * @return the resourcesId
     */
    public int getResourcesId() {
        return resourcesId;
    }

    /**
     * @param resourcesId the resourcesId to set
     */
    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    /**
     * Linear scan over all seven constants; getType(4) returns TO_PUTAWAY_PRODUCT, while an
     * unmatched key such as 9 returns TO_DELETE_PRODUCT instead of null.
     */
    public static ProductOperationType getType(int key) {
        for (ProductOperationType orderType : ProductOperationType.values()) {
            if (key == orderType.getTypeIndex())
                return orderType;
        }

        return ProductOperationType.TO_DELETE_PRODUCT;
    }
}
