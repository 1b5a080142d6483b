/*
 * Binds the fragment's six view fields to the views with matching ids under a root, and wires two
 * of those views to the fragment's click methods. inject finds each id with findRequiredView,
 * casts it with castView to the field's type and, for the select-all and batch buttons, also
 * attaches a listener that forwards the click. reset nulls the same six fields again.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ManageInteractiveProductFragment$$ViewInjector<T extends ManageInteractiveProductFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure's message. Each view passes through the shared local before castView stores it.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.batch_layout, "field 'batchLayout'");
    target.batchLayout = finder.castView(view, R.id.batch_layout, "field 'batchLayout'");
    view = finder.findRequiredView(source, R.id.choose_all_product, "field 'chooseAllProduct' and method 'chooseAllProduct'");
    target.chooseAllProduct = finder.castView(view, R.id.choose_all_product, "field 'chooseAllProduct'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches chooseAllProduct once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseAllProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
    target.chooseAllProductTip = finder.castView(view, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
    view = finder.findRequiredView(source, R.id.batch_join_product, "field 'batchJoinProduct' and method 'batchPutawayProduct'");
    target.batchJoinProduct = finder.castView(view, R.id.batch_join_product, "field 'batchJoinProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.batchPutawayProduct();
        }
      });
  }

  /**
   * Called through ButterKnife.reset in the fragment's onDestroyView. The fragment's network
   * callbacks then find listView null and return early.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.loadingLayout = null;
    target.batchLayout = null;
    target.chooseAllProduct = null;
    target.chooseAllProductTip = null;
    target.batchJoinProduct = null;
  }
}
