/*
 * Binds the product filter screen's views to the activity's fields and routes their events to its
 * methods. inject looks up each id in source, casts it to the field's type, and stores it on the
 * target. Click and item-click listeners forward to onViewClicked, search, relevanceItemClick and
 * joinTip. reset clears the view fields again, while the listeners stay attached to their views.
 */
package com.mimevio.seller.reconstract.diary.longnotes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.EditTextClear;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class FilterProdActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.longnotes.FilterProdActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the given description when an id is absent from the layout.
     * castView fails when the view is not of the field's type, so a layout change that renames or
     * retypes one of these views breaks injection at startup.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // DebouncingOnClickListener is ButterKnife's guard against a burst of rapid taps on the
        // same control firing the action more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'search'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.search();
            }
        });
        // The search icon and the text field are bound to fields only; no listener is attached
        // here, so their behaviour comes from the activity itself.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = (EditTextClear) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // The list's item clicks pass all four AdapterView arguments through unchanged, so the
        // position the activity receives counts any footer views the list holds.
        view = finder.findRequiredView(source, R.id.search_list, "field 'productList' and method 'relevanceItemClick'");
        target.productList = (ListView) finder.castView(view, R.id.search_list, "field 'productList'");
        ((AdapterView<?>) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(
                    AdapterView<?> p0,
                    View p1,
                    int p2,
                    long p3
                ) {
                    target.relevanceItemClick(
                        p0,
                        p1,
                        p2,
                        p3
                    );
                }
            });
        view = finder.findRequiredView(source, R.id.theme_layout, "field 'themeLayout'");
        target.themeLayout = (LinearLayout) finder.castView(view, R.id.theme_layout, "field 'themeLayout'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (YMTLoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
        target.tvTheme = (TextView) finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
        // join_tip_view has no matching field, only a click handler, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.join_tip_view, "method 'joinTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.joinTip();
            }
        });
    }

    /**
     * Only fields are set to null here; views and listeners set up during inject are left
     * untouched.
     */
    @Override public void reset(T target) {
        target.tvCancel = null;
        target.tvConfirm = null;
        target.ivSearch = null;
        target.tvSearch = null;
        target.productList = null;
        target.themeLayout = null;
        target.loadingLayout = null;
        target.tvTheme = null;
    }
}
