/*
 * Wires MsgActivity's back button to the activity's onBackPressed through a debouncing click
 * listener. No view is stored in a field, so reset has nothing to clear.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MsgActivity$$ViewInjector<T extends MsgActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick( View p0) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
