/*
 * Binds a ProductManageFragment's layout views to its fields and hooks its click handlers, then
 * clears those fields again. inject finds each view by resource id through the ButterKnife Finder,
 * casts it to the field's type and assigns it. It also attaches debounced click listeners that
 * forward to addProduct, onBackPressed or batchOperation. reset nulls the same twelve view fields
 * that inject filled, and the fragment calls it from onDestroyView through ButterKnife.reset.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.FilteProductBar;
import com.mimevio.seller.reconstract.product.view.ProductCountTipsView;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MessageArriveView;

public class ProductManageFragment$$ViewInjector<T extends ProductManageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the description string
    // names the field so that failure points at it; every lookup below follows the same
    // find-then-cast pattern.
    view = finder.findRequiredView(source, R.id.msg_arrive_view, "field 'msgArriveView'");
    target.msgArriveView = finder.castView(view, R.id.msg_arrive_view, "field 'msgArriveView'");
    view = finder.findRequiredView(source, R.id.filte_product_bar, "field 'filteProductBar'");
    target.filteProductBar = finder.castView(view, R.id.filte_product_bar, "field 'filteProductBar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.total_count_view, "field 'totalCountView'");
    target.totalCountView = finder.castView(view, R.id.total_count_view, "field 'totalCountView'");
    view = finder.findRequiredView(source, R.id.batch_op_button, "field 'batchOpButton'");
    target.batchOpButton = finder.castView(view, R.id.batch_op_button, "field 'batchOpButton'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.batch_layout, "field 'batchLayout'");
    // batchLayout is declared as a plain View, so the found view is assigned without a cast.
    target.batchLayout = view;
    view = finder.findRequiredView(source, R.id.all_check_box, "field 'allCheckBox'");
    target.allCheckBox = finder.castView(view, R.id.all_check_box, "field 'allCheckBox'");
    view = finder.findRequiredView(source, R.id.all_check_label, "field 'allCheckLabel'");
    target.allCheckLabel = finder.castView(view, R.id.all_check_label, "field 'allCheckLabel'");
    view = finder.findRequiredView(source, R.id.guide_view, "field 'guideView'");
    target.guideView = finder.castView(view, R.id.guide_view, "field 'guideView'");
    view = finder.findRequiredView(source, R.id.count_seat, "field 'countSeat'");
    target.countSeat = finder.castView(view, R.id.count_seat, "field 'countSeat'");
    // The add and back buttons are looked up only to attach listeners and are not stored in any
    // field.
    view = finder.findRequiredView(source, R.id.add_product_button, "method 'addProduct'");
    // DebouncingOnClickListener filters rapid repeated taps before doClick forwards to the
    // fragment method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    // The join, put-away and take-down buttons all call batchOperation and pass the clicked view,
    // so the fragment tells the three actions apart by that view's id.
    view = finder.findRequiredView(source, R.id.batch_join_button, "method 'batchOperation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.batchOperation(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.batch_putaway_button, "method 'batchOperation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.batchOperation(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.batch_down_button, "method 'batchOperation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.batchOperation(p0);
        }
      });
  }

  /**
   * Only the stored view fields are cleared here, and listeners already set on the views are left
   * as they are.
   */
  @Override public void reset(T target) {
    target.msgArriveView = null;
    target.filteProductBar = null;
    target.listView = null;
    target.loadingLayout = null;
    target.totalCountView = null;
    target.batchOpButton = null;
    target.searchBar = null;
    target.batchLayout = null;
    target.allCheckBox = null;
    target.allCheckLabel = null;
    target.guideView = null;
    target.countSeat = null;
  }
}
