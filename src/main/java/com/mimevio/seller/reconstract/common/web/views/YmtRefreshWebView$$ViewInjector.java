/*
 * Binds YmtRefreshWebView's fields to the views in its inflated layout by id through ButterKnife.
 * inject looks up the web view, the refresh layout and the loading indicator, and findRequiredView
 * fails if any of those ids is absent. It also attaches a debounced click on the touch overlay
 * that calls hiddenCommentPanel. reset clears the three fields but leaves the overlay's click
 * listener in place.
 */
package com.mimevio.seller.reconstract.common.web.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.YmtWebView;
import com.mimevio.seller.reconstract.diary.view.YmtRefreshLayout;
import com.tortanix.framework.ui.widgets.DotLoadingAnimView;

public class YmtRefreshWebView$$ViewInjector<T extends com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.wvGeneral, "field 'webView'");
		target.webView = (YmtWebView) finder.castView(view, R.id.wvGeneral, "field 'webView'");
		view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefresh'");
		target.swipeRefresh = (YmtRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeRefresh'");
		view = (View) finder.findRequiredView(source, R.id.pb_web_loading, "field 'pbGeneralLoading'");
		target.pbGeneralLoading = (DotLoadingAnimView) finder.castView(view, R.id.pb_web_loading, "field 'pbGeneralLoading'");
		// The overlay is not stored in a field; it is tied to the target only through its click
		// listener.
		view = (View) finder.findRequiredView(source, R.id.web_touch_view, "method 'hiddenCommentPanel'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.hiddenCommentPanel();
				}
			});
	}

	@Override public void reset(T target) {
		target.webView = null;
		target.swipeRefresh = null;
		target.pbGeneralLoading = null;
	}
}
