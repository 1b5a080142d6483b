/*
 * Binds LiveFragment's message view, pull-to-refresh list and loading layout to its fields, and
 * wires the add-live and back buttons to addLive and onBackPressed, using ButterKnife's Finder to
 * look each id up in the inflated source view. inject must run before any of these fields is read.
 * reset clears only the three view fields, and LiveFragment's request callbacks check for that to
 * spot a view that has already been torn down.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MessageArriveView;

public class LiveFragment$$ViewInjector<T extends LiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is missing from the layout; the quoted string
    // only names the target member in that error.
    view = finder.findRequiredView(source, R.id.msg_arrive_view, "field 'msgArriveView'");
    target.msgArriveView = finder.castView(view, R.id.msg_arrive_view, "field 'msgArriveView'");
    view = finder.findRequiredView(source, R.id.lives, "field 'livesListView'");
    target.livesListView = finder.castView(view, R.id.lives, "field 'livesListView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.add_live_view, "method 'addLive'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addLive();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * The click listeners stay attached to the views; only the field references are cleared here.
   */
  @Override public void reset(T target) {
    target.msgArriveView = null;
    target.livesListView = null;
    target.loadingLayout = null;
  }
}
