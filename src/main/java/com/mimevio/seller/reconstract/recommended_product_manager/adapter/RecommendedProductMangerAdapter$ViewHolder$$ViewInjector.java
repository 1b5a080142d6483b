/*
 * Binds a list row's views into a RecommendedProductMangerAdapter.ViewHolder. inject looks up each
 * view by resource id in source, casts it to the field's type and stores it. For the action
 * buttons it also attaches a click listener that calls the holder's cancelBtn, downBtn or topBtn.
 * reset undoes the binding by clearing the same fields, and inject must run before the holder
 * reads any view field, since the fields start out unset.
 */
package com.mimevio.seller.reconstract.recommended_product_manager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.refundstype.RefundsTypeView;

/**
 * The type parameter lets the same injector fill any subclass of the holder, since it only writes
 * the declared fields.
 */
public class RecommendedProductMangerAdapter$ViewHolder$$ViewInjector<T extends RecommendedProductMangerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each listener must be attached right after its cast,
    // before the next lookup overwrites the variable.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from source, so every listed id must exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_Product_Picture, "field 'ivProductPicture'");
    target.ivProductPicture = (ImageView) finder.castView(view, R.id.iv_Product_Picture, "field 'ivProductPicture'");
    view = finder.findRequiredView(source, R.id.cb_Select_Product, "field 'cbSelectProduct'");
    target.cbSelectProduct = (CheckBox) finder.castView(view, R.id.cb_Select_Product, "field 'cbSelectProduct'");
    view = finder.findRequiredView(source, R.id.tv_Product_Describe, "field 'tvProductDescribe'");
    target.tvProductDescribe = (TextView) finder.castView(view, R.id.tv_Product_Describe, "field 'tvProductDescribe'");
    view = finder.findRequiredView(source, R.id.tv_Product_Price, "field 'tvProductPrice'");
    target.tvProductPrice = (TextView) finder.castView(view, R.id.tv_Product_Price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.iv_Product_Vip_Icon, "field 'ivProductVipIcon'");
    target.ivProductVipIcon = (ImageView) finder.castView(view, R.id.iv_Product_Vip_Icon, "field 'ivProductVipIcon'");
    view = finder.findRequiredView(source, R.id.iv_Product_New_Custom_Icon, "field 'ivProductNewCustomIcon'");
    target.ivProductNewCustomIcon = (ImageView) finder.castView(view, R.id.iv_Product_New_Custom_Icon, "field 'ivProductNewCustomIcon'");
    view = finder.findRequiredView(source, R.id.pptv_Product_Delivery_Type, "field 'pptvProductDeliveryType'");
    target.pptvProductDeliveryType = (DeliverTypeView) finder.castView(view, R.id.pptv_Product_Delivery_Type, "field 'pptvProductDeliveryType'");
    view = finder.findRequiredView(source, R.id.rtv_Product_Refunds_Type, "field 'rtvProductRefundsType'");
    target.rtvProductRefundsType = (RefundsTypeView) finder.castView(view, R.id.rtv_Product_Refunds_Type, "field 'rtvProductRefundsType'");
    view = finder.findRequiredView(source, R.id.tv_Product_Stock_Number, "field 'tvProductStockNumber'");
    target.tvProductStockNumber = (TextView) finder.castView(view, R.id.tv_Product_Stock_Number, "field 'tvProductStockNumber'");
    view = finder.findRequiredView(source, R.id.tvSaleNum, "field 'tvSaleNum'");
    target.tvSaleNum = (TextView) finder.castView(view, R.id.tvSaleNum, "field 'tvSaleNum'");
    view = finder.findRequiredView(source, R.id.tvUnPayNum, "field 'tvUnPayNum'");
    target.tvUnPayNum = (TextView) finder.castView(view, R.id.tvUnPayNum, "field 'tvUnPayNum'");
    // Four separate views route to cancelBtn: this standalone one, which buttonShow shows when the
    // list has at most one item, and one cancel button in each of the three rows.
    view = finder.findRequiredView(source, R.id.tvFirstCancel, "field 'tvFirstCancel' and method 'cancelBtn'");
    target.tvFirstCancel = (TextView) finder.castView(view, R.id.tvFirstCancel, "field 'tvFirstCancel'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap triggers one cancel rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelBtn();
        }
      });
    // The down action is wired only to the first and second rows, the rows buttonShow uses for
    // items that have another item below them.
    view = finder.findRequiredView(source, R.id.tvFirstDownBtn, "field 'tvFirstDownBtn' and method 'downBtn'");
    target.tvFirstDownBtn = (TextView) finder.castView(view, R.id.tvFirstDownBtn, "field 'tvFirstDownBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.downBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tvFirstCancelBtn, "field 'tvFirstCancelBtn' and method 'cancelBtn'");
    target.tvFirstCancelBtn = (TextView) finder.castView(view, R.id.tvFirstCancelBtn, "field 'tvFirstCancelBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelBtn();
        }
      });
    // The row containers get no listener; the adapter toggles their visibility to pick which set
    // of buttons a position shows.
    view = finder.findRequiredView(source, R.id.llFirstLine, "field 'llFirstLine'");
    target.llFirstLine = (LinearLayout) finder.castView(view, R.id.llFirstLine, "field 'llFirstLine'");
    // The up action is wired only to the second and third rows, the rows buttonShow uses for items
    // that have another item above them.
    view = finder.findRequiredView(source, R.id.tvSecondTopBtn, "field 'tvSecondTopBtn' and method 'topBtn'");
    target.tvSecondTopBtn = (TextView) finder.castView(view, R.id.tvSecondTopBtn, "field 'tvSecondTopBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.topBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tvSecondDownBtn, "field 'tvSecondDownBtn' and method 'downBtn'");
    target.tvSecondDownBtn = (TextView) finder.castView(view, R.id.tvSecondDownBtn, "field 'tvSecondDownBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.downBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tvSecondCancelBtn, "field 'tvSecondCancelBtn' and method 'cancelBtn'");
    target.tvSecondCancelBtn = (TextView) finder.castView(view, R.id.tvSecondCancelBtn, "field 'tvSecondCancelBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.llSecondLine, "field 'llSecondLine'");
    target.llSecondLine = (LinearLayout) finder.castView(view, R.id.llSecondLine, "field 'llSecondLine'");
    view = finder.findRequiredView(source, R.id.tvThirdTopBtn, "field 'tvThirdTopBtn' and method 'topBtn'");
    target.tvThirdTopBtn = (TextView) finder.castView(view, R.id.tvThirdTopBtn, "field 'tvThirdTopBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.topBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tvThirdCancelBtn, "field 'tvThirdCancelBtn' and method 'cancelBtn'");
    target.tvThirdCancelBtn = (TextView) finder.castView(view, R.id.tvThirdCancelBtn, "field 'tvThirdCancelBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.llThirdLine, "field 'llThirdLine'");
    target.llThirdLine = (LinearLayout) finder.castView(view, R.id.llThirdLine, "field 'llThirdLine'");
    // managerView only gets a reference here; no click is bound to it.
    view = finder.findRequiredView(source, R.id.manager_view, "field 'managerView'");
    target.managerView = (LinearLayout) finder.castView(view, R.id.manager_view, "field 'managerView'");
  }

  /**
   * Clears the same 23 fields inject assigns, dropping the holder's view references; listeners
   * already set on the views stay attached to those views.
   */
  @Override public void reset(T target) {
    target.ivProductPicture = null;
    target.cbSelectProduct = null;
    target.tvProductDescribe = null;
    target.tvProductPrice = null;
    target.ivProductVipIcon = null;
    target.ivProductNewCustomIcon = null;
    target.pptvProductDeliveryType = null;
    target.rtvProductRefundsType = null;
    target.tvProductStockNumber = null;
    target.tvSaleNum = null;
    target.tvUnPayNum = null;
    target.tvFirstCancel = null;
    target.tvFirstDownBtn = null;
    target.tvFirstCancelBtn = null;
    target.llFirstLine = null;
    target.tvSecondTopBtn = null;
    target.tvSecondDownBtn = null;
    target.tvSecondCancelBtn = null;
    target.llSecondLine = null;
    target.tvThirdTopBtn = null;
    target.tvThirdCancelBtn = null;
    target.llThirdLine = null;
    target.managerView = null;
  }
}
