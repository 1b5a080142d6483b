/*
 * Binds CheckInActivity's views. It stores the list, the loading layout and the check-in button on
 * the target, and wires the check-in button to checkIn and the back button to onBackPressed, both
 * through debouncing listeners. The back button gets a listener but is kept in no field, which is
 * why reset clears only the three stored views.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class CheckInActivity$$ViewInjector<T extends CheckInActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails if its id is missing, so all four ids must be in the
    // content view before inject runs.
    view = (View) finder.findRequiredView(source, R.id.checkIn_list, "field 'checkList'");
    target.checkList = (PullToRefreshListView) finder.castView(view, R.id.checkIn_list, "field 'checkList'");
    view = (View) finder.findRequiredView(source, R.id.checkIn_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.checkIn_loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.check_in, "field 'checkInBtn' and method 'checkIn'");
    target.checkInBtn = (TextView) finder.castView(view, R.id.check_in, "field 'checkInBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.checkIn();
      }
    });
    // This view only gets a click listener, and the click calls onBackPressed without passing the
    // view.
    view = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onBackPressed();
      }
    });
  }
  /**
   * Nulls only the stored fields; both click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.checkList = null;
    target.loadingLayout = null;
    target.checkInBtn = null;
  }
}
