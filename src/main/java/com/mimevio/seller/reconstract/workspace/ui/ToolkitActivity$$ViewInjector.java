/*
 * Wires ToolkitActivity's views for ButterKnife. inject finds the required grid view and stores it
 * in the activity's gridView field. It then makes the back button call the activity's
 * onBackPressed through a debouncing listener. reset clears only the grid field, so the back
 * button listener stays attached.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ToolkitActivity$$ViewInjector<T extends ToolkitActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.gridView = null;
  }
}
