/*
 * Binds the four views of the overseas activation screen to OverseasAuthActivity's fields and
 * routes taps on the submit button to its overseasClick handler. Each view is looked up as
 * required and cast to the field's type, and reset nulls the same four fields.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OverseasAuthActivity$$ViewInjector<T extends OverseasAuthActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.overseas_top_layout, "field 'overseas_top_layout'");
    target.overseas_top_layout = finder.castView(view, R.id.overseas_top_layout, "field 'overseas_top_layout'");
    view = finder.findRequiredView(source, R.id.overseas_active_code, "field 'overseas_active_code'");
    target.overseas_active_code = finder.castView(view, R.id.overseas_active_code, "field 'overseas_active_code'");
    // The listener passes the clicked view along because overseasClick dispatches on its id, and
    // the debouncer collapses quick repeated taps into one submit.
    view = finder.findRequiredView(source, R.id.overseas_active_code_btn, "field 'btn_submit_active_code' and method 'overseasClick'");
    target.btn_submit_active_code = finder.castView(view, R.id.overseas_active_code_btn, "field 'btn_submit_active_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.overseasClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_overseas_desc, "field 'register_overseas_desc'");
    target.register_overseas_desc = finder.castView(view, R.id.register_overseas_desc, "field 'register_overseas_desc'");
  }

  @Override public void reset(T target) {
    target.overseas_top_layout = null;
    target.overseas_active_code = null;
    target.btn_submit_active_code = null;
    target.register_overseas_desc = null;
  }
}
