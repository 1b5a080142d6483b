/*
 * Binds an activity's tab strip and pager fields to views looked up by id in the source, and
 * routes clicks on the back button to the activity's onBackPressed. inject must run after the
 * layout is set so the ids resolve, and reset clears only the two fields.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;

public class ServerExponentActivity$$ViewInjector<T extends ServerExponentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here; the cast then
    // checks the view's type before the field is set.
    view = (View) finder.findRequiredView(source, R.id.smart_bar, "field 'smartBar'");
    target.smartBar = (SmartTabLayout) finder.castView(view, R.id.smart_bar, "field 'smartBar'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.smartBar = null;
    target.viewPager = null;
  }
}
