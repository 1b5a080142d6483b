/*
 * Binds ProductJoinLiveActivity's four view fields from its inflated layout and connects three
 * buttons to its methods. inject runs once the layout exists and looks up each view by id, casts
 * it to the field's type and stores it on the target. It also attaches a DebouncingOnClickListener
 * to confirm_button, create_live_button and back_button. reset clears only the stored fields.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ProductJoinLiveActivity$$ViewInjector<T extends ProductJoinLiveActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails at once if an id is missing from the layout, and the quoted text names
   * the binding in that error. castView checks that the view matches the field type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.live_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.live_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.all_check_box, "field 'allCheckBox'");
    target.allCheckBox = finder.castView(view, R.id.all_check_box, "field 'allCheckBox'");
    // The same confirm_button view becomes a field and a click target, so the lookup text names
    // both. The cast on the next line does not replace view, so the listener goes on that button.
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirm'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    // Each button gets its own debouncing listener, which drops rapid repeat clicks before calling
    // the target method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirm();
        }
      });
    view = finder.findRequiredView(source, R.id.create_live_button, "method 'createLive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createLive();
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
   * Only the four fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.allCheckBox = null;
    target.confirmButton = null;
  }
}
