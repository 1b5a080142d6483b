/*
 * Binds every @InjectView field of an InteractiveLiveProductView to a view found by its resource
 * id, and clears those fields again. inject runs the same two steps for each of the thirteen
 * fields. findRequiredView looks the id up in the source, and the quoted description names the
 * field in the finder's error when the id is absent. castView then assigns the view under the
 * field's declared type. reset nulls the same thirteen fields, so the target no longer holds the
 * views it was bound to.
 */
package com.mimevio.seller.reconstract.live.interactivelive.Views;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class InteractiveLiveProductView$$ViewInjector<T extends InteractiveLiveProductView> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife.inject(this, this) in InteractiveLiveProductView.init reaches this method with the
   * cell as both target and source. It must run after the cell layout is inflated, or the required
   * lookups find nothing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is cast to the field's type, so describe becomes an ImageTextView and
    // checkProductView a CheckBox. A layout whose view type differs from the field fails here
    // instead of later, in bindData.
    view = finder.findRequiredView(source, R.id.iv_Product_Picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.iv_Product_Picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.tv_Product_Describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.tv_Product_Describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.cb_Select_Product, "field 'checkProductView'");
    target.checkProductView = finder.castView(view, R.id.cb_Select_Product, "field 'checkProductView'");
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
    // These last four fields are package-private in the view class, which this injector can still
    // assign because it is declared in the same package.
    view = finder.findRequiredView(source, R.id.set_top, "field 'setTop'");
    target.setTop = finder.castView(view, R.id.set_top, "field 'setTop'");
    view = finder.findRequiredView(source, R.id.sort_number, "field 'sortNumber'");
    target.sortNumber = finder.castView(view, R.id.sort_number, "field 'sortNumber'");
    view = finder.findRequiredView(source, R.id.top_index, "field 'topIndex'");
    target.topIndex = finder.castView(view, R.id.top_index, "field 'topIndex'");
    view = finder.findRequiredView(source, R.id.select_index, "field 'selectIndex'");
    target.selectIndex = finder.castView(view, R.id.select_index, "field 'selectIndex'");
  }

  /**
   * Only the fields are cleared. The click listener that bindData set on setTop stays on that
   * view.
   */
  @Override public void reset(T target) {
    target.picture = null;
    target.describe = null;
    target.checkProductView = null;
    target.price = null;
    target.taxShipTag = null;
    target.vipIcon = null;
    target.newCustomIcon = null;
    target.stockNumber = null;
    target.saleNumber = null;
    target.setTop = null;
    target.sortNumber = null;
    target.topIndex = null;
    target.selectIndex = null;
  }
}
