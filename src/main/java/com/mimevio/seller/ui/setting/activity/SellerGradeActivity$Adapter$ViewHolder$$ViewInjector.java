/*
 * Fills a grade row holder's title and description fields from the row view passed as source,
 * failing if either id is missing; reset nulls both.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SellerGradeActivity$Adapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.SellerGradeActivity.Adapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The grade header uses the same title_view and desc_view ids, but only the row view
        // handed to the holder is searched here.
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.desc_view, "field 'descView'");
        target.descView = finder.castView(view, R.id.desc_view, "field 'descView'");
    }

    @Override
    public void reset(T target) {
        target.titleView = null;
        target.descView = null;
    }
}
