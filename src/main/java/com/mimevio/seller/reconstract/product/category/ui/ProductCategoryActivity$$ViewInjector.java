/*
 * Binds ProductCategoryActivity's views from the layout: for each id it finds a required view,
 * casts it to the field's type and assigns it to the field. It also attaches debounced click
 * listeners, so btnFinish calls finishSelected and back_button calls onBackPressed. inject must
 * run, through ButterKnife.inject in onCreate, before any bound field is used, and a missing view
 * or one of the wrong type makes it fail. The string arguments only describe each binding for that
 * error message.
 */
package com.mimevio.seller.reconstract.product.category.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.LiveThemeLabelView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SearchView;

public class ProductCategoryActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.category.ui.ProductCategoryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selected_expandableListView, "field 'expandableListView'");
        target.expandableListView = finder.castView(view, R.id.selected_expandableListView, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.selected_ListView, "field 'rightListView'");
        target.rightListView = finder.castView(view, R.id.selected_ListView, "field 'rightListView'");
    view = finder.findRequiredView(source, R.id.filter_category_bar, "field 'filterCategoryBar'");
        target.filterCategoryBar = finder.castView(view, R.id.filter_category_bar, "field 'filterCategoryBar'");
    view = finder.findRequiredView(source, R.id.filter_list_view, "field 'filterListView'");
        target.filterListView = finder.castView(view, R.id.filter_list_view, "field 'filterListView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // This view is both a bound field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'finishSelected'");
        target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.finishSelected();
            }
          });
    view = finder.findRequiredView(source, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
        target.liveThemeLabelView = finder.castView(view, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
    // back_button is bound only for its click and is not stored in a field.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onBackPressed();
            }
          });
  }

  /**
   * Clears every bound field but leaves the click listeners attached to their views.
   */
  @Override public void reset(T target) {
    target.expandableListView = null;
    target.rightListView = null;
    target.filterCategoryBar = null;
    target.filterListView = null;
    target.loadingLayout = null;
    target.btnFinish = null;
    target.liveThemeLabelView = null;
  }
}
