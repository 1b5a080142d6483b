/*
 * Binds the two views of the product-management row holder by id using ButterKnife's Finder: the
 * product view and the product action bar. Each is cast to its custom view type. reset nulls both
 * fields.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.ProductActionBar;
import com.mimevio.seller.reconstract.product.view.ProductView;

public class ManageProductAdapter$ViewHolder$$ViewInjector<T extends ManageProductAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.product_view, "field 'productView'");
        // The cast reports a failure if the layout's product_view is not a ProductView.
        target.productView = (ProductView) finder.castView(view, R.id.product_view, "field 'productView'");
        view = (View) finder.findRequiredView(source, R.id.action_bar_view, "field 'actionBar'");
        target.actionBar = (ProductActionBar) finder.castView(view, R.id.action_bar_view, "field 'actionBar'");
    }

    @Override 
    public void reset(T target) {
        target.productView = null;
        target.actionBar = null;
    }
}
