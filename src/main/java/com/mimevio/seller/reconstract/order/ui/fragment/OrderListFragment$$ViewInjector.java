/*
 * Fills the six view fields of an OrderListFragment from an inflated layout and clears them again.
 * inject looks up each view by its id in source with findRequiredView, then casts it to the
 * field's type with castView. The quoted string names the field in the error raised when a view is
 * missing or has another type. reset sets the same six fields to null so the fragment stops
 * holding the old view tree.
 */
package com.mimevio.seller.reconstract.order.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class OrderListFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.fragment.OrderListFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and cast reuses the local view for one field only, so the pairs are independent
   * and their order does not matter.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'listView'");
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.lvPullToRefresh, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rlSelectAll, "field 'rlSelectAll'");
    target.rlSelectAll = (LinearLayout) finder.castView(view, R.id.rlSelectAll, "field 'rlSelectAll'");
    view = finder.findRequiredView(source, R.id.OrderOperationBottomView, "field 'orderOperationBottomView'");
    target.orderOperationBottomView = (OrderOperationBottomView) finder.castView(view, R.id.OrderOperationBottomView, "field 'orderOperationBottomView'");
    view = finder.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll'");
    target.cbSelectAll = (CheckBox) finder.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'");
    view = finder.findRequiredView(source, R.id.tvOrderOperation, "field 'tvOrderOperation'");
    target.tvOrderOperation = (TextView) finder.castView(view, R.id.tvOrderOperation, "field 'tvOrderOperation'");
  }

  /**
   * After this runs, any use of these fields before the next inject throws a NullPointerException.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.rlSelectAll = null;
    target.orderOperationBottomView = null;
    target.cbSelectAll = null;
    target.tvOrderOperation = null;
  }
}
