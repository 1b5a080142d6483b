/*
 * Binds the activity's pager and page indicator fields to views in its layout. inject finds each
 * view by id as required and casts it to the field's type; reset nulls both fields so the activity
 * no longer holds the views.
 */
package com.mimevio.seller.reconstract.common.browse_pictures;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;

public class BrowsePicturesActivity$$ViewInjector<T extends BrowsePicturesActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when the required view is
        // missing.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'pageIndicator'");
        target.pageIndicator = finder.castView(view, R.id.indicator, "field 'pageIndicator'");
    }

    @Override
    public void reset(T target) {
        target.mViewPager = null;
        target.pageIndicator = null;
    }
}
