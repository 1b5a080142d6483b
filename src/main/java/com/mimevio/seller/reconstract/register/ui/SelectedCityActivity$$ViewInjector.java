package com.mimevio.seller.reconstract.register.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Binds the country list of SelectedCityActivity. findRequiredView throws if the id is missing.
 */
public class SelectedCityActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.register.ui.SelectedCityActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.city_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.city_list, "field 'listView'");
    }

    @Override
    public void reset(T target) {
        target.listView = null;
    }
}
