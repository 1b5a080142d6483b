package com.mimevio.seller.reconstract.login.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class VerifySecurityActivity$$ViewInjector<T extends VerifySecurityActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back_button must exist in the layout; its click calls onBackPressed.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Nothing to clear: only a click listener is bound and no fields are injected.
   */
  @Override public void reset(T target) {
  }
}
