/*
 * Binds the three logistics-row views, the name text, the chosen mark and the limit text, from a
 * source by layout id using ButterKnife's Finder. Each view is cast to its field type. reset nulls
 * all three fields.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LogisticsAdapter$ViewHolder$$ViewInjector<T extends LogisticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.logistics_name, "field 'logisticsName'");
        // castView reports a failure if the found view is not a TextView.
        target.logisticsName = (TextView) finder.castView(view, R.id.logistics_name, "field 'logisticsName'");
        view = (View) finder.findRequiredView(source, R.id.logistics_choose, "field 'logisticsChoose'");
        target.logisticsChoose = (ImageView) finder.castView(view, R.id.logistics_choose, "field 'logisticsChoose'");
        view = (View) finder.findRequiredView(source, R.id.logistic_limit, "field 'logisticsLimit'");
        target.logisticsLimit = (TextView) finder.castView(view, R.id.logistic_limit, "field 'logisticsLimit'");
    }

    @Override 
    public void reset(T target) {
        target.logisticsName = null;
        target.logisticsChoose = null;
        target.logisticsLimit = null;
    }
}
