/*
 * Binds the five view fields of SearchLiveProductView by id and routes input events to its
 * methods. A touch on the input field goes to showInput, whose return value decides whether the
 * touch is consumed. Taps on the delete icon, cancel text, finished-search label, finished-search
 * delete icon and outer search frame call deleteInput, cancelSearch, searchLayoutClick,
 * resetToDefault and searchLayoutClick respectively. Every id is required, so inject fails if the
 * layout lacks one. reset clears the fields only.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SearchLiveProductView$$ViewInjector<T extends com.mimevio.seller.reconstract.live.views.SearchLiveProductView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_search_live_product_view, "field 'inputTextView' and method 'showInput'");
    target.inputTextView = finder.castView(view, R.id.input_search_live_product_view, "field 'inputTextView'");
    // The touch listener is not debounced and runs for every motion event. When showInput returns
    // false, the field still handles the touch itself, for focus and cursor placement.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(View p0, MotionEvent p1) {
          return target.showInput(
            p0,
            p1
          );
        }
      });
    view = finder.findRequiredView(source, R.id.delete_input, "field 'deleteInput' and method 'deleteInput'");
    target.deleteInput = finder.castView(view, R.id.delete_input, "field 'deleteInput'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.deleteInput();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_search_live_product, "field 'cancelSearch' and method 'cancelSearch'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search_live_product, "field 'cancelSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.cancelSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.search_finish_layout, "field 'searchFinishLayout'");
    target.searchFinishLayout = finder.castView(view, R.id.search_finish_layout, "field 'searchFinishLayout'");
    view = finder.findRequiredView(source, R.id.search_finish_layout_view, "field 'searchFinishView' and method 'searchLayoutClick'");
    target.searchFinishView = finder.castView(view, R.id.search_finish_layout_view, "field 'searchFinishView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.searchLayoutClick();
        }
      });
    // This id has no field and is looked up only to attach the resetToDefault listener.
    view = finder.findRequiredView(source, R.id.search_finish_layout_delete, "method 'resetToDefault'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.resetToDefault();
        }
      });
    // The outer frame has no field and shares searchLayoutClick with the finished-search label, so
    // a tap anywhere on the bar reopens editing.
    view = finder.findRequiredView(source, R.id.search_fr_layout, "method 'searchLayoutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.searchLayoutClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.inputTextView = null;
    target.deleteInput = null;
    target.cancelSearch = null;
    target.searchFinishLayout = null;
    target.searchFinishView = null;
  }
}
