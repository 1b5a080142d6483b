/*
 * Binds the header image, label, unread count and divider of a message row to
 * MessageAdapter.ViewHolder by resource id. All four are required, so a layout missing any of
 * these ids fails the inject. reset sets the fields back to null.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;

public class MessageAdapter$ViewHolder$$ViewInjector<T extends MessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_image, "field 'header'");
    target.header = (ImageView) finder.castView(view, R.id.header_image, "field 'header'");
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = (TextView) finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.un_read_count, "field 'count'");
    target.count = (CountView) finder.castView(view, R.id.un_read_count, "field 'count'");
    // The divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void reset(T target) {
    target.header = null;
    target.label = null;
    target.count = null;
    target.line = null;
  }
}
