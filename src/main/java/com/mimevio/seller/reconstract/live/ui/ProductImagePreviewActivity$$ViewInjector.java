/*
 * Binds ProductImagePreviewActivity's four view fields from its layout and hooks the close icon to
 * closeActivity. ButterKnife.inject calls inject once the content view is set, and reset clears
 * the same fields. Each findRequiredView throws if its id is absent, and the quoted text names the
 * field or method in that error.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class ProductImagePreviewActivity$$ViewInjector<T extends ProductImagePreviewActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cur_pic_index, "field 'picIndex_TV'");
    target.picIndex_TV = finder.castView(view, R.id.tv_cur_pic_index, "field 'picIndex_TV'");
    view = finder.findRequiredView(source, R.id.iv_close_img_preview, "field 'back_IV' and method 'closeActivity'");
    target.back_IV = finder.castView(view, R.id.iv_close_img_preview, "field 'back_IV'");
    // DebouncingOnClickListener drops clicks that arrive before the next frame after a handled
    // one, so a quick double tap on the close icon runs closeActivity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.dtv_img_preview_product_desc, "field 'mProductDesc_DTV'");
    target.mProductDesc_DTV = finder.castView(view, R.id.dtv_img_preview_product_desc, "field 'mProductDesc_DTV'");
    view = finder.findRequiredView(source, R.id.vp_product_imgs, "field 'mPics_VP'");
    target.mPics_VP = finder.castView(view, R.id.vp_product_imgs, "field 'mPics_VP'");
  }

  /**
   * Nulls exactly the fields inject assigned; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.picIndex_TV = null;
    target.back_IV = null;
    target.mProductDesc_DTV = null;
    target.mPics_VP = null;
  }
}
