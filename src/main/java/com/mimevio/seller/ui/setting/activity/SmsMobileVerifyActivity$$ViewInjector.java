/*
 * Binds SmsMobileVerifyActivity's phone, code, submit, get-code and info views to its fields and
 * routes debounced clicks to its handlers. submit_button and get_code pass the clicked view on to
 * submitClick and smsClick. back_button and clear_verify_code call onBackPress and clearCode
 * without any argument. reset nulls the five view fields and leaves the listeners in place.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SmsMobileVerifyActivity$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.SmsMobileVerifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these ids makes inject fail instead
    // of leaving a field null.
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitClick'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCodeButton' and method 'smsClick'");
    target.getCodeButton = finder.castView(view, R.id.get_code, "field 'getCodeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.smsClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.info, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.info, "field 'infoView'");
    // back_button and clear_verify_code receive only listeners, so they have no field and reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPress(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.clear_verify_code, "method 'clearCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearCode(
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.phoneNumber = null;
    target.verifyCode = null;
    target.submitButton = null;
    target.getCodeButton = null;
    target.infoView = null;
  }
}
