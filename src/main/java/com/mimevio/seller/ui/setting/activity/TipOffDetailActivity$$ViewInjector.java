/*
 * Binds TipOffDetailActivity's views from a layout source and wires its listeners. inject looks up
 * each required view by id, casts it into the matching field, and attaches handlers that call back
 * into the activity; reset later clears the field references.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.widgets.UnScrollGridView;

public class TipOffDetailActivity$$ViewInjector<T extends TipOffDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description if the id is absent, so
    // a layout missing any of these views cannot bind silently.
    view = finder.findRequiredView(source, R.id.reason, "field 'reasonView'");
    target.reasonView = finder.castView(view, R.id.reason, "field 'reasonView'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describeView'");
    target.describeView = finder.castView(view, R.id.describe, "field 'describeView'");
    // One lookup supplies both the pictureView field and the grid's item-click source for
    // browsePic.
    view = finder.findRequiredView(source, R.id.pictures, "field 'pictureView' and method 'browsePic'");
    target.pictureView = finder.castView(view, R.id.pictures, "field 'pictureView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // All four arguments pass through unchanged, so browsePic sees the grid's own cell
        // position.
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.browsePic(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The debouncing listener drops a quick second tap, so one double tap does not fire
    // onBackPressed twice.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the four fields are nulled; listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.reasonView = null;
    target.describeView = null;
    target.pictureView = null;
    target.loadingLayout = null;
  }
}
