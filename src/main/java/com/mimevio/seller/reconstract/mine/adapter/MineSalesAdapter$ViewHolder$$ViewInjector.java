/*
 * Binds the six TextView fields of a MineSalesAdapter.ViewHolder to views found by id under a
 * source, and clears them again. ButterKnife.inject in the holder's constructor reaches inject
 * here, and reset nulls the same fields so the holder stops referring to those views.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class MineSalesAdapter$ViewHolder$$ViewInjector<T extends MineSalesAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // Each id is looked up with findRequiredView, which throws if the view is absent, so a
        // layout lacking any of these ids fails at inject time; castView then casts the view to
        // the field's TextView type.
        View view;
        view = finder.findRequiredView(source, R.id.sales_item_name, "field 'sales_item_name'");
        target.sales_item_name = finder.castView(view, R.id.sales_item_name, "field 'sales_item_name'");
        view = finder.findRequiredView(source, R.id.sales_item_count, "field 'sales_item_count'");
        target.sales_item_count = finder.castView(view, R.id.sales_item_count, "field 'sales_item_count'");
        view = finder.findRequiredView(source, R.id.sales_item_world_rate, "field 'sales_item_world_rate'");
        target.sales_item_world_rate = finder.castView(view, R.id.sales_item_world_rate, "field 'sales_item_world_rate'");
        view = finder.findRequiredView(source, R.id.sales_item_area_rate, "field 'sales_item_area_rate'");
        target.sales_item_area_rate = finder.castView(view, R.id.sales_item_area_rate, "field 'sales_item_area_rate'");
        view = finder.findRequiredView(source, R.id.sales_world_rank, "field 'sales_world_rank'");
        target.sales_world_rank =finder.castView(view, R.id.sales_world_rank, "field 'sales_world_rank'");
        view = finder.findRequiredView(source, R.id.sales_area_rank, "field 'sales_area_rank'");
        target.sales_area_rank = finder.castView(view, R.id.sales_area_rank, "field 'sales_area_rank'");
    }

    @Override
    public void reset(T target) {
        // This nulls the same set of fields that inject assigns, so a field added to the holder
        // needs a line in both methods.
        target.sales_item_name = null;
        target.sales_item_count = null;
        target.sales_item_world_rate = null;
        target.sales_item_area_rate = null;
        target.sales_world_rank = null;
        target.sales_area_rank = null;
    }
}
