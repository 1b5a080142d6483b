/*
 * Binds the email and password fields of an EmailLoginFragment and sends clicks on its login
 * button to `loginClick`; `reset` nulls the two fields.
 */
package com.mimevio.seller.reconstract.login.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class EmailLoginFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.login.fragment.EmailLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_login_name, "field 'email_login_name'");
    target.email_login_name = finder.castView(view, R.id.email_login_name, "field 'email_login_name'");
    view = finder.findRequiredView(source, R.id.email_login_pass, "field 'email_login_pass'");
    target.email_login_pass = finder.castView(view, R.id.email_login_pass, "field 'email_login_pass'");
    // The button is looked up only to attach the listener. No field holds it, so `reset` does not
    // touch it.
    view = finder.findRequiredView(source, R.id.btn_email_login, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.loginClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.email_login_name = null;
    target.email_login_pass = null;
  }
}
