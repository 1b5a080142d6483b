/*
 * Binds the four views of one address row to the fields of a GeneralViewHolder. inject looks each
 * id up in the source view as a required view and casts it to the field's declared type, and reset
 * sets the same four fields back to null. The holder's constructor reaches this code through
 * ButterKnife.inject, so the row layout must contain all four ids.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class SelectedSalesReturnAdapter$GeneralViewHolder$$ViewInjector<T extends SelectedSalesReturnAdapter.GeneralViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the error raised when this id is absent from the row.
    view = finder.findRequiredView(source, R.id.recipient_name, "field 'recipientName'");
    target.recipientName = finder.castView(view, R.id.recipient_name, "field 'recipientName'");
    view = finder.findRequiredView(source, R.id.recipient_phone, "field 'recipientPhone'");
    target.recipientPhone = finder.castView(view, R.id.recipient_phone, "field 'recipientPhone'");
    view = finder.findRequiredView(source, R.id.recipient_address, "field 'recipientAddress'");
    target.recipientAddress = finder.castView(view, R.id.recipient_address, "field 'recipientAddress'");
    view = finder.findRequiredView(source, R.id.is_check, "field 'isCheck'");
    target.isCheck = finder.castView(view, R.id.is_check, "field 'isCheck'");
  }

  @Override public void reset(T target) {
    target.recipientName = null;
    target.recipientPhone = null;
    target.recipientAddress = null;
    target.isCheck = null;
  }
}
