/*
 * Binds four required views of WebViewActivity into its fields: the refreshable web container, the
 * top bar, the linear container and the content view. findRequiredView fails when an id is missing
 * from the layout. reset nulls all four fields.
 */
package com.mimevio.seller.reconstract.web;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.topbar.TopBar;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_refresh_web_view, "field 'webContainer'");
    target.webContainer = finder.castView(view, R.id.rl_refresh_web_view, "field 'webContainer'");
    view = finder.findRequiredView(source, R.id.view_top_bar_web, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.view_top_bar_web, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'content_view'");
    // No cast is needed here because content_view is declared as a plain View.
    target.content_view = view;
  }

  @Override public void reset(T target) {
    target.webContainer = null;
    target.topBar = null;
    target.llContainer = null;
    target.content_view = null;
  }
}
