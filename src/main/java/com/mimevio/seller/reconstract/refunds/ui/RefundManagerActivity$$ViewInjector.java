/*
 * Binds RefundManagerActivity's tab strip, view pager and message button to views found in the
 * given source. Each view is cast to its field type, and a missing view fails with the quoted
 * name. The back button gets a debouncing click listener that calls onBackPressed. reset nulls the
 * three fields but keeps that listener.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;

public class RefundManagerActivity$$ViewInjector<T extends RefundManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_bar, "field 'smartBar'");
    target.smartBar = finder.castView(view, R.id.smart_bar, "field 'smartBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.msg_button, "field 'msgButton'");
    target.msgButton = finder.castView(view, R.id.msg_button, "field 'msgButton'");
    // This click is bound to a view that has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.smartBar = null;
    target.viewPager = null;
    target.msgButton = null;
  }
}
