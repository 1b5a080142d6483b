/*
 * Binds the return-type wheel's cancel button, confirm button and wheel view by id, and routes the
 * two buttons' clicks to the target's cancel and confirm methods. The click listeners are
 * ButterKnife's debouncing ones, which ignore rapid repeat clicks. Reset nulls the three fields
 * but leaves the click listeners on the views.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

public class NativeSalesReturnTypeWheel$$ViewInjector<T extends com.mimevio.seller.reconstract.widgets.NativeSalesReturnTypeWheel> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = (TextView) finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // cancel only dismisses the popup.
        target.cancel();
      }
    });

    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirm'");
    target.confirmButton = (TextView) finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // confirm reports the wheel's index and then dismisses the popup.
        target.confirm();
      }
    });

    view = finder.findRequiredView(source, R.id.wheel, "field 'wheelView'");
    target.wheelView = (MyWheelView) finder.castView(view, R.id.wheel, "field 'wheelView'");
  }

  @Override public void reset(T target) {
    target.cancelButton = null;
    target.confirmButton = null;
    target.wheelView = null;
  }
}
