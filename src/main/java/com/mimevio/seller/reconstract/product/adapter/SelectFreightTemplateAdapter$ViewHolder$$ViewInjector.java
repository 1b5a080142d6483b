/*
 * Binds the eleven view fields of SelectFreightTemplateAdapter.ViewHolder to views found by id
 * under a source view, and clears them again. inject is reached through ButterKnife.inject in the
 * holder's constructor. reset undoes it by nulling every field that inject set.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SelectFreightTemplateAdapter$ViewHolder$$ViewInjector<T extends SelectFreightTemplateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines handles one field. findRequiredView looks the id up under source and throws
   * an exception naming the quoted field when the row layout lacks that id. castView then converts
   * the view to the field's declared type, so a view of the wrong class also fails here rather
   * than later in bindData.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.template_name, "field 'templateName'");
    target.templateName = finder.castView(view, R.id.template_name, "field 'templateName'");
    view = (View) finder.findRequiredView(source, R.id.choose_freight, "field 'chooseFreight'");
    target.chooseFreight = finder.castView(view, R.id.choose_freight, "field 'chooseFreight'");
    view = (View) finder.findRequiredView(source, R.id.charging_mode, "field 'chargingMode'");
    target.chargingMode = finder.castView(view, R.id.charging_mode, "field 'chargingMode'");
    view = (View) finder.findRequiredView(source, R.id.unit_mode, "field 'unitMode'");
    target.unitMode = finder.castView(view, R.id.unit_mode, "field 'unitMode'");
    // The field name differs from the id here and for unitValue. The quoted description uses the
    // field name, which is what any error reports.
    view = (View) finder.findRequiredView(source, R.id.default_unit_value_title, "field 'unitTitle'");
    target.unitTitle = finder.castView(view, R.id.default_unit_value_title, "field 'unitTitle'");
    view = (View) finder.findRequiredView(source, R.id.default_unit_value, "field 'unitValue'");
    target.unitValue = finder.castView(view, R.id.default_unit_value, "field 'unitValue'");
    view = (View) finder.findRequiredView(source, R.id.default_value, "field 'defaultValue'");
    target.defaultValue = finder.castView(view, R.id.default_value, "field 'defaultValue'");
    view = (View) finder.findRequiredView(source, R.id.increase_unit_value_title, "field 'increaseUnitValueTitle'");
    target.increaseUnitValueTitle = finder.castView(view, R.id.increase_unit_value_title, "field 'increaseUnitValueTitle'");
    view = (View) finder.findRequiredView(source, R.id.increase_unit_value, "field 'increaseUnitValue'");
    target.increaseUnitValue = finder.castView(view, R.id.increase_unit_value, "field 'increaseUnitValue'");
    view = (View) finder.findRequiredView(source, R.id.increase_value, "field 'increaseValue'");
    target.increaseValue = finder.castView(view, R.id.increase_value, "field 'increaseValue'");
    // contentDetailLL is the block the adapter shows or hides by selection state, so a missing
    // content_detail id stops every row from binding.
    view = (View) finder.findRequiredView(source, R.id.content_detail, "field 'contentDetailLL'");
    target.contentDetailLL = finder.castView(view, R.id.content_detail, "field 'contentDetailLL'");
  }

  /**
   * Nulling each field lets the holder drop its view references. The holder must not be bound
   * again after this without another inject.
   */
  @Override public void reset(T target) {
    target.templateName = null;
    target.chooseFreight = null;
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
