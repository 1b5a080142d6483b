/*
 * Binds the fragment's list view field to the view found by id in the inflated layout, and clears
 * it again on reset.
 */
package com.mimevio.seller.reconstract.selectlivemall.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SelectEuroCountryFragment$$ViewInjector<T extends SelectEuroCountryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_select_euro_country, "field 'lvSelectEuroCountry'");
    target.lvSelectEuroCountry = finder.castView(view, R.id.lv_select_euro_country, "field 'lvSelectEuroCountry'");
  }

  /**
   * Runs from ButterKnife.reset in onDestroyView, so the fragment keeps no reference to the
   * destroyed list.
   */
  @Override public void reset(T target) {
    target.lvSelectEuroCountry = null;
  }
}
