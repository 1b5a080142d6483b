/*
 * Binds the address-list activity's views and click handlers. Each field is filled by looking up a
 * required id in the source and casting it to the field's type. The title bar's right image and
 * right text both get a click handler that calls openManagerSalesReturnAddress on the target.
 * reset clears every bound field so the views are no longer held after unbinding.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class SelectedSalesReturnAddressActivity$$ViewInjector<T extends SelectedSalesReturnAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebar_back_button'");
    target.titlebar_back_button = finder.castView(view, R.id.titlebar_back_button, "field 'titlebar_back_button'");
    view = finder.findRequiredView(source, R.id.title_View, "field 'titlebar_title_text'");
    target.titlebar_title_text = finder.castView(view, R.id.title_View, "field 'titlebar_title_text'");
    view = finder.findRequiredView(source, R.id.titlebar_right_button1, "field 'titlebar_right_button1'");
    // The field is declared as a plain View, so no cast is needed here.
    target.titlebar_right_button1 = view;
    view = finder.findRequiredView(source, R.id.titlerbar_right_button1_image, "field 'titlerbar_right_button1_image' and method 'openManagerSalesReturnAddress'");
    target.titlerbar_right_button1_image = finder.castView(view, R.id.titlerbar_right_button1_image, "field 'titlerbar_right_button1_image'");
    // The debouncing listener drops a second tap that arrives straight after the first, so the
    // manage screen is not opened twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openManagerSalesReturnAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar_right_button1_text, "field 'titlebar_right_button1_text' and method 'openManagerSalesReturnAddress'");
    target.titlebar_right_button1_text = finder.castView(view, R.id.titlebar_right_button1_text, "field 'titlebar_right_button1_text'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openManagerSalesReturnAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    target.lvPullToRefresh = finder.castView(view, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  /**
   * Nulls the same seven fields that inject sets, so it must change whenever a binding is added.
   */
  @Override public void reset(T target) {
    target.titlebar_back_button = null;
    target.titlebar_title_text = null;
    target.titlebar_right_button1 = null;
    target.titlerbar_right_button1_image = null;
    target.titlebar_right_button1_text = null;
    target.lvPullToRefresh = null;
    target.loadingLayout = null;
  }
}
