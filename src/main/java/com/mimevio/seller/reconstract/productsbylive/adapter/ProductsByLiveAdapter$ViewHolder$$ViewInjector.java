/*
 * Binds the thirteen child views of a product row to the fields of
 * ProductsByLiveAdapter.ViewHolder and clears them again. inject finds each id under source, the
 * row root that the holder's constructor hands to ButterKnife, casts it to the field's declared
 * type and assigns it directly, so the holder and its fields must stay non-private and in this
 * package. reset sets every one of those fields back to null.
 */
package com.mimevio.seller.reconstract.productsbylive.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.productsbylive.views.ProdcutsByLiveGridView;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;

/**
 * The $ in the class name follows Java's naming of the nested ViewHolder class; T is bounded by
 * that nested type.
 */
public class ProductsByLiveAdapter$ViewHolder$$ViewInjector<T extends ProductsByLiveAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the id is missing from the row layout, naming the quoted field in
        // the error; all thirteen views are required, none optional.
        view = (View) finder.findRequiredView(source, R.id.iv_Product_Picture, "field 'ivProductPicture'");
        target.ivProductPicture = (ImageView) finder.castView(view, R.id.iv_Product_Picture, "field 'ivProductPicture'");
        view = (View) finder.findRequiredView(source, R.id.cb_Select_Product, "field 'cbSelectProduct'");
        target.cbSelectProduct = (CheckBox) finder.castView(view, R.id.cb_Select_Product, "field 'cbSelectProduct'");
        view = (View) finder.findRequiredView(source, R.id.tv_Product_Describe, "field 'tvProductDescribe'");
        target.tvProductDescribe = (TextView) finder.castView(view, R.id.tv_Product_Describe, "field 'tvProductDescribe'");
        view = (View) finder.findRequiredView(source, R.id.tv_Product_Price, "field 'tvProductPrice'");
        target.tvProductPrice = (TextView) finder.castView(view, R.id.tv_Product_Price, "field 'tvProductPrice'");
        view = (View) finder.findRequiredView(source, R.id.iv_Product_Vip_Icon, "field 'ivProductVipIcon'");
        target.ivProductVipIcon = (ImageView) finder.castView(view, R.id.iv_Product_Vip_Icon, "field 'ivProductVipIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_Product_New_Custom_Icon, "field 'ivProductNewCustomIcon'");
        target.ivProductNewCustomIcon = (ImageView) finder.castView(view, R.id.iv_Product_New_Custom_Icon, "field 'ivProductNewCustomIcon'");
        // The field name is repeated as stands in the description, so errors name
        // pptv_Product_Delivery_Type.
        view = (View) finder.findRequiredView(source, R.id.pptv_Product_Delivery_Type, "field 'pptv_Product_Delivery_Type'");
        target.pptv_Product_Delivery_Type = (DeliverTypeView) finder.castView(view, R.id.pptv_Product_Delivery_Type, "field 'pptv_Product_Delivery_Type'");
        view = (View) finder.findRequiredView(source, R.id.rtv_Product_Refunds_Type, "field 'rtv_Product_Refunds_Type'");
        target.rtv_Product_Refunds_Type = (RefundsTypeView) finder.castView(view, R.id.rtv_Product_Refunds_Type, "field 'rtv_Product_Refunds_Type'");
        view = (View) finder.findRequiredView(source, R.id.tv_Product_Stock_Number, "field 'tvProductStockNumber'");
        target.tvProductStockNumber = (TextView) finder.castView(view, R.id.tv_Product_Stock_Number, "field 'tvProductStockNumber'");
        view = (View) finder.findRequiredView(source, R.id.tvSaleNum, "field 'tvSaleNum'");
        target.tvSaleNum = (TextView) finder.castView(view, R.id.tvSaleNum, "field 'tvSaleNum'");
        view = (View) finder.findRequiredView(source, R.id.tvUnPayNum, "field 'tvUnPayNum'");
        target.tvUnPayNum = (TextView) finder.castView(view, R.id.tvUnPayNum, "field 'tvUnPayNum'");
        // The nested grid must be a ProdcutsByLiveGridView; castView fails on any other view class
        // at this id.
        view = (View) finder.findRequiredView(source, R.id.pblgv_Products_By_Live, "field 'pblgvProductsByLive'");
        target.pblgvProductsByLive = (ProdcutsByLiveGridView) finder.castView(view, R.id.pblgv_Products_By_Live, "field 'pblgvProductsByLive'");
        // The view at this id must be a LinearLayout or a subclass, since the cast targets that
        // type.
        view = (View) finder.findRequiredView(source, R.id.rl_product_info_container, "field 'rlProductInfoContainer'");
        target.rlProductInfoContainer = (LinearLayout) finder.castView(view, R.id.rl_product_info_container, "field 'rlProductInfoContainer'");
    }

    @Override
    public void reset(T target) {
        // This is ButterKnife's reset, separate from the holder's own reset() that getView calls
        // on a recycled row.
        target.ivProductPicture = null;
        target.cbSelectProduct = null;
        target.tvProductDescribe = null;
        target.tvProductPrice = null;
        target.ivProductVipIcon = null;
        target.ivProductNewCustomIcon = null;
        target.pptv_Product_Delivery_Type = null;
        target.rtv_Product_Refunds_Type = null;
        target.tvProductStockNumber = null;
        target.tvSaleNum = null;
        target.tvUnPayNum = null;
        target.pblgvProductsByLive = null;
        target.rlProductInfoContainer = null;
    }
}
