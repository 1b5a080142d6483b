/*
 * Binds the seven views of a comment row to the matching fields of BaseCommentAdapter.ViewHolder
 * by resource id, and clears them again. Each lookup uses findRequiredView, so a layout missing
 * any of these ids makes inject fail instead of leaving a field null. castView then checks each
 * view against the field's declared type. reset sets every field back to null so the holder no
 * longer refers to the views.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.ui.view.CircleImageView;

public class BaseCommentAdapter$ViewHolder$$ViewInjector<T extends BaseCommentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the row view passed to ButterKnife.inject by the holder's constructor; the quoted
   * field names only appear in the error text when a lookup or cast fails.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_image, "field 'headerImage'");
    target.headerImage = (CircleImageView) finder.castView(view, R.id.header_image, "field 'headerImage'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = (TextView) finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.product_type, "field 'productType'");
    target.productType = (TextView) finder.castView(view, R.id.product_type, "field 'productType'");
    view = finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
    target.productImage = (ImageView) finder.castView(view, R.id.product_image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.message_count, "field 'messageCount'");
    target.messageCount = (CountView) finder.castView(view, R.id.message_count, "field 'messageCount'");
  }

  @Override public void reset(T target) {
    target.headerImage = null;
    target.nickName = null;
    target.content = null;
    target.date = null;
    target.productType = null;
    target.productImage = null;
    target.messageCount = null;
  }
}
