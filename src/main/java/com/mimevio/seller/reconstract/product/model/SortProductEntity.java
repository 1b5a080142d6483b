/*
 * Row model for a sortable product list, with a price range, sales and stock, badge flags and a
 * position index. Its price and title helpers follow the same rules as those in
 * SimpleProductEntity.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextEntity;

import java.util.ArrayList;

public class SortProductEntity {

    public String ProductId;

    public String Title;

    public double MinPrice;

    public double MaxPrice;

    public String ProductPic;

    /**
     * 销售数量
     */
    public int SaleNum;

    public int StockNum;

    private boolean IsNew;

    private boolean IsPreSale;

    public boolean IsPSPProduct;

    public int index;

    public String getWrappedPrice() {

        String price = "￥" + MinPrice;
        // Equal bounds give one price, e.g. 9.9 and 9.9 give "￥9.9"; different bounds give a range
        // such as "￥9.9~￥19.9".
        if (MinPrice != MaxPrice) {
            price = "￥" + MinPrice + "~￥" + MaxPrice;
        }

        return price;
    }
    
    public ArrayList<ImageTextEntity> getWrappedTitles() {

        ArrayList<ImageTextEntity> list = new ArrayList<ImageTextEntity>();

        // Badges are added in the order PSP, new, pre-sale, and the title always comes last.
        if (IsPSPProduct) {
            list.add(new ImageTextEntity(R.drawable.product_psp_icon));
        }

        if (IsNew) {
            list.add(new ImageTextEntity(R.drawable.new_product_icon));
        }

        if (IsPreSale) {
            list.add(new ImageTextEntity(R.drawable.pre_sale_icon));
        }

        list.add(new ImageTextEntity(Title));

        return list;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof SortProductEntity) {
            // Equality uses only ProductId.
            return ((SortProductEntity) o).ProductId.equals(ProductId);
        }
        return false;
    }

}
