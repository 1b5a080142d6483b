/*
 * Binds the views of the registration audit-status screen onto a RegisterAuthActivity and wires up
 * its click handlers. inject finds each view by resource id in source, casts it to the field's
 * type and stores it on the target. For the two status buttons and the back button, it also
 * attaches a listener that forwards to the activity's method. reset later clears the stored view
 * fields, and inject must run before the activity reads any of them.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;

public class RegisterAuthActivity$$ViewInjector<T extends RegisterAuthActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with an error carrying the quoted description if the layout lacks
    // this id, and castView fails if the view has another type, so every id here must exist in the
    // layout given as source.
    View view = (View)finder.findRequiredView(source, R.id.reg_state, "field 'regState'");
    target.regState = ((TextView)finder.castView(view, R.id.reg_state, "field 'regState'"));
    view = (View)finder.findRequiredView(source, R.id.reg_state_error_desc, "field 'regStateErrorDesc'");
    target.regStateErrorDesc = ((TextView)finder.castView(view, R.id.reg_state_error_desc, "field 'regStateErrorDesc'"));
    view = (View)finder.findRequiredView(source, R.id.reg_state_desc, "field 'regStateDesc'");
    target.regStateDesc = ((TextView)finder.castView(view, R.id.reg_state_desc, "field 'regStateDesc'"));
    view = (View)finder.findRequiredView(source, R.id.reg_state_error_desc_other, "field 'regStateErrorDescOther'");
    target.regStateErrorDescOther = ((TextView)finder.castView(view, R.id.reg_state_error_desc_other, "field 'regStateErrorDescOther'"));
    // This view serves as both a field and a click source, so one lookup feeds the cast below and
    // the listener.
    view = (View)finder.findRequiredView(source, R.id.reg_statue_fail_btn, "field 'regStatueFailBtn' and method 'failClick'");
    target.regStatueFailBtn = ((Button)finder.castView(view, R.id.reg_statue_fail_btn, "field 'regStatueFailBtn'"));
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a fast double tap tends to reach failClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.failClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.reg_statue_success_btn, "field 'regStatueSuccessBtn' and method 'gotoMainClick'");
    target.regStatueSuccessBtn = ((Button)finder.castView(view, R.id.reg_statue_success_btn, "field 'regStatueSuccessBtn'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.gotoMainClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.reg_state_view, "field 'regStateView'");
    target.regStateView = ((LinearLayout)finder.castView(view, R.id.reg_state_view, "field 'regStateView'"));
    view = (View)finder.findRequiredView(source, R.id.reg_state_desc_pc, "field 'regStateDescPc'");
    target.regStateDescPc = ((TextView)finder.castView(view, R.id.reg_state_desc_pc, "field 'regStateDescPc'"));
    view = (View)finder.findRequiredView(source, R.id.ymtService, "field 'ymtServiceView'");
    target.ymtServiceView = ((YmtServiceView)finder.castView(view, R.id.ymtService, "field 'ymtServiceView'"));
    // The back button is bound only to a method and has no field, which is why reset has nothing
    // of it to clear.
    view = (View)finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBackPressed();
      }
    });
  }

  /**
   * Nulls exactly the nine view fields set in inject; the click listeners stay attached to their
   * views.
   */
  @Override
  public void reset(T target)
  {
    target.regState = null;
    target.regStateErrorDesc = null;
    target.regStateDesc = null;
    target.regStateErrorDescOther = null;
    target.regStatueFailBtn = null;
    target.regStatueSuccessBtn = null;
    target.regStateView = null;
    target.regStateDescPc = null;
    target.ymtServiceView = null;
  }
}
