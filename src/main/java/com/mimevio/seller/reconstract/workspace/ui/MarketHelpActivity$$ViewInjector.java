/*
 * Binds MarketHelpActivity's views for ButterKnife. inject finds the list view by id, casts it
 * into the target's listView field, and wires the back button to the target's onBackPressed
 * through a debouncing click listener. findRequiredView fails if the layout lacks either id, and
 * the quoted string names the binding in that error. reset clears only listView.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MarketHelpActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.workspace.ui.MarketHelpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
