/*
 * Binds SearchCustomTagActivity's seven views to fields and wires four of them to the activity.
 * The clear icon, the new-tag option and the back icon call clearText, addSort and finishActivity,
 * and list rows call tagItemClick. Every lookup is required, so a layout missing any of these ids
 * fails inside inject. reset later nulls all seven fields.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.DeleteView;

public class SearchCustomTagActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.SearchCustomTagActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_filter, "field 'etFilter'");
    target.etFilter = (EditText) finder.castView(view, R.id.et_filter, "field 'etFilter'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearText'");
    // The clear icon is cast to DeleteView, so the view under this id must be of that type or the
    // cast check fails.
    target.ivClear = (DeleteView) finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clearText();
        }
      });
    // addTag and headerLayout only get field bindings; the activity shows, hides and fills them
    // from its search callback.
    view = (View) finder.findRequiredView(source, R.id.add_tag, "field 'addTag'");
    target.addTag = (TextView) finder.castView(view, R.id.add_tag, "field 'addTag'");
    view = (View) finder.findRequiredView(source, R.id.add_new_sort, "field 'addNewSort' and method 'addSort'");
    target.addNewSort = (TextView) finder.castView(view, R.id.add_new_sort, "field 'addNewSort'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addSort();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = (RelativeLayout) finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = (View) finder.findRequiredView(source, R.id.list_tag, "field 'listTag' and method 'tagItemClick'");
    target.listTag = (ListView) finder.castView(view, R.id.list_tag, "field 'listTag'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.tagItemClick(p0, p1, p2, p3);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'finishActivity'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back icon uses the same debouncing listener as the other clicks, so rapid taps are
    // filtered in the same way.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finishActivity();
        }
      });
  }

  @Override public void reset(T target) {
    target.etFilter = null;
    target.ivClear = null;
    target.addTag = null;
    target.addNewSort = null;
    target.headerLayout = null;
    target.listTag = null;
    target.ivBack = null;
  }
}
