/*
 * Binds EmpowermentActivity's grid and loading layout by id and routes back-button taps through a
 * debouncing listener to onBackPressed. reset clears both fields.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class EmpowermentActivity$$ViewInjector<T extends EmpowermentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back button has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.gridView = null;
    target.loadingLayout = null;
  }
}
