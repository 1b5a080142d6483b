/*
 * Connects a CityPickerWindow to the views of its inflated layout. inject looks up the loading
 * layout and both wheels by id and stores them in the target's fields. It then wires the cancel
 * and submint buttons to the target methods of the same names. reset clears the three view fields
 * again.
 */
package com.mimevio.seller.reconstract.register.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CityPickerWindow$$ViewInjector<T extends CityPickerWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if source lacks this id, so the layout
    // must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.province_wheel, "field 'provinceWheel'");
    target.provinceWheel = finder.castView(view, R.id.province_wheel, "field 'provinceWheel'");
    view = finder.findRequiredView(source, R.id.city_wheel, "field 'cityWheel'");
    target.cityWheel = finder.castView(view, R.id.city_wheel, "field 'cityWheel'");
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls cancel once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.submint_button, "method 'submint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.submint();
        }
      });
  }

  @Override public void reset(T target) {
    // Only the field references are dropped; the click listeners set in inject stay on the
    // buttons.
    target.loadingLayout = null;
    target.provinceWheel = null;
    target.cityWheel = null;
  }
}
