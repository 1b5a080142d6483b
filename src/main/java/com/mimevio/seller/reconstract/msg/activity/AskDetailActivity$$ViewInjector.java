/*
 * ButterKnife injector for AskDetailActivity. inject() finds and casts the edit box, send button,
 * pull-to-refresh list and loading layout into the target's fields. It wires send_button to
 * replayAsk() and back_button to onBackPressed(); reset() nulls the four fields.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class AskDetailActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.activity.AskDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    // One lookup serves both the sendButton field and its click binding.
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'replayAsk'");
    target.sendButton = finder.castView(view, R.id.send_button, "field 'sendButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.replayAsk();
      }
    });
    // The view with id listView must be a PullToRefreshListView, or the cast fails.
    view = finder.findRequiredView(source, R.id.listView, "field 'pullToListView'");
    target.pullToListView = finder.castView(view, R.id.listView, "field 'pullToListView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Listeners set in inject() remain attached after the fields are cleared.
   */
  @Override public void reset(T target) {
    target.editText = null;
    target.sendButton = null;
    target.pullToListView = null;
    target.loadingLayout = null;
  }
}
