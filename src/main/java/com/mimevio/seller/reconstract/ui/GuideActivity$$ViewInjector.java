/*
 * Binds the guide pager and its page indicator, and sends every pager touch to bindTouchEvent.
 */
package com.mimevio.seller.reconstract.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class GuideActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.ui.GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'bindTouchEvent'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    ((android.view.View) view).setOnTouchListener(
      new android.view.View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View p0,
          android.view.MotionEvent p1
        ) {
          // The returned value is the listener's result: true consumes the event, and the
          // ViewPager's own touch handling then does not run for it.
          return target.bindTouchEvent(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * The touch listener stays on the pager; only the fields are cleared.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
