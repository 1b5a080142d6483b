/*
 * Finds the single product_view in a product row and assigns it to the holder's productView field,
 * failing when the id is missing or the view has the wrong type. reset clears that field again.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.interactivelive.Views.InteractiveLiveProductView;

public class InteractiveProductAttachLiveAdapter$ViewHolder$$ViewInjector<T extends InteractiveProductAttachLiveAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.product_view, "field 'productView'");
        target.productView = (InteractiveLiveProductView) finder.castView(view, R.id.product_view, "field 'productView'");
    }

    @Override
    public void reset(T target) {
        target.productView = null;
    }
}
