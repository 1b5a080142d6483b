/*
 * Binds the dialog's isCheck field to the CheckBox with id is_check in the source view, and clears
 * it again on reset.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class PutawayPromptDialog$$ViewInjector<T extends com.mimevio.seller.reconstract.live.ui.PutawayPromptDialog> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView treats a missing view as an error, so the layout must contain is_check.
        view = (View) finder.findRequiredView(source, R.id.is_check, "field 'isCheck'");
        target.isCheck = (CheckBox) finder.castView(view, R.id.is_check, "field 'isCheck'");
    }

    @Override
    public void reset(T target) {
        target.isCheck = null;
    }
}
