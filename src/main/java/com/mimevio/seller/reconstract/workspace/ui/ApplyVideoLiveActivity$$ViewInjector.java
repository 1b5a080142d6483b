/*
 * Binds ApplyVideoLiveActivity's title text view by id and routes back-button taps to its
 * onBackPressed; reset drops the bound field.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ApplyVideoLiveActivity$$ViewInjector<T extends ApplyVideoLiveActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_View, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_View, "field 'titleView'");
    // findRequiredView fails with the given description if the layout lacks this id, and the
    // debouncing listener lets one tap through while ignoring rapid repeats.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.titleView = null;
  }
}
