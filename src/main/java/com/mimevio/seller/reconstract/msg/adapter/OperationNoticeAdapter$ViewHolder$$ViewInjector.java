/*
 * Binds the content text, date text and divider of an operation notice row to an
 * OperationNoticeAdapter.ViewHolder by resource id, throwing if the row lacks any of them, and
 * nulls those fields on reset. The divider is kept as a plain View without a cast.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OperationNoticeAdapter$ViewHolder$$ViewInjector<T extends OperationNoticeAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.message_divider, "field 'messageDivider'");
    target.messageDivider = view;
  }

  @Override
  public void reset(T target) {
    target.content = null;
    target.date = null;
    target.messageDivider = null;
  }
}
