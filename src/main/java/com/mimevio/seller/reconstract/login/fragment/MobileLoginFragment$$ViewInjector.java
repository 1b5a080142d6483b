/*
 * Binds the country code label and the phone number and password fields of a MobileLoginFragment.
 * It sends clicks on the label to `countryClick` and clicks on the login button to `loginClick`.
 * `reset` nulls the three bound fields.
 */
package com.mimevio.seller.reconstract.login.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MobileLoginFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.login.fragment.MobileLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and clickable, so the same lookup serves both.
    view = finder.findRequiredView(source, R.id.login_country_code, "field 'login_country_code' and method 'countryClick'");
    target.login_country_code = finder.castView(view, R.id.login_country_code, "field 'login_country_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.countryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone_name, "field 'login_phone_name'");
    target.login_phone_name = finder.castView(view, R.id.login_phone_name, "field 'login_phone_name'");
    view = finder.findRequiredView(source, R.id.login_phone_pass, "field 'login_phone_pass'");
    target.login_phone_pass = finder.castView(view, R.id.login_phone_pass, "field 'login_phone_pass'");
    // The login button gets only a listener and no field, so `reset` leaves it alone.
    view = finder.findRequiredView(source, R.id.btn_mobile_login, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.loginClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.login_country_code = null;
    target.login_phone_name = null;
    target.login_phone_pass = null;
  }
}
