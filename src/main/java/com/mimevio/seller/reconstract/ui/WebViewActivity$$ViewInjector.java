/*
 * Binds WebViewActivity's four view fields to the inflated layout and makes the back button call
 * finish(). findRequiredView fails at once if an id is missing from the layout, so the layout and
 * these ids must stay in step. reset() undoes the binding by clearing the same four fields.
 */
package com.mimevio.seller.reconstract.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.webview.MimevioWebView;
import com.mimevio.seller.ui.view.BubbleMessageView;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = (MimevioWebView) finder.castView(view, R.id.web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.web_msgView, "field 'msgView'");
        target.msgView = (BubbleMessageView) finder.castView(view, R.id.web_msgView, "field 'msgView'");
        // The description names both the field and the method, so a missing back_button is
        // reported against both bindings.
        view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'finish'");
        target.backButton = (ImageButton) finder.castView(view, R.id.back_button, "field 'backButton'");
        // The debouncing listener ignores a burst of repeated taps, so a quick double tap calls
        // finish() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.finish();
            }
        });
    }

    /**
     * This clears exactly the fields that inject() sets. A field added to inject() must also be
     * cleared here, or the activity keeps its view after reset.
     */
    @Override public void reset(T target) {
        target.titleText = null;
        target.mWebView = null;
        target.msgView = null;
        target.backButton = null;
    }
}
