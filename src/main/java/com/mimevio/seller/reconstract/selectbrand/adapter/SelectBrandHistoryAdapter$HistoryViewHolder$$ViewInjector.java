/*
 * Binds a HistoryViewHolder's brand text view and its rlItem container from a row view by id. It
 * fails with the field name in the message if either id is missing, and castView converts each to
 * the field's declared type. reset clears both references. The holder's own constructor triggers
 * inject.
 */
package com.mimevio.seller.reconstract.selectbrand.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SelectBrandHistoryAdapter$HistoryViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.selectbrand.adapter.SelectBrandHistoryAdapter.HistoryViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_brand_history_brands_content_txt, "field 'tvSelectBrandHistoryBrandsContentTxt'");
    target.tvSelectBrandHistoryBrandsContentTxt = finder.castView(view, R.id.tv_select_brand_history_brands_content_txt, "field 'tvSelectBrandHistoryBrandsContentTxt'");
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
  }

  @Override public void reset(T target) {
    target.tvSelectBrandHistoryBrandsContentTxt = null;
    target.rlItem = null;
  }
}
