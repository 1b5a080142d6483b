/*
 * One product in a live's product list. It is serializable and cloneable, equal to another product
 * when ProductId matches, and sorted by ProductNo from high to low. Its helpers build the title
 * chips, the price text and the tax or shipping badge for display.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

import android.support.annotation.NonNull;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class InteractiveLiveProduct implements Serializable, Cloneable, Comparable<InteractiveLiveProduct> {
    public int index;
    public String ProductId;
    public String ProductName;
    public int ProductNo;
    public String StartPrice;
    public String EndPrice;
    public boolean FreeShipping;//包邮
    public boolean TariffType;//含税
    public boolean NewProduct;
    public boolean PreSaleProduct;
    public boolean PspProduct;
    public int StockNum;
    public int PaidNum;

    /**
     * LiveProductStatus : 0
     * ActivityEditState : 0
     * IsSelected : false
     */

    public int LiveProductStatus;     //0=未在活动中，1=在活动中
    public int ActivityEditState; //  0=不可编辑，1=可编辑,
    public boolean IsSelected;            // 是否选中,不需要选中时，为false可不需要传
    public String MainPic;
    public boolean HasVipPrice;           //是否有vip折扣价
    public boolean HasNewGuestPrice;      //是否有新人专享价
    public boolean TopProduct;                 //标记置顶商品
    /**
     * 用于界面判断是否是选中item
     */
    public boolean isChecked;

    /**
     * Badges come in a fixed order ahead of the name. For example, a new pre-sale product gives
     * the new icon, then the pre-sale icon, then ProductName.
     */
    public ArrayList<ImageTextEntity> getWrappedTitles() {
        ArrayList<ImageTextEntity> titleEntities = new ArrayList<>();
        if (PspProduct) titleEntities.add(new ImageTextEntity(R.drawable.product_psp_icon));
        if (NewProduct) titleEntities.add(new ImageTextEntity(R.drawable.new_product_icon));
        if (PreSaleProduct) titleEntities.add(new ImageTextEntity(R.drawable.pre_sale_icon));
        titleEntities.add(new ImageTextEntity(ProductName));
        return titleEntities;
    }

    public String getWrappedPrice() {
        // StartPrice must be non-null. Matching prices show once, so "10" and "10" give "10",
        // while "10" and "20" give "10 ~ 20".
        return StartPrice.equals(EndPrice) ? StartPrice : (StartPrice + " ~ " + EndPrice);
    }

    public int getWrapTaxAndShipTitle() {
        if (FreeShipping && TariffType) return R.drawable.ship_tax;
        if (TariffType) return R.drawable.tax;
        if (FreeShipping) return R.drawable.ship;
        // -1 means neither flag is set, and callers must check for it before using the result as a
        // resource id.
        return -1;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. Every field is a primitive or an immutable String, so
        // the copy's fields can change without touching the source.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InteractiveLiveProduct product = (InteractiveLiveProduct) o;
        // This product's ProductId must be non-null, although hashCode accepts null.
        return this.ProductId.equals(product.ProductId);
    }

    @Override
    public int hashCode() {
        return ProductId != null ? ProductId.hashCode() : 0;
    }

    @Override
    public int compareTo(@NonNull InteractiveLiveProduct o) {
        // Sorts from high to low: products numbered 3 and 5 end up ordered 5, 3. It compares the
        // numbers instead of subtracting them, so large values cannot overflow.
        return o.ProductNo > ProductNo ? 1 : o.ProductNo < ProductNo ? -1 : 0;
    }
}
