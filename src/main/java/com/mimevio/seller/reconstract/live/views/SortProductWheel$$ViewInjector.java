/*
 * Binds SortProductWheel to its inflated layout. The inject call looks up the wheel view and the
 * confirm and cancel buttons, and stores the wheel in the target's field. It routes button clicks
 * to the target's confirm and cancel methods, and reset clears the stored wheel reference.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

public class SortProductWheel$$ViewInjector<T extends SortProductWheel> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error that quotes this member description if the layout has
    // no such id, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.wheel, "field 'wheelView'");
    target.wheelView = (MyWheelView) finder.castView(view, R.id.wheel, "field 'wheelView'");
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap does not run confirm twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
  }

  @Override public void reset(T target) {
    target.wheelView = null;
  }
}
