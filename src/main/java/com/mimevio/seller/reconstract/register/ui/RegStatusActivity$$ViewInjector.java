/*
 * Binds the views of a RegStatusActivity by id into its package-private fields, wires two buttons
 * to its click methods, and nulls those fields again on reset. inject looks up each id with
 * findRequiredView, so a missing id fails at once with the quoted field name in the message.
 * castView then converts each view to the field's declared type. reset drops the view references
 * but leaves the click listeners on the views.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class RegStatusActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.register.ui.RegStatusActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_state, "field 'regState'");
    target.regState = finder.castView(view, R.id.reg_state, "field 'regState'");
    view = finder.findRequiredView(source, R.id.reg_state_error_desc, "field 'regStateErrorDesc'");
    target.regStateErrorDesc = finder.castView(view, R.id.reg_state_error_desc, "field 'regStateErrorDesc'");
    view = finder.findRequiredView(source, R.id.reg_state_desc, "field 'regStateDesc'");
    target.regStateDesc = finder.castView(view, R.id.reg_state_desc, "field 'regStateDesc'");
    view = finder.findRequiredView(source, R.id.reg_state_error_desc_other, "field 'regStateErrorDescOther'");
    target.regStateErrorDescOther = finder.castView(view, R.id.reg_state_error_desc_other, "field 'regStateErrorDescOther'");
    view = finder.findRequiredView(source, R.id.reg_statue_fail_btn, "field 'regStatueFailBtn' and method 'failClick'");
    target.regStatueFailBtn = finder.castView(view, R.id.reg_statue_fail_btn, "field 'regStatueFailBtn'");
    // The debouncing listener forwards a tap to failClick with the tapped view, so a burst of
    // repeated taps does not reach the activity several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.failClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reg_statue_success_btn, "field 'regStatueSuccessBtn' and method 'gotoMainClick'");
    target.regStatueSuccessBtn = finder.castView(view, R.id.reg_statue_success_btn, "field 'regStatueSuccessBtn'");
    // The success button uses the same pattern, calling gotoMainClick instead.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotoMainClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reg_state_view, "field 'regStateView'");
    target.regStateView = finder.castView(view, R.id.reg_state_view, "field 'regStateView'");
    view = finder.findRequiredView(source, R.id.topbar_view, "field 'topbarView'");
    target.topbarView = finder.castView(view, R.id.topbar_view, "field 'topbarView'");
    view = finder.findRequiredView(source, R.id.reg_state_desc_pc, "field 'regStateDescPc'");
    target.regStateDescPc = finder.castView(view, R.id.reg_state_desc_pc, "field 'regStateDescPc'");
  }

  /**
   * Call this only after inject. It clears the same nine fields that inject set.
   */
  @Override public void reset(T target) {
    target.regState = null;
    target.regStateErrorDesc = null;
    target.regStateDesc = null;
    target.regStateErrorDescOther = null;
    target.regStatueFailBtn = null;
    target.regStatueSuccessBtn = null;
    target.regStateView = null;
    target.topbarView = null;
    target.regStateDescPc = null;
  }
}
