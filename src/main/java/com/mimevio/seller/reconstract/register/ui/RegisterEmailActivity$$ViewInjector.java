/*
 * Binds the views of the email check screen onto a RegisterEmailActivity and wires up its seven
 * click targets. inject finds each view by id in source and stores the five that the activity
 * keeps as fields. It attaches to each click target a listener that calls the matching activity
 * method. No click target is kept as a field, so reset clears only the five stored views.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;

public class RegisterEmailActivity$$ViewInjector<T extends RegisterEmailActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup fails with an error naming the quoted field if the id is missing from the
    // layout, and the cast fails if the view has another type.
    View view = (View)finder.findRequiredView(source, R.id.reg_email, "field 'regEmail'");
    target.regEmail = ((TextView)finder.castView(view, R.id.reg_email, "field 'regEmail'"));
    view = (View)finder.findRequiredView(source, R.id.email_check_view, "field 'emailCheckView'");
    target.emailCheckView = ((LinearLayout)finder.castView(view, R.id.email_check_view, "field 'emailCheckView'"));
    view = (View)finder.findRequiredView(source, R.id.email_success_tv, "field 'emailSuccessTv'");
    target.emailSuccessTv = ((TextView)finder.castView(view, R.id.email_success_tv, "field 'emailSuccessTv'"));
    view = (View)finder.findRequiredView(source, R.id.email_success_view, "field 'emailSuccessView'");
    target.emailSuccessView = ((LinearLayout)finder.castView(view, R.id.email_success_view, "field 'emailSuccessView'"));
    // The view with id ymtService is stored under the field name serviceView, and the description
    // strings use the field name.
    view = (View)finder.findRequiredView(source, R.id.ymtService, "field 'serviceView'");
    target.serviceView = ((YmtServiceView)finder.castView(view, R.id.ymtService, "field 'serviceView'"));
    view = (View)finder.findRequiredView(source, R.id.change_email_view, "method 'changeClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.changeClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.reg_resend_email, "method 'resendClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.resendClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.reg_see_email, "method 'seeClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.seeClick(v);
      }
    });
    // updateYmtId takes no View argument, so this listener drops v instead of passing it on.
    view = (View)finder.findRequiredView(source, R.id.update_ymt_id, "method 'updateYmtId'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.updateYmtId();
      }
    });
    // Debouncing drops clicks that arrive before the previous click has been handled, which cuts
    // down repeated status requests from a quick double tap on refresh.
    view = (View)finder.findRequiredView(source, R.id.reg_fresh_email, "method 'refreshClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.refreshClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.email_success_next, "method 'nextClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.nextClick(v);
      }
    });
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
   * Clears only the five view fields; every listener stays set on its view.
   */
  @Override
  public void reset(T target)
  {
    target.regEmail = null;
    target.emailCheckView = null;
    target.emailSuccessTv = null;
    target.emailSuccessView = null;
    target.serviceView = null;
  }
}
