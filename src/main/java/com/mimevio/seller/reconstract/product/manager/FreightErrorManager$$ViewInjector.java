/*
 * Binds the freight form's container and five input fields onto a FreightErrorManager by id, and
 * clears them again on reset.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

public class FreightErrorManager$$ViewInjector<T extends FreightErrorManager> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: if the id is absent from the source, the finder fails with a message
   * naming the field, and castView checks that the view is a FilterEditText.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // contentGroup stays a plain View; FreightErrorManager later searches it for tip views by tag.
    view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentGroup'");
    target.contentGroup = view;
    view = (View) finder.findRequiredView(source, R.id.freight_template_name, "field 'templateName'");
    target.templateName = (FilterEditText) finder.castView(view, R.id.freight_template_name, "field 'templateName'");
    view = (View) finder.findRequiredView(source, R.id.default_value, "field 'defaultValue'");
    target.defaultValue = (FilterEditText) finder.castView(view, R.id.default_value, "field 'defaultValue'");
    view = (View) finder.findRequiredView(source, R.id.default_price, "field 'defaultPrice'");
    target.defaultPrice = (FilterEditText) finder.castView(view, R.id.default_price, "field 'defaultPrice'");
    view = (View) finder.findRequiredView(source, R.id.increase_value, "field 'increaseValue'");
    target.increaseValue = (FilterEditText) finder.castView(view, R.id.increase_value, "field 'increaseValue'");
    view = (View) finder.findRequiredView(source, R.id.increase_price, "field 'increasePrice'");
    target.increasePrice = (FilterEditText) finder.castView(view, R.id.increase_price, "field 'increasePrice'");
  }

  /**
   * Nulling the fields drops the view references, so the manager no longer holds the layout.
   */
  @Override public void reset(T target) {
    target.contentGroup = null;
    target.templateName = null;
    target.defaultValue = null;
    target.defaultPrice = null;
    target.increaseValue = null;
    target.increasePrice = null;
  }
}
