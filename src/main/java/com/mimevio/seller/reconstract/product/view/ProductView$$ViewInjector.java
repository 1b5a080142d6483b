/*
 * Binds the child views of a ProductView to its fields. inject looks up each of seventeen ids
 * under the given source, casts each view to its field's declared type and stores it on the
 * target. reset sets the same seventeen fields back to null. inject has to run after the product
 * layout is inside the source, because every lookup is required.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductView$$ViewInjector<T extends com.mimevio.seller.reconstract.product.view.ProductView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field name when the id
   * is absent, so a layout that lacks any one of these ids stops the binding at that point.
   * castView then casts to the target field's type, so a view of another type also fails here.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_Product_Picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.iv_Product_Picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.cb_Select_Product, "field 'checkProductView'");
    target.checkProductView = finder.castView(view, R.id.cb_Select_Product, "field 'checkProductView'");
    view = finder.findRequiredView(source, R.id.tv_Product_Describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.tv_Product_Describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.tv_Product_Price, "field 'price'");
    target.price = finder.castView(view, R.id.tv_Product_Price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_Product_Tax_Ship_Tag, "field 'taxShipTag'");
    target.taxShipTag = finder.castView(view, R.id.tv_Product_Tax_Ship_Tag, "field 'taxShipTag'");
    view = finder.findRequiredView(source, R.id.iv_Product_Vip_Icon, "field 'vipIcon'");
    target.vipIcon = finder.castView(view, R.id.iv_Product_Vip_Icon, "field 'vipIcon'");
    view = finder.findRequiredView(source, R.id.iv_Product_New_Custom_Icon, "field 'newCustomIcon'");
    target.newCustomIcon = finder.castView(view, R.id.iv_Product_New_Custom_Icon, "field 'newCustomIcon'");
    view = finder.findRequiredView(source, R.id.tv_Product_Stock_Number, "field 'stockNumber'");
    target.stockNumber = finder.castView(view, R.id.tv_Product_Stock_Number, "field 'stockNumber'");
    view = finder.findRequiredView(source, R.id.tv_Product_Sale_Number, "field 'saleNumber'");
    target.saleNumber = finder.castView(view, R.id.tv_Product_Sale_Number, "field 'saleNumber'");
    view = finder.findRequiredView(source, R.id.ivLiveIcon, "field 'ivLiveIcon'");
    target.ivLiveIcon = finder.castView(view, R.id.ivLiveIcon, "field 'ivLiveIcon'");
    view = finder.findRequiredView(source, R.id.ivLongTimeSellIcon, "field 'ivLongTimeSellIcon'");
    target.ivLongTimeSellIcon = finder.castView(view, R.id.ivLongTimeSellIcon, "field 'ivLongTimeSellIcon'");
    view = finder.findRequiredView(source, R.id.ivFBXIcon, "field 'ivFBXIcon'");
    target.ivFBXIcon = finder.castView(view, R.id.ivFBXIcon, "field 'ivFBXIcon'");
    view = finder.findRequiredView(source, R.id.tv_Product_State, "field 'tvProductState'");
    target.tvProductState = finder.castView(view, R.id.tv_Product_State, "field 'tvProductState'");
    // shareProductButton is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.shareProductButton, "field 'shareProductButton'");
    target.shareProductButton = view;
    view = finder.findRequiredView(source, R.id.polling_label_view, "field 'pollingLabelView'");
    target.pollingLabelView = finder.castView(view, R.id.polling_label_view, "field 'pollingLabelView'");
    view = finder.findRequiredView(source, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
    target.timingPutawayDateView = finder.castView(view, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
    // activityProductIndex has no public modifier on ProductView; this assignment compiles because
    // both classes are in the same package.
    view = finder.findRequiredView(source, R.id.activity_product_index, "field 'activityProductIndex'");
    target.activityProductIndex = finder.castView(view, R.id.activity_product_index, "field 'activityProductIndex'");
  }

  /**
   * Drops every view reference the target holds. After this, any ProductView method that touches
   * these fields would meet null.
   */
  @Override public void reset(T target) {
    target.picture = null;
    target.checkProductView = null;
    target.describe = null;
    target.price = null;
    target.taxShipTag = null;
    target.vipIcon = null;
    target.newCustomIcon = null;
    target.stockNumber = null;
    target.saleNumber = null;
    target.ivLiveIcon = null;
    target.ivLongTimeSellIcon = null;
    target.ivFBXIcon = null;
    target.tvProductState = null;
    target.shareProductButton = null;
    target.pollingLabelView = null;
    target.timingPutawayDateView = null;
    target.activityProductIndex = null;
  }
}
