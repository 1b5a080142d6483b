/*
 * Binds the refresh web view's web view, swipe container and loading wheel by resource id onto its
 * fields, and nulls those fields on reset. findRequiredView throws if an id is not found under
 * source, and castView throws if the view has another type; both errors name the quoted field.
 */
package com.mimevio.seller.reconstract.web;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.ProgressWheel;

public class YmtRefreshWebView$$ViewInjector<T extends com.mimevio.seller.reconstract.web.YmtRefreshWebView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvGeneral, "field 'webView'");
    target.webView = (YmtWebView) finder.castView(view, R.id.wvGeneral, "field 'webView'");

    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeRefresh'");

    view = finder.findRequiredView(source, R.id.pb_web_loading, "field 'pbGeneralLoading'");
    target.pbGeneralLoading = (ProgressWheel) finder.castView(view, R.id.pb_web_loading, "field 'pbGeneralLoading'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.swipeRefresh = null;
    target.pbGeneralLoading = null;
  }
}
