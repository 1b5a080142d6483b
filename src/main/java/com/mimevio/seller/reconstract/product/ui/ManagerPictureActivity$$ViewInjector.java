/*
 * Binds the views of the picture-manager layout into the activity's fields and wires the confirm
 * and back buttons to the activity's methods. inject must run before the activity touches those
 * fields. reset clears the same fields again.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.DragGridView;

public class ManagerPictureActivity$$ViewInjector<T extends ManagerPictureActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent. That one view both
    // fills confirmButton and gets the listener that calls confirm().
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirm'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.indicator_view, "field 'indicatorView'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.repet_tip_view, "field 'repetTipView'");
    target.repetTipView = view;
    // The back button only needs a listener, not a field, so nothing stores it and reset leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the five view fields set in inject are nulled here.
   */
  @Override public void reset(T target) {
    target.confirmButton = null;
    target.viewPager = null;
    target.indicatorView = null;
    target.gridView = null;
    target.repetTipView = null;
  }
}
