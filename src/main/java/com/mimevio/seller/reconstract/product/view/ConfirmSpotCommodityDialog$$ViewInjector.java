/*
 * Binds the dialog's checkbox into its isCheck field, throwing with the quoted description if the
 * layout lacks that id, and reset clears the field.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ConfirmSpotCommodityDialog$$ViewInjector<T extends ConfirmSpotCommodityDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.is_check, "field 'isCheck'");
        target.isCheck = (CheckBox) finder.castView(view, R.id.is_check, "field 'isCheck'");
    }

    @Override public void reset(T target) {
        target.isCheck = null;
    }
}
