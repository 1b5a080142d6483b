/*
 * Binds the search-bar views of a SearchProductView to its fields and routes their touch and click
 * events to its methods. inject looks up each id in source through the finder, which treats a
 * missing view as an error. It then casts the view into the matching field where there is one, and
 * attaches a listener that calls back into the target. reset clears only the five fields inject
 * assigns; the two ids bound only to methods have nothing to clear.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SearchProductView$$ViewInjector<T extends SearchProductView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method tied to this id, so a lookup failure says
    // which binding needs the view.
    view = finder.findRequiredView(source, R.id.input_content_view, "field 'inputView' and method 'showSearchLayout'");
    target.inputView = finder.castView(view, R.id.input_content_view, "field 'inputView'");
    // onTouch returns whatever showSearchLayout returns, so the touch is consumed only when that
    // method acts on it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.showSearchLayout(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_input_button, "field 'clearInputButton' and method 'clearInputKey'");
    target.clearInputButton = finder.castView(view, R.id.clear_input_button, "field 'clearInputButton'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so clearInputKey runs once per burst of taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clearInputKey();
        }
      });
    view = finder.findRequiredView(source, R.id.input_result_layout, "field 'inputResultLayout' and method 'showSearchLayout'");
    target.inputResultLayout = finder.castView(view, R.id.input_result_layout, "field 'inputResultLayout'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.showSearchLayout(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.keyword_label_view, "field 'keywordLabelView'");
    target.keywordLabelView = finder.castView(view, R.id.keyword_label_view, "field 'keywordLabelView'");
    view = finder.findRequiredView(source, R.id.cancel_search_button, "field 'cancelSearchButton' and method 'cancelSearch'");
    target.cancelSearchButton = finder.castView(view, R.id.cancel_search_button, "field 'cancelSearchButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.cancelSearch();
        }
      });
    // Bound to a method only, so no field receives this view and reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.delete_keyword_button, "method 'deleteKeyword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.deleteKeyword();
        }
      });
    // A third touch target for showSearchLayout, so a press on the wrapper, the result row or the
    // text field all open the search panel.
    view = finder.findRequiredView(source, R.id.input_layout, "method 'showSearchLayout'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.showSearchLayout(p0, p1);
      }
    });
  }

  /**
   * Nulls the fields set in inject. The listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.inputView = null;
    target.clearInputButton = null;
    target.inputResultLayout = null;
    target.keywordLabelView = null;
    target.cancelSearchButton = null;
  }
}
