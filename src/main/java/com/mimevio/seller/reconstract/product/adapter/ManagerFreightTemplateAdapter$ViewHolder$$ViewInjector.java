/*
 * Binds the eleven views of a freight template row to the fields of
 * ManagerFreightTemplateAdapter.ViewHolder, and clears them again. inject looks up each id in the
 * source view and casts the result to its field's type, and reset sets every one of those fields
 * back to null.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * The bound on T lets one injector fill the holder or any subclass of it.
 */
public class ManagerFreightTemplateAdapter$ViewHolder$$ViewInjector<T extends ManagerFreightTemplateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines finds a view by id in source, where findRequiredView raises an error naming
   * the quoted field if the id is absent. castView then converts the View to the field's declared
   * type, so a layout view of the wrong type also fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_button, "field 'editButton'");
    target.editButton = finder.castView(view, R.id.edit_button, "field 'editButton'");
    view = finder.findRequiredView(source, R.id.template_name, "field 'templateName'");
    target.templateName = finder.castView(view, R.id.template_name, "field 'templateName'");
    view = finder.findRequiredView(source, R.id.charging_mode, "field 'chargingMode'");
    target.chargingMode = finder.castView(view, R.id.charging_mode, "field 'chargingMode'");
    view = finder.findRequiredView(source, R.id.unit_mode, "field 'unitMode'");
    target.unitMode = finder.castView(view, R.id.unit_mode, "field 'unitMode'");
    view = finder.findRequiredView(source, R.id.default_unit_value_title, "field 'unitTitle'");
    target.unitTitle = finder.castView(view, R.id.default_unit_value_title, "field 'unitTitle'");
    view = finder.findRequiredView(source, R.id.default_unit_value, "field 'unitValue'");
    target.unitValue = finder.castView(view, R.id.default_unit_value, "field 'unitValue'");
    view = finder.findRequiredView(source, R.id.default_value, "field 'defaultValue'");
    target.defaultValue = finder.castView(view, R.id.default_value, "field 'defaultValue'");
    view = finder.findRequiredView(source, R.id.increase_unit_value_title, "field 'increaseUnitValueTitle'");
    target.increaseUnitValueTitle = finder.castView(view, R.id.increase_unit_value_title, "field 'increaseUnitValueTitle'");
    view = finder.findRequiredView(source, R.id.increase_unit_value, "field 'increaseUnitValue'");
    target.increaseUnitValue = finder.castView(view, R.id.increase_unit_value, "field 'increaseUnitValue'");
    view = finder.findRequiredView(source, R.id.increase_value, "field 'increaseValue'");
    target.increaseValue = finder.castView(view, R.id.increase_value, "field 'increaseValue'");
    // The holder declares contentDetailLL as a LinearLayout, so the content_detail view must be a
    // LinearLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.content_detail, "field 'contentDetailLL'");
    target.contentDetailLL = finder.castView(view, R.id.content_detail, "field 'contentDetailLL'");
  }

  /**
   * Nulls every field that inject filled, so the holder keeps no reference to the views it was
   * bound to.
   */
  @Override public void reset(T target) {
    target.editButton = null;
    target.templateName = null;
    target.chargingMode = null;
    target.unitMode = null;
    target.unitTitle = null;
    target.unitValue = null;
    target.defaultValue = null;
    target.increaseUnitValueTitle = null;
    target.increaseUnitValue = null;
    target.increaseValue = null;
    target.contentDetailLL = null;
  }
}
