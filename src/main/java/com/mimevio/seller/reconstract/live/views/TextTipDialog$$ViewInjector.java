/*
 * Binds TextTipDialog to its inflated layout. It assigns the title and description text views and
 * the height-limited container to the target's fields. It also wires the close button to
 * closeWindow through a debouncing click listener. reset nulls the three view fields but leaves
 * the click listener on the button.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.LimitHeightLayout;

public class TextTipDialog$$ViewInjector<T extends TextTipDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.descView, "field 'descView'");
    target.descView = (TextView) finder.castView(view, R.id.descView, "field 'descView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LimitHeightLayout) finder.castView(view, R.id.container, "field 'container'");
    // Every lookup here is required, so a layout missing any of these ids makes injection fail at
    // that point, with the quoted member named in the error.
    view = finder.findRequiredView(source, R.id.close_button, "method 'closeWindow'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeWindow();
        }
      });
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.descView = null;
    target.container = null;
  }
}
