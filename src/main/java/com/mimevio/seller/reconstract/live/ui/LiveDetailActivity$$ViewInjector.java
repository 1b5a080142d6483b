/*
 * Binds the six views LiveDetailActivity uses for its tabs, subtitle, add-product button, more
 * menu, sort guide and search box, and routes add_product_button clicks to addProduct and
 * back_button clicks to onBackPressed. Each lookup fails with its description string if the id is
 * missing or the view has another type.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.views.LiveTabBar;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.ui.view.LiveDetail_BarMoreView;

public class LiveDetailActivity$$ViewInjector<T extends LiveDetailActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_bar, "field 'smartBar'");
    target.smartBar = (LiveTabBar) finder.castView(view, R.id.smart_bar, "field 'smartBar'");
    view = finder.findRequiredView(source, R.id.actionbar_sub_title_txt, "field 'subTitleText'");
    target.subTitleText = (TextView) finder.castView(view, R.id.actionbar_sub_title_txt, "field 'subTitleText'");
    // This one view is both stored in addProduct and given the click listener, which is why the
    // description names a field and a method.
    view = finder.findRequiredView(source, R.id.add_product_button, "field 'addProduct' and method 'addProduct'");
    target.addProduct = (LinearLayout) finder.castView(view, R.id.add_product_button, "field 'addProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.more_button, "field 'moreView'");
    target.moreView = (LiveDetail_BarMoreView) finder.castView(view, R.id.more_button, "field 'moreView'");
    view = finder.findRequiredView(source, R.id.sort_guide_view, "field 'sortGuideView'");
    target.sortGuideView = (ImageView) finder.castView(view, R.id.sort_guide_view, "field 'sortGuideView'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchBar'");
    target.searchBar = (SearchProductView) finder.castView(view, R.id.searchView, "field 'searchBar'");
    // back_button gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the fields are nulled; click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.smartBar = null;
    target.subTitleText = null;
    target.addProduct = null;
    target.moreView = null;
    target.sortGuideView = null;
    target.searchBar = null;
  }
}
