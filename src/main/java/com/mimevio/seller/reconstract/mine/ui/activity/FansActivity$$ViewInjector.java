/*
 * Binds the fans screen's three layout views to the fields of a FansActivity. inject looks each
 * one up by id in the given source and casts it to the field's type, and reset clears the same
 * three fields. inject must run after the layout is set, because every view is required.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class FansActivity$$ViewInjector<T extends FansActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure raised when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.fans_titlebar_layout, "field 'fans_titlebar_layout'");
    target.fans_titlebar_layout = finder.castView(view, R.id.fans_titlebar_layout, "field 'fans_titlebar_layout'");
    view = finder.findRequiredView(source, R.id.fans_list, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.fans_list, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.fans_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.fans_loading_layout, "field 'loadingLayout'");
  }

  @Override public void reset(T target) {
    target.fans_titlebar_layout = null;
    target.refreshListView = null;
    target.loadingLayout = null;
  }
}
