/*
 * Binds PurchaseDetailActivity's back button, tip text, buy-helper list, loading root, image strip
 * and product text views by layout id. It also wires the back button to the activity's back method
 * through a debouncing click listener. reset clears every field that inject filled.
 */
package com.mimevio.seller.reconstract.purchase.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.ui.view.YmtListView;
import com.tortanix.framework.widget.HorPlainListView;

/**
 * ButterKnife codegen
 */
public class PurchaseDetailActivity$$ViewInjector<T extends PurchaseDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The back view is looked up once and used both for the field and for the click handler.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.back(view);
        }
      });
      // Each remaining view is required; a missing id stops injection with the quoted field name
      // in the message.
      view = finder.findRequiredView(source, R.id.purchase_tip, "field 'purchaseTip'");
      target.purchaseTip = finder.castView(view, R.id.purchase_tip, "field 'purchaseTip'");
      view = finder.findRequiredView(source, R.id.purchase_need_listView, "field 'purchaseNeedListView'");
      target.purchaseNeedListView = finder.castView(view, R.id.purchase_need_listView, "field 'purchaseNeedListView'");
      view = finder.findRequiredView(source, R.id.fullscreen_loading_root, "field 'fullscreenLoadingRoot'");
      target.fullscreenLoadingRoot = finder.castView(view, R.id.fullscreen_loading_root, "field 'fullscreenLoadingRoot'");
      // This horizontal list receives the product image adapter in bindHeadView.
      view = finder.findRequiredView(source, R.id.detail_hpListview, "field 'detailHpListview'");
      target.detailHpListview = finder.castView(view, R.id.detail_hpListview, "field 'detailHpListview'");
      // The six text views from here on are filled from ProductEntity fields in bindHeadView.
      view = finder.findRequiredView(source, R.id.detail_des, "field 'detailDes'");
      target.detailDes = finder.castView(view, R.id.detail_des, "field 'detailDes'");
      view = finder.findRequiredView(source, R.id.detail_payment, "field 'detailPayment'");
      target.detailPayment = finder.castView(view, R.id.detail_payment, "field 'detailPayment'");
      view = finder.findRequiredView(source, R.id.detail_sale_price, "field 'detailSalePrice'");
      target.detailSalePrice = finder.castView(view, R.id.detail_sale_price, "field 'detailSalePrice'");
      view = finder.findRequiredView(source, R.id.detail_stock_num, "field 'detailStockNum'");
      target.detailStockNum = finder.castView(view, R.id.detail_stock_num, "field 'detailStockNum'");
      view = finder.findRequiredView(source, R.id.detail_not_pay, "field 'detailNotPay'");
      target.detailNotPay = finder.castView(view, R.id.detail_not_pay, "field 'detailNotPay'");
      view = finder.findRequiredView(source, R.id.detail_has_pay, "field 'detailHasPay'");
      target.detailHasPay = finder.castView(view, R.id.detail_has_pay, "field 'detailHasPay'");
    }

    /**
     * Nulls the same set of fields that inject filled; the click listener stays attached to the
     * back view itself.
     */
    @Override public void reset(T target) {
      target.back = null;
      target.purchaseTip = null;
      target.purchaseNeedListView = null;
      target.fullscreenLoadingRoot = null;
      target.detailHpListview = null;
      target.detailDes = null;
      target.detailPayment = null;
      target.detailSalePrice = null;
      target.detailStockNum = null;
      target.detailNotPay = null;
      target.detailHasPay = null;
    }
}
