/*
 * Binds H5TipDialog's title, loading dots, web view and height-limited container from views found
 * by id in the source, and fails if any of them is missing. It also sends clicks on the close
 * button to closeWindow through a debouncing listener. reset sets the four fields back to null but
 * leaves the close listener on its view.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class H5TipDialog$$ViewInjector<T extends com.mimevio.seller.reconstract.product.view.H5TipDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field \'loadingView\'");
    // The view with id webView is bound to the field webViewWrapped.
    view = finder.findRequiredView(source, R.id.webView, "field 'webViewWrapped'");
    target.webViewWrapped = finder.castView(view, R.id.webView, "field \'webViewWrapped\'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field \'container\'");
    view = finder.findRequiredView(source, R.id.close_button, "method 'closeWindow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeWindow();
        }
      });
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.loadingView = null;
    target.webViewWrapped = null;
    target.container = null;
  }
}
