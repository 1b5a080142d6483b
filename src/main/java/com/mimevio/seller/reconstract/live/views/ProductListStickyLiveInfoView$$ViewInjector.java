/*
 * Assigns the sticky header's seller logo, its country flag and the embedded live-info header from
 * its inflated content view, and reset clears them. Each lookup throws if its id is missing and
 * names the field in the error. The target fields are package-private so this class can set them.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

public class ProductListStickyLiveInfoView$$ViewInjector<T extends ProductListStickyLiveInfoView> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_productlist_sticky_seller_logo, "field 'mSellerLogo_CIV'");
    target.mSellerLogo_CIV = finder.castView(view, R.id.civ_productlist_sticky_seller_logo, "field 'mSellerLogo_CIV'");
    view = finder.findRequiredView(source, R.id.civ_productlist_sticky_seller_country_flag, "field 'mSellerCountryFlag_CIV'");
    target.mSellerCountryFlag_CIV = finder.castView(view, R.id.civ_productlist_sticky_seller_country_flag, "field 'mSellerCountryFlag_CIV'");
    view = finder.findRequiredView(source, R.id.plliv_productlist_sticky_live_info, "field 'liveInfoView'");
    // castView checks that the found view is a ProductListLiveInfoView, which initViews relies on
    // to call setIsSticky.
    target.liveInfoView = finder.castView(view, R.id.plliv_productlist_sticky_live_info, "field 'liveInfoView'");
  }

  @Override public void reset(T target) {
    target.mSellerLogo_CIV = null;
    target.mSellerCountryFlag_CIV = null;
    target.liveInfoView = null;
  }
}
