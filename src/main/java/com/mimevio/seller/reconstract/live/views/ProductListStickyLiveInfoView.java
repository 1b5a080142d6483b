/*
 * A pinned form of the live-info header. It inflates a layout that holds the seller logo, the
 * country flag and a ProductListLiveInfoView, and switches that inner header into sticky mode. It
 * then fills the two images from a LiveEntity through the shared ImageLoader.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;

public class ProductListStickyLiveInfoView extends LinearLayout {

  private Context mContext;
  @InjectView(R.id.plliv_productlist_sticky_live_info)
  ProductListLiveInfoView liveInfoView;
  @InjectView(R.id.civ_productlist_sticky_seller_logo)
  FrameCircleImageView mSellerLogo_CIV;
  @InjectView(R.id.civ_productlist_sticky_seller_country_flag)
  FrameCircleImageView mSellerCountryFlag_CIV;

  public ProductListStickyLiveInfoView(Context context) {
    super(context);
    initViews(context);
  }

  public ProductListStickyLiveInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  private void initViews(Context context) {
    mContext = context;
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_productlist_liveinfo_sticky, null);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // Injection must come before setIsSticky, which would otherwise hit a null liveInfoView.
    ButterKnife.inject(this, contentView);

    // Unlike the inner header's full-size params, this content is wrap-height.
    addView(contentView, lp);

    liveInfoView.setIsSticky(true);

  }

  public void setSellerInfo(LiveEntity sellerInfo) {
    // A null entity leaves both images unchanged; ImageLoader fetches and sets each image
    // asynchronously.
    if (sellerInfo != null) {
      ImageLoader.getInstance().displayImage(sellerInfo.SellerLogo, mSellerLogo_CIV);
      ImageLoader.getInstance().displayImage(sellerInfo.Flag, mSellerCountryFlag_CIV);
    }


  }

}
