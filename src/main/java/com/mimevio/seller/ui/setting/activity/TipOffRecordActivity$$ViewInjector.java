/*
 * Binds TipOffRecordActivity's list and loading layout into its fields. It routes clicks on the
 * create and back buttons to createTipOff and onBackPressed, and reset clears the two fields.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class TipOffRecordActivity$$ViewInjector<T extends TipOffRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed; a missing id fails binding with the quoted description in the
    // message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // Buttons bound only to methods need no field. Their views are used just to attach debounced
    // click listeners that ignore a quick second tap.
    view = finder.findRequiredView(source, R.id.create_button, "method 'createTipOff'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createTipOff();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Listeners attached in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.loadingLayout = null;
  }
}
