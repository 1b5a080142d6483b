/*
 * Binds the four views of the upgrade progress layout onto an AppUpgradeProgressDialog and routes
 * the cancel view's clicks to its cancel method; reset drops those bindings again.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class AppUpgradeProgressDialog$$ViewInjector<T extends AppUpgradeProgressDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so each
    // of these ids must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = (TextView) finder.castView(view, R.id.progress_view, "field 'progressView'");
    view = (View) finder.findRequiredView(source, R.id.cancel_view, "field 'cancelView' and method 'cancel'");
    target.cancelView = (TextView) finder.castView(view, R.id.cancel_view, "field 'cancelView'");
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap calls cancel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.retry_view, "field 'retryView'");
    target.retryView = (TextView) finder.castView(view, R.id.retry_view, "field 'retryView'");
  }

  @Override public void reset(T target) {
    // Nulls every injected field so the dialog object stops holding its views.
    target.progressBar = null;
    target.progressView = null;
    target.cancelView = null;
    target.retryView = null;
  }
}
