/*
 * Binds the four views of one return-address row to a GeneralViewHolder and clears them again.
 * inject looks up each id in source through the finder, which fails with the quoted field
 * description when the id is absent, then casts the found view to the holder field's type. reset
 * drops the four references so the holder no longer points at the row.
 */
package com.mimevio.seller.reconstract.address_manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.ImageTextView;

public class SelectedSalesReturnAdapter$GeneralViewHolder$$ViewInjector<T extends SelectedSalesReturnAdapter.GeneralViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recipient_name, "field 'recipientName'");
        target.recipientName = (TextView) finder.castView(view, R.id.recipient_name, "field 'recipientName'");
        view = (View) finder.findRequiredView(source, R.id.recipient_phone, "field 'recipientPhone'");
        target.recipientPhone = (TextView) finder.castView(view, R.id.recipient_phone, "field 'recipientPhone'");
        view = (View) finder.findRequiredView(source, R.id.recipient_address, "field 'recipientAddress'");
        target.recipientAddress = (ImageTextView) finder.castView(view, R.id.recipient_address, "field 'recipientAddress'");
        view = (View) finder.findRequiredView(source, R.id.is_check, "field 'isCheck'");
        target.isCheck = (ImageView) finder.castView(view, R.id.is_check, "field 'isCheck'");
    }

    /**
     * Only the holder's fields are nulled; the row views themselves are left untouched.
     */
    @Override public void reset(T target) {
        target.recipientName = null;
        target.recipientPhone = null;
        target.recipientAddress = null;
        target.isCheck = null;
    }
}
