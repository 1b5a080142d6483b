/*
 * Butter Knife binding for FloatViewService: inject looks up the required float_view in the
 * inflated view, stores it in floatView and routes its clicks to openClick; reset drops the field
 * reference.
 */
package com.mimevio.seller.reconstract.mine.ui.service;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class FloatViewService$$ViewInjector<T extends FloatViewService> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.float_view, "field 'floatView' and method 'openClick'");
    target.floatView = finder.castView(view, R.id.float_view, "field 'floatView'");
    // The debouncing listener ignores rapid repeat taps, so one tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.floatView = null;
  }
}
