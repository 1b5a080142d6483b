/*
 * Binds the views of a VerifySecurityFragment layout to the fragment's fields and wires up its
 * click handlers. `inject` looks up each view by resource id as a required view, casts it into the
 * matching field, and gives three of those views a debouncing listener that calls back into the
 * target. `reset` nulls the same eight fields. `inject` must run before the fragment reads any of
 * these fields.
 */
package com.mimevio.seller.reconstract.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class VerifySecurityFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.login.activity.VerifySecurityFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with the given description when the id is absent from `source`, so
    // a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.phone_number_view, "field 'phoneNumberView'");
    target.phoneNumberView = finder.castView(view, R.id.phone_number_view, "field 'phoneNumberView'");
    view = finder.findRequiredView(source, R.id.verfy_code_view, "field 'codeView'");
    target.codeView = finder.castView(view, R.id.verfy_code_view, "field 'codeView'");
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.submint_button, "field 'submintButton' and method 'submint'");
    target.submintButton = finder.castView(view, R.id.submint_button, "field 'submintButton'");
    // The listener goes on the same view that was just cast into `submintButton`. The debouncing
    // base class ignores a click that comes right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submint();
      }
    });
    view = finder.findRequiredView(source, R.id.text_code_view, "field 'textCodeView'");
    target.textCodeView = finder.castView(view, R.id.text_code_view, "field 'textCodeView'");
    view = finder.findRequiredView(source, R.id.obtain_text_code_layout, "field 'textCodeLayout' and method 'obtainTextCode'");
    target.textCodeLayout = finder.castView(view, R.id.obtain_text_code_layout, "field 'textCodeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Only this handler passes the clicked view on; `submint` and `obtainVoiceCode` take no
        // argument.
        target.obtainTextCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voice_code_view, "field 'voiceCodeView'");
    target.voiceCodeView = finder.castView(view, R.id.voice_code_view, "field 'voiceCodeView'");
    view = finder.findRequiredView(source, R.id.obtain_voice_code_layout, "field 'voiceCodeLayout' and method 'obtainVoiceCode'");
    target.voiceCodeLayout = finder.castView(view, R.id.obtain_voice_code_layout, "field 'voiceCodeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.obtainVoiceCode();
      }
    });
  }

  /**
   * Clears exactly the fields `inject` assigned; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.phoneNumberView = null;
    target.codeView = null;
    target.tipView = null;
    target.submintButton = null;
    target.textCodeView = null;
    target.textCodeLayout = null;
    target.voiceCodeView = null;
    target.voiceCodeLayout = null;
  }
}
