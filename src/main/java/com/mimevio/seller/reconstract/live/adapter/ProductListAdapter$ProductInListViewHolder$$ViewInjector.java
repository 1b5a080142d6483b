/*
 * Binds the seventeen view fields of ProductListAdapter.ProductInListViewHolder to the child views
 * of one product row, and clears them again. inject looks up each view by resource id in source
 * through the ButterKnife Finder, then casts it to the field's declared type. reset sets the same
 * seventeen fields back to null. The holder's constructor reaches inject through
 * ButterKnife.inject(this, itemView), so all fields are filled before the adapter binds product
 * data into them.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.views.ProductSKUInfoView;
import com.mimevio.seller.reconstract.widgets.FixedGridView;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;

/**
 * The type bound lets this one injector fill any ProductInListViewHolder or subclass of it.
 */
public class ProductListAdapter$ProductInListViewHolder$$ViewInjector<T extends ProductListAdapter.ProductInListViewHolder> implements ButterKnife.Injector<T> {

  /**
   * For each field, findRequiredView throws an IllegalStateException naming the quoted field when
   * the id is absent from source, and castView throws the same way when the view is not of the
   * field's type. The first failure stops injection and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted third argument only labels error messages; the lookup itself uses the id.
    view = finder.findRequiredView(source, R.id.tv_productlist_product_state, "field 'productState_TV'");
    target.productState_TV = finder.castView(view, R.id.tv_productlist_product_state, "field 'productState_TV'");
    view = finder.findRequiredView(source, R.id.tv_productlist_product_edit, "field 'productEdit_TV'");
    target.productEdit_TV = finder.castView(view, R.id.tv_productlist_product_edit, "field 'productEdit_TV'");
    view = finder.findRequiredView(source, R.id.fgv_productlist_product_pics, "field 'productPic_GV'");
    target.productPic_GV = finder.castView(view, R.id.fgv_productlist_product_pics, "field 'productPic_GV'");
    view = finder.findRequiredView(source, R.id.dtv_productlist_product_desc, "field 'productDesc_DTV'");
    target.productDesc_DTV = finder.castView(view, R.id.dtv_productlist_product_desc, "field 'productDesc_DTV'");
    view = finder.findRequiredView(source, R.id.pptv_Product_Delivery_Type, "field 'transType_PPTV'");
    target.transType_PPTV = finder.castView(view, R.id.pptv_Product_Delivery_Type, "field 'transType_PPTV'");
    view = finder.findRequiredView(source, R.id.rtv_Product_Refunds_Type, "field 'refundsType_PPTV'");
    target.refundsType_PPTV = finder.castView(view, R.id.rtv_Product_Refunds_Type, "field 'refundsType_PPTV'");
    view = finder.findRequiredView(source, R.id.tv_productlist_product_stock_num, "field 'productStockNum_TV'");
    target.productStockNum_TV = finder.castView(view, R.id.tv_productlist_product_stock_num, "field 'productStockNum_TV'");
    view = finder.findRequiredView(source, R.id.psv_productlist_product_infos, "field 'productInfo_PSV'");
    target.productInfo_PSV = finder.castView(view, R.id.psv_productlist_product_infos, "field 'productInfo_PSV'");
    // newCustomerPrice_LL is declared as a plain View, so the found view is assigned without a
    // cast; the same holds for vipPrice_LL below.
    view = finder.findRequiredView(source, R.id.ll_productlist_product_newcustomer_price, "field 'newCustomerPrice_LL'");
    target.newCustomerPrice_LL = view;
    view = finder.findRequiredView(source, R.id.tv_productlist_product_newcustomer_price, "field 'newCustomerPrice_TV'");
    target.newCustomerPrice_TV = finder.castView(view, R.id.tv_productlist_product_newcustomer_price, "field 'newCustomerPrice_TV'");
    view = finder.findRequiredView(source, R.id.iv_productlist_product_newcustomer_price, "field 'newCustomerPrice_IV'");
    target.newCustomerPrice_IV = finder.castView(view, R.id.iv_productlist_product_newcustomer_price, "field 'newCustomerPrice_IV'");
    view = finder.findRequiredView(source, R.id.ll_productlist_product_vip_price, "field 'vipPrice_LL'");
    target.vipPrice_LL = view;
    view = finder.findRequiredView(source, R.id.tv_productlist_product_vip_price, "field 'vipPrice_TV'");
    target.vipPrice_TV = finder.castView(view, R.id.tv_productlist_product_vip_price, "field 'vipPrice_TV'");
    view = finder.findRequiredView(source, R.id.rl_productlist_product_origin_price, "field 'originPrice_RL'");
    target.originPrice_RL = finder.castView(view, R.id.rl_productlist_product_origin_price, "field 'originPrice_RL'");
    view = finder.findRequiredView(source, R.id.tv_productlist_product_origin_price, "field 'originPrice_TV'");
    target.originPrice_TV = finder.castView(view, R.id.tv_productlist_product_origin_price, "field 'originPrice_TV'");
    // Both tax-and-ship tag image views are required here, even though the adapter makes only one
    // of them visible on a given card.
    view = finder.findRequiredView(source, R.id.tv_productlist_product_tax_ship_tag, "field 'taxShipTag'");
    target.taxShipTag = finder.castView(view, R.id.tv_productlist_product_tax_ship_tag, "field 'taxShipTag'");
    view = finder.findRequiredView(source, R.id.tv_productlist_product_tax_ship_tag_two, "field 'taxShipTagTwo'");
    target.taxShipTagTwo = finder.castView(view, R.id.tv_productlist_product_tax_ship_tag_two, "field 'taxShipTagTwo'");
  }

  /**
   * Nulls exactly the fields inject assigned, so the holder no longer references the row's views.
   */
  @Override public void reset(T target) {
    target.productState_TV = null;
    target.productEdit_TV = null;
    target.productPic_GV = null;
    target.productDesc_DTV = null;
    target.transType_PPTV = null;
    target.refundsType_PPTV = null;
    target.productStockNum_TV = null;
    target.productInfo_PSV = null;
    target.newCustomerPrice_LL = null;
    target.newCustomerPrice_TV = null;
    target.newCustomerPrice_IV = null;
    target.vipPrice_LL = null;
    target.vipPrice_TV = null;
    target.originPrice_RL = null;
    target.originPrice_TV = null;
    target.taxShipTag = null;
    target.taxShipTagTwo = null;
  }
}
