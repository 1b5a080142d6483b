/*
 * Binds WebMoreView's views: it looks up the required tip text view and the "more" container,
 * stores the tip view in pointTip_TV, and wires clicks on the container to showMorePopWindow
 * through a debouncing listener.
 */
package com.mimevio.seller.reconstract.web;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class WebMoreView$$ViewInjector<T extends WebMoreView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_productlist_titlebar_msg_point_tip, "field 'pointTip_TV'");
    target.pointTip_TV = finder.castView(view, R.id.tv_productlist_titlebar_msg_point_tip, "field 'pointTip_TV'");
    view = finder.findRequiredView(source, R.id.ll_productlist_titlebar_more, "method 'showMorePopWindow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showMorePopWindow();
      }
    });
  }

  @Override public void reset(T target) {
    // Only the field is cleared; the click listener stays set on the container view.
    target.pointTip_TV = null;
  }
}
