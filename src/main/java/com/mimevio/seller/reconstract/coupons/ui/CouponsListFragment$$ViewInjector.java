/*
 * Binds the coupon list fragment's views from its inflated layout into the fragment's fields, and
 * sends clicks on the three status buttons to the fragment's coupListSort. inject must run before
 * the fragment touches any bound field, and reset undoes it. Each lookup passes a description
 * naming the field, so ButterKnife can report which binding failed when an id is missing from the
 * layout.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CouponsListFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.ui.CouponsListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.coup_list_radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.coup_list_radioGroup, "field 'radioGroup'");
    // This view is both stored in a field and given a click listener. The three status buttons
    // share one handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.coup_receiving, "field 'receiving' and method 'coupListSort'");
    target.receiving = finder.castView(view, R.id.coup_receiving, "field 'receiving'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach coupListSort.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.coupListSort(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.coup_received, "field 'received' and method 'coupListSort'");
    target.received = finder.castView(view, R.id.coup_received, "field 'received'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.coupListSort(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.coup_stoped, "field 'stoped' and method 'coupListSort'");
    target.stoped = finder.castView(view, R.id.coup_stoped, "field 'stoped'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.coupListSort(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  /**
   * Nulls every field inject set, so the fragment keeps no references to views from a destroyed
   * layout.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.radioGroup = null;
    target.receiving = null;
    target.received = null;
    target.stoped = null;
    target.loadingLayout = null;
  }
}
