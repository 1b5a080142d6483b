/*
 * Binds PurChaseListAdapter.ViewHolder to its row: inject looks up the spec, still-to-buy, bought
 * and action text views by id, casting each to the field's TextView type, and reset sets all four
 * fields back to null.
 */
package com.mimevio.seller.reconstract.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class PurChaseListAdapter$ViewHolder$$ViewInjector<T extends PurChaseListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id with the quoted field name in its error instead of
    // returning null, so a layout without any of these four views fails here.
    view = finder.findRequiredView(source, R.id.item_specification, "field 'itemSpecification'");
    target.itemSpecification = finder.castView(view, R.id.item_specification, "field 'itemSpecification'");
    view = finder.findRequiredView(source, R.id.item_needPurchase, "field 'itemNeedPurchase'");
    target.itemNeedPurchase = finder.castView(view, R.id.item_needPurchase, "field 'itemNeedPurchase'");
    view = finder.findRequiredView(source, R.id.item_purchased, "field 'itemPurchased'");
    target.itemPurchased = finder.castView(view, R.id.item_purchased, "field 'itemPurchased'");
    view = finder.findRequiredView(source, R.id.item_opeartion, "field 'itemOpeartion'");
    target.itemOpeartion = finder.castView(view, R.id.item_opeartion, "field 'itemOpeartion'");
  }

  @Override public void reset(T target) {
    target.itemSpecification = null;
    target.itemNeedPurchase = null;
    target.itemPurchased = null;
    target.itemOpeartion = null;
  }
}
