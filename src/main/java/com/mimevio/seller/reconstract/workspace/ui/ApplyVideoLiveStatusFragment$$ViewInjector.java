/*
 * Binds the status icon, title, description and button of ApplyVideoLiveStatusFragment by id.
 * Every view is required, so a layout missing any of them fails at injection, and reset clears all
 * four fields.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ApplyVideoLiveStatusFragment$$ViewInjector<T extends ApplyVideoLiveStatusFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_icon_view, "field 'statusIconView'");
    target.statusIconView = finder.castView(view, R.id.status_icon_view, "field 'statusIconView'");
    view = finder.findRequiredView(source, R.id.status_title_view, "field 'statusTitleView'");
    target.statusTitleView = finder.castView(view, R.id.status_title_view, "field 'statusTitleView'");
    view = finder.findRequiredView(source, R.id.status_desc_view, "field 'statusDescView'");
    target.statusDescView = finder.castView(view, R.id.status_desc_view, "field 'statusDescView'");
    view = finder.findRequiredView(source, R.id.submint_button, "field 'submintButton'");
    // The button is bound as a TextView so the fragment can relabel it; its click handler is set
    // in the fragment, not here.
    target.submintButton = finder.castView(view, R.id.submint_button, "field 'submintButton'");
  }

  @Override public void reset(T target) {
    target.statusIconView = null;
    target.statusTitleView = null;
    target.statusDescView = null;
    target.submintButton = null;
  }
}
