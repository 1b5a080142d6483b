/*
 * Binds ChooseLiveDeliveryView's views from its inflated layout into the view's fields by id, and
 * wires the error-retry button to againRequestData. inject runs once after the layout is inflated,
 * and reset drops the field references afterwards. Every lookup uses findRequiredView, so a layout
 * missing one of these ids fails during inject, with the quoted field name in the message, instead
 * of leaving a null field.
 */
package com.mimevio.seller.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChooseLiveDeliveryView$$ViewInjector<T extends com.mimevio.seller.ui.view.ChooseLiveDeliveryView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_create_live_delivery, "field 'll_create_live_delivery'");
    target.ll_create_live_delivery = view;
    // castView converts the found View to the field's declared type, here FlowRadioGroup, so a
    // view of another type in the layout fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.frg_create_live_delivery, "field 'deliveryGroup'");
    target.deliveryGroup = finder.castView(view, R.id.frg_create_live_delivery, "field 'deliveryGroup'");
    view = finder.findRequiredView(source, R.id.ll_create_live_delivery_empty_container, "field 'll_create_live_delivery_empty_container'");
    target.ll_create_live_delivery_empty_container = view;
    view = finder.findRequiredView(source, R.id.ll_create_live_delivery_error_container, "field 'll_create_live_delivery_error_container'");
    target.ll_create_live_delivery_error_container = view;
    view = finder.findRequiredView(source, R.id.progressWheel, "field 'progressWheel'");
    target.progressWheel = finder.castView(view, R.id.progressWheel, "field 'progressWheel'");
    view = finder.findRequiredView(source, R.id.tv_create_live_delivery_error_tip, "field 'tv_create_live_delivery_error_tip'");
    target.tv_create_live_delivery_error_tip = finder.castView(view, R.id.tv_create_live_delivery_error_tip, "field 'tv_create_live_delivery_error_tip'");
    view = finder.findRequiredView(source, R.id.tv_create_live_delivery_top, "field 'tv_create_live_delivery_top'");
    target.tv_create_live_delivery_top = finder.castView(view, R.id.tv_create_live_delivery_top, "field 'tv_create_live_delivery_top'");
    view = finder.findRequiredView(source, R.id.tv_create_live_delivery_xlb_top, "field 'tv_create_live_delivery_xlb_top'");
    target.tv_create_live_delivery_xlb_top = finder.castView(view, R.id.tv_create_live_delivery_xlb_top, "field 'tv_create_live_delivery_xlb_top'");
    // One lookup serves both the field and the click handler, which is why its description names
    // the method too.
    view = finder.findRequiredView(source, R.id.tv_create_live_delivery_error_button, "field 'tv_create_live_delivery_error_button' and method 'againRequestData'");
    target.tv_create_live_delivery_error_button = finder.castView(view, R.id.tv_create_live_delivery_error_button, "field 'tv_create_live_delivery_error_button'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap starts only one retry request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.againRequestData();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the button
   * view.
   */
  @Override public void reset(T target) {
    target.ll_create_live_delivery = null;
    target.deliveryGroup = null;
    target.ll_create_live_delivery_empty_container = null;
    target.ll_create_live_delivery_error_container = null;
    target.progressWheel = null;
    target.tv_create_live_delivery_error_tip = null;
    target.tv_create_live_delivery_top = null;
    target.tv_create_live_delivery_xlb_top = null;
    target.tv_create_live_delivery_error_button = null;
  }
}
