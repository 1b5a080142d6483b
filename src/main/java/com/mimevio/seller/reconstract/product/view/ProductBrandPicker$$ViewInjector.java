/*
 * Injects the brand picker's scroll container and flow view into its fields, and hooks the clear
 * and confirm buttons to the picker's clear and confirm methods through debouncing listeners. A
 * missing id makes inject fail with the quoted description in the message. reset nulls only the
 * two fields and leaves the button listeners in place.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductBrandPicker$$ViewInjector<T extends ProductBrandPicker> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.brand_flow_view, "field 'brandFlowView'");
    target.brandFlowView = finder.castView(view, R.id.brand_flow_view, "field 'brandFlowView'");
    view = finder.findRequiredView(source, R.id.clear_button, "method 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override public void reset(T target) {
    target.scrollView = null;
    target.brandFlowView = null;
  }
}
