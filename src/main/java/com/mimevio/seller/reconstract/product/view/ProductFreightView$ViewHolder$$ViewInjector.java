/*
 * Binds a freight holder's label, radio group, custom-freight button, template text, template
 * container and template tip to views found under the holder's container, and nulls all six fields
 * on reset.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductFreightView$ViewHolder$$ViewInjector<T extends ProductFreightView.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Lookups are scoped to the source container. This lets the standard and beihai containers
     * hold views with the same ids while each gets its own holder.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.freight_label_view, "field 'freightLabelView'");
        target.freightLabelView = finder.castView(view, R.id.freight_label_view, "field 'freightLabelView'");
        // The view id is freightRadioGroup while the field is freightGroup. The description string
        // carries the field name for error messages.
        view = finder.findRequiredView(source, R.id.freightRadioGroup, "field 'freightGroup'");
        target.freightGroup = finder.castView(view, R.id.freightRadioGroup, "field 'freightGroup'");
        view = finder.findRequiredView(source, R.id.custom_freight_view, "field 'customFreightView'");
        target.customFreightView = finder.castView(view, R.id.custom_freight_view, "field 'customFreightView'");
        view = finder.findRequiredView(source, R.id.freight_text_view, "field 'freightTextView'");
        target.freightTextView = finder.castView(view, R.id.freight_text_view, "field 'freightTextView'");
        // templateLayout and customTemplateTip are plain View fields, assigned without a cast. The
        // holder only toggles their visibility or listens for clicks on them.
        view = finder.findRequiredView(source, R.id.freight_template_layout, "field 'templateLayout'");
        target.templateLayout = view;
        view = finder.findRequiredView(source, R.id.custom_template_tip, "field 'customTemplateTip'");
        target.customTemplateTip = view;
    }

    @Override public void reset(T target) {
        target.freightLabelView = null;
        target.freightGroup = null;
        target.customFreightView = null;
        target.freightTextView = null;
        target.templateLayout = null;
        target.customTemplateTip = null;
    }
}
