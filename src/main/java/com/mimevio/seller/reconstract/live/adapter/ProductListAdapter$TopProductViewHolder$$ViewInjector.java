/*
 * Binds the auto-scrolling pager and its circle page indicator of
 * ProductListAdapter.TopProductViewHolder, looking both up by id in source and casting them, and
 * nulls both in reset.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.mimevio.seller.reconstract.widgets.vp_autoscroll.AutoScrollViewPager;

public class ProductListAdapter$TopProductViewHolder$$ViewInjector<T extends ProductListAdapter.TopProductViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Both views are required; a missing or mistyped view stops inject with an error naming the
   * field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_productlist_top_product, "field 'topProducts_VP'");
    target.topProducts_VP = finder.castView(view, R.id.vp_productlist_top_product, "field 'topProducts_VP'");
    view = finder.findRequiredView(source, R.id.vp_productlist_top_product_indicator, "field 'topProducts_vpi'");
    target.topProducts_vpi = finder.castView(view, R.id.vp_productlist_top_product_indicator, "field 'topProducts_vpi'");
  }

  @Override public void reset(T target) {
    target.topProducts_VP = null;
    target.topProducts_vpi = null;
  }
}
