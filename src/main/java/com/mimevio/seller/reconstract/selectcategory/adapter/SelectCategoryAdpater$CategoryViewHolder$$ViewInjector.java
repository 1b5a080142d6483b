/*
 * Binds the holder's title field to the TextView found by id in the cell, failing if that view is
 * missing or is not a TextView; reset clears the field again.
 */
package com.mimevio.seller.reconstract.selectcategory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SelectCategoryAdpater$CategoryViewHolder$$ViewInjector<T extends SelectCategoryAdpater.CategoryViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridItem_TextView, "field 'itemTitle_TV'");
    target.itemTitle_TV = finder.castView(view, R.id.gridItem_TextView, "field 'itemTitle_TV'");
  }

  @Override public void reset(T target) {
    target.itemTitle_TV = null;
  }
}
