/*
 * Binds the wrapper activity's content frame into contentView and clears it on reset; the content
 * id must exist in the layout, or binding throws.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductManagerWrapActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.ui.ProductManagerWrapActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content, "field 'contentView'");
  }

  @Override public void reset(T target) {
    target.contentView = null;
  }
}
