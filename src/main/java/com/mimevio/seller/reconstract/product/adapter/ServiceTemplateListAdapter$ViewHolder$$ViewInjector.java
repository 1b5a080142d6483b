/*
 * Binds the three view fields of ServiceTemplateListAdapter.ViewHolder by id under a source view,
 * and nulls them in reset.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ServiceTemplateListAdapter$ViewHolder$$ViewInjector<T extends ServiceTemplateListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id template_check goes to templateNameView, so any error about a missing view or a view
    // of another class reports the quoted field name, not the id.
    view = (View) finder.findRequiredView(source, R.id.template_check, "field 'templateNameView'");
    target.templateNameView = finder.castView(view, R.id.template_check, "field 'templateNameView'");
    view = (View) finder.findRequiredView(source, R.id.edit_template, "field 'editTemplate'");
    target.editTemplate = finder.castView(view, R.id.edit_template, "field 'editTemplate'");
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.templateNameView = null;
    target.editTemplate = null;
    target.imageView = null;
  }
}
