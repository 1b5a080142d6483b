/*
 * Binds the seven CategoryListActivity view fields to views found by id in source, and clears them
 * again on reset. Each lookup passes the field name as the description ButterKnife reports if a
 * required view is missing. Each result is then cast to the field's declared type.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

public class CategoryListActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.CategoryListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup writes only its own field, so the order of the pairs does not matter. Every id
   * must exist in the inflated layout, or findRequiredView fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
    target.etFilter = (EditText) finder.castView(view, R.id.et_filter, "field 'etFilter'");
    view = finder.findRequiredView(source, R.id.list_category, "field 'listCategory'");
    target.listCategory = (ListView) finder.castView(view, R.id.list_category, "field 'listCategory'");
    view = finder.findRequiredView(source, R.id.ymtll_category_list, "field 'ymtLoadingLayout'");
    target.ymtLoadingLayout = (YMTLoadingLayout) finder.castView(view, R.id.ymtll_category_list, "field 'ymtLoadingLayout'");
    view = finder.findRequiredView(source, R.id.add_tag, "field 'addTag'");
    target.addTag = (TextView) finder.castView(view, R.id.add_tag, "field 'addTag'");
    view = finder.findRequiredView(source, R.id.add_new_sort, "field 'addNewSort'");
    target.addNewSort = (TextView) finder.castView(view, R.id.add_new_sort, "field 'addNewSort'");
    view = finder.findRequiredView(source, R.id.category_header, "field 'categoryHeader'");
    target.categoryHeader = (RelativeLayout) finder.castView(view, R.id.category_header, "field 'categoryHeader'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds its views. No listeners are
   * set in inject, so there is nothing else to undo.
   */
  @Override public void reset(T target) {
    target.ivCancel = null;
    target.etFilter = null;
    target.listCategory = null;
    target.ymtLoadingLayout = null;
    target.addTag = null;
    target.addNewSort = null;
    target.categoryHeader = null;
  }
}
