/*
 * Binds DisplayTextActivity's title, list and link views by id. Debouncing listeners forward link
 * taps to aboutLink and back-button taps to onBackPressed. reset nulls the three fields.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class DisplayTextActivity$$ViewInjector<T extends DisplayTextActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id here is title_View, which differs from the title_view id used inside each list
    // row.
    view = finder.findRequiredView(source, R.id.title_View, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_View, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.link_view, "field 'linkView' and method 'aboutLink'");
    target.linkView = finder.castView(view, R.id.link_view, "field 'linkView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutLink();
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.listView = null;
    target.linkView = null;
  }
}
