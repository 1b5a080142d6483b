/*
 * Wires the SKU header's label, spec list, batch button and weight-unit group to their fields by
 * id, and attaches click handlers that call batchUpdate and addSpecification on the target. Each
 * lookup fails with the quoted description if the view is missing or is of another type.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.CalListView;

public class ProductSkuHeader$$ViewInjector<T extends ProductSkuHeader> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.specification_label_view, "field 'specsLabelView'");
    target.specsLabelView = (TextView) finder.castView(view, R.id.specification_label_view, "field 'specsLabelView'");
    view = finder.findRequiredView(source, R.id.specification_list_view, "field 'styleListView'");
    target.styleListView = (CalListView) finder.castView(view, R.id.specification_list_view, "field 'styleListView'");
    // This view is both a field and a click source, so the description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.batch_setting_button, "field 'batchSettingButton' and method 'batchUpdate'");
    target.batchSettingButton = (TextView) finder.castView(view, R.id.batch_setting_button, "field 'batchSettingButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.batchUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.weight_unit_group, "field 'weightUnitGroup'");
    target.weightUnitGroup = (RadioGroup) finder.castView(view, R.id.weight_unit_group, "field 'weightUnitGroup'");
    // Only a click handler is attached here, with no field, so reset has nothing to clear for this
    // button.
    view = finder.findRequiredView(source, R.id.add_spec_button, "method 'addSpecification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addSpecification();
      }
    });
  }

  /**
   * Clears the fields only; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.specsLabelView = null;
    target.styleListView = null;
    target.batchSettingButton = null;
    target.weightUnitGroup = null;
  }
}
