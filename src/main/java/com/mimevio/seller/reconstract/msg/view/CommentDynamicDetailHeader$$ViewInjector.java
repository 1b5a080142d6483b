/*
 * Binds the six views of a CommentDynamicDetailHeader by id into the target's fields, looking each
 * one up in source and casting it to the field's type. reset clears all six fields. No click
 * handlers are attached here.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CommentDynamicDetailHeader$$ViewInjector<T extends CommentDynamicDetailHeader>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the layout lacks the id, so
    // every id must be present in the inflated header layout.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.dynamic_description, "field 'dynamicDescription'");
    target.dynamicDescription = finder.castView(view, R.id.dynamic_description, "field 'dynamicDescription'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.favorite_count, "field 'favoriteCount'");
    target.favoriteCount = finder.castView(view, R.id.favorite_count, "field 'favoriteCount'");
    view = finder.findRequiredView(source, R.id.favorite_detail, "field 'favoriteDetail'");
    target.favoriteDetail = finder.castView(view, R.id.favorite_detail, "field 'favoriteDetail'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
  }

  /**
   * Sets every bound field back to null, so any use of these fields after reset finds no view.
   */
  @Override public void reset(T target) {
    target.date = null;
    target.dynamicDescription = null;
    target.productImg = null;
    target.favoriteCount = null;
    target.favoriteDetail = null;
    target.commentCount = null;
  }
}
