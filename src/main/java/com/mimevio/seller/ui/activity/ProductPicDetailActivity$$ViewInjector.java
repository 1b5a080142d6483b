/*
 * Connects the preview screen's delete icon and image pager to ProductPicDetailActivity, with a
 * debounced click on the icon calling moveToTrash. reset sets both fields back to null.
 */
package com.mimevio.seller.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductPicDetailActivity$$ViewInjector<T extends ProductPicDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img_delete, "field 'iv_img_delete' and method 'moveToTrash'");
    target.iv_img_delete = finder.castView(view, R.id.iv_img_delete, "field 'iv_img_delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.moveToTrash();
        }
      });
    // The pager is a required view like the icon, so the layout must contain both ids or injection
    // stops with an error.
    view = finder.findRequiredView(source, R.id.vp_product_imgs, "field 'mPics_VP'");
    target.mPics_VP = finder.castView(view, R.id.vp_product_imgs, "field 'mPics_VP'");
  }

  @Override public void reset(T target) {
    target.iv_img_delete = null;
    target.mPics_VP = null;
  }
}
