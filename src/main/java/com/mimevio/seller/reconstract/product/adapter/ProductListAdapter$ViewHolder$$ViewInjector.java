/*
 * Binds the ProductView and ProductOperationBar of a ProductListAdapter.ViewHolder from an
 * inflated row through ButterKnife's Finder. ButterKnife.inject in the ViewHolder constructor
 * resolves to this class by name, and reset nulls both fields.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.ProductOperationBar;
import com.mimevio.seller.reconstract.product.view.ProductView;

public class ProductListAdapter$ViewHolder$$ViewInjector<T extends ProductListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids are required, so an item layout lacking either one makes injection fail with
        // the quoted field description.
        view = (View) finder.findRequiredView(source, R.id.product_view, "field 'productView'");
        target.productView = (ProductView) finder.castView(view, R.id.product_view, "field 'productView'");
        view = (View) finder.findRequiredView(source, R.id.operation_bar, "field 'operationBar'");
        target.operationBar = (ProductOperationBar) finder.castView(view, R.id.operation_bar, "field 'operationBar'");
    }

    @Override
    public void reset(T target) {
        target.productView = null;
        target.operationBar = null;
    }
}
