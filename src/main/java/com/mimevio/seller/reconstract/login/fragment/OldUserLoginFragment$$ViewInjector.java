/*
 * Binds the old-user login layout's text notice and two input fields to the fragment and wires its
 * login button to loginClick; reset clears those fields. inject finds each view by id, so it needs
 * the inflated layout as source.
 */
package com.mimevio.seller.reconstract.login.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OldUserLoginFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.login.fragment.OldUserLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.olduser_cancel_login_date, "field 'olduser_cancel_login_date'");
    target.olduser_cancel_login_date = finder.castView(view, R.id.olduser_cancel_login_date, "field 'olduser_cancel_login_date'");
    view = finder.findRequiredView(source, R.id.olduser_login_name, "field 'olduser_login_name'");
    target.olduser_login_name = finder.castView(view, R.id.olduser_login_name, "field 'olduser_login_name'");
    view = finder.findRequiredView(source, R.id.olduser_login_pass, "field 'olduser_login_pass'");
    target.olduser_login_pass = finder.castView(view, R.id.olduser_login_pass, "field 'olduser_login_pass'");
    view = finder.findRequiredView(source, R.id.btn_olduser_login, "method 'loginClick'");
    // The debouncing listener drops repeat taps in quick succession, so a double tap calls
    // loginClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.loginClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.olduser_cancel_login_date = null;
    target.olduser_login_name = null;
    target.olduser_login_pass = null;
  }
}
