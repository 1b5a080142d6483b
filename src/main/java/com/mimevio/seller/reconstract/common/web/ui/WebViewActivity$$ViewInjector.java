/*
 * Binds five views of a WebViewActivity from its layout by id and casts each to the declared type
 * of its field; reset sets the same fields back to null. Each lookup passes a description naming
 * the field, which ButterKnife uses in its error when the id is absent.
 */
package com.mimevio.seller.reconstract.common.web.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_refresh_web_view, "field 'webContainer'");
        target.webContainer = (YmtRefreshWebView) finder.castView(view, R.id.rl_refresh_web_view, "field 'webContainer'");
        view = finder.findRequiredView(source, R.id.view_top_bar_web, "field 'topBar'");
        target.topBar = (RelativeLayout) finder.castView(view, R.id.view_top_bar_web, "field 'topBar'");
        view = finder.findRequiredView(source, R.id.web_bottombar, "field 'bottomBar'");
        target.bottomBar = (LinearLayout) finder.castView(view, R.id.web_bottombar, "field 'bottomBar'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
        // topHolder is a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.v_holder_positon, "field 'topHolder'");
        target.topHolder = view;
    }

    @Override public void reset(T target) {
        // Clears every field that inject set, so the target holds no views afterwards.
        target.webContainer = null;
        target.topBar = null;
        target.bottomBar = null;
        target.llContainer = null;
        target.topHolder = null;
    }
}
