/*
 * Connects GeneralMessageActivity to its layout. inject finds the list, title text, loading layout
 * and operation view by id, casts each one to its field's type, and stores it on the target. It
 * then sends back-button clicks to the target's onBackPressed through a debouncing listener. reset
 * nulls the same four fields, so the activity must not touch them again until inject runs once
 * more.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.OrderOperationView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class GeneralMessageActivity$$ViewInjector<T extends GeneralMessageActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing, so the layout must hold all four views and the
    // back button.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // castView fails if the view with this id is not of the field's type, so msg_operation has to
    // be an OrderOperationView in the layout.
    view = finder.findRequiredView(source, R.id.msg_operation, "field 'msgOperation'");
    target.msgOperation = finder.castView(view, R.id.msg_operation, "field 'msgOperation'");
    // The back button is looked up only to attach its handler, so it has no field and reset leaves
    // it alone.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class drops rapid repeat clicks, so a double tap does not call
        // onBackPressed twice.
        @Override public void doClick( View p0) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.titleText = null;
    target.loadingLayout = null;
    target.msgOperation = null;
  }
}
