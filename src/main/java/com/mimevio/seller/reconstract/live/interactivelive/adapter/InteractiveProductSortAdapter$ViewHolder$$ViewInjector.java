/*
 * Fills the eight row fields of InteractiveProductSortAdapter.ViewHolder. inject looks up each
 * required view by id, casting the six typed widgets and storing sortButton and topButton as plain
 * Views. reset sets all eight back to null.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class InteractiveProductSortAdapter$ViewHolder$$ViewInjector<T extends InteractiveProductSortAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. The description string names the field, so a lookup failure can
    // say which view the layout lacks.
    view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = (View) finder.findRequiredView(source, R.id.sale_number_text_view, "field 'saleCountTextView'");
    target.saleCountTextView = finder.castView(view, R.id.sale_number_text_view, "field 'saleCountTextView'");
    view = (View) finder.findRequiredView(source, R.id.stock_text_view, "field 'stockTextView'");
    target.stockTextView = finder.castView(view, R.id.stock_text_view, "field 'stockTextView'");
    view = (View) finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_text_view, "field 'priceTextView'");
    view = (View) finder.findRequiredView(source, R.id.sort_number_view, "field 'sortNumberView'");
    target.sortNumberView = finder.castView(view, R.id.sort_number_view, "field 'sortNumberView'");
    // sortButton and topButton are declared as View, so the found view is assigned without
    // castView.
    view = (View) finder.findRequiredView(source, R.id.sort_button, "field 'sortButton'");
    target.sortButton = view;
    view = (View) finder.findRequiredView(source, R.id.top_button, "field 'topButton'");
    target.topButton = view;
  }

  /**
   * Clears every field that inject set, so the holder no longer keeps references to the row's
   * views.
   */
  @Override public void reset(T target) {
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
