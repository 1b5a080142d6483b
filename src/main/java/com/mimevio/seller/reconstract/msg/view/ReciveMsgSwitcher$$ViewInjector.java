/*
 * Binds ReciveMsgSwitcher after inflation by finding the required recive_msg_switch view, casting
 * it and storing it in msgSwitch; reset sets that field back to null.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ReciveMsgSwitcher$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.view.ReciveMsgSwitcher> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recive_msg_switch, "field 'msgSwitch'");
    target.msgSwitch = finder.castView(view, R.id.recive_msg_switch, "field 'msgSwitch'");
  }

  @Override public void reset(T target) {
    target.msgSwitch = null;
  }
}
