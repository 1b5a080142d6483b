/*
 * Binds MimevioWheelDialog to its inflated view: it finds the wheel by id and casts it into
 * wheelView, and wires the confirm and cancel buttons to target.confirm() and target.cancel().
 * DebouncingOnClickListener drops a second tap that arrives right after the first, and reset
 * clears the bound field.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

public class MimevioWheelDialog$$ViewInjector<T extends MimevioWheelDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain the wheel,
    // confirm_button and cancel_button.
    view = (View) finder.findRequiredView(source, R.id.wheel, "field 'wheelView'");
    target.wheelView = (MyWheelView) finder.castView(view, R.id.wheel, "field 'wheelView'");
    view = (View) finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void reset(T target) {
    target.wheelView = null;
  }
}
