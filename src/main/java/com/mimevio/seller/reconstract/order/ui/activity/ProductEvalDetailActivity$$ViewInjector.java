/*
 * Binds ProductEvalDetailActivity's date text, pull-to-refresh list, filter bar and loading layout
 * to its fields, and wires two click handlers: tapping the date text calls chooseDate and the back
 * button calls onBackPressed. Both handlers use DebouncingOnClickListener, which suppresses rapid
 * repeat clicks, so a double tap does not open the date picker twice. Every lookup uses
 * findRequiredView, so each id must exist in the layout. reset clears only the four fields, and
 * the listeners stay attached to their views.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductEvalDetailActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.ProductEvalDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.date_text_view, "field 'dateTextView' and method 'chooseDate'");
    target.dateTextView = finder.castView(view, R.id.date_text_view, "field 'dateTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.chooseDate();
        }
      });
    view = finder.findRequiredView(source, R.id.recycleView, "field 'pullToRecycleView'");
    target.pullToRecycleView = finder.castView(view, R.id.recycleView, "field 'pullToRecycleView'");
    view = finder.findRequiredView(source, R.id.filte_comment_bar, "field 'filteCommentBar'");
    target.filteCommentBar = finder.castView(view, R.id.filte_comment_bar, "field 'filteCommentBar'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back button has no field and is looked up only to attach its listener, yet it is still
    // required in the layout.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.dateTextView = null;
    target.pullToRecycleView = null;
    target.filteCommentBar = null;
    target.loadingLayout = null;
  }
}
