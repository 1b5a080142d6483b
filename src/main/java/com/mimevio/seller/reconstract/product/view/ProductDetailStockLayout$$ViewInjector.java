/*
 * Binds the views of a ProductDetailStockLayout to its fields once its layout has been inflated,
 * and clears those fields again. inject looks up each required view by id in the source, casts the
 * typed ones and stores all nine on the target. It also puts a debouncing click listener on the
 * activity stock row that forwards to target.expend. reset nulls the same nine fields but leaves
 * that listener attached to the row.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.CalListView;

public class ProductDetailStockLayout$$ViewInjector<T extends ProductDetailStockLayout> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what the library reports if this id is missing from the
        // inflated hierarchy or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.total_stock_view, "field 'totalStockView'");
        target.totalStockView = (TextView) finder.castView(view, R.id.total_stock_view, "field 'totalStockView'");
        view = finder.findRequiredView(source, R.id.total_stock_layout, "field 'totalStockLayout'");
        target.totalStockLayout = view;
        view = finder.findRequiredView(source, R.id.usable_stock_view, "field 'usableStockView'");
        target.usableStockView = (TextView) finder.castView(view, R.id.usable_stock_view, "field 'usableStockView'");
        view = finder.findRequiredView(source, R.id.usable_stock_layout, "field 'usableStockLayout'");
        target.usableStockLayout = view;
        view = finder.findRequiredView(source, R.id.activity_stock_view, "field 'activityStockView'");
        target.activityStockView = (TextView) finder.castView(view, R.id.activity_stock_view, "field 'activityStockView'");
        view = finder.findRequiredView(source, R.id.activity_stock_layout, "field 'activityStockLayout' and method 'expend'");
        target.activityStockLayout = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so one tap toggles expend only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                // The clicked view is activityStockLayout itself, and expend keeps its expanded
                // flag in that view's tag.
                target.expend(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activities_view, "field 'activitiesView'");
        target.activitiesView = (CalListView) finder.castView(view, R.id.activities_view, "field 'activitiesView'");
        view = finder.findRequiredView(source, R.id.product_activity_layout, "field 'activityLayout'");
        target.activityLayout = view;
        view = finder.findRequiredView(source, R.id.arrow_icon, "field 'arrowIcon'");
        target.arrowIcon = (ImageView) finder.castView(view, R.id.arrow_icon, "field 'arrowIcon'");
    }

    /**
     * Only the field references are cleared here.
     */
    @Override public void reset(T target) {
        target.totalStockView = null;
        target.totalStockLayout = null;
        target.usableStockView = null;
        target.usableStockLayout = null;
        target.activityStockView = null;
        target.activityStockLayout = null;
        target.activitiesView = null;
        target.activityLayout = null;
        target.arrowIcon = null;
    }
}
