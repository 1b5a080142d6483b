/*
 * Connects layout views to a SystemNoticeAdapter.ViewHolder through ButterKnife: inject finds each
 * required view by id in the source and stores it on the holder, and reset clears the same four
 * fields.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SystemNoticeAdapter$ViewHolder$$ViewInjector<T extends SystemNoticeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name labels the lookup, and only the two text views are cast.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.redPoint = view;
    view = finder.findRequiredView(source, R.id.message_divider, "field 'messageDivider'");
    target.messageDivider = view;
  }

  /**
   * Nulls every field that inject set.
   */
  @Override public void reset(T target) {
    target.content = null;
    target.date = null;
    target.redPoint = null;
    target.messageDivider = null;
  }
}
