package com.mimevio.seller.reconstract.common.selector_pictures;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Binds the "done" label and the picture grid, with the done click and the grid's item click.
 */
public class MultiImageSelectorActivity$$ViewInjector<T extends MultiImageSelectorActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_done, "field 'doneView' and method 'finishWithResult'");
    target.doneView = (TextView) finder.castView(view, R.id.tv_select_done, "field 'doneView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finishWithResult();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_select_images, "field 'gridView' and method 'onItemSelected'");
    target.gridView = (GridView) finder.castView(view, R.id.gv_select_images, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemSelected(p2);
        }
      });
  }

  @Override public void reset(T target) {
    target.doneView = null;
    target.gridView = null;
  }
}
