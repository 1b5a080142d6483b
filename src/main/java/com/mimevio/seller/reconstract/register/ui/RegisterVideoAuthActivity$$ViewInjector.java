/*
 * Binds the video-audit status screen to its activity. inject looks up five required views by id
 * and casts each into a target field. Two of them, the fail and success buttons, also get
 * debouncing click listeners that pass the clicked view to the target's handler. The back button
 * gets only a listener and no field. reset clears the five fields so the target no longer holds
 * the views.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;

public class RegisterVideoAuthActivity$$ViewInjector<T extends RegisterVideoAuthActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_state, "field 'regState'");
    // castView casts to the type of the target field (TextView here), so a layout element of
    // another type fails at this point with the given description.
    target.regState = finder.castView(view, R.id.reg_state, "field 'regState'");
    view = finder.findRequiredView(source, R.id.reg_state_desc, "field 'regStateDesc'");
    target.regStateDesc = finder.castView(view, R.id.reg_state_desc, "field 'regStateDesc'");
    // The same view is stored in regStatueFailBtn and gets the failClick listener, which is why
    // the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.reg_statue_fail_btn, "field 'regStatueFailBtn' and method 'failClick'");
    target.regStatueFailBtn = finder.castView(view, R.id.reg_statue_fail_btn, "field 'regStatueFailBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is passed on because failClick and gotoMainClick take a View
          // parameter.
          target.failClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reg_statue_success_btn, "field 'regStatueSuccessBtn' and method 'gotoMainClick'");
    target.regStatueSuccessBtn = finder.castView(view, R.id.reg_statue_success_btn, "field 'regStatueSuccessBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoMainClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ymtService, "field 'ymtServiceView'");
    target.ymtServiceView = finder.castView(view, R.id.ymtService, "field 'ymtServiceView'");
    // back_button is bound only to a method, so no field is set here and reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Clears exactly the five fields set in inject.
   */
  @Override public void reset(T target) {
    target.regState = null;
    target.regStateDesc = null;
    target.regStatueFailBtn = null;
    target.regStatueSuccessBtn = null;
    target.ymtServiceView = null;
  }
}
