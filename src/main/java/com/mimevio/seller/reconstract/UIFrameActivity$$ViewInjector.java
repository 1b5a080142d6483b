/*
 * Binds the activity's tab host and guide view from the inflated layout and routes taps on the
 * more button to the activity's onMoreClick. Each lookup is required, so the layout must contain
 * all three ids before inject runs. reset clears only the two fields.
 */
package com.mimevio.seller.reconstract;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FragmentTabHost;

public class UIFrameActivity$$ViewInjector<T extends UIFrameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
    view = (View) finder.findRequiredView(source, R.id.guide_view, "field 'guideView'");
    target.guideView = view;
    view = (View) finder.findRequiredView(source, R.id.more_button, "method 'onMoreClick'");
    // ButterKnife's debouncing listener drops repeat taps that arrive before the first one is
    // handled, so rapid taps do not open the more menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  /**
   * The click listener on the more button is not removed here; only the field references are
   * dropped.
   */
  @Override public void reset(T target) {
    target.tabhost = null;
    target.guideView = null;
  }
}
