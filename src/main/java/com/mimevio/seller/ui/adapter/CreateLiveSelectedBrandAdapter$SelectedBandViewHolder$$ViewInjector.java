/*
 * Fills the delete icon, label and row container fields of a SelectedBandViewHolder from the
 * inflated row, and reset sets all three back to null.
 */
package com.mimevio.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CreateLiveSelectedBrandAdapter$SelectedBandViewHolder$$ViewInjector<T extends com.mimevio.seller.ui.adapter.CreateLiveSelectedBrandAdapter.SelectedBandViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing, and castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_select_brand_seleted_brands_delete_item, "field 'ivSelectBandSeletedBandsDeleteItem'");
    target.ivSelectBandSeletedBandsDeleteItem = finder.castView(view, R.id.iv_select_brand_seleted_brands_delete_item, "field 'ivSelectBandSeletedBandsDeleteItem'");
    view = finder.findRequiredView(source, R.id.tv_select_brand_selected_brands_content_txt, "field 'tvSelectBandSelectedBandsContentTxt'");
    target.tvSelectBandSelectedBandsContentTxt = finder.castView(view, R.id.tv_select_brand_selected_brands_content_txt, "field 'tvSelectBandSelectedBandsContentTxt'");
    // rlItem is bound here, but the adapter shown never reads it.
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
  }

  @Override public void reset(T target) {
    target.ivSelectBandSeletedBandsDeleteItem = null;
    target.tvSelectBandSelectedBandsContentTxt = null;
    target.rlItem = null;
  }
}
