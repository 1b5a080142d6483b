/*
 * Binds the product-evaluation screen's views into the activity's fields and attaches its click
 * handlers. inject finds each required view in the source, casts it to the field's type and stores
 * it. It then attaches debounced listeners that call the activity's methods. reset clears the four
 * stored view fields.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRecycleView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.view.FilteProductEvalBar;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ManageProductEvalActivity$$ViewInjector<T extends ManageProductEvalActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a stored field and a click target, so the same reference is cast first and
    // then given a listener. The quoted text names the binding in the error raised if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.date_text_view, "field 'dateTextView' and method 'chooseDate'");
    target.dateTextView = finder.castView(view, R.id.date_text_view, "field 'dateTextView'");
    // DebouncingOnClickListener guards against rapid repeat clicks, so a double tap opens the date
    // chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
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
    // The search view has only a method binding, so it is never stored in a field and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_view, "method 'searchProductComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.searchProductComment();
      }
    });
    // The back button is wired to the activity's own onBackPressed override.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.dateTextView = null;
    target.pullToRecycleView = null;
    target.filteCommentBar = null;
    target.loadingLayout = null;
  }
}
