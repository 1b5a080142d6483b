/*
 * Binds MobileVerifyActivity's phone label, code field, voice-code button, submit button and info
 * text into its fields, and attaches debounced click listeners. The voice and submit buttons
 * forward the clicked view. The clear, back and change-number buttons call methods with no
 * arguments and get no field. reset nulls only the five bound fields.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MobileVerifyActivity$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.MobileVerifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'verfy_mobile'");
    target.verfy_mobile = finder.castView(view, R.id.phone_number, "field 'verfy_mobile'");
    // One lookup serves both the field and the listener, which is why the description names both.
    view = finder.findRequiredView(source, R.id.verfy_mobile_voice_btn, "field 'verfy_mobile_voice_btn' and method 'voiceClick'");
    target.verfy_mobile_voice_btn = finder.castView(view, R.id.verfy_mobile_voice_btn, "field 'verfy_mobile_voice_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.voiceClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verfy_mobile_code'");
    target.verfy_mobile_code = finder.castView(view, R.id.verify_code, "field 'verfy_mobile_code'");
    view = finder.findRequiredView(source, R.id.verfy_mobile_submit_code, "field 'verfy_mobile_submit_code' and method 'submitClick'");
    target.verfy_mobile_submit_code = finder.castView(view, R.id.verfy_mobile_submit_code, "field 'verfy_mobile_submit_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.submitClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.info, "field 'infoView'");
    target.infoView = finder.castView(view, R.id.info, "field 'infoView'");
    // These three views are needed only for their click handlers, so they go into the shared view
    // variable and are never stored.
    view = finder.findRequiredView(source, R.id.clear_verify_code, "method 'clearCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.clearCode();
        }
      });
    // Back goes to onBackPressd, which resets any running countdown before leaving.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onBackPressd();
        }
      });
    view = finder.findRequiredView(source, R.id.update_mobile, "method 'updateMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.updateMobile();
        }
      });
  }

  @Override public void reset(T target) {
    target.verfy_mobile = null;
    target.verfy_mobile_voice_btn = null;
    target.verfy_mobile_code = null;
    target.verfy_mobile_submit_code = null;
    target.infoView = null;
  }
}
