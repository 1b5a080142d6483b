/*
 * Generated Butter Knife injector for RefundPictureAdapter.ViewHolder. It finds the product image
 * and its index label by id and casts them into the holder's pic and index fields.
 * findRequiredView fails if either id is missing.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class RefundPictureAdapter$ViewHolder$$ViewInjector<T extends RefundPictureAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_product_pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.refund_product_pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.refund_product_pic_index, "field 'index'");
    target.index = finder.castView(view, R.id.refund_product_pic_index, "field 'index'");
  }

  /**
   * Sets both fields back to null, releasing the holder's references to the cell's views.
   */
  @Override public void reset(T target) {
    target.pic = null;
    target.index = null;
  }
}
