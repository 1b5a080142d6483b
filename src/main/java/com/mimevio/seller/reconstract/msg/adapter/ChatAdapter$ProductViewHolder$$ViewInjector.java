/*
 * Binds the single SimpleProductView of a product row to ProductViewHolder.productView by id, and
 * reset clears it.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$ProductViewHolder$$ViewInjector<T extends ChatAdapter.ProductViewHolder>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_view, "field 'productView'");
    target.productView = finder.castView(view, R.id.product_view, "field 'productView'");
  }

  @Override public void reset(T target) {
    target.productView = null;
  }
}
