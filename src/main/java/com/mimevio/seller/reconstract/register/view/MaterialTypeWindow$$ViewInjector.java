/*
 * Binds a MaterialTypeWindow to its inflated layout. The wheel view goes into the target's
 * wheelView field, and the cancel and submint buttons call the target methods of those names
 * through debouncing click listeners. reset clears only wheelView.
 */
package com.mimevio.seller.reconstract.register.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MaterialTypeWindow$$ViewInjector<T extends MaterialTypeWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // hold the wheel and both button ids.
    view = finder.findRequiredView(source, R.id.wheel_view, "field 'wheelView'");
    target.wheelView = finder.castView(view, R.id.wheel_view, "field 'wheelView'");
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.submint_button, "method 'submint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.submint();
        }
      });
  }

  @Override public void reset(T target) {
    target.wheelView = null;
  }
}
