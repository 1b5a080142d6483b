/*
 * Fills the six view fields of ProductListAdapter.SellerInfoViewHolder from a seller header
 * layout, and clears them again. inject finds each view by id in source through the Finder and
 * casts it to the field's type, failing with the quoted field description if the view is missing
 * or of another type. reset nulls the same six fields.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

public class ProductListAdapter$SellerInfoViewHolder$$ViewInjector<T extends ProductListAdapter.SellerInfoViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Runs from the SellerInfoViewHolder constructor before that constructor stores the holder as
   * the row's tag, so bindSellerInfoData only sees holders whose fields are set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_header_seller_logo, "field 'sellerLogo_CIV'");
    target.sellerLogo_CIV = finder.castView(view, R.id.civ_header_seller_logo, "field 'sellerLogo_CIV'");
    view = finder.findRequiredView(source, R.id.tv_header_seller_name, "field 'sellerName_TV'");
    target.sellerName_TV = finder.castView(view, R.id.tv_header_seller_name, "field 'sellerName_TV'");
    view = finder.findRequiredView(source, R.id.civ_header_seller_live_country_flag, "field 'sellerCountryFlag_CIV'");
    target.sellerCountryFlag_CIV = finder.castView(view, R.id.civ_header_seller_live_country_flag, "field 'sellerCountryFlag_CIV'");
    view = finder.findRequiredView(source, R.id.tv_header_seller_live_country, "field 'sellerCountryName_TV'");
    target.sellerCountryName_TV = finder.castView(view, R.id.tv_header_seller_live_country, "field 'sellerCountryName_TV'");
    view = finder.findRequiredView(source, R.id.tv_header_seller_followers_num, "field 'sellerFansNum_TV'");
    target.sellerFansNum_TV = finder.castView(view, R.id.tv_header_seller_followers_num, "field 'sellerFansNum_TV'");
    view = finder.findRequiredView(source, R.id.tv_item_header_seller_live_shop_address, "field 'sellerLiveAddress_TV'");
    target.sellerLiveAddress_TV = finder.castView(view, R.id.tv_item_header_seller_live_shop_address, "field 'sellerLiveAddress_TV'");
  }

  /**
   * Leaves the holder without references to the header's views.
   */
  @Override public void reset(T target) {
    target.sellerLogo_CIV = null;
    target.sellerName_TV = null;
    target.sellerCountryFlag_CIV = null;
    target.sellerCountryName_TV = null;
    target.sellerFansNum_TV = null;
    target.sellerLiveAddress_TV = null;
  }
}
