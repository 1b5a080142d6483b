/*
 * Binds the loading layout and delivery wheel onto a DeliveryPicker and sends clicks on the
 * confirm and cancel buttons to its confirm and cancel methods. reset clears only the two view
 * fields, since the buttons are not stored.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

public class DeliveryPicker$$ViewInjector<T extends DeliveryPicker> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    // The cast fails if the view with this id is not a LoadingLayout; the wheel is checked the
    // same way below.
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.delivery_wheel, "field 'deliveryWheel'");
    target.deliveryWheel = (MyWheelView) finder.castView(view, R.id.delivery_wheel, "field 'deliveryWheel'");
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
    target.loadingLayout = null;
    target.deliveryWheel = null;
  }
}
