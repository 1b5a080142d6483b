/*
 * Binds the activity's layout views to its fields and wires its touch and click handlers, then
 * clears those fields again on reset. inject looks up each id through the finder against source,
 * casts the view to the field's declared type and stores it on target. The three charging-type
 * checkboxes all route touches to one handler, while the back and save buttons only get click
 * listeners. Every lookup is required, so inject must run after the activity's layout has been
 * set.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

/**
 * T is bounded by EditTemplateActivity so the field writes and handler calls compile against that
 * activity's package-private members, which this class can reach because it shares the package.
 */
public class EditTemplateActivity$$ViewInjector<T extends EditTemplateActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The description string names the field, and any bound method, for the finder's error
        // report when the id is missing from the layout; contentGroup is a plain View, so no cast
        // step follows.
        View view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentGroup'");
        target.contentGroup = view;
        View view2 = (View) finder.findRequiredView(source, R.id.freight_template_name, "field 'templateName'");
        target.templateName = (FilterEditText) finder.castView(view2, R.id.freight_template_name, "field 'templateName'");
        // This lookup feeds both a field and a touch listener, which is why its description names
        // the field and the method together.
        View view3 = (View) finder.findRequiredView(source, R.id.charging_by_count, "field 'chargingByCount' and method 'onChargingTypeChange'");
        target.chargingByCount = (CheckBox) finder.castView(view3, R.id.charging_by_count, "field 'chargingByCount'");
        // The listener returns whatever the handler returns; because onChargingTypeChange always
        // returns true, the touch is consumed and the checkbox never toggles itself, leaving its
        // checked state to switchUnitType.
        view3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onChargingTypeChange(p0, p1);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.charging_by_weight, "field 'chargingByWeight' and method 'onChargingTypeChange'");
        target.chargingByWeight = (CheckBox) finder.castView(view4, R.id.charging_by_weight, "field 'chargingByWeight'");
        view4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onChargingTypeChange(p0, p1);
            }
        });
        // kgUnit shares the same handler as the two charging-type boxes; the handler tells them
        // apart by view id.
        View view5 = (View) finder.findRequiredView(source, R.id.kg_unit, "field 'kgUnit' and method 'onChargingTypeChange'");
        target.kgUnit = (CheckBox) finder.castView(view5, R.id.kg_unit, "field 'kgUnit'");
        view5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onChargingTypeChange(p0, p1);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.default_value, "field 'defaultValue'");
        target.defaultValue = (FilterEditText) finder.castView(view6, R.id.default_value, "field 'defaultValue'");
        View view7 = (View) finder.findRequiredView(source, R.id.default_price, "field 'defaultPrice'");
        target.defaultPrice = (FilterEditText) finder.castView(view7, R.id.default_price, "field 'defaultPrice'");
        View view8 = (View) finder.findRequiredView(source, R.id.increase_value, "field 'increaseValue'");
        target.increaseValue = (FilterEditText) finder.castView(view8, R.id.increase_value, "field 'increaseValue'");
        View view9 = (View) finder.findRequiredView(source, R.id.increase_price, "field 'increasePrice'");
        target.increasePrice = (FilterEditText) finder.castView(view9, R.id.increase_price, "field 'increasePrice'");
        View view10 = (View) finder.findRequiredView(source, R.id.default_value_suffix, "field 'defaultValueSuffix'");
        target.defaultValueSuffix = (TextView) finder.castView(view10, R.id.default_value_suffix, "field 'defaultValueSuffix'");
        View view11 = (View) finder.findRequiredView(source, R.id.increase_value_suffix, "field 'increaseValueSuffix'");
        target.increaseValueSuffix = (TextView) finder.castView(view11, R.id.increase_value_suffix, "field 'increaseValueSuffix'");
        View view12 = (View) finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view12, R.id.title, "field 'titleView'");
        View view13 = (View) finder.findRequiredView(source, R.id.weight_layout, "field 'weightLayout'");
        target.weightLayout = (LinearLayout) finder.castView(view13, R.id.weight_layout, "field 'weightLayout'");
        View view14 = (View) finder.findRequiredView(source, R.id.tips_view, "field 'tipsView'");
        target.tipsView = (TextView) finder.castView(view14, R.id.tips_view, "field 'tipsView'");
        View view15 = (View) finder.findRequiredView(source, R.id.warning_view, "field 'warningView'");
        target.warningView = (TextView) finder.castView(view15, R.id.warning_view, "field 'warningView'");
        // The back button binds only a method, so there is no field for it and nothing for reset
        // to clear.
        View view16 = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double
        // tap on back or save runs the target method once.
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        View view17 = (View) finder.findRequiredView(source, R.id.save_button, "method 'save'");
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void reset(T target) {
        // reset nulls the fifteen injected view fields but does not remove the listeners attached
        // in inject, so those stay on the views.
        target.contentGroup = null;
        target.templateName = null;
        target.chargingByCount = null;
        target.chargingByWeight = null;
        target.kgUnit = null;
        target.defaultValue = null;
        target.defaultPrice = null;
        target.increaseValue = null;
        target.increasePrice = null;
        target.defaultValueSuffix = null;
        target.increaseValueSuffix = null;
        target.titleView = null;
        target.weightLayout = null;
        target.tipsView = null;
        target.warningView = null;
    }
}
