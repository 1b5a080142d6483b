/*
 * Binds RefundDetailActivity's view fields and its back button to the inflated views. inject must
 * run after the content view is set. Each id is looked up with findRequiredView, which fails with
 * the quoted field name if the view is absent. castView then converts the view to the field's
 * declared type. reset clears the six view fields again.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;

public class RefundDetailActivity$$ViewInjector<T extends RefundDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.operation_bar, "field 'operationBar'");
    target.operationBar = finder.castView(view, R.id.operation_bar, "field 'operationBar'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.menu_more, "field 'menuMore'");
    target.menuMore = finder.castView(view, R.id.menu_more, "field 'menuMore'");
    view = finder.findRequiredView(source, R.id.count_view, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.count_view, "field 'countDownView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.status_view, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    // The click goes through a debouncing listener, so a quick second tap is dropped before it
    // reaches onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Nulls only the view fields; the click listener set in inject stays on the back button view.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.operationBar = null;
    target.loadingLayout = null;
    target.menuMore = null;
    target.countDownView = null;
    target.statusView = null;
  }
}
