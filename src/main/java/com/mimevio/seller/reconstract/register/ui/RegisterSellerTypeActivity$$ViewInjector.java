/*
 * Wires the seller-type screen's three buttons to the activity. inject looks up each view by id in
 * the source and attaches a debouncing click listener that calls the matching target method:
 * personal seller, company seller or back. reset does nothing because no view is kept in a target
 * field.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class RegisterSellerTypeActivity$$ViewInjector<T extends RegisterSellerTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the method if the layout lacks this id, so each
    // of the three ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.personal_seller, "method 'personalSeller'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.personalSeller();
        }
      });
    view = finder.findRequiredView(source, R.id.company_seller, "method 'companySeller'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.companySeller();
        }
      });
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

  @Override public void reset(T target) {
  }
}
