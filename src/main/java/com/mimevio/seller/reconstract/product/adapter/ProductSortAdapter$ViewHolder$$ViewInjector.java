/*
 * Connects the eight fields of the sortable product row holder to the views of an inflated row,
 * and clears them again. For each resource id, inject asks the Finder for a required view in the
 * source. The six display fields are cast to their declared widget types, while sortButton and
 * topButton are plain View fields and take the found view without a cast. The quoted field name is
 * passed so a failed lookup can name the field. reset sets all eight fields back to null.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.mimevio.seller.R;

public class ProductSortAdapter$ViewHolder$$ViewInjector<T extends ProductSortAdapter.ViewHolder> implements Injector<T> {

  @Override
  public void  inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view,R.id.imageView,"field 'imageView'");

    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view,R.id.title_text_view,"field 'titleTextView'");

    view = finder.findRequiredView(source, R.id.sale_number_text_view, "field 'saleCountTextView'");
    target.saleCountTextView = finder.castView(view,R.id.sale_number_text_view,"field 'saleCountTextView'");

    view = finder.findRequiredView(source, R.id.stock_text_view, "field 'stockTextView'");
    target.stockTextView = finder.castView(view,R.id.stock_text_view,"field 'stockTextView'");

    view = finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view,R.id.price_text_view,"field 'priceTextView'");

    view = finder.findRequiredView(source, R.id.sort_number_view, "field 'sortNumberView'");
    target.sortNumberView = finder.castView(view,R.id.sort_number_view,"field 'sortNumberView'");

    view = finder.findRequiredView(source, R.id.sort_button, "field 'sortButton'");
    target.sortButton = view;

    view = finder.findRequiredView(source, R.id.top_button, "field 'topButton'");
    target.topButton = view;
  }

  @Override
  public void reset(T target) {
    target.imageView = null;
    target.titleTextView = null;
    target.saleCountTextView = null;
    target.stockTextView = null;
    target.priceTextView = null;
    target.sortNumberView = null;
    target.sortButton = null;
    target.topButton = null;
  }
}
