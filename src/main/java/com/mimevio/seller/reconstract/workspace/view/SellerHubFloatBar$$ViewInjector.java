/*
 * Binds SellerHubFloatBar's entrance image for ButterKnife. One required view is stored in
 * sellerHubView and also given a debouncing click listener that calls openSellerHub. reset nulls
 * only the field, so the listener stays on the view.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SellerHubFloatBar$$ViewInjector<T extends SellerHubFloatBar> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seller_hub_entrance_view, "field 'sellerHubView' and method 'openSellerHub'");
    target.sellerHubView = finder.castView(view, R.id.seller_hub_entrance_view, "field 'sellerHubView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openSellerHub();
        }
      });
  }

  @Override public void reset(T target) {
    target.sellerHubView = null;
  }
}
