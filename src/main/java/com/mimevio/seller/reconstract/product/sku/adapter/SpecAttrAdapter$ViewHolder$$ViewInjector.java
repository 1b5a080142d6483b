/*
 * Binds the six view fields of SpecAttrAdapter.ViewHolder to child views found by resource id in
 * the source view, and clears them again on reset. Every lookup is optional, so the same holder
 * can be built over a layout that lacks some of these ids and simply leaves those fields null.
 */
package com.mimevio.seller.reconstract.product.sku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SpecAttrAdapter$ViewHolder$$ViewInjector<T extends SpecAttrAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the id is absent, and castView passes that null through
    // instead of throwing.
    view = finder.findOptionalView(source, R.id.add_attribute_view, null);
    target.addAttributeView = finder.castView(view, R.id.add_attribute_view, "field 'addAttributeView'");
    view = finder.findOptionalView(source, R.id.attribute_name_view, null);
    target.attributeNameView = finder.castView(view, R.id.attribute_name_view, "field 'attributeNameView'");
    view = finder.findOptionalView(source, R.id.delete_attribute_view, null);
    target.deleteAttributeView = finder.castView(view, R.id.delete_attribute_view, "field 'deleteAttributeView'");
    view = finder.findOptionalView(source, R.id.attribute_image_view, null);
    target.attrImageView = finder.castView(view, R.id.attribute_image_view, "field 'attrImageView'");
    view = finder.findOptionalView(source, R.id.opr_image_view, null);
    target.oprImageView = finder.castView(view, R.id.opr_image_view, "field 'oprImageView'");
    view = finder.findOptionalView(source, R.id.ref_image_layout, null);
    target.refImageLayout = finder.castView(view, R.id.ref_image_layout, "field 'refImageLayout'");
  }

  /**
   * Nulls every field so the holder stops referencing the inflated views.
   */
  @Override public void reset(T target) {
    target.addAttributeView = null;
    target.attributeNameView = null;
    target.deleteAttributeView = null;
    target.attrImageView = null;
    target.oprImageView = null;
    target.refImageLayout = null;
  }
}
