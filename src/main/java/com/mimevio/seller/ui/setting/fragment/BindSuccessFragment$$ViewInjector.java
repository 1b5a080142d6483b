/*
 * Binds the two views of BindSuccessFragment: inject looks up each required view by resource id in
 * the source and casts it into the matching target field, and reset nulls both fields again.
 */
package com.mimevio.seller.ui.setting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class BindSuccessFragment$$ViewInjector<T extends com.mimevio.seller.ui.setting.fragment.BindSuccessFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_status_top_layout, "field 'bind_status_top_layout'");
    target.bind_status_top_layout = finder.castView(view, R.id.bind_status_top_layout, "field 'bind_status_top_layout'");
    view = finder.findRequiredView(source, R.id.bind_success_des, "field 'bind_success_des'");
    target.bind_success_des = finder.castView(view, R.id.bind_success_des, "field 'bind_success_des'");
  }

  /**
   * Clears both view references so the fragment holds no views after reset.
   */
  @Override public void reset(T target) {
    target.bind_status_top_layout = null;
    target.bind_success_des = null;
  }
}
