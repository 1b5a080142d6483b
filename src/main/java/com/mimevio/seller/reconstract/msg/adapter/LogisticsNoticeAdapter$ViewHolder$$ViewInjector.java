/*
 * Binds the date, title, content, order number, product image and divider views of a logistics
 * notice row to a LogisticsNoticeAdapter.ViewHolder by resource id, and nulls those fields on
 * reset. findRequiredView throws when an id is missing from the row, so the layout must hold all
 * six. castView checks each view against its field type.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LogisticsNoticeAdapter$ViewHolder$$ViewInjector<T extends LogisticsNoticeAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.message_divider, "field 'messageDivider'");
    // The divider field is a plain View, so no cast is needed.
    target.messageDivider = view;
  }

  @Override
  public void reset(T target) {
    target.date = null;
    target.title = null;
    target.content = null;
    target.orderNumber = null;
    target.productImg = null;
    target.messageDivider = null;
  }
}
