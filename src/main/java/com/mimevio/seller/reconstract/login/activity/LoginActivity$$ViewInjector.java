/*
 * Binds LoginActivity's views after setContentView. It assigns the tab bar and the login title to
 * the activity's fields. It attaches debouncing click listeners that forward the register button
 * to regClick and the network-check button to checkNetwork. reset clears only the two view fields.
 */
package com.mimevio.seller.reconstract.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.login.view.TabBar;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    target.tabBar = (TabBar) finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.login_title, "field 'loginTitle'");
    target.loginTitle = (TextView) finder.castView(view, R.id.login_title, "field 'loginTitle'");
    // The register button's listener passes the clicked view through as regClick's argument, while
    // the network button's method takes none.
    view = finder.findRequiredView(source, R.id.register_seller, "method 'regClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.regClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_check_network, "method 'checkNetwork'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkNetwork();
        }
      });
  }

  @Override public void reset(T target) {
    target.tabBar = null;
    target.loginTitle = null;
  }
}
