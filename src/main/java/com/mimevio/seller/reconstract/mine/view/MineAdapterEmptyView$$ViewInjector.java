/*
 * ButterKnife binder for MineAdapterEmptyView. inject finds empty_image and empty_des under
 * source, stores them in the target's fields and makes a tap on the image call pageJump through a
 * debounced listener. reset clears both fields. A missing id makes findRequiredView throw.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class MineAdapterEmptyView$$ViewInjector<T extends MineAdapterEmptyView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage' and method 'pageJump'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.pageJump();
        }
      });
    view = finder.findRequiredView(source, R.id.empty_des, "field 'emptyDes'");
    target.emptyDes = finder.castView(view, R.id.empty_des, "field 'emptyDes'");
  }

  @Override public void reset(T target) {
    target.emptyImage = null;
    target.emptyDes = null;
  }
}
