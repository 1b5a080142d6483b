/*
 * Binds the holder's product view from a list row: inject looks up the required view by id and
 * stores it in the holder's field, and reset clears that field so the row's view is no longer
 * held.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.ProductView;

public class ProductListAdaper$ViewHolder$$ViewInjector<T extends ProductListAdaper.ViewHolder> implements ButterKnife.Injector<T>
{

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.product_view, "field 'productView'");
    target.productView = finder.castView(view, R.id.product_view, "field 'productView'");
  }

  @Override
  public void reset(T target)
  {
    target.productView = null;
  }
}
