/*
 * Binds SimpleTextTip's up arrow, tip text and down arrow fields to their views by id, throwing if
 * any id is missing; reset nulls all three.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SimpleTextTip$$ViewInjector<T extends SimpleTextTip> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.up_arrow_view, "field 'upArrowView'");
        target.upArrowView = finder.castView(view, R.id.up_arrow_view, "field 'upArrowView'");
        view = finder.findRequiredView(source, R.id.text_tip_view, "field 'textTipView'");
        target.textTipView = finder.castView(view, R.id.text_tip_view, "field 'textTipView'");
        view = finder.findRequiredView(source, R.id.down_arrow_view, "field 'downArrowView'");
        target.downArrowView = finder.castView(view, R.id.down_arrow_view, "field 'downArrowView'");
    }

    @Override public void reset(T target) {
        target.upArrowView = null;
        target.textTipView = null;
        target.downArrowView = null;
    }
}
