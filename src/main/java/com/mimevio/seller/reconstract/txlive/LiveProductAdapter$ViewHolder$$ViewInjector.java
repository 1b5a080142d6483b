/*
 * Binds the six row views of a product-list ViewHolder from a source view through the ButterKnife
 * Finder, and clears them in reset. Every lookup is required and cast to the field's type. A row
 * layout that lacks an ID, or holds a view of another type, fails at injection instead of later in
 * getView.
 */
package com.mimevio.seller.reconstract.txlive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LiveProductAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.txlive.LiveProductAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * Runs from the ViewHolder constructor, once for each newly inflated row and never for a
   * recycled row.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_cover_view, "field 'coverView'");
    target.coverView = (ImageView) finder.castView(view, R.id.product_cover_view, "field 'coverView'");
    view = finder.findRequiredView(source, R.id.product_index_view, "field 'indexView'");
    target.indexView = (TextView) finder.castView(view, R.id.product_index_view, "field 'indexView'");
    view = finder.findRequiredView(source, R.id.top_label_view, "field 'topLabelView'");
    target.topLabelView = (TextView) finder.castView(view, R.id.top_label_view, "field 'topLabelView'");
    view = finder.findRequiredView(source, R.id.product_title_view, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.product_title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.product_price_view, "field 'priceView'");
    target.priceView = (TextView) finder.castView(view, R.id.product_price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.top_button, "field 'topButton'");
    target.topButton = (ImageView) finder.castView(view, R.id.top_button, "field 'topButton'");
  }

  /**
   * Drops every view reference the holder keeps.
   */
  @Override public void reset(T target) {
    target.coverView = null;
    target.indexView = null;
    target.topLabelView = null;
    target.titleView = null;
    target.priceView = null;
    target.topButton = null;
  }
}
