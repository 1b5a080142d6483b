/*
 * Binds OrderOperationView after inflation. It stores the required deal_with_order view in
 * dealWithOrder and gives both it and ignore_order a debounced click listener that calls
 * target.onClick. reset clears the stored field.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OrderOperationView$$ViewInjector<T extends com.mimevio.seller.reconstract.msg.view.OrderOperationView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_with_order, "field 'dealWithOrder' and method 'onClick'");
    target.dealWithOrder = finder.castView(view, R.id.deal_with_order, "field 'dealWithOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The ignore_order view is only looked up for its click listener and is never kept in a field,
    // so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ignore_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.dealWithOrder = null;
  }
}
