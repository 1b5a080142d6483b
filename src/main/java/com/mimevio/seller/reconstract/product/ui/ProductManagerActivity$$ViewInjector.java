/*
 * Binds the product manager screen's views and click handlers to an activity. inject looks up each
 * id in the source view, casts it to the field's declared type and stores it on the target. It
 * then attaches click listeners that forward taps to the activity's methods. reset clears the view
 * fields again, while the listeners stay on their views.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.FilteProductBar;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ProductManagerActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.ui.ProductManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so every id bound here must
    // exist in the inflated layout; the quoted text only names the field in that error message.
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
    view = finder.findRequiredView(source, R.id.batch_layout, "field 'batchLayout'");
    // No cast is needed because the target field is a plain View.
    target.batchLayout = view;
    view = finder.findRequiredView(source, R.id.all_check_box, "field 'allCheckBox'");
    target.allCheckBox = finder.castView(view, R.id.all_check_box, "field 'allCheckBox'");
    view = finder.findRequiredView(source, R.id.all_check_label, "field 'allCheckLabel'");
    target.allCheckLabel = finder.castView(view, R.id.all_check_label, "field 'allCheckLabel'");
    view = finder.findRequiredView(source, R.id.add_product_button, "method 'addProduct'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap starts product creation only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addProduct();
        }
      });
    // All three batch buttons route to the same method and pass the clicked view, which
    // batchOperation tells apart by its id.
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
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the eight view fields are nulled; the click listeners attached in inject remain on their
   * views.
   */
  @Override public void reset(T target) {
    target.filteProductBar = null;
    target.listView = null;
    target.loadingLayout = null;
    target.totalCountView = null;
    target.batchOpButton = null;
    target.batchLayout = null;
    target.allCheckBox = null;
    target.allCheckLabel = null;
  }
}
