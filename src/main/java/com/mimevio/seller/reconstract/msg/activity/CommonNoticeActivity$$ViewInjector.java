/*
 * Binds the title text, tab strip and pager views of CommonNoticeActivity by their layout ids, and
 * sends back-button clicks to the activity's onBackPressed. reset clears the three view fields
 * again.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;

public class CommonNoticeActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.activity.CommonNoticeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the layout,
    // so a layout missing any of these views stops injection inside onCreate.
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.smart_bar, "field 'smartBar'");
    target.smartBar = finder.castView(view, R.id.smart_bar, "field 'smartBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap runs onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the back button
   * view.
   */
  @Override public void reset(T target) {
    target.titleTextView = null;
    target.smartBar = null;
    target.viewPager = null;
  }
}
