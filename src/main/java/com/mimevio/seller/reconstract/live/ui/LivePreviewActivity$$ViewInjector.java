/*
 * Binds LivePreviewActivity's view fields to the views with matching ids and wires the back button
 * to finishActivity. inject finds each required view under source, casts it to the field's type
 * and stores it on the target. Each lookup carries a description naming the field or method, which
 * ButterKnife uses in its error message when the view is missing. reset sets the six view fields
 * back to null and does not touch the click listener on the back button.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.views.ProductListStickyLiveInfoView;
import com.mimevio.seller.ui.view.HeaderTimeCounter;

public class LivePreviewActivity$$ViewInjector<T extends LivePreviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_productlist_titlebar, "field 'mTitleBar'");
    target.mTitleBar = (RelativeLayout) finder.castView(view, R.id.rl_productlist_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_include_titlebar_title, "field 'mTitle_TV'");
    target.mTitle_TV = (TextView) finder.castView(view, R.id.tv_include_titlebar_title, "field 'mTitle_TV'");
    view = finder.findRequiredView(source, R.id.htc_include_titlebar_timecounter, "field 'mTimeCounter_HTC'");
    target.mTimeCounter_HTC = (HeaderTimeCounter) finder.castView(view, R.id.htc_include_titlebar_timecounter, "field 'mTimeCounter_HTC'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_timecounter_incoming, "field 'mIncomingTime_TV'");
    target.mIncomingTime_TV = (TextView) finder.castView(view, R.id.tv_titlebar_timecounter_incoming, "field 'mIncomingTime_TV'");
    view = finder.findRequiredView(source, R.id.sliv_product_list_liveinfo, "field 'mStickyLiveinfo_SLIV'");
    target.mStickyLiveinfo_SLIV = (ProductListStickyLiveInfoView) finder.castView(view, R.id.sliv_product_list_liveinfo, "field 'mStickyLiveinfo_SLIV'");
    view = finder.findRequiredView(source, R.id.ptrlv_product_list, "field 'mProductList_PTRLV'");
    target.mProductList_PTRLV = (PullToRefreshListView) finder.castView(view, R.id.ptrlv_product_list, "field 'mProductList_PTRLV'");
    // The back button is not stored in a field; only a click listener is attached to it.
    view = finder.findRequiredView(source, R.id.iv_include_titlebar_back, "method 'finishActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishActivity();
        }
      });
  }

  @Override public void reset(T target) {
    target.mTitleBar = null;
    target.mTitle_TV = null;
    target.mTimeCounter_HTC = null;
    target.mIncomingTime_TV = null;
    target.mStickyLiveinfo_SLIV = null;
    target.mProductList_PTRLV = null;
  }
}
