/*
 * Binds the views of the check-code layout to AcquireCheckCodeController's fields and wires three
 * of them to its click handlers. inject looks up each id as a required view, casts it to the
 * field's type where the field is narrower than View, and assigns it. reset nulls the same nine
 * fields so the controller drops its view references. The quoted descriptions only label the field
 * or method in the error raised when a view is missing or has the wrong type.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class AcquireCheckCodeController$$ViewInjector<T extends AcquireCheckCodeController> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number_view, "field 'phoneNumberView'");
    target.phoneNumberView = finder.castView(view, R.id.phone_number_view, "field 'phoneNumberView'");
    view = finder.findRequiredView(source, R.id.acquire_verification_code_layout, "field 'acquireVerificationCodeLayout'");
    target.acquireVerificationCodeLayout = view;
    // This view both fills a field and gets a listener; the debouncing listener collapses rapid
    // repeated taps into one call, so a double tap does not unfold the row twice.
    view = finder.findRequiredView(source, R.id.acquire_verification_code, "field 'acquireVerificationCode' and method 'unfoldAcquireCodeLayout'");
    target.acquireVerificationCode = finder.castView(view, R.id.acquire_verification_code, "field 'acquireVerificationCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.unfoldAcquireCodeLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.acquire_check_code_layout, "field 'acquireCheckCodeLayout'");
    target.acquireCheckCodeLayout = finder.castView(view, R.id.acquire_check_code_layout, "field 'acquireCheckCodeLayout'");
    // A tap on the text row requests a text code, and a fast double tap still yields a single
    // request because of the debouncer.
    view = finder.findRequiredView(source, R.id.text_check_layout, "field 'textCheckLayout' and method 'acquireTextCode'");
    target.textCheckLayout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.acquireTextCode();
        }
      });
    view = finder.findRequiredView(source, R.id.voice_check_layout, "field 'voiceCheckLayout' and method 'acquireVoiceCode'");
    target.voiceCheckLayout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.acquireVoiceCode();
        }
      });
    view = finder.findRequiredView(source, R.id.text_check_view, "field 'textCheckView'");
    target.textCheckView = finder.castView(view, R.id.text_check_view, "field 'textCheckView'");
    view = finder.findRequiredView(source, R.id.voice_check_view, "field 'voiceCheckView'");
    target.voiceCheckView = finder.castView(view, R.id.voice_check_view, "field 'voiceCheckView'");
    view = finder.findRequiredView(source, R.id.send_check_code_label, "field 'sendCheckCodeLabel'");
    target.sendCheckCodeLabel = finder.castView(view, R.id.send_check_code_label, "field 'sendCheckCodeLabel'");
  }

  /**
   * Nulls the nine fields that inject set; the listeners attached to the views are not removed
   * here.
   */
  @Override public void reset(T target) {
    target.phoneNumberView = null;
    target.acquireVerificationCodeLayout = null;
    target.acquireVerificationCode = null;
    target.acquireCheckCodeLayout = null;
    target.textCheckLayout = null;
    target.voiceCheckLayout = null;
    target.textCheckView = null;
    target.voiceCheckView = null;
    target.sendCheckCodeLabel = null;
  }
}
