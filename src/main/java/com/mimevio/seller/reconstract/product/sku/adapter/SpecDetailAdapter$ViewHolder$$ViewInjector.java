/*
 * Binds the three SpecDetailAdapter.ViewHolder fields to child views by id and clears them on
 * reset. Each lookup is required, so a layout missing any of these ids throws during inject
 * instead of leaving a null field.
 */
package com.mimevio.seller.reconstract.product.sku.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.tortanix.framework.widget.PlainFlowView;

public class SpecDetailAdapter$ViewHolder$$ViewInjector<T extends SpecDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spec_name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.spec_name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.reference_picture_view, "field 'refPictureView'");
    target.refPictureView = finder.castView(view, R.id.reference_picture_view, "field 'refPictureView'");
    view = finder.findRequiredView(source, R.id.spec_flow_view, "field 'specFlowView'");
    target.specFlowView = finder.castView(view, R.id.spec_flow_view, "field 'specFlowView'");
  }

  /**
   * Nulls each bound field so the holder stops referencing the views.
   */
  @Override public void reset(T target) {
    target.nameView = null;
    target.refPictureView = null;
    target.specFlowView = null;
  }
}
