/*
 * Wires OrderCommentExplainActivity's back_button for ButterKnife so that a debounced tap calls
 * the target's onBackPressed. findRequiredView fails if the layout lacks that id. No fields are
 * bound, so reset has nothing to clear.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OrderCommentExplainActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.workspace.ui.OrderCommentExplainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
